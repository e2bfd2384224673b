package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;

/** Stand-in for Forge's TickEvent. */
public class TickEvent extends Event {
    public final LogicalSide side;
    public final Phase phase;
    public TickEvent(LogicalSide side, Phase phase) { this.side = side; this.phase = phase; }

    public enum Phase {
        START, END
    }

    public static class PlayerTickEvent extends TickEvent {
        public final Player player;
        /**
         * Always SERVER here; Forge gives CLIENT for client players.
         */
        public PlayerTickEvent(Phase phase, Player player) { super(LogicalSide.SERVER, phase); this.player = player; }
    }
}
