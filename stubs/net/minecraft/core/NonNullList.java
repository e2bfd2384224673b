package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** Stand-in for Minecraft's NonNullList: a fixed-size list without nulls. */
public final class NonNullList<E> extends AbstractList<E> {
    private final List<E> items;
    private NonNullList(List<E> items) { this.items = items; }

    public static <E> NonNullList<E> withSize(int size, E fill) {
        return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, Objects.requireNonNull(fill))));
    }

    @Override
    public E get(int index) { return items.get(index); }

    @Override
    public E set(int index, E value) { return items.set(index, Objects.requireNonNull(value)); }

    @Override
    public int size() { return items.size(); }
}
