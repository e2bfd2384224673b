/*
 * Holds one static RenderType, SURFACE, that FurnaceGlintRenderer draws its furnace overlay quads
 * into. The class extends RenderStateShard only so the builder below can reach the inherited
 * protected shard constants, and it is never instantiated.
 */
package com.seldemex.moreenchantmentuses.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;

public final class FurnaceGlintRenderType extends RenderStateShard {
    /**
     * Built in QUADS mode to match the four vertices the renderer emits for each drawn side; the
     * texture shard wraps ItemRenderer.f_273833_.
     */
    public static final RenderType SURFACE = RenderType.m_173215_(
        "more_enchantment_uses_furnace_glint",
        DefaultVertexFormat.f_85818_,
        VertexFormat.Mode.QUADS,
        1536,
        false,
        false,
        RenderType.CompositeState.m_110628_()
            .m_173292_(f_173101_)
            .m_173290_(new TextureStateShard(ItemRenderer.f_273833_, true, false))
            .m_110685_(f_110136_)
            .m_110663_(f_110113_)
            .m_110687_(f_110115_)
            .m_110661_(f_110158_)
            .m_110691_(false)
    );

    private FurnaceGlintRenderType() {
        super("furnace_glint", () -> {}, () -> {});
    }
}
