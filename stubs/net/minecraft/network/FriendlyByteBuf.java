// Stand-in for the game's FriendlyByteBuf: bytes written at one end and read from the other.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private int readerIndex;

    public void writeFloat(float value) {
        bytes.putFloat(value);
    }

    public float readFloat() {
        float value = bytes.getFloat(readerIndex);
        readerIndex += Float.BYTES;
        return value;
    }
}
