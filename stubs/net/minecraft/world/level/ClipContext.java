// Stand-in for the game's ClipContext: a segment to trace against block collision shapes.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    public enum Block { COLLIDER }

    public enum Fluid { NONE }

    public final Vec3 from;
    public final Vec3 to;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, ServerPlayer entity) {
        this.from = from;
        this.to = to;
    }
}
