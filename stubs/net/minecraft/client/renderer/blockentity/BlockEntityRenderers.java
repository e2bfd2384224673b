package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's BlockEntityRenderers: the registered renderers, and rendering one block entity. */
public final class BlockEntityRenderers {
    private static final int FULL_BRIGHT = 0xF000F0;
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    private BlockEntityRenderers() {}

    public static <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    /**
     * Creates a new renderer on each call, uses a fixed light value and applies no camera offset,
     * while Minecraft's dispatcher caches renderers and uses each block's light.
     */
    @SuppressWarnings("unchecked")
    public static void render(BlockEntity blockEntity, Vec3 camera, MultiBufferSource buffers) {
        BlockEntityRendererProvider<BlockEntity> provider = (BlockEntityRendererProvider<BlockEntity>) PROVIDERS.get(blockEntity.getType());
        if (provider == null) return;
        BlockEntityRenderer<BlockEntity> renderer = provider.create(new BlockEntityRendererProvider.Context());
        if (renderer.m_142756_(blockEntity, camera)) renderer.m_6922_(blockEntity, 0.0F, new PoseStack(), buffers, FULL_BRIGHT, 0);
    }
}
