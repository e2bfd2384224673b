package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's RenderStateShard: pieces of render state, with nothing to set up here. */
public class RenderStateShard {
    protected static final RenderStateShard f_173101_ = new RenderStateShard("", () -> {}, () -> {});
    protected static final RenderStateShard f_110136_ = new RenderStateShard("", () -> {}, () -> {});
    protected static final RenderStateShard f_110113_ = new RenderStateShard("", () -> {}, () -> {});
    protected static final RenderStateShard f_110115_ = new RenderStateShard("", () -> {}, () -> {});
    protected static final RenderStateShard f_110158_ = new RenderStateShard("", () -> {}, () -> {});
    /**
     * The name and both runnables are ignored, while Minecraft keeps them and runs them around
     * drawing.
     */
    public RenderStateShard(String name, Runnable setup, Runnable clear) {}

    protected static class TextureStateShard extends RenderStateShard {
        public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
            super(texture.toString(), () -> {}, () -> {});
        }
    }
}
