// Stand-in for Minecraft's ItemTags: the item tags the mod reads, as fixed member sets.
package net.minecraft.tags;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public final class ItemTags {
    public static final TagKey<Item> f_13149_ = new TagKey<>(Items.f_41939_); // FLOWERS
    public static final TagKey<Item> f_144311_ = new TagKey<>(); // FOX_FOOD (no berries here)
    public static final TagKey<Item> f_144321_ = new TagKey<>(); // AXOLOTL_TEMPT_ITEMS (no fish buckets here)
}
