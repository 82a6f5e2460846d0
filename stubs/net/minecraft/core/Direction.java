// Stand-in for the game's Direction.
package net.minecraft.core;

public final class Direction {
    public enum Axis { Y }
}
