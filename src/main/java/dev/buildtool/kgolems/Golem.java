/*
 * Runs a worker mob that carries out one configured task at a time, keeping its task, point, area
 * corners, pickup cooldown and owner in synced entity data so server and client read the same
 * values. A player click is routed by ownership. Non-owners only get a message. An owner can take
 * back held items, give a filter, set positions from the command item's tag, or hand over a tool
 * the current task accepts, and anything else opens the configuration screen on the client. Each
 * tick counts the pickup cooldown down, and on the server it drains energy and hydration and sends
 * both to nearby clients every 20 ticks. Saves store positions as packed longs and the task as its
 * ordinal.
 */
package dev.buildtool.kgolems;

import dev.buildtool.kgolems.tasks.BreakBlocksTask;
import dev.buildtool.kgolems.tasks.BreedAnimalsTask;
import dev.buildtool.kgolems.tasks.CutWoodTask;
import dev.buildtool.kgolems.tasks.DropItemsTask;
import dev.buildtool.kgolems.tasks.MaintainFarmTask;
import dev.buildtool.kgolems.tasks.PickUpItemsTask;
import dev.buildtool.kgolems.tasks.PlaceBlocksTask;
import dev.buildtool.kgolems.tasks.ShearTask;
import dev.buildtool.kgolems.tasks.TransferItemsTask;
import dev.buildtool.kgolems.tasks.UseItemTask;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.PacketDistributor;

public class Golem extends Mob {
	/**
	 * Each accessor declared here gets its starting value in m_8097_; values set on the server
	 * reach clients through the entity data sync.
	 */
	private static final EntityDataAccessor<TaskType> TASK = SynchedEntityData
			.m_135353_(Golem.class, KGolems.taskTypeSerializer);
	private static final EntityDataAccessor<BlockPos> SINGLE_POSITION = SynchedEntityData.m_135353_(Golem.class,
			EntityDataSerializers.f_135038_);
	private static final EntityDataAccessor<BlockPos> START_POSITION = SynchedEntityData.m_135353_(Golem.class,
			EntityDataSerializers.f_135038_);
	private static final EntityDataAccessor<BlockPos> END_POSITION = SynchedEntityData.m_135353_(Golem.class,
			EntityDataSerializers.f_135038_);
	private static final EntityDataAccessor<Integer> ITEM_PICKUP_COOLDOWN = SynchedEntityData
			.m_135353_(Golem.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Optional<UUID>> OWNER = SynchedEntityData.m_135353_(
			Golem.class,
			EntityDataSerializers.f_135041_);
	/**
	 * Extra items accepted as a tool for BREED_ANIMALS in m_6071_, on top of the three item tags
	 * and the food check there.
	 */
	private static final Ingredient BREEDING_ITEMS = Ingredient
			.m_43929_(Items.f_42405_, Items.f_42501_, Items.f_42129_, Items.f_42410_,
					Items.f_42677_, Items.f_42436_, Items.f_42437_, Items.f_41982_, Items.f_42526_, Items.f_42527_,
					Items.f_42404_, Items.f_42577_, Items.f_42578_, Items.f_42733_, Items.f_42518_, Items.f_41954_,
					Blocks.f_50571_.m_5456_(), Items.f_42619_, Items.f_42620_, Items.f_42732_, Items.f_41939_,
					Items.f_41955_, Blocks.f_50037_.m_5456_());
	/**
	 * Plain fields rather than synced data: the server lowers both each tick, and clients only see
	 * them through the SyncEnergyAndHydration packet sent from m_8119_.
	 */
	public int energy;
	public int hydration;
	public static final int maxSaturation = 72000;

	public Golem(Level level) {
		super(KGolems.GOLEM.get(), level);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Tasks are added with priorities 1 to 11, UseItemTask first and LookAtPlayerGoal last, so
		// changing these numbers changes which task wins when several can run.
		f_21345_.m_25352_(1, new UseItemTask(this));
		f_21345_.m_25352_(2, new PlaceBlocksTask(this));
		f_21345_.m_25352_(3, new TransferItemsTask(this));
		f_21345_.m_25352_(4, new ShearTask(this));
		f_21345_.m_25352_(5, new BreakBlocksTask(this));
		f_21345_.m_25352_(6, new DropItemsTask(this));
		f_21345_.m_25352_(7, new MaintainFarmTask(this));
		f_21345_.m_25352_(8, new PickUpItemsTask(this));
		f_21345_.m_25352_(9, new CutWoodTask(this));
		f_21345_.m_25352_(10, new BreedAnimalsTask(this));
		f_21345_.m_25352_(11, new LookAtPlayerGoal(this, LivingEntity.class, 4.0f));
	}

	@Override
	protected InteractionResult m_6071_(Player player, InteractionHand hand) {
		var stack = player.m_21120_(hand);
		// An unowned golem accepts no items or commands here; the else branch below only opens the
		// screen on the client.
		if (getOwner().isPresent()) {
			if (!getOwner().get().equals(player.m_20148_())) {
				player.m_5661_(Component.m_237115_("k_golems.not.yours"), true);
				return InteractionResult.SUCCESS;
			}
			// With an empty hand the off-hand item is returned first and the main-hand item only
			// on a later click, one per click; if both hands are empty the click falls through and
			// ends at the screen.
			if (stack.m_41619_()) {
				if (!m_21206_().m_41619_()) {
					// A copy is dropped at the golem's position before the slot is cleared, and
					// the 40-tick pickup cooldown then counts down in m_8119_.
					f_19853_.m_7967_(new ItemEntity(f_19853_, m_20185_(), m_20186_(), m_20189_(), m_21206_().m_41777_()));
					m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
					setItemPickupCooldown(40);
					return InteractionResult.SUCCESS;
				} else if (!m_21205_().m_41619_()) {
					f_19853_.m_7967_(new ItemEntity(f_19853_, m_20185_(), m_20186_(), m_20189_(), m_21205_().m_41777_()));
					m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
					setItemPickupCooldown(40);
					return InteractionResult.SUCCESS;
				}
			}
			// A filter is only taken while a task other than NONE is set; one copy goes to the off
			// hand and one is taken from the player's stack.
			if (stack.m_41720_() == KGolems.ITEM_FILTER.get() && getTaskType() != TaskType.NONE) {
				ItemStack filter = stack.m_41777_();
				filter.m_41764_(1);
				m_21008_(InteractionHand.OFF_HAND, filter);
				stack.m_41774_(1);
				return InteractionResult.SUCCESS;
			}
			if (stack.m_41720_() == KGolems.COMMAND_ITEM.get() && stack.m_41782_()) {
				CompoundTag tag = stack.m_41783_();
				// When player.m_6047_() holds and the tag has both area keys, the area corners are
				// set; otherwise a POSITION key sets the single point, and a tag with neither
				// falls through to the tool checks.
				if (player.m_6047_() && tag.m_128441_(CommandScepter.START_POSITION)
						&& tag.m_128441_(CommandScepter.END_POSITION)) {
					// Positions are read as packed long values, the same form m_20223_ and
					// m_20258_ use for the golem's own positions.
					setStartingAreaPosition(BlockPos.m_122022_(tag.m_128454_(CommandScepter.START_POSITION)));
					setEndingAreaPosition(BlockPos.m_122022_(tag.m_128454_(CommandScepter.END_POSITION)));
					player.m_5661_(Component.m_237115_("k_golems.set.working.area"), true);
					return InteractionResult.SUCCESS;
				} else if (tag.m_128441_(CommandScepter.POSITION)) {
					BlockPos position = BlockPos.m_122022_(tag.m_128454_(CommandScepter.POSITION));
					setPointPosition(position);
					player.m_5661_(Component.m_237115_("k_golems.set.golem.position"), true);
					return InteractionResult.SUCCESS;
				}
			}
			// Each listed task takes only its own kind of tool; NONE, PICKUP_ITEMS, DROP_ITEMS,
			// TRANSFER_ITEMS and PLACE_BLOCKS have no case, so for them the click always goes on
			// to the screen.
			boolean setItem = false;
			var task = getTaskType();
			var item = stack.m_41720_();
			switch (task) {
				case SHEAR -> {
					if (item instanceof ShearsItem) {
						setItem = true;
					}
				}
				case CUT_WOOD -> {
					if (item instanceof AxeItem) {
						setItem = true;
					}
				}
				case MAINTAIN_FARM -> {
					if (item instanceof HoeItem) {
						setItem = true;
					}
				}
				case BREED_ANIMALS -> {
					// An item counts if it is in any of the three tags or in BREEDING_ITEMS, or if
					// it is food whose properties pass m_38746_.
					if (stack.m_204117_(ItemTags.f_144321_) || stack.m_204117_(ItemTags.f_13149_)
							|| stack.m_204117_(ItemTags.f_144311_) || BREEDING_ITEMS.test(stack)
							|| (stack.m_41720_().m_41472_()
								&& stack.m_41720_().getFoodProperties(stack, this).m_38746_())) {
						setItem = true;
					}
				}
				case BREAK_BLOCKS -> {
					if (item instanceof TieredItem) {
						setItem = true;
					}
				}
				// USE_ITEM accepts any held item; an empty hand goes on to the screen.
				case USE_ITEM -> {
					setItem = !stack.m_41619_();
				}
			}
			// The golem gets exactly one item: a player holding 16 wheat for BREED_ANIMALS keeps
			// 15. Whatever the golem held in its main hand is first dropped at its feet.
			if (setItem) {
				var prevItem = m_21120_(InteractionHand.MAIN_HAND);
				if (!prevItem.m_41619_()) {
					f_19853_.m_7967_(new ItemEntity(f_19853_, m_20185_(), m_20186_(), m_20189_(),
							prevItem));
				}
				ItemStack given = stack.m_41777_();
				given.m_41764_(1);
				m_21008_(InteractionHand.MAIN_HAND, given);
				stack.m_41774_(1);
				return InteractionResult.SUCCESS;

			}

			// openScreen is client-only, so it is reached only when f_19853_.f_46443_ is set.
			if (f_19853_.f_46443_) {
				openScreen();
			}

		} else {
			if (f_19853_.f_46443_) {
				openScreen();
			}
		}
		return InteractionResult.SUCCESS;
	}

	@OnlyIn(Dist.CLIENT)
	private void openScreen() {
		Minecraft.m_91087_().m_91152_(new GolemScreen(Component.m_237115_("k_golems.golem.configuration"), this));
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		m_21203_();
		// Counts down on both sides, so a cooldown of 40 reaches 0 after 40 ticks and then stays
		// there.
		if (getItemPickupCooldown() > 0) {
			setItemPickupCooldown(getItemPickupCooldown() - 1);
		}
		// Both counters drop together and only while both are positive, so when one reaches 0 the
		// other stops draining as well.
		if (!f_19853_.f_46443_ && energy > 0 && hydration > 0) {
			energy--;
			hydration--;
		}
		// Every 20 ticks the server sends its values to clients within 16 blocks, since these
		// counters are plain fields and not synced entity data.
		if (!f_19853_.f_46443_ && f_19853_.m_46467_() % 20 == 0) {// 1 second
			// The target is the golem's current position and dimension, so a client more than 16
			// blocks away keeps its old values until it comes within range for a later send.
			KGolems.channel.send(
					PacketDistributor.NEAR.with(
							() -> new PacketDistributor.TargetPoint(m_20185_(), m_20186_(), m_20189_(),
									16.0, f_19853_.m_46472_())),
					new SyncEnergyAndHydration(energy, hydration, m_19879_()));
		}
	}

	double getRange() {
		return m_21133_(Attributes.f_22277_);
	}

	@Override
	protected void m_8097_() {
		// A new golem starts with task NONE, no owner, a zero cooldown and all three positions at
		// BlockPos.f_121853_.
		super.m_8097_();
		f_19804_.m_135372_(SINGLE_POSITION, BlockPos.f_121853_);
		f_19804_.m_135372_(TASK, TaskType.NONE);
		f_19804_.m_135372_(START_POSITION, BlockPos.f_121853_);
		f_19804_.m_135372_(END_POSITION, BlockPos.f_121853_);
		f_19804_.m_135372_(ITEM_PICKUP_COOLDOWN, 0);
		f_19804_.m_135372_(OWNER, Optional.empty());
	}

	public BlockPos getPointPosition() {
		return f_19804_.m_135370_(SINGLE_POSITION);
	}

	void setPointPosition(BlockPos position) {
		f_19804_.m_135381_(SINGLE_POSITION, position);
	}

	public BlockPos getStartingAreaPosition() {
		return f_19804_.m_135370_(START_POSITION);
	}

	void setStartingAreaPosition(BlockPos pos) {
		f_19804_.m_135381_(START_POSITION, pos);
	}

	public BlockPos getEndingAreaPosition() {
		return f_19804_.m_135370_(END_POSITION);
	}

	void setEndingAreaPosition(BlockPos pos) {
		f_19804_.m_135381_(END_POSITION, pos);
	}

	public TaskType getTaskType() {
		return f_19804_.m_135370_(TASK);
	}

	void setTaskType(TaskType task) {
		f_19804_.m_135381_(TASK, task);
	}

	void setItemPickupCooldown(int ticks) {
		f_19804_.m_135381_(ITEM_PICKUP_COOLDOWN, ticks);
	}

	public int getItemPickupCooldown() {
		return f_19804_.m_135370_(ITEM_PICKUP_COOLDOWN);
	}

	/**
	 * Saved by ordinal in m_20223_ and read back through values()[...], so adding or reordering
	 * constants anywhere but the end changes the task that existing saves load.
	 */
	public enum TaskType {
		NONE,
		PICKUP_ITEMS,
		CUT_WOOD,
		MAINTAIN_FARM,
		DROP_ITEMS,
		BREAK_BLOCKS,
		SHEAR,
		TRANSFER_ITEMS,
		PLACE_BLOCKS,
		USE_ITEM,
		BREED_ANIMALS;
	}

	@Override
	public boolean m_20223_(CompoundTag tag) {
		// Positions are written as packed longs, and the owner is written only when one is set;
		// the golem's own keys are written before the superclass adds its data.
		tag.m_128356_("Point", getPointPosition().m_121878_());
		tag.m_128356_("Area start", getStartingAreaPosition().m_121878_());
		tag.m_128356_("Area end", getEndingAreaPosition().m_121878_());
		tag.m_128344_("Task", (byte) getTaskType().ordinal());
		getOwner().ifPresent(uuid -> tag.m_128362_("Owner", uuid));
		tag.m_128405_("Hydration", hydration);
		tag.m_128405_("Energy", energy);

		return super.m_20223_(tag);
	}

	@Override
	public void m_20258_(CompoundTag tag) {
		super.m_20258_(tag);
		setPointPosition(BlockPos.m_122022_(tag.m_128454_("Point")));
		setStartingAreaPosition(BlockPos.m_122022_(tag.m_128454_("Area start")));
		setEndingAreaPosition(BlockPos.m_122022_(tag.m_128454_("Area end")));
		// The stored byte is used directly as an index, so it has to be a valid ordinal: 0 to 10
		// for the eleven TaskType constants.
		setTaskType(TaskType.values()[tag.m_128445_("Task")]);
		// Without an Owner key the owner keeps its current value, which is empty for a newly built
		// golem.
		if (tag.m_128441_("Owner"))
			setOwner(tag.m_128342_("Owner"));

		energy = tag.m_128451_("Energy");
		hydration = tag.m_128451_("Hydration");

	}

	@Override
	public boolean m_6097_() {
		return false;
	}

	public boolean m_6785_(double distance) {
		return false;
	}

	public Optional<UUID> getOwner() {
		return f_19804_.m_135370_(OWNER);
	}

	public void setOwner(UUID uuid) {
		f_19804_.m_135381_(OWNER, Optional.of(uuid));
	}

	/**
	 * Whether the player owns this golem, or no one does.
	 */
	boolean isOwnerOrUnowned(Player player) {
		return getOwner().map(player.m_20148_()::equals).orElse(true);
	}

	@Override
	public boolean m_6040_() {
		return true;
	}

	@Override
	public void m_6667_(DamageSource damageSource) {
		// After the superclass handling, copies of both held stacks are dropped at the golem's
		// position.
		super.m_6667_(damageSource);
		if (!m_21205_().m_41619_()) {
			f_19853_.m_7967_(new ItemEntity(f_19853_, m_20185_(), m_20186_(), m_20189_(), m_21205_().m_41777_()));
		}
		if (!m_21206_().m_41619_()) {
			f_19853_.m_7967_(new ItemEntity(f_19853_, m_20185_(), m_20186_(), m_20189_(), m_21206_().m_41777_()));
		}
	}

	@Override
	public boolean m_6673_(DamageSource damageSource) {
		var entity = damageSource.m_7639_();
		// Returns true when the source's m_7639_ entity is the owning player, or when the source
		// is DamageSource.f_19310_; an unowned golem gets no player exception here.
		if (entity instanceof Player && getOwner().isPresent() && getOwner().get().equals(entity.m_20148_())) {
			return true;
		}

		if (damageSource == DamageSource.f_19310_) {
			return true;
		}

		return super.m_6673_(damageSource);
	}
}
