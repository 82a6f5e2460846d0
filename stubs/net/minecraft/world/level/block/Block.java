// Stand-in for the game's Block: a kind of block with its collision shape; no boxes is air.
package net.minecraft.world.level.block;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block {
    public final VoxelShape shape;

    public Block(AABB... shape) {
        this.shape = new VoxelShape(shape);
    }
}
