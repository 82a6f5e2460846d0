// Stand-in for the game's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block m_60734_() {
        return block;
    }

    /**
     * One shape per block, ignoring facing or half.
     */
    public VoxelShape m_60812_(ServerLevel level, BlockPos pos) {
        return block.shape;
    }
}
