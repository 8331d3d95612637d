// Replacement for the author's library class IntegerColor: splits an ARGB int into float channels 0..1.
package dev.buildtool.satako;

public class IntegerColor {
    private final int argb;

    public IntegerColor(int argb) {
        this.argb = argb;
    }

    public float getAlpha() {
        return (argb >>> 24) / 255f;
    }

    public float getRed() {
        return (argb >> 16 & 255) / 255f;
    }

    public float getGreen() {
        return (argb >> 8 & 255) / 255f;
    }

    public float getBlue() {
        return (argb & 255) / 255f;
    }
}
