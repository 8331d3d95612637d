// Stand-in for Minecraft's TooltipFlag: tooltip options (none are read here).
package net.minecraft.world.item;

/**
 * Vanilla's TooltipFlag has isAdvanced(); this stub declares no methods.
 */
public interface TooltipFlag {
}
