/*
 * Draws the pad menu and then overlays the charge of the menu's block entity as a white line
 * centred on centerX at y 10.
 */
package dev.buildtool.kgolems;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.buildtool.satako.gui.ContainerScreen2;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Inventory;

public class RegenerationPadScreen extends ContainerScreen2<RegenerationPadContainer> {

    public RegenerationPadScreen(RegenerationPadContainer container, Inventory playerInventory, Component name) {
        super(container, playerInventory, name, true);
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        super.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        // The charge is read again every frame; for example, charge 12 shows the k_golems.charge
        // text, then a colon, then 12.
        MutableComponent str = Component.m_237115_("k_golems.charge").m_130946_(": ").m_130946_(f_97732_.blockEntity.charge + "");
        // Subtracting half the width measured by f_96547_.m_92895_ centres the text on centerX.
        GuiComponent.m_93243_(poseStack, f_96547_, str, centerX - f_96547_.m_92895_(str.getString()) / 2, 10, 0xFFFFFF);
    }
}
