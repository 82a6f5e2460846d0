// Stand-in for the game's TagKey: a tag, told apart by identity.
package net.minecraft.tags;

public final class TagKey {
}
