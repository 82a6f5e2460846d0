// Stand-in for the game's SlabBlock, as a bottom slab.
package net.minecraft.world.level.block;

import net.minecraft.world.phys.AABB;

public class SlabBlock extends Block {
    public SlabBlock() {
        super(new AABB(0.0, 0.0, 0.0, 1.0, 0.5, 1.0));
    }
}
