// Stand-in for Minecraft's SoundType: the sounds of a block.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType STONE = new SoundType();
    private final SoundEvent placeSound = new SoundEvent();

    public SoundEvent m_56777_() {
        return placeSound;
    }
}
