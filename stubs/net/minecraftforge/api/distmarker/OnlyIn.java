// Stand-in for Forge's OnlyIn: marks code present on one side only (no effect here).
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
