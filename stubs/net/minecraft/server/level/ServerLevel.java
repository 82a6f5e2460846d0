// Stand-in for the game's ServerLevel: blocks, fluids, game time, particles sent and sounds played.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ServerLevel {
    private static final BlockState AIR = new BlockState(new Block());
    private static final FluidState NO_FLUID = new FluidState(null);
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, FluidState> fluids = new HashMap<>();
    public final List<String> particles = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    public long time;

    public long m_46467_() {
        return time;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, AIR);
    }

    public FluidState m_6425_(BlockPos pos) {
        return fluids.getOrDefault(pos, NO_FLUID);
    }

    // Marches along the segment in steps of a hundredth of a block
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 path = context.to.m_82549_(context.from.m_82490_(-1.0));
        int steps = Math.max(1, (int) Math.ceil(Math.sqrt(path.m_82556_()) * 100));
        for (int i = 0; i <= steps; i++) {
            Vec3 p = context.from.m_82549_(path.m_82490_((double) i / steps));
            BlockPos hit = firstCollision(new AABB(p.f_82479_, p.f_82480_, p.f_82481_, p.f_82479_, p.f_82480_, p.f_82481_));
            if (hit != null) {
                return new BlockHitResult(HitResult.Type.BLOCK, hit);
            }
        }
        return new BlockHitResult(HitResult.Type.MISS, null);
    }

    /**
     * Blocks only; the game's check also counts entities and the world border.
     */
    public boolean m_45756_(ServerPlayer entity, AABB box) {
        return firstCollision(box) == null;
    }

    /**
     * Count, spread and speed are ignored, one entry per call; the game sends count particles
     * spread around the point.
     */
    public void m_8767_(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(String.format("%s %.2f %.2f %.2f", particle, x, y, z));
    }

    /**
     * Logs only the id; the game plays it at the position to nearby players other than the one
     * given.
     */
    public void m_5594_(ServerPlayer player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound.toString());
    }

    // The first block whose collision shape overlaps the box; faces that only touch do not count
    private BlockPos firstCollision(AABB box) {
        for (int x = (int) Math.floor(box.minX()); x <= box.maxX(); x++) {
            for (int y = (int) Math.floor(box.minY()); y <= box.maxY(); y++) {
                for (int z = (int) Math.floor(box.minZ()); z <= box.maxZ(); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    for (AABB part : m_8055_(pos).m_60812_(this, pos).boxes) {
                        if (part.minX() + x < box.maxX() && box.minX() < part.maxX() + x
                                && part.minY() + y < box.maxY() && box.minY() < part.maxY() + y
                                && part.minZ() + z < box.maxZ() && box.minZ() < part.maxZ() + z) {
                            return pos;
                        }
                    }
                }
            }
        }
        return null;
    }
}
