package net.minecraftforge.network;

/** Stand-in for Forge's NetworkEvent. */
public class NetworkEvent {
    public static class Context {
        private boolean packetHandled;

        /** Runs the work at once: the stand-in has no network thread. */
        public void enqueueWork(Runnable work) { work.run(); }
        public void setPacketHandled(boolean packetHandled) { this.packetHandled = packetHandled; }
    }
}
