// Stand-in for Minecraft's Ingredient: matches stacks of any of a fixed set of items.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
    private final Set<Item> items;

    private Ingredient(Set<Item> items) {
        this.items = items;
    }

    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::m_5456_).collect(Collectors.toSet()));
    }

    @Override
    public boolean test(ItemStack stack) {
        // Empty stacks never match here. In Minecraft, an ingredient with no items matches an
        // empty stack.
        return stack != null && !stack.m_41619_() && items.contains(stack.m_41720_());
    }
}
