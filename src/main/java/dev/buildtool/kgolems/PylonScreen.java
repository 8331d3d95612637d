/*
 * Pylon GUI: adds a switch that toggles the block entity's showArea flag and draws the liquid and
 * energy totals as "value/MAX", centred on screen. It reads and writes the client-side block
 * entity taken from the menu, so the numbers shown are the last synced ones, and the toggle
 * changes the copy the renderer reads.
 */
package dev.buildtool.kgolems;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.buildtool.satako.gui.ContainerScreen2;
import dev.buildtool.satako.gui.SwitchButton;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class PylonScreen extends ContainerScreen2<PylonMenu> {
    private final PylonBlockEntity pylonBlockEntity;

    public PylonScreen(PylonMenu container, Inventory inv, Component name) {
        super(container, inv, name, true);
        pylonBlockEntity = container.pylonBlockEntity;
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        m_142416_(new SwitchButton(0, centerY - 20, Component.m_237115_("k_golems.show_area"), Component.m_237115_("k_golems.hide_area"), pylonBlockEntity.showArea, (e) -> {
            var button = (SwitchButton) e;
            // Flips the button's own state and copies it into the flag, so the renderer picks up
            // the change on the next frame.
            button.state = !button.state;
            pylonBlockEntity.showArea = button.state;
        }
        ));
    }

    @Override
    public void m_6305_(PoseStack pPoseStack, int pMouseX, int pMouseY, float pPartialTick) {
        super.m_6305_(pPoseStack, pMouseX, pMouseY, pPartialTick);
        var liquidComponent = Component.m_237115_("k_golems.liquid").m_130946_(": ").m_130946_(pylonBlockEntity.liquid + "/" + PylonBlockEntity.MAX);
        var energyComponent = Component.m_237115_("k_golems.energy").m_130946_(": ").m_130946_(pylonBlockEntity.energy + "/" + PylonBlockEntity.MAX);
        // Each line is centred by subtracting half its text width from centerX; liquid sits 22
        // pixels above centerY, and energy 4 pixels above it.
        f_96547_.m_92889_(pPoseStack, liquidComponent, centerX - f_96547_.m_92852_(liquidComponent) / 2, centerY - 22, 0x7FE8FF);
        f_96547_.m_92889_(pPoseStack, energyComponent, centerX - f_96547_.m_92852_(energyComponent) / 2, centerY + 20 - 24, 0x7FE8FF);
    }
}
