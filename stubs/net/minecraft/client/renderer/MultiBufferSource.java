package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Vector3f;

/** Stand-in for Minecraft's MultiBufferSource. */
public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    /** Keeps what is written to each render type's buffer. */
    class BufferSource implements MultiBufferSource {
        /**
         * Keeps one builder per type and never draws it, unlike Minecraft's batching source.
         */
        private final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();
        @Override
        public VertexConsumer m_6299_(RenderType type) { return buffers.computeIfAbsent(type, unused -> new BufferBuilder()); }

        public List<Vector3f> vertices(RenderType type) {
            BufferBuilder buffer = buffers.get(type);
            return buffer == null ? List.of() : buffer.vertices();
        }
    }
}
