package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's BlockEntityRenderer: renders what is within 64 blocks of the camera. */
public interface BlockEntityRenderer<T extends BlockEntity> {
    void m_6922_(T blockEntity, float partialTick, PoseStack poses, MultiBufferSource buffers, int light, int overlay);
    default boolean m_142756_(T blockEntity, Vec3 camera) {
        BlockPos pos = blockEntity.m_58899_();
        return new Vec3(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5).distanceTo(camera) < 64.0;
    }
}
