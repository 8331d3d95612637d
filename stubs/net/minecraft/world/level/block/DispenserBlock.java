// Stand-in for Minecraft's DispenserBlock: a facing block with the registry of dispense behaviours by item.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class DispenserBlock extends Block {
    public static final DirectionProperty f_52659_ = new DirectionProperty("facing"); // FACING
    private static final Map<Item, DispenseItemBehavior> BEHAVIORS = new HashMap<>();

    public DispenserBlock(Properties properties) {
        super(properties);
        defaultState = defaultState.m_61124_(f_52659_, Direction.NORTH);
    }

    public static void m_52672_(ItemLike item, DispenseItemBehavior behavior) {
        BEHAVIORS.put(item.m_5456_(), behavior);
    }

    /** The behaviour registered for the item, or null. */
    @Nullable
    public static DispenseItemBehavior getBehavior(ItemLike item) {
        // Vanilla falls back to the default dispense behaviour for unregistered items; this stub
        // gives null.
        return BEHAVIORS.get(item.m_5456_());
    }
}
