package com.seldemex.moreenchantmentuses.network;

import com.seldemex.moreenchantmentuses.event.CombatEvents;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.monster.Creeper;

/**
 * Client-side packet handling, kept in its own class so client classes are only referenced from
 * code that runs on the client.
 */
public final class ClientPackets {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private ClientPackets() {}

    public static void resetCreeper(int entityId) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        // The level can be null while no world is loaded, and the id may no longer point to a
        // creeper on this client, so both cases are ignored.
        if (level != null && level.m_6815_(entityId) instanceof Creeper creeper) {
            CombatEvents.resetFuse(creeper);
        }
    }
}
