package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;

/** Stand-in for Minecraft's NonNullList. */
public final class NonNullList<E> extends ArrayList<E> {
    /**
     * Allows null and growth, which Minecraft's list does not.
     */
    private NonNullList(int size, E fill) { super(Collections.nCopies(size, fill)); }
    public static <E> NonNullList<E> withSize(int size, E fill) { return new NonNullList<>(size, fill); }
}
