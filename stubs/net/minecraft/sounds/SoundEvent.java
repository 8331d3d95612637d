// Stand-in for Minecraft's SoundEvent: a sound that can be played (the stand-in plays nothing).
package net.minecraft.sounds;

public class SoundEvent {
}
