// Stand-in for Minecraft's BlockPos: an immutable block position.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** Packs x and z in 26 bits each and y in 12 bits. */
    public long m_121878_() {
        return ((long) m_123341_() & 0x3FFFFFF) << 38 | ((long) m_123343_() & 0x3FFFFFF) << 12 | m_123342_() & 0xFFF;
    }

    public static BlockPos m_122022_(long packed) {
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    /**
     * Minecraft returns this same instance when n is zero; this stub always builds a new, equal
     * position.
     */
    public BlockPos m_5484_(Direction d, int n) {
        return new BlockPos(m_123341_() + d.m_122429_() * n, m_123342_() + d.getStepY() * n, m_123343_() + d.m_122431_() * n);
    }

    public BlockPos m_121945_(Direction d) {
        return m_5484_(d, 1);
    }

    public BlockPos m_7494_() {
        return m_121945_(Direction.UP);
    }

    public BlockPos m_122012_() {
        return m_121945_(Direction.NORTH);
    }

    public BlockPos m_122019_() {
        return m_121945_(Direction.SOUTH);
    }

    public BlockPos m_122024_() {
        return m_121945_(Direction.WEST);
    }

    public BlockPos m_122029_() {
        return m_121945_(Direction.EAST);
    }

    public BlockPos m_121996_(Vec3i v) {
        return new BlockPos(m_123341_() - v.m_123341_(), m_123342_() - v.m_123342_(), m_123343_() - v.m_123343_());
    }
}
