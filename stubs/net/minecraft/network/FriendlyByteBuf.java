// Stand-in for Minecraft's FriendlyByteBuf: a netty ByteBuf (held, not extended) with game-type read/write helpers.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.util.UUID;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuf buf;

    public FriendlyByteBuf(ByteBuf buf) {
        this.buf = buf;
    }

    public FriendlyByteBuf writeInt(int value) {
        buf.writeInt(value);
        return this;
    }

    public int readInt() {
        return buf.readInt();
    }

    public FriendlyByteBuf writeLong(long value) {
        buf.writeLong(value);
        return this;
    }

    public long readLong() {
        return buf.readLong();
    }

    public FriendlyByteBuf resetReaderIndex() {
        buf.resetReaderIndex();
        return this;
    }

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        return writeLong(pos.m_121878_());
    }

    public BlockPos m_130135_() {
        return BlockPos.m_122022_(readLong());
    }

    public FriendlyByteBuf m_130068_(Enum<?> value) {
        // Minecraft writes the ordinal as a VarInt; this stub writes a fixed four-byte int, so the
        // byte counts differ.
        return writeInt(value.ordinal());
    }

    public <T extends Enum<T>> T m_130066_(Class<T> type) {
        return type.getEnumConstants()[readInt()];
    }

    public FriendlyByteBuf m_130077_(UUID uuid) {
        return writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits());
    }

    public UUID m_130259_() {
        return new UUID(readLong(), readLong());
    }
}
