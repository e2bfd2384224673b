package com.mojang.blaze3d.vertex;

/** Stand-in for Minecraft's VertexFormat: only named by render types. */
public class VertexFormat {
    public enum Mode {
        QUADS
    }
}
