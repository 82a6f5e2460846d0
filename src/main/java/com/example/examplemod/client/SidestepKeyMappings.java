/*
 * Defines the single sidestep key mapping in the movement category. It is registered on the client
 * mod bus so it appears in the controls screen and can be rebound. SidestepKeyHandler polls this
 * same static instance every tick.
 */
package com.example.examplemod.client;

import com.example.examplemod.ExampleMod;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ExampleMod.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class SidestepKeyMappings {
    // Default key: left Alt
    public static final KeyMapping SIDESTEP = new KeyMapping(
            "key.sidestep.sidestep",
            InputConstants.Type.KEYSYM,
            342,
            "key.categories.movement");

    private SidestepKeyMappings() {
    }

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        // A mapping that is not registered through this event won't appear in controls or receive
        // input.
        event.register(SIDESTEP);
    }
}
