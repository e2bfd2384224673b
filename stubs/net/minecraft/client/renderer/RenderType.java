package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;

/** Stand-in for Minecraft's RenderType: compared by identity; its state sets nothing up here. */
public class RenderType extends RenderStateShard {
    private RenderType(String name) {
        super(name, () -> {}, () -> {});
    }

    /**
     * Keeps only the name and ignores every other argument, so the type holds none of the settings
     * Minecraft stores.
     */
    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
            boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) { return new RenderType(name); }

    public static final class CompositeState {
        public static CompositeState m_110628_() { return new CompositeState(); }
        public CompositeState m_173292_(RenderStateShard shard) { return this; }
        public CompositeState m_173290_(RenderStateShard shard) { return this; }
        public CompositeState m_110685_(RenderStateShard shard) { return this; }
        public CompositeState m_110663_(RenderStateShard shard) { return this; }
        public CompositeState m_110687_(RenderStateShard shard) { return this; }
        public CompositeState m_110661_(RenderStateShard shard) { return this; }
        public CompositeState m_110691_(boolean flag) { return this; }
    }
}
