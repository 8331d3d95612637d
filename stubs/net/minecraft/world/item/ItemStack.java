// Stand-in for Minecraft's ItemStack: item, count, tag, damage and attached Forge capabilities.
package net.minecraft.world.item;

import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Damage sits in a field of its own, where the game keeps it in the stack's tag, so setting a tag
 * here leaves the damage as it was.
 */
public final class ItemStack implements ICapabilityProvider {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private int damage;
    private CompoundTag tag;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
        if (m_41619_()) {
            capabilities = Map.of();
        } else {
            AttachCapabilitiesEvent<ItemStack> event = new AttachCapabilitiesEvent<>(ItemStack.class, this);
            MinecraftForge.EVENT_BUS.post(event);
            capabilities = event.getCapabilities();
        }
    }

    public boolean m_41619_() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.AIR : item;
    }

    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    public boolean m_204117_(TagKey<Item> tagKey) {
        return tagKey.contains(m_41720_());
    }

    public boolean m_41656_(ItemStack other) {
        return !other.m_41619_() && m_150930_(other.m_41720_());
    }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && a.damage == b.damage && Objects.equals(a.tag, b.tag);
    }

    /** Both empty, or the same count, item, damage and tag. */
    public static boolean matches(ItemStack a, ItemStack b) {
        return a.m_41619_() && b.m_41619_() || a.m_41613_() == b.m_41613_() && isSameItemSameTags(a, b);
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41769_(int amount) {
        count += amount;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public int m_41741_() {
        return m_41720_().getMaxStackSize();
    }

    /** Takes up to amount items off this stack into a new stack (tag and capabilities carried). */
    public ItemStack m_41620_(int amount) {
        int n = Math.min(amount, m_41613_());
        if (n <= 0) {
            return f_41583_;
        }
        ItemStack part = m_41777_();
        part.count = n;
        count -= n;
        return part;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.copy();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> from
                    && copy.capabilities.get(key) instanceof INBTSerializable<?> to) {
                deserialize(to, from.serializeNBT());
            }
        });
        return copy;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void deserialize(INBTSerializable<?> target, Object nbt) {
        ((INBTSerializable) target).deserializeNBT((net.minecraft.nbt.Tag) nbt);
    }

    public boolean m_41782_() {
        return tag != null;
    }

    @Nullable
    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public void m_41751_(@Nullable CompoundTag tag) {
        this.tag = tag;
    }

    public int getDamageValue() {
        return damage;
    }

    public int getMaxDamage() {
        return m_41720_().getMaxDamage();
    }

    public boolean isDamageableItem() {
        // The Unbreakable tag is not consulted, unlike the game.
        return getMaxDamage() > 0;
    }

    /** Adds damage (server side only); at full damage the stack breaks: onBroken runs, one item goes. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Creative players and Unbreaking do not spare the stack here, as they do in the game.
        if (!isDamageableItem() || entity != null && entity.f_19853_.f_46443_) {
            return;
        }
        damage += amount;
        if (damage >= getMaxDamage()) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }

    public boolean m_41614_() {
        return m_41720_().m_41472_();
    }

    @Nullable
    public FoodProperties getFoodProperties(@Nullable LivingEntity entity) {
        return m_41720_().getFoodProperties(this, entity);
    }

    /**
     * Goes straight to the item, without the game's adventure-mode check or use statistic.
     */
    public InteractionResult m_41661_(UseOnContext context) {
        return m_41720_().m_6225_(context);
    }

    public float m_41691_(BlockState state) {
        return m_41720_().getDestroySpeed(this, state);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) {
                return found;
            }
        }
        return LazyOptional.empty();
    }

    /** Writes id, count, damage, tag and serializable capabilities ("ForgeCaps") into nbt. */
    public CompoundTag save(CompoundTag nbt) {
        nbt.putString("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
        nbt.m_128344_("Count", (byte) m_41613_());
        nbt.m_128405_("Damage", damage);
        if (tag != null) {
            nbt.m_128365_("tag", tag.copy());
        }
        CompoundTag caps = new CompoundTag();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> serializable) {
                caps.m_128365_(key.toString(), serializable.serializeNBT());
            }
        });
        // ForgeCaps is written even when empty, unlike the game, which leaves it out then.
        nbt.m_128365_("ForgeCaps", caps);
        return nbt;
    }

    public static ItemStack of(CompoundTag nbt) {
        // An id without a namespace gives an empty stack, where the game reads it as a minecraft
        // id.
        String[] id = nbt.getString("id").split(":", 2);
        Item item = id.length < 2 ? null : ForgeRegistries.ITEMS.getValue(new ResourceLocation(id[0], id[1]));
        if (item == null) {
            return f_41583_;
        }
        ItemStack stack = new ItemStack(item, nbt.m_128445_("Count"));
        stack.damage = nbt.m_128451_("Damage");
        stack.tag = nbt.m_128441_("tag") ? nbt.m_128469_("tag") : null;
        CompoundTag caps = nbt.m_128469_("ForgeCaps");
        stack.capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> serializable && caps.m_128441_(key.toString())) {
                deserialize(serializable, caps.m_128469_(key.toString()));
            }
        });
        return stack;
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
