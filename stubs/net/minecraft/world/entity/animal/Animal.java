// Stand-in for Minecraft's Animal: a breedable mob that eats wheat and can be in love.
package net.minecraft.world.entity.animal;

import javax.annotation.Nullable;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Love counts down from 600 ticks; unlike the game, the player passed when falling in love is
 * ignored.
 */
public abstract class Animal extends AgeableMob {
    private int inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (inLove > 0) inLove--;
    }

    public boolean m_6898_(ItemStack stack) {
        return stack.m_150930_(Items.f_42405_);
    }

    public boolean m_5957_() {
        return inLove <= 0;
    }

    public void m_27595_(@Nullable Player player) {
        inLove = 600;
    }

    public boolean isInLove() {
        return inLove > 0;
    }
}
