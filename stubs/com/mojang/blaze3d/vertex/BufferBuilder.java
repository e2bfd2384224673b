/*
 * Records only transformed positions, while Minecraft's builder also writes colour and texture
 * values.
 */
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Stand-in for Minecraft's BufferBuilder. */
public class BufferBuilder implements VertexConsumer {
    private final List<Vector3f> vertices = new ArrayList<>();
    private Vector3f vertex;
    @Override
    public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
        vertex = matrix.transformPosition(x, y, z, new Vector3f());
        return this;
    }

    @Override public VertexConsumer m_85950_(float red, float green, float blue, float alpha) { return this; }
    @Override public VertexConsumer m_7421_(float u, float v) { return this; }
    @Override public void m_5752_() { vertices.add(vertex); }
    public List<Vector3f> vertices() { return vertices; }
}
