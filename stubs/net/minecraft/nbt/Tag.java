package net.minecraft.nbt;

/** Stand-in for Minecraft's Tag: the type ids the mod checks. */
public interface Tag {
    int TAG_INT = 3;
    int TAG_COMPOUND = 10;
}
