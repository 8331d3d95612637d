// Stand-in for Minecraft's Direction: the six block faces, ordinal = 3D data value.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int x, y, z;

    Direction(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The face whose normal points most along (x, y, z); NORTH for a zero vector. */
    public static Direction m_122372_(float x, float y, float z) {
        Direction best = NORTH;
        float bestDot = 0;
        for (Direction d : values()) {
            float dot = x * d.x + y * d.y + z * d.z;
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }

    public static Direction m_122376_(int value) {
        return values()[Math.abs(value % 6)];
    }

    public Direction m_122424_() {
        return values()[ordinal() ^ 1];
    }

    public int m_122429_() {
        return x;
    }

    public int getStepY() {
        return y;
    }

    public int m_122431_() {
        return z;
    }
}
