// Stand-in for the game's FluidState: the tag of the fluid in a block, or none.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public class FluidState {
    private final TagKey tag;

    public FluidState(TagKey tag) {
        this.tag = tag;
    }

    public boolean m_76178_() {
        return tag == null;
    }

    public boolean m_205070_(TagKey tag) {
        return tag == this.tag;
    }
}
