// Stand-in for the game's ServerPlayer, with the Entity and Player members that the mod calls.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer {
    private final ServerLevel level;
    private final CompoundTag persistentData = new CompoundTag();
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private Vec3 position = new Vec3(0.0, 0.0, 0.0);

    public ServerPlayer(ServerLevel level) {
        this.level = level;
    }

    public ServerLevel m_284548_() {
        return level;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    /**
     * Reads only the fluid of the feet block; the game tests the fluids the bounding box touches.
     */
    public boolean isInFluidType() {
        return !fluid().m_76178_();
    }

    public boolean m_20069_() {
        return fluid().m_205070_(FluidTags.f_13131_);
    }

    public boolean m_20077_() {
        return fluid().m_205070_(FluidTags.f_13132_);
    }

    /**
     * Probed 0.001 below on each call; the game's flag is set by movement.
     */
    public boolean m_20096_() {
        return !level.m_45756_(this, m_20191_().m_82386_(0.0, -1.0e-3, 0.0));
    }

    public Vec3 m_20182_() {
        return position;
    }

    public AABB m_20191_() {
        Vec3 p = position;
        return new AABB(p.f_82479_ - 0.3, p.f_82480_, p.f_82481_ - 0.3, p.f_82479_ + 0.3, p.f_82480_ + 1.8, p.f_82481_ + 0.3);
    }

    public void m_6021_(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(position.f_82479_, position.f_82480_, position.f_82481_);
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public FoodData m_36324_() {
        return foodData;
    }

    private FluidState fluid() {
        return level.m_6425_(m_20183_());
    }
}
