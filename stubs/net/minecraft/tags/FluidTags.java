// Stand-in for the game's FluidTags.
package net.minecraft.tags;

public final class FluidTags {
    public static final TagKey f_13131_ = new TagKey();
    public static final TagKey f_13132_ = new TagKey();
}
