// Stand-in for Forge's ForgeRegistries: a few of the game's sounds and particle types by id.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public final class ForgeRegistries {
    /**
     * Only the listed entries exist, and any other id looks up to null, unlike Forge's full game
     * registries.
     */
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = of(new SoundEvent("minecraft:entity.slime.attack"));
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = of(
            ParticleTypes.f_123796_, new SimpleParticleType("minecraft:flame"), new ParticleType<>("minecraft:dust"));

    @SafeVarargs
    private static <V> IForgeRegistry<V> of(V... entries) {
        Map<ResourceLocation, V> byId = new HashMap<>();
        for (V entry : entries) {
            byId.put(ResourceLocation.m_135820_(entry.toString()), entry);
        }
        return byId::get;
    }
}
