/*
 * Attaches FurnaceGlintRenderer to block entity type f_58917_ when the renderer registration event
 * fires on the mod bus; the Dist.CLIENT filter keeps this subscriber, and the renderer it names,
 * off dedicated servers.
 */
package com.seldemex.moreenchantmentuses.client;

import com.seldemex.moreenchantmentuses.MoreEnchantmentUses;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Registers the furnace glint renderer on the client. */
@Mod.EventBusSubscriber(modid = MoreEnchantmentUses.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientRenderers {
    private ClientRenderers() {}

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(BlockEntityType.f_58917_, FurnaceGlintRenderer::new);
    }
}
