/*
 * Mod entry point. On construction it registers the network message, loads or creates the JSON
 * config, and registers this instance on the Forge event bus. Loading the config here means later
 * get() calls return the cached instance rather than reading the file mid-game. The nested
 * client-only subscriber listens on the mod bus and only logs during client setup.
 */
package com.example.examplemod;

import com.example.examplemod.config.SidestepConfig;
import com.example.examplemod.network.ModNetworking;
import com.mojang.logging.LogUtils;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(ExampleMod.MODID)
public class ExampleMod {
    public static final String MODID = "sidestep";
    public static final Logger LOGGER = LogUtils.getLogger();

    public ExampleMod(FMLJavaModLoadingContext context) {
        // The message is registered on both client and server here, before any sidestep packet can
        // be sent or received.
        ModNetworking.register();
        SidestepConfig.get();
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            LOGGER.info("SideStep client setup");
        }
    }
}
