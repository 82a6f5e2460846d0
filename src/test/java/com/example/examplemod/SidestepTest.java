/*
 * Runs the sidestep mod in GameHost's small world: each test ticks the client with keys held or
 * sends SidestepPacket directions to the server, then checks position, food, particles, sounds or
 * the config file. start() clears three static fields by reflection and builds a new GameHost;
 * looping tests call it again per case. Cooldowns are crossed by adding to level.time instead of
 * ticking.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.client.SidestepKeyHandler;
import com.example.examplemod.client.SidestepKeyMappings;
import com.example.examplemod.config.SidestepConfig;
import com.example.examplemod.network.ModNetworking;
import com.example.examplemod.network.SidestepPacket;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.GameHost;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SidestepTest {
    /**
     * A new directory per test; start() calls inside one test reuse it, so the next start() reads
     * the file written before.
     */
    @TempDir
    Path dir;
    GameHost host;
    SidestepConfig config;

    // A fresh game start: the mod's static state as a new JVM has it
    @BeforeEach
    void start() throws ReflectiveOperationException {
        for (Field field : List.of(SidestepConfig.class.getDeclaredField("INSTANCE"),
                SidestepKeyHandler.class.getDeclaredField("cooldownTicks"), SidestepKeyHandler.class.getDeclaredField("wasDown"))) {
            field.setAccessible(true);
            // Field.set rejects null for a primitive field, so int gets 0, boolean false and
            // INSTANCE null.
            field.set(null, field.getType() == int.class ? 0 : field.getType() == boolean.class ? false : null);
        }
        host = new GameHost(dir);
        config = SidestepConfig.get();
    }

    @Test
    void theConfigIsWrittenWithDefaultsAndReadAtStart() throws Exception {
        Path file = dir.resolve("config/sidestep/config.json");
        assertTrue(Files.readString(file).contains("\"teleportDistance\": 2.0"));
        for (String text : new String[] {"{\"teleportDistance\": 3.0}", "", "{"}) {
            Files.writeString(file, text);
            start();
            // Only the first text is longer than one character; the empty text and the lone brace
            // fall back to 2.0.
            assertEquals(text.length() > 1 ? 3.0 : 2.0, config.teleportDistance);
            assertEquals(20, config.cooldownTicks);
        }
    }

    @Test
    void theSidestepKeyIsRegisteredOnLeftAlt() {
        assertEquals(List.of(SidestepKeyMappings.SIDESTEP), host.keyMappings);
        assertEquals(342, SidestepKeyMappings.SIDESTEP.key);
    }

    @Test
    void aPressStepsWhereTheKeysAndYawPointOnceOutsideTheCooldown() {
        host.client.yaw = 90;
        // No movement key: no step, and the W and A press two ticks later still goes through.
        host.tick(342);
        host.tick();
        host.tick('W', 'A', 342);
        host.tick();
        // Though level time jumps 100, the fresh press on the loop's first tick adds no second
        // step, nor do 29 ticks of holding.
        host.level.time += 100;
        for (int i = 0; i < 30; i++) {
            host.tick('W', 'A', 342);
        }
        // Yaw 90 with W and A points to (-x, +z); a step of 2 moves each axis 1.41, from 0.5 to
        // -0.91 and 1.91.
        assertAt("-0.91 64.00 1.91");
    }

    @Test
    void theServerStepsWithParticlesAndSoundThenWaitsItsCooldown() {
        // Infinite x: no move, no sound, and no cooldown, as the next send still steps.
        send(Float.POSITIVE_INFINITY, 0);
        send(0, 1);
        assertEquals(7, host.level.particles.size());
        assertEquals("minecraft:cloud 0.50 64.10 2.50", host.level.particles.get(6));
        assertEquals(List.of("minecraft:entity.slime.attack"), host.level.sounds);
        // 19 ticks on is inside the default cooldown of 20, so the step back waits one more tick.
        host.level.time += 19;
        send(0, -1);
        assertAt("0.50 64.00 2.50");
        host.level.time++;
        send(0, -1);
        assertAt("0.50 64.00 0.50");
    }

    @Test
    void liquidsWhereThePlayerIsOrLandsNeedTheirSetting() throws ReflectiveOperationException {
        for (TagKey tag : new TagKey[] {FluidTags.f_13131_, FluidTags.f_13132_, new TagKey()}) {
            for (BlockPos pos : List.of(new BlockPos(0, 64, 0), new BlockPos(0, 63, 2))) {
                for (boolean allowed : new boolean[] {false, true}) {
                    start();
                    host.level.fluids.put(pos, new FluidState(tag));
                    // Only this tag's setting equals allowed; the other two get its opposite. For
                    // water with allowed false: allowWater false, allowLava and allowOtherLiquids
                    // true, and the step is refused.
                    config.allowWater = allowed == (tag == FluidTags.f_13131_);
                    config.allowLava = allowed == (tag == FluidTags.f_13132_);
                    config.allowOtherLiquids = allowed != (config.allowWater ^ config.allowLava);
                    send(0, 1);
                    assertAt(allowed ? "0.50 64.00 2.50" : "0.50 64.00 0.50");
                }
            }
        }
    }

    @Test
    void airborneOnlyWithGroundJustBelow() {
        host.player.m_6021_(0.5, 64.5, 0.5);
        send(0, 1);
        assertAt("0.50 64.50 2.50");
        host.level.time += 20;
        host.player.m_6021_(0.5, 65.0, 0.5);
        send(0, 1);
        assertAt("0.50 65.00 0.50");
    }

    @Test
    void aWallInThePathOrAtTheTargetStopsTheStep() {
        send(-1, 0);
        host.level.blocks.put(new BlockPos(0, 64, 1), GameHost.STONE);
        send(0, 1);
        // On the slab at 64.5, the 1.8-high box would reach this block at y 65.
        host.level.blocks.put(new BlockPos(2, 65, 0), GameHost.STONE);
        send(1, 0);
        assertAt("0.50 64.00 0.50");
    }

    @Test
    void stepsUpOntoASlabOrAStair() {
        send(1, 0);
        assertAt("2.50 64.50 0.50");
        host.level.blocks.put(new BlockPos(2, 64, 2), new BlockState(new StairBlock()));
        host.level.time += 20;
        send(0, 1);
        assertAt("2.50 65.00 2.50");
    }

    @Test
    void hungerIsPaidInWholePointsUnlessCreative() {
        send(0, 1);
        host.level.time += 20;
        send(0, -1);
        assertEquals(19, host.player.m_36324_().m_38702_());
        host.player.m_36324_().m_38705_(0);
        host.level.time += 20;
        send(0, 1);
        // Refused at 0 food; the next send steps with no time added, so the refusal set no
        // cooldown.
        assertAt("0.50 64.00 0.50");
        host.player.m_150110_().f_35937_ = true;
        send(0, 1);
        assertAt("0.50 64.00 2.50");
        assertEquals(0, host.player.m_36324_().m_38702_());
    }

    @Test
    void particlesFallBackToTheCloudAndUnknownSoundsPlayNothing() throws ReflectiveOperationException {
        for (String id : new String[] {"minecraft:flame", "minecraft:dust", "minecraft:nope"}) {
            start();
            config.particleType = id;
            config.soundEvent = "Not An Id";
            send(0, 1);
            // flame is used as given; dust, which takes parameters, and the unknown nope expect
            // cloud.
            assertTrue(host.level.particles.get(0).startsWith(id.endsWith("flame") ? id : "minecraft:cloud"));
            assertEquals(List.of(), host.level.sounds);
        }
    }

    @Test
    void aNegativeCooldownCountsAsNone() {
        config.cooldownTicks = -5;
        send(0, 1);
        send(0, 1);
        assertAt("0.50 64.00 4.50");
    }

    private static void send(float x, float z) {
        ModNetworking.channel().sendToServer(new SidestepPacket(x, z));
    }

    private void assertAt(String position) {
        Vec3 p = host.player.m_20182_();
        assertEquals(position, String.format("%.2f %.2f %.2f", p.f_82479_, p.f_82480_, p.f_82481_));
    }
}
