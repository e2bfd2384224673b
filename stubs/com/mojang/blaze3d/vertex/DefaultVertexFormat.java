package com.mojang.blaze3d.vertex;

/** Stand-in for Minecraft's DefaultVertexFormat. */
public final class DefaultVertexFormat {
    /**
     * Holds no elements here, unlike Minecraft's formats.
     */
    public static final VertexFormat f_85818_ = new VertexFormat();
    private DefaultVertexFormat() {}
}
