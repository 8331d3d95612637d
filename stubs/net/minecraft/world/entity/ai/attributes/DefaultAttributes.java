// Stand-in for Minecraft's DefaultAttributes: the attribute supplier of each living entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class DefaultAttributes {
    /** The vanilla types' own, as the game gives them; mods add theirs through EntityAttributeCreationEvent. */
    public static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
            EntityType.PLAYER, new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22265_(),
            EntityType.SHEEP, Mob.m_21552_().m_22268_(Attributes.f_22276_, 8).m_22265_(),
            EntityType.COW, Mob.m_21552_().m_22268_(Attributes.f_22276_, 10).m_22265_()));

    /** The type's supplier; a living type with none can't be built, as in the game. */
    public static AttributeSupplier getSupplier(EntityType<?> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null)
            throw new IllegalStateException("No attributes registered for entity type " + type);
        return supplier;
    }
}
