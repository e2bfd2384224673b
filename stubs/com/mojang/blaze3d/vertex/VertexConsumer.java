/*
 * Has far fewer methods than Minecraft's interface.
 */
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

/** Stand-in for Minecraft's VertexConsumer. */
public interface VertexConsumer {
    VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z);
    VertexConsumer m_85950_(float red, float green, float blue, float alpha);
    VertexConsumer m_7421_(float u, float v);
    void m_5752_();
}
