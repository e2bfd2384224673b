package net.minecraft.network;

import java.io.ByteArrayOutputStream;

/** Stand-in for Minecraft's FriendlyByteBuf: variable-length ints, written then read back. */
public class FriendlyByteBuf {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private byte[] bytes;
    private int read;

    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) { written.write(value & 0x7F | 0x80); value >>>= 7; }
        written.write(value);
        return this;
    }

    /**
     * Writes made after the first read are never read back, unlike Minecraft's buffer.
     */
    public int m_130242_() {
        if (bytes == null) bytes = written.toByteArray();
        int value = 0;
        int shift = 0;
        byte next;
        do {
            next = bytes[read++];
            value |= (next & 0x7F) << shift;
            shift += 7;
        } while (next < 0);
        return value;
    }
}
