/*
 * Draws a translucent, scrolling overlay on furnaces that FurnaceEnchantments reports as
 * enchanted. Each of the six sides runs a block-level face check, and each side that passes gets a
 * quad just outside the block, written into FurnaceGlintRenderType.SURFACE. Scroll offsets come
 * from wall-clock time, so all enchanted furnaces animate in step, and opacity scales with a
 * client option.
 */
package com.seldemex.moreenchantmentuses.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.seldemex.moreenchantmentuses.furnace.FurnaceEnchantments;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

public final class FurnaceGlintRenderer implements BlockEntityRenderer<FurnaceBlockEntity> {
    /**
     * A and B sit 0.0008 outside the 0..1 block bounds, so the overlay lies just off the furnace's
     * own faces.
     */
    private static final float A = -0.0008F;
    private static final float B = 1.0008F;
    private static final Direction[] DIRECTIONS = {
        Direction.NORTH,
        Direction.SOUTH,
        Direction.WEST,
        Direction.EAST,
        Direction.UP,
        Direction.DOWN
    };
    /**
     * There is one row per entry of DIRECTIONS, in the same order, and each row holds four x,y,z
     * corners. For example, row 0 keeps z at A for all four corners, a plane just in front of the
     * z = 0 side.
     */
    private static final float[][] FACES = {
        { A, A, A, A, B, A, B, B, A, B, A, A },
        { B, A, B, B, B, B, A, B, B, A, A, B },
        { A, A, B, A, B, B, A, B, A, A, A, A },
        { B, A, A, B, B, A, B, B, B, B, A, B },
        { A, B, A, A, B, B, B, B, B, B, B, A },
        { A, A, B, A, A, A, B, A, A, B, A, B }
    };
    /**
     * Per-vertex texture corners, index-matched with the four corners of a FACES row.
     */
    private static final float[] U = { 0.0F, 0.0F, 1.0F, 1.0F };
    private static final float[] V = { 0.0F, 1.0F, 1.0F, 0.0F };

    public FurnaceGlintRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public boolean m_142756_(FurnaceBlockEntity furnace, Vec3 camera) {
        return FurnaceEnchantments.of(furnace).enchanted() && BlockEntityRenderer.super.m_142756_(furnace, camera);
    }

    @Override
    public void m_6922_(
        FurnaceBlockEntity furnace,
        float partialTick,
        PoseStack poses,
        MultiBufferSource buffers,
        int light,
        int overlay
    ) {
        // The same null-checked call result is passed into the per-face check below.
        if (!FurnaceEnchantments.of(furnace).enchanted() || furnace.m_58904_() == null) {
            return;
        }

        Options options = Minecraft.m_91087_().f_91066_;
        // 0.32 is the peak opacity: an option value of 0.5 gives alpha 0.16, and a value of 0 or
        // less skips drawing.
        float alpha = 0.32F * options.m_267782_().m_231551_().floatValue();
        if (alpha <= 0.0F) {
            return;
        }

        double time = Util.m_137550_() / 1000.0 * options.m_267805_().m_231551_();
        // For positive time each offset wraps into [0,1). At time 10, scrollU is 0.7 and scrollV
        // is 0.25, so U repeats about every 14.3 units and V every 40.
        float scrollU = (float) (time * 0.07 % 1.0);
        float scrollV = (float) (time * 0.025 % 1.0);
        // Fetched lazily so that no buffer is requested when every side fails the face check.
        VertexConsumer vertices = null;
        Matrix4f matrix = poses.m_85850_().m_252922_();

        for (int face = 0; face < FACES.length; face++) {
            Direction side = DIRECTIONS[face];
            // Sides for which this check returns false get no quad.
            if (!Block.m_152444_(
                    furnace.m_58900_(),
                    furnace.m_58904_(),
                    furnace.m_58899_(),
                    side,
                    furnace.m_58899_().m_121945_(side)
                )) {
                continue;
            }

            if (vertices == null) {
                vertices = buffers.m_6299_(FurnaceGlintRenderType.SURFACE);
            }

            float[] corners = FACES[face];
            for (int vertex = 0; vertex < 4; vertex++) {
                // Texture coordinates rotated 45 degrees so the glint scrolls diagonally
                float u = (U[vertex] - V[vertex]) * 1.4142135F - scrollU;
                // Traced for vertex 2 (U=1, V=1): u = -scrollU and v = 2.83 + scrollV. The 1.414
                // factor makes each quad span about 2.8 texture units along the diagonal.
                float v = (U[vertex] + V[vertex]) * 1.4142135F + scrollV;
                vertices.m_252986_(matrix, corners[vertex * 3], corners[vertex * 3 + 1], corners[vertex * 3 + 2])
                    .m_85950_(1.0F, 1.0F, 1.0F, alpha)
                    .m_7421_(u, v)
                    .m_5752_();
            }
        }
    }
}
