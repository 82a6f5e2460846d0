// Stand-in for the game's VoxelShape: boxes in the block's own 0..1 space.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    public final List<AABB> boxes;

    public VoxelShape(AABB... boxes) {
        this.boxes = List.of(boxes);
    }

    public boolean m_83281_() {
        return boxes.isEmpty();
    }

    public double m_83297_(Direction.Axis axis) {
        // This is always Y, and an empty shape gives 0, where the game gives negative infinity.
        return boxes.stream().mapToDouble(AABB::maxY).max().orElse(0.0);
    }
}
