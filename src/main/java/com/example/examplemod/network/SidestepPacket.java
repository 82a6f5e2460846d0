/*
 * Server-side sidestep message: a horizontal direction sent by the client, written and read as two
 * floats. The handler queues work that checks, in order: sender present, cooldown, fluid
 * permissions, ground nearby, food, and a valid direction. It then picks a landing height,
 * snapping onto slabs or stairs, and rejects fluid or obstructed targets. Every rejection returns
 * before anything changes. A success teleports the player, stores the next allowed tick, charges
 * hunger, and shows particles and a sound.
 */
package com.example.examplemod.network;

import com.example.examplemod.config.SidestepConfig;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class SidestepPacket {
    /**
     * Horizontal direction components. The server renormalizes them, so only the direction
     * matters, not the magnitude.
     */
    private final float dirX;
    private final float dirZ;

    public SidestepPacket(float dirX, float dirZ) {
        this.dirX = dirX;
        this.dirZ = dirZ;
    }

    /**
     * Write order must match the read order in decode.
     */
    public static void encode(SidestepPacket msg, FriendlyByteBuf buf) {
        buf.writeFloat(msg.dirX);
        buf.writeFloat(msg.dirZ);
    }

    public static SidestepPacket decode(FriendlyByteBuf buf) {
        return new SidestepPacket(buf.readFloat(), buf.readFloat());
    }

    /**
     * The packet is marked handled right after queuing, before the queued work has run.
     */
    public static void handle(SidestepPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) {
                return;
            }
            ServerLevel level = player.m_284548_();
            SidestepConfig config = SidestepConfig.get();
            long gameTime = level.m_46467_();
            // Compared against the tick written under the same key after a successful sidestep.
            // For example, with gameTime 1000 and cooldown 20 the stored value is 1020, so a
            // packet arriving at tick 1019 is dropped.
            if (gameTime < player.getPersistentData().m_128454_("sidestepNextAllowedTick")) {
                return;
            }
            if (player.isInFluidType()) {
                boolean inWater = player.m_20069_();
                boolean inLava = player.m_20077_();
                // Any fluid that is neither of the two checked kinds falls under
                // allowOtherLiquids.
                boolean inOther = !inWater && !inLava;
                if ((inWater && !config.allowWater)
                        || (inLava && !config.allowLava)
                        || (inOther && !config.allowOtherLiquids)) {
                    return;
                }
            }
            // When airborne, allow the sidestep only if ground is just below
            if (!player.m_20096_()) {
                Vec3 downStart = player.m_20182_();
                // A collider ray runs 0.6 blocks straight down from the player's position. A miss
                // means no block surface within that distance, and the step is refused.
                Vec3 downEnd = downStart.m_82520_(0.0, -0.6, 0.0);
                BlockHitResult groundHit = level.m_45547_(new ClipContext(
                        downStart,
                        downEnd,
                        ClipContext.Block.COLLIDER,
                        ClipContext.Fluid.NONE,
                        player));
                if (groundHit.m_6662_() == HitResult.Type.MISS) {
                    return;
                }
            }

            boolean creative = player.m_150110_().f_35937_;
            // When hunger is charged, a non-creative player needs the food value read here to be
            // above 0.
            if (!creative && config.hungerCost > 0.0) {
                if (player.m_36324_().m_38702_() <= 0) {
                    return;
                }
            }

            Vec3 dir = new Vec3(msg.dirX, 0, msg.dirZ);
            // The packet's direction is rejected if its squared length is not finite (NaN or
            // infinite) or is near zero. It is renormalized so the step length comes only from the
            // config.
            if (!Double.isFinite(dir.m_82556_()) || dir.m_82556_() < 1.0e-6) {
                return;
            }
            dir = dir.m_82541_();
            double distance = Math.max(0.0, config.teleportDistance);
            Vec3 offset = dir.m_82490_(distance);
            Vec3 startPos = player.m_20182_();
            double targetY = startPos.f_82480_;
            // The 0.01 drop picks the block under the feet. For example, y=64.0 becomes 63.99,
            // which is block 63.
            BlockPos targetBlockPos = BlockPos.m_274561_(startPos.f_82479_ + offset.f_82479_, startPos.f_82480_ - 0.01, startPos.f_82481_ + offset.f_82481_);
            BlockState targetState = level.m_8055_(targetBlockPos);
            // Snap onto the top of a nearby slab or stair at the target column
            int[] dyCandidates = new int[] {0, 1, -1, 2, -2};
            for (int dy : dyCandidates) {
                BlockPos candidatePos = BlockPos.m_274561_(startPos.f_82479_ + offset.f_82479_, startPos.f_82480_ + dy - 0.01, startPos.f_82481_ + offset.f_82481_);
                BlockState candidateState = level.m_8055_(candidatePos);
                if (candidateState.m_60734_() instanceof SlabBlock || candidateState.m_60734_() instanceof StairBlock) {
                    VoxelShape shape = candidateState.m_60812_(level, candidatePos);
                    if (!shape.m_83281_()) {
                        double top = shape.m_83297_(Direction.Axis.Y);
                        if (top > 0.0 && top <= 1.0) {
                            targetY = candidatePos.m_123342_() + top;
                            targetBlockPos = candidatePos;
                            targetState = candidateState;
                            break;
                        }
                    }
                }
            }
            Vec3 targetPos = new Vec3(startPos.f_82479_ + offset.f_82479_, targetY, startPos.f_82481_ + offset.f_82481_);
            // This is the player's current box moved by the same delta as the teleport, used for
            // the final check.
            AABB targetBox = player.m_20191_().m_82386_(
                    targetPos.f_82479_ - startPos.f_82479_,
                    targetPos.f_82480_ - startPos.f_82480_,
                    targetPos.f_82481_ - startPos.f_82481_);
            BlockPos footPos = BlockPos.m_274561_(targetPos.f_82479_, targetPos.f_82480_ - 0.01, targetPos.f_82481_);
            FluidState targetFluid = level.m_6425_(footPos);
            // Each fluid kind at the landing foot block needs its own allow flag, as in the
            // earlier check on the player's current fluid.
            if (!targetFluid.m_76178_()) {
                if (targetFluid.m_205070_(FluidTags.f_13132_) && !config.allowLava) {
                    return;
                }
                if (targetFluid.m_205070_(FluidTags.f_13131_) && !config.allowWater) {
                    return;
                }
                if (!targetFluid.m_205070_(FluidTags.f_13132_)
                        && !targetFluid.m_205070_(FluidTags.f_13131_)
                        && !config.allowOtherLiquids) {
                    return;
                }
            }
            // A blocked path is only accepted when the hit is the step block being landed on
            Vec3 rayStart = startPos.m_82520_(0.0, 0.1, 0.0);
            Vec3 rayEnd = new Vec3(targetPos.f_82479_, targetPos.f_82480_ + 0.1, targetPos.f_82481_);
            BlockHitResult hit = level.m_45547_(new ClipContext(
                    rayStart,
                    rayEnd,
                    ClipContext.Block.COLLIDER,
                    ClipContext.Fluid.NONE,
                    player));
            if (hit.m_6662_() != HitResult.Type.MISS) {
                boolean isStepBlock = targetState.m_60734_() instanceof SlabBlock
                        || targetState.m_60734_() instanceof StairBlock;
                if (!hit.m_82425_().equals(targetBlockPos) || !isStepBlock) {
                    return;
                }
            }
            // This is the last gate. Failing it cancels the step before any state has changed.
            if (!level.m_45756_(player, targetBox)) {
                return;
            }
            player.m_6021_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_);
            // A negative configured cooldown is clamped to 0 here as well.
            player.getPersistentData().m_128356_("sidestepNextAllowedTick", gameTime + Math.max(0, config.cooldownTicks));

            // Fractional hunger cost accumulates as a debt; whole points are taken from the food level
            if (!creative && config.hungerCost > 0.0) {
                // For example, with a hungerCost of 0.5 the first step leaves a debt of 0.5 and
                // takes no food, and the second step takes one point and leaves 0. When food
                // reaches 0 the remaining debt carries over to later steps.
                float debt = player.getPersistentData().m_128457_("sidestepHungerDebt");
                debt += (float) config.hungerCost;
                int food = player.m_36324_().m_38702_();
                while (debt >= 1.0f && food > 0) {
                    food--;
                    debt -= 1.0f;
                }
                player.m_36324_().m_38705_(food);
                player.getPersistentData().m_128350_("sidestepHungerDebt", debt);
            }

            // Seven puffs are spaced from startPos, the position before the teleport, to the
            // landing point. A distance of 2 places one about every 0.33 blocks.
            int steps = 6;
            double stepSize = distance / steps;
            ParticleOptions particle = resolveParticle(config.particleType);
            for (int i = 0; i <= steps; i++) {
                Vec3 p = startPos.m_82549_(dir.m_82490_(stepSize * i));
                level.m_8767_(particle, p.f_82479_, p.f_82480_ + 0.1, p.f_82481_, 2, 0.05, 0.0, 0.05, 0.0);
            }

            // A blank id, an id that fails to parse, or an id with no registered sound plays
            // nothing.
            if (config.soundEvent != null && !config.soundEvent.isBlank()) {
                ResourceLocation soundId = ResourceLocation.m_135820_(config.soundEvent);
                SoundEvent sound = soundId == null ? null : ForgeRegistries.SOUND_EVENTS.getValue(soundId);
                if (sound != null) {
                    level.m_5594_(null, player.m_20183_(), sound, SoundSource.PLAYERS, 0.7f, 1.1f);
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }

    // Falls back to the cloud particle when the id is invalid or needs extra options
    private static ParticleOptions resolveParticle(String id) {
        // A type is returned only when it is itself a ParticleOptions. Otherwise this falls
        // through to the fixed fallback.
        ResourceLocation rl = ResourceLocation.m_135820_(id);
        if (rl != null) {
            ParticleType<?> type = ForgeRegistries.PARTICLE_TYPES.getValue(rl);
            if (type instanceof ParticleOptions options) {
                return options;
            }
        }
        return ParticleTypes.f_123796_;
    }
}
