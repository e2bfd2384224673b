package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's ItemRenderer. */
public final class ItemRenderer {
    public static final ResourceLocation f_273833_ = new ResourceLocation("minecraft", "textures/misc/glint.png");
    private ItemRenderer() {}
}
