// Stand-in for the game and Forge's loader: loads the mod as Forge does, joins a small world and
// runs ticks. The example and the tests start here.
package net.minecraftforge.fml;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.client.SidestepKeyHandler;
import com.example.examplemod.client.SidestepKeyMappings;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

public final class GameHost {
    public static final BlockState STONE = new BlockState(new Block(new AABB(0.0, 0.0, 0.0, 1.0, 1.0, 1.0)));
    public final List<KeyMapping> keyMappings;
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer(level);
    public final LocalPlayer client = new LocalPlayer(player);

    // The world: a stone floor at y 63 with water at (0, 63, -2), a slab at (2, 64, 0), a wall at
    // (-2, 64, 0) and the player at (0.5, 64, 0.5)
    public GameHost(Path gameDir) {
        FMLPaths.gameDir = gameDir;
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        new ExampleMod(context);
        // Only these three, whatever side or mod id; Forge registers every annotated class meant
        // for the running side.
        for (Class<?> type : List.of(ExampleMod.ClientModEvents.class, SidestepKeyMappings.class, SidestepKeyHandler.class)) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.getModEventBus() : MinecraftForge.EVENT_BUS).register(type);
        }
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        context.getModEventBus().post(new FMLClientSetupEvent());
        context.getModEventBus().post(keys);
        keyMappings = keys.mappings;

        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                level.blocks.put(new BlockPos(x, 63, z), STONE);
            }
        }
        level.blocks.remove(new BlockPos(0, 63, -2));
        level.fluids.put(new BlockPos(0, 63, -2), new FluidState(FluidTags.f_13131_));
        level.blocks.put(new BlockPos(2, 64, 0), new BlockState(new SlabBlock()));
        level.blocks.put(new BlockPos(-2, 64, 0), STONE);
        level.blocks.put(new BlockPos(-2, 65, 0), STONE);
        player.m_6021_(0.5, 64.0, 0.5);
        Minecraft.m_91087_().f_91074_ = client;
    }

    // One game tick with these key codes held: the client's START and END, then the server's
    public void tick(int... keysDown) {
        for (KeyMapping key : KeyMapping.ALL) {
            key.down = IntStream.of(keysDown).anyMatch(code -> code == key.key);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        // The server half only advances game time; the game also posts a server tick event each
        // tick.
        level.time++;
    }
}
