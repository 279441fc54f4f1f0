// Stand-in for Minecraft's FriendlyByteBuf: a growable big-endian byte buffer with a read index.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;

public class FriendlyByteBuf {
    private byte[] data = new byte[64];
    private int writeIndex;
    private int readIndex;

    public int readableBytes() {
        return writeIndex - readIndex;
    }

    /** Advances the read index by n bytes and returns where they start. */
    private int take(int n) {
        if (n < 0 || n > readableBytes()) {
            throw new IndexOutOfBoundsException("Need " + n + " bytes, " + readableBytes() + " readable");
        }
        readIndex += n;
        return readIndex - n;
    }

    public FriendlyByteBuf writeByte(int value) {
        if (writeIndex == data.length) data = Arrays.copyOf(data, data.length * 2);
        data[writeIndex++] = (byte) value;
        return this;
    }

    public byte readByte() {
        return data[take(1)];
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        return writeByte(value ? 1 : 0);
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    /** Writes the low n bytes of the value, most significant first. */
    private FriendlyByteBuf writeBigEndian(long value, int n) {
        for (int shift = 8 * (n - 1); shift >= 0; shift -= 8) writeByte((int) (value >>> shift));
        return this;
    }

    private long readBigEndian(int n) {
        int at = take(n);
        long value = 0;
        for (int i = 0; i < n; i++) value = value << 8 | data[at + i] & 0xFF;
        return value;
    }

    public FriendlyByteBuf writeInt(int value) {
        return writeBigEndian(value, 4);
    }

    public int readInt() {
        return (int) readBigEndian(4);
    }

    public FriendlyByteBuf writeLong(long value) {
        return writeBigEndian(value, 8);
    }

    public long readLong() {
        return readBigEndian(8);
    }

    /** 7 bits per byte, low groups first; the high bit marks that more bytes follow. */
    public FriendlyByteBuf writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        return writeByte(value);
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
        throw new IllegalStateException("VarInt too big");
    }

    /** VarInt byte length, then the UTF-8 bytes. */
    public FriendlyByteBuf writeUtf(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        for (byte b : bytes) writeByte(b);
        return this;
    }

    /**
     * No length limit here, unlike the game's readUtf, which throws on strings longer than 32767
     * characters.
     */
    public String readUtf() {
        int length = readVarInt();
        return new String(data, take(length), length, StandardCharsets.UTF_8);
    }

    /** Sent as SNBT text. */
    public FriendlyByteBuf writeNbt(CompoundTag tag) {
        // The game's FriendlyByteBuf writes binary NBT; this stub sends SNBT text, so a tag
        // survives only as far as TagParser reads back CompoundTag.toString.
        return writeUtf(tag.toString());
    }

    public CompoundTag readNbt() {
        return TagParser.parseCompoundFully(readUtf());
    }
}
