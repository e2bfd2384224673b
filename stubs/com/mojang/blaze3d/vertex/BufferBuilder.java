package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Stand-in for Minecraft's BufferBuilder: records each vertex as x, y, z, red, green, blue, alpha, u, v. */
public class BufferBuilder implements VertexConsumer {
    private final List<float[]> vertices = new ArrayList<>();
    private float[] vertex = new float[9];

    @Override
    public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
        Vector3f position = matrix.transformPosition(x, y, z, new Vector3f());
        vertex[0] = position.x;
        vertex[1] = position.y;
        vertex[2] = position.z;
        return this;
    }

    @Override
    public VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
        vertex[3] = red;
        vertex[4] = green;
        vertex[5] = blue;
        vertex[6] = alpha;
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        vertex[7] = u;
        vertex[8] = v;
        return this;
    }

    @Override
    public void m_5752_() {
        vertices.add(vertex);
        vertex = new float[9];
    }

    public List<float[]> vertices() { return vertices; }
}
