/*
 * Client side of the sidestep. Once per client tick it watches the sidestep key for a fresh press.
 * On a press it turns the held movement keys and the player's yaw into a horizontal unit direction
 * and sends it to the server as a SidestepPacket. A local tick cooldown, taken from the shared
 * config, limits how often presses are sent. The server keeps its own cooldown as well.
 */
package com.example.examplemod.client;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.config.SidestepConfig;
import com.example.examplemod.network.ModNetworking;
import com.example.examplemod.network.SidestepPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ExampleMod.MODID, value = Dist.CLIENT)
public final class SidestepKeyHandler {
    /**
     * Counts down one per client tick. It is reset to the configured cooldown only after a packet
     * is sent.
     */
    private static int cooldownTicks = 0;
    /**
     * Key state from the previous tick, used to detect the press edge.
     */
    private static boolean wasDown = false;

    private SidestepKeyHandler() {
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The tick event fires in two phases, and filtering to END runs this logic once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        if (cooldownTicks > 0) {
            cooldownTicks--;
        }
        boolean isDown = SidestepKeyMappings.SIDESTEP.m_90857_();
        // Only react on the press edge, not while the key is held
        if (isDown && !wasDown) {
            // This is set before the early returns below, because they skip the assignment at the
            // end of the method. A press during cooldown is therefore still consumed and won't
            // fire later while the key is held.
            wasDown = true;
            if (cooldownTicks > 0) {
                return;
            }
            Minecraft mc = Minecraft.m_91087_();
            LocalPlayer player = mc.f_91074_;
            if (player == null) {
                return;
            }
            Options options = mc.f_91066_;
            // Each of forward and strafe sums two key flags into -1, 0 or 1, so pressing both keys
            // of a pair cancels to 0.
            int forward = (options.f_92085_.m_90857_() ? 1 : 0) + (options.f_92087_.m_90857_() ? -1 : 0);
            int strafe = (options.f_92086_.m_90857_() ? -1 : 0) + (options.f_92088_.m_90857_() ? 1 : 0);
            if (forward == 0 && strafe == 0) {
                return;
            }
            double yawRad = Math.toRadians(player.m_146908_());
            // With yaw 0, forwardVec is (0,0,1) and leftVec is (-1,0,0). The two vectors are
            // perpendicular unit vectors at any yaw.
            Vec3 forwardVec = new Vec3(-Math.sin(yawRad), 0, Math.cos(yawRad));
            Vec3 leftVec = new Vec3(-Math.cos(yawRad), 0, -Math.sin(yawRad));
            Vec3 move = forwardVec.m_82490_(forward).m_82549_(leftVec.m_82490_(strafe));
            if (move.m_82556_() < 1.0e-6) {
                return;
            }
            // Normalizing keeps diagonal input at the same length. For example, forward=1 and
            // strafe=1 gives length √2, which becomes components of about 0.707 each.
            Vec3 dir = move.m_82541_();
            ModNetworking.channel().sendToServer(new SidestepPacket((float) dir.f_82479_, (float) dir.f_82481_));
            // A negative configured cooldown is clamped to 0.
            cooldownTicks = Math.max(0, SidestepConfig.get().cooldownTicks);
        }
        wasDown = isDown;
    }
}
