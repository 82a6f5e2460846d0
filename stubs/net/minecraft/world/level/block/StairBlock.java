// Stand-in for the game's StairBlock: a bottom half with a step on its back half.
package net.minecraft.world.level.block;

import net.minecraft.world.phys.AABB;

public class StairBlock extends Block {
    public StairBlock() {
        super(new AABB(0.0, 0.0, 0.0, 1.0, 0.5, 1.0), new AABB(0.0, 0.5, 0.5, 1.0, 1.0, 1.0));
    }
}
