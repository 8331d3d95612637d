/*
 * Sets up the k_golems mod when it loads. It attaches six deferred registers to the mod event bus,
 * opens a network channel with eight message types, adds client and common config, and installs
 * dispenser behaviours that hand a dispensed stack to a golem. Golems make a round trip through an
 * item: the RetrieveGolem handler saves a golem into a placer stack's tag, and using GOLEM_PLACER
 * on a block loads that tag into a new golem. Messages 1 to 3 change a golem on the server only
 * for a sender who passes isOwnerOrUnowned; the other messages update state on the client. Static
 * fields fill in declaration order when the class loads, before the constructor runs, and each
 * registry supplier runs only when its registry event fires.
 */
package dev.buildtool.kgolems;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataSerializer;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("k_golems")
public class KGolems {
    /**
     * Runs once per mod load. Each DeferredRegister is attached to the mod bus here so that its
     * suppliers run when the registries fire; a register left out of this list would leave its
     * entries unregistered.
     */
    public KGolems() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ITEMS.register(bus);
        POI_TYPES.register(bus);
        ENTITIES.register(bus);
        MENU_TYPES.register(bus);
        BLOCKS.register(bus);
        BLOCK_ENTITIES.register(bus);
        // The golem entity type gets its attribute set from Mob.m_21552_(); GOLEM.get() is only
        // called inside the listener, after entity registration has happened.
        bus.addListener(EventPriority.NORMAL, false, EntityAttributeCreationEvent.class,
                event -> event.put(GOLEM.get(), Mob.m_21552_().m_22265_()));

        // The version supplier and both acceptance tests use the literal "1.0" and plain equality,
        // so a peer reporting any other string is refused; changing the version means changing all
        // three.
        channel = NetworkRegistry.newSimpleChannel(
                new ResourceLocation(ID, "network"),
                () -> "1.0",
                s -> s.equals("1.0"),
                s -> s.equals("1.0")
        );

        // Discriminators 0 to 7 must be unique and identical on both sides. In each message the
        // encoder and decoder must agree field by field, in the same order, or every later field
        // is misread.
        channel.registerMessage(
                0,
                BlockParticles.class,
                (blockParticles, bb) -> {
                    // Write order is position, side, block-state id, golem id, break progress, and
                    // the decoder reads them back in exactly that order; the state becomes an int
                    // through Block.m_49956_ and is rebuilt with Block.m_49803_.
                    bb.m_130064_(blockParticles.position);
                    bb.writeInt(blockParticles.side);
                    bb.writeInt(Block.m_49956_(blockParticles.blockState));
                    bb.writeInt(blockParticles.golemId);
                    bb.writeInt(blockParticles.breakProgress);
                },

                bb -> new BlockParticles(bb.m_130135_(), bb.readInt(), Block.m_49803_(bb.readInt()), bb.readInt(), bb.readInt()),

                (blockParticles, contextSupplier) -> {
                    // DistExecutor keeps ClientProxy from being loaded on a dedicated server;
                    // there the lambda is skipped but the packet is still marked handled.
                    DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> new ClientProxy().addParticles(blockParticles));
                    contextSupplier.get().setPacketHandled(true);
                }
        );

        channel.registerMessage(
                1,
                SetGolemTask.class,
                (setGolemTask, bb) -> {
                    // The task type goes out before the golem id because the decoder calls
                    // m_130066_ first and readInt second.
                    bb.m_130068_(setGolemTask.taskType);
                    bb.writeInt(setGolemTask.golemId);
                },

                bb -> new SetGolemTask(bb.m_130066_(Golem.TaskType.class), bb.readInt()),

                // Client-to-server messages act on the world on the server thread, and only on a
                // golem that is the sender's or no one's.
                (setGolemTask, contextSupplier) -> contextSupplier.get().enqueueWork(() -> {
                    // The sender's level is where the id is looked up, so the golem must be in the
                    // same dimension as the sending player.
                    var level = contextSupplier.get().getSender().m_9236_();
                    Entity e = level.m_6815_(setGolemTask.golemId);
                    // Any lookup result that isn't a Golem, including null, fails the instanceof
                    // test. In that case, and when the ownership check fails, nothing changes and
                    // the packet is not marked handled.
                    if (e instanceof Golem golem && golem.isOwnerOrUnowned(contextSupplier.get().getSender())) {
                        golem.setTaskType(setGolemTask.taskType);
                        contextSupplier.get().setPacketHandled(true);
                    }
                })
        );

        // taskTypeSerializer stays null until this line runs, so code that reads it earlier gets
        // null. It is created and then registered with EntityDataSerializers in that order.
        taskTypeSerializer = EntityDataSerializer.m_238090_(Golem.TaskType.class);
        EntityDataSerializers.m_135050_(taskTypeSerializer);

        channel.registerMessage(
                2,
                RetrieveGolem.class,
                (retrieveGolem, byteBuf) -> byteBuf.writeInt(retrieveGolem.id),
                byteBuf -> new RetrieveGolem(byteBuf.readInt()),

                (retrieveGolem, contextSupplier) -> contextSupplier.get().enqueueWork(() -> {
                    // Same lookup-and-ownership gate as the task handler: only the owner, or any
                    // sender when the golem has no owner, can pack it up.
                    ServerLevel level = contextSupplier.get().getSender().m_9236_();
                    Entity e = level.m_6815_(retrieveGolem.id);
                    if (e instanceof Golem golem && golem.isOwnerOrUnowned(contextSupplier.get().getSender())) {
                        // The two stacks from m_21205_ and m_21206_ are checked one at a time;
                        // each stack that passes the check drops as its own ItemEntity at the
                        // golem's x, y and z.
                        if (!golem.m_21205_().m_41619_())
                            level.m_7967_(new ItemEntity(level, e.m_20185_(), e.m_20186_(), e.m_20189_(), golem.m_21205_()));
                        if (!golem.m_21206_().m_41619_())
                            level.m_7967_(new ItemEntity(level, e.m_20185_(), e.m_20186_(), e.m_20189_(), golem.m_21206_()));

                        // This stack is what GOLEM_PLACER's use handler later turns back into a
                        // golem, so its tag keys must match the ones that handler reads.
                        var item = new ItemStack(GOLEM_PLACER.get());

                        // Saved before the discard, as a removed entity saves nothing of its own.
                        CompoundTag data = new CompoundTag();
                        golem.m_20223_(data);
                        // After the discard, the object e still holds the coordinates, energy and
                        // hydration that the lines below read.
                        e.m_146870_();

                        // "Data" is read back when the placer is used. "Energy" and "Hydration"
                        // are read by the placer's tooltip.
                        var tag = new CompoundTag();
                        tag.m_128365_("Data", data);
                        tag.m_128405_("Energy", golem.energy);
                        tag.m_128405_("Hydration", golem.hydration);

                        item.m_41751_(tag);
                        // The packed golem is dropped at its own position rather than put into the
                        // sender's inventory.
                        level.m_7967_(new ItemEntity(level, e.m_20185_(), e.m_20186_(), e.m_20189_(), item));
                    }
                })
        );

        channel.registerMessage(
                3,
                SetOwner.class,
                (setOwner, friendlyByteBuf) -> {
                    // The id is written before the uuid and read back in that order, but the
                    // SetOwner constructor takes the uuid first. The decoder therefore reads into
                    // locals and reorders them.
                    friendlyByteBuf.writeInt(setOwner.golemID);
                    friendlyByteBuf.m_130077_(setOwner.uuid);
                },

                friendlyByteBuf -> {
                    int id = friendlyByteBuf.readInt();
                    var uuid = friendlyByteBuf.m_130259_();
                    return new SetOwner(uuid, id);
                },

                (setOwner, contextSupplier) -> contextSupplier.get().enqueueWork(() -> {
                    // Reaches the level through the f_19853_ field instead of the m_9236_ call
                    // used by the other server handlers.
                    var level = contextSupplier.get().getSender().f_19853_;
                    Entity g = level.m_6815_(setOwner.golemID);
                    // The new owner is the uuid carried in the packet, and it is set only after
                    // the current owner check passes.
                    if (g instanceof Golem golem && golem.isOwnerOrUnowned(contextSupplier.get().getSender())) {
                        golem.setOwner(setOwner.uuid);
                        // The sender gets the "k_golems.claimed" translation key with true as the
                        // second argument, but only after the owner has been changed.
                        contextSupplier.get().getSender().m_5661_(Component.m_237115_("k_golems.claimed"), true);
                        contextSupplier.get().setPacketHandled(true);
                    }
                })
        );

        channel.registerMessage(
                4,
                UpdateChargeIndicator.class,
                (updateChargeIndicator, friendlyByteBuf) -> {
                    friendlyByteBuf.m_130064_(updateChargeIndicator.pos);
                    friendlyByteBuf.writeInt(updateChargeIndicator.charge);
                },

                friendlyByteBuf -> new UpdateChargeIndicator(friendlyByteBuf.m_130135_(), friendlyByteBuf.readInt()),

                (updateChargeIndicator, contextSupplier) -> {
                    // Looks up the block entity at the sent position in the client level. Anything
                    // other than a RegenerationBlockEntity there leaves the charge untouched and
                    // the packet unhandled.
                    var tile = Minecraft.m_91087_().f_91073_.m_7702_(updateChargeIndicator.pos);
                    if(tile instanceof RegenerationBlockEntity regenerationTile) {
                        regenerationTile.charge = updateChargeIndicator.charge;
                        contextSupplier.get().setPacketHandled(true);
                    }
                }
        );

        // Only the golem id goes over the wire, because the handler always sets the same fixed
        // stack.
        channel.registerMessage(
                5,
                SyncItem.class,
                (syncItem, friendlyByteBuf) -> friendlyByteBuf.writeInt(syncItem.golemId),

                friendlyByteBuf -> new SyncItem(friendlyByteBuf.readInt()),

                (syncItem, contextSupplier) -> {
                    var level = Minecraft.m_91087_().f_91073_;
                    Entity e = level.m_6815_(syncItem.golemId);
                    if (e instanceof Golem golem) {
                        // Sets the client copy's main-hand stack to ItemStack.f_41583_. A golem id
                        // that doesn't resolve to a Golem leaves the packet unhandled.
                        golem.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
                        contextSupplier.get().setPacketHandled(true);
                    }
                }
        );

        channel.registerMessage(
                6,
                SyncEnergyAndHydration.class,
                (syncEnergyAndHydration, byteBuf) -> {
                    // Wire order is energy, hydration, golem id, which is also the constructor
                    // argument order the decoder relies on.
                    byteBuf.writeInt(syncEnergyAndHydration.energy);
                    byteBuf.writeInt(syncEnergyAndHydration.hydration);
                    byteBuf.writeInt(syncEnergyAndHydration.golemId);
                },

                byteBuf -> new SyncEnergyAndHydration(byteBuf.readInt(), byteBuf.readInt(), byteBuf.readInt()),

                (syncEnergyAndHydration, contextSupplier) -> {
                    // As with message 0, the ClientProxy call runs only on the client, while
                    // setPacketHandled runs on either side.
                    DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> new ClientProxy().syncEnergyAndHydration(syncEnergyAndHydration));
                    contextSupplier.get().setPacketHandled(true);
                }
        );

        channel.registerMessage(
                7,
                SyncPylon.class,
                (syncPylon, byteBuf) -> {
                    // Position first, then energy and then liquid; the decoder passes them to
                    // SyncPylon in that order.
                    byteBuf.m_130064_(syncPylon.pos);
                    byteBuf.writeInt(syncPylon.energy);
                    byteBuf.writeInt(syncPylon.liquid);
                },

                byteBuf -> new SyncPylon(byteBuf.m_130135_(), byteBuf.readInt(), byteBuf.readInt()),


                (syncPylon, contextSupplier) -> {
                    DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> new ClientProxy().syncPylon(syncPylon));
                    contextSupplier.get().setPacketHandled(true);
                }
        );
        // configure returns a pair whose right side is the built spec. The lambda also stores the
        // value handles in static fields, and the actual values are read from the loaded config
        // file later.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, new ForgeConfigSpec.Builder().configure(builder -> {
            // An int setting with default 0 and an allowed range of 0 to 1.
            texture = builder.defineInRange("Golem texture", 0, 0, 1);
            // A boolean setting, off by default.
            showPositions = builder.define("Show work positions when hovering over a golem", false);
            return builder.build();
        }).getRight());

        // Dispensers hand these items to an empty-handed golem standing in front of them
        DispenserBlock.m_52672_(Items.f_42424_, (source, stack) -> {
            // p is worked out from the dispenser source's position (m_7961_) and the
            // DispenserBlock.f_52659_ value of its block state. new AABB(p) covers that one block.
            BlockPos p = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
            // Only golems that match the m_21205_().m_41619_() filter on their held stack inside
            // that block are candidates.
            var golems = source.m_7727_().m_6443_(Golem.class, new AABB(p), g -> g.m_21205_().m_41619_());

            if (!golems.isEmpty()) {
                // When several golems match, only the first in the returned list receives the
                // stack.
                var g = golems.get(0);
                g.m_21008_(InteractionHand.MAIN_HAND, stack);
                // ItemStack.f_41583_ is handed back in place of the dispensed stack, since the
                // golem now holds it.
                return ItemStack.f_41583_;
            }

            // If no golem matched, the same stack is returned unchanged.
            return stack;
        });
        // The same rule for Items.f_42434_; each registration in this run differs only in the
        // Items field passed.
        DispenserBlock.m_52672_(Items.f_42434_, (source, stack) -> {
            BlockPos p = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
            var golems = source.m_7727_().m_6443_(Golem.class, new AABB(p), g -> g.m_21205_().m_41619_());

            if (!golems.isEmpty()) {
                var g = golems.get(0);
                g.m_21008_(InteractionHand.MAIN_HAND, stack);
                return ItemStack.f_41583_;
            }

            return stack;
        });
        DispenserBlock.m_52672_(Items.f_42429_, (source, stack) -> {
            BlockPos p = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
            var golems = source.m_7727_().m_6443_(Golem.class, new AABB(p), g -> g.m_21205_().m_41619_());

            if (!golems.isEmpty()) {
                var g = golems.get(0);
                g.m_21008_(InteractionHand.MAIN_HAND, stack);
                return ItemStack.f_41583_;
            }

            return stack;
        });
        DispenserBlock.m_52672_(Items.f_42387_, (source, stack) -> {
            BlockPos p = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
            var golems = source.m_7727_().m_6443_(Golem.class, new AABB(p), g -> g.m_21205_().m_41619_());

            if (!golems.isEmpty()) {
                var g = golems.get(0);
                g.m_21008_(InteractionHand.MAIN_HAND, stack);
                return ItemStack.f_41583_;
            }

            return stack;
        });
        DispenserBlock.m_52672_(Items.f_42392_, (source, stack) -> {
            BlockPos p = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
            var golems = source.m_7727_().m_6443_(Golem.class, new AABB(p), g -> g.m_21205_().m_41619_());

            if (!golems.isEmpty()) {
                var g = golems.get(0);
                g.m_21008_(InteractionHand.MAIN_HAND, stack);
                return ItemStack.f_41583_;
            }

            return stack;
        });
        DispenserBlock.m_52672_(Items.f_42397_, (source, stack) -> {
            BlockPos p = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
            var golems = source.m_7727_().m_6443_(Golem.class, new AABB(p), g -> g.m_21205_().m_41619_());

            if (!golems.isEmpty()) {
                var g = golems.get(0);
                g.m_21008_(InteractionHand.MAIN_HAND, stack);
                return ItemStack.f_41583_;
            }

            return stack;
        });
        DispenserBlock.m_52672_(Items.f_42421_, (source, stack) -> {
            BlockPos p = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
            var golems = source.m_7727_().m_6443_(Golem.class, new AABB(p), g -> g.m_21205_().m_41619_());

            if (!golems.isEmpty()) {
                var g = golems.get(0);
                g.m_21008_(InteractionHand.MAIN_HAND, stack);
                return ItemStack.f_41583_;
            }

            return stack;
        });
        DispenserBlock.m_52672_(Items.f_42431_, (source, stack) -> {
            BlockPos p = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
            var golems = source.m_7727_().m_6443_(Golem.class, new AABB(p), g -> g.m_21205_().m_41619_());

            if (!golems.isEmpty()) {
                var g = golems.get(0);
                g.m_21008_(InteractionHand.MAIN_HAND, stack);
                return ItemStack.f_41583_;
            }

            return stack;
        });
        DispenserBlock.m_52672_(Items.f_42426_, (source, stack) -> {
            BlockPos p = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
            var golems = source.m_7727_().m_6443_(Golem.class, new AABB(p), g -> g.m_21205_().m_41619_());

            if (!golems.isEmpty()) {
                var g = golems.get(0);
                g.m_21008_(InteractionHand.MAIN_HAND, stack);
                return ItemStack.f_41583_;
            }

            return stack;
        });
        DispenserBlock.m_52672_(Items.f_42384_, (source, stack) -> {
            BlockPos p = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
            var golems = source.m_7727_().m_6443_(Golem.class, new AABB(p), g -> g.m_21205_().m_41619_());

            if (!golems.isEmpty()) {
                var g = golems.get(0);
                g.m_21008_(InteractionHand.MAIN_HAND, stack);
                return ItemStack.f_41583_;
            }

            return stack;
        });
        DispenserBlock.m_52672_(Items.f_42389_, (source, stack) -> {
            BlockPos p = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
            var golems = source.m_7727_().m_6443_(Golem.class, new AABB(p), g -> g.m_21205_().m_41619_());

            if (!golems.isEmpty()) {
                var g = golems.get(0);
                g.m_21008_(InteractionHand.MAIN_HAND, stack);
                return ItemStack.f_41583_;
            }

            return stack;
        });
        DispenserBlock.m_52672_(Items.f_42394_, (source, stack) -> {
            BlockPos p = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
            var golems = source.m_7727_().m_6443_(Golem.class, new AABB(p), g -> g.m_21205_().m_41619_());

            if (!golems.isEmpty()) {
                var g = golems.get(0);
                g.m_21008_(InteractionHand.MAIN_HAND, stack);
                return ItemStack.f_41583_;
            }

            return stack;
        });
        DispenserBlock.m_52672_(Items.f_42432_, (source, stack) -> {
            BlockPos p = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
            var golems = source.m_7727_().m_6443_(Golem.class, new AABB(p), g -> g.m_21205_().m_41619_());

            if (!golems.isEmpty()) {
                var g = golems.get(0);
                g.m_21008_(InteractionHand.MAIN_HAND, stack);
                return ItemStack.f_41583_;
            }

            return stack;
        });
        DispenserBlock.m_52672_(Items.f_42422_, (source, stack) -> {
            BlockPos p = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
            var golems = source.m_7727_().m_6443_(Golem.class, new AABB(p), g -> g.m_21205_().m_41619_());

            if (!golems.isEmpty()) {
                var g = golems.get(0);
                g.m_21008_(InteractionHand.MAIN_HAND, stack);
                return ItemStack.f_41583_;
            }

            return stack;
        });
        DispenserBlock.m_52672_(Items.f_42427_, (source, stack) -> {
            BlockPos p = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
            var golems = source.m_7727_().m_6443_(Golem.class, new AABB(p), g -> g.m_21205_().m_41619_());

            if (!golems.isEmpty()) {
                var g = golems.get(0);
                g.m_21008_(InteractionHand.MAIN_HAND, stack);
                return ItemStack.f_41583_;
            }

            return stack;
        });
        DispenserBlock.m_52672_(Items.f_42385_, (source, stack) -> {
            BlockPos p = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
            var golems = source.m_7727_().m_6443_(Golem.class, new AABB(p), g -> g.m_21205_().m_41619_());

            if (!golems.isEmpty()) {
                var g = golems.get(0);
                g.m_21008_(InteractionHand.MAIN_HAND, stack);
                return ItemStack.f_41583_;
            }

            return stack;
        });
        DispenserBlock.m_52672_(Items.f_42390_, (source, stack) -> {
            BlockPos p = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
            var golems = source.m_7727_().m_6443_(Golem.class, new AABB(p), g -> g.m_21205_().m_41619_());

            if (!golems.isEmpty()) {
                var g = golems.get(0);
                g.m_21008_(InteractionHand.MAIN_HAND, stack);
                return ItemStack.f_41583_;
            }

            return stack;
        });
        DispenserBlock.m_52672_(Items.f_42395_, (source, stack) -> {
            BlockPos p = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
            var golems = source.m_7727_().m_6443_(Golem.class, new AABB(p), g -> g.m_21205_().m_41619_());

            if (!golems.isEmpty()) {
                var g = golems.get(0);
                g.m_21008_(InteractionHand.MAIN_HAND, stack);
                return ItemStack.f_41583_;
            }

            return stack;
        });
        DispenserBlock.m_52672_(Items.f_42433_, (source, stack) -> {
            BlockPos p = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
            var golems = source.m_7727_().m_6443_(Golem.class, new AABB(p), g -> g.m_21205_().m_41619_());

            if (!golems.isEmpty()) {
                var g = golems.get(0);
                g.m_21008_(InteractionHand.MAIN_HAND, stack);
                return ItemStack.f_41583_;
            }

            return stack;
        });
        DispenserBlock.m_52672_(Items.f_42423_, (source, stack) -> {
            BlockPos p = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
            var golems = source.m_7727_().m_6443_(Golem.class, new AABB(p), g -> g.m_21205_().m_41619_());

            if (!golems.isEmpty()) {
                var g = golems.get(0);
                g.m_21008_(InteractionHand.MAIN_HAND, stack);
                return ItemStack.f_41583_;
            }

            return stack;
        });
        DispenserBlock.m_52672_(Items.f_42428_, (source, stack) -> {
            BlockPos p = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
            var golems = source.m_7727_().m_6443_(Golem.class, new AABB(p), g -> g.m_21205_().m_41619_());

            if (!golems.isEmpty()) {
                var g = golems.get(0);
                g.m_21008_(InteractionHand.MAIN_HAND, stack);
                return ItemStack.f_41583_;
            }

            return stack;
        });
        DispenserBlock.m_52672_(Items.f_42386_, (source, stack) -> {
            BlockPos p = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
            var golems = source.m_7727_().m_6443_(Golem.class, new AABB(p), g -> g.m_21205_().m_41619_());

            if (!golems.isEmpty()) {
                var g = golems.get(0);
                g.m_21008_(InteractionHand.MAIN_HAND, stack);
                return ItemStack.f_41583_;
            }

            return stack;
        });
        DispenserBlock.m_52672_(Items.f_42391_, (source, stack) -> {
            BlockPos p = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
            var golems = source.m_7727_().m_6443_(Golem.class, new AABB(p), g -> g.m_21205_().m_41619_());

            if (!golems.isEmpty()) {
                var g = golems.get(0);
                g.m_21008_(InteractionHand.MAIN_HAND, stack);
                return ItemStack.f_41583_;
            }

            return stack;
        });
        DispenserBlock.m_52672_(Items.f_42396_, (source, stack) -> {
            BlockPos p = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
            var golems = source.m_7727_().m_6443_(Golem.class, new AABB(p), g -> g.m_21205_().m_41619_());

            if (!golems.isEmpty()) {
                var g = golems.get(0);
                g.m_21008_(InteractionHand.MAIN_HAND, stack);
                return ItemStack.f_41583_;
            }

            return stack;
        });
        // Last entry of the run. Covering one more item means adding another copy of the same
        // lambda with its Items field changed.
        DispenserBlock.m_52672_(Items.f_42574_, (source, stack) -> {
            BlockPos p = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
            var golems = source.m_7727_().m_6443_(Golem.class, new AABB(p), g -> g.m_21205_().m_41619_());

            if (!golems.isEmpty()) {
                var g = golems.get(0);
                g.m_21008_(InteractionHand.MAIN_HAND, stack);
                return ItemStack.f_41583_;
            }

            return stack;
        });
        // Common config, read on both sides.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, new ForgeConfigSpec.Builder().configure(builder -> {
            // Default 1100 with a minimum of 100. The upper bound is Integer.MAX_VALUE, so there
            // is no effective cap.
            foodValue = builder.defineInRange("Food value", 1100, 100, Integer.MAX_VALUE);
            // Default 2000, with the same 100 minimum and no effective cap.
            potionValue = builder.defineInRange("Potion value", 2000, 100, Integer.MAX_VALUE);
            return builder.build();
        }).getRight());
    }

    public static final String ID = "k_golems";

    static DeferredRegister<PoiType> POI_TYPES = DeferredRegister.create(ForgeRegistries.POI_TYPES, KGolems.ID);

    /**
     * The icon method builds a new stack each time it is called, which delays GOLEM_PLACER.get()
     * until the tab is shown, after items are registered.
     */
    static CreativeModeTab creativeModeTab = new CreativeModeTab("k_golems") {
        @Override
        public ItemStack m_6976_() {
            return new ItemStack(GOLEM_PLACER.get());
        }
    };

    /**
     * Holds only GOLEM; the constructor attaches it to the bus.
     */
    static DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, ID);

    /**
     * The factory ignores its type argument e and builds a Golem from the level alone; m_20712_
     * gets the same "golem" string as the register key.
     */
    static RegistryObject<EntityType<Golem>> GOLEM = ENTITIES.register("golem",
            () -> EntityType.Builder
                    .<Golem>m_20704_(
                            (e, w) -> new Golem(w), MobCategory.CREATURE)
                    .m_20699_(0.55F, 0.9F)
                    .m_20712_("golem")
    );

    static DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ID);
    /**
     * A single-stack item built by CommandScepter, with 120 passed to m_41503_; it sits in the
     * mod's creative tab.
     */
    static RegistryObject<Item> COMMAND_ITEM = ITEMS.register("command_item", () -> new CommandScepter(new Item.Properties().m_41491_(creativeModeTab).m_41487_(1).m_41503_(120)));

    /**
     * Set and registered in the constructor and shared with Golem's synced data.
     */
    static EntityDataSerializer<Golem.TaskType> taskTypeSerializer;

    /**
     * The placer is an anonymous Item subclass. Its use handler and its tooltip both read the tag
     * that the RetrieveGolem handler writes.
     */
    static RegistryObject<Item> GOLEM_PLACER = ITEMS.register("golem_placer", () -> new Item(new Item.Properties().m_41491_(creativeModeTab)) {
        @Override
        public InteractionResult m_6225_(UseOnContext pContext) {
            // Nothing happens while the level's f_46443_ flag is set, yet SUCCESS is returned on
            // both paths.
            if (!pContext.m_43725_().f_46443_) {
                var stack = pContext.m_43722_();
                Golem golem = new Golem(pContext.m_43725_());
                BlockPos clickedPos = pContext.m_8083_();

                // Only a stack with a tag (m_41782_) restores saved data; a placer taken from the
                // creative tab carries no tag, so its golem keeps constructor defaults. Only the
                // "Data" compound is read here.
                if (stack.m_41782_())
                    golem.m_20258_(stack.m_41783_().m_128469_("Data"));

                // Centres the golem on the clicked block and puts it one block above it: clicking
                // (10, 64, -3) places it at (10.5, 65, -2.5).
                golem.m_6034_(clickedPos.m_123341_() + 0.5, clickedPos.m_123342_() + 1, clickedPos.m_123343_() + 0.5);
                pContext.m_43725_().m_7967_(golem);
                // One item is used up for each golem placed.
                pContext.m_43722_().m_41774_(1);
            }
            return InteractionResult.SUCCESS;
        }

        @Override
        public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
            super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
            // Energy and Hydration lines are shown only when the stack has a tag, so a fresh
            // placer shows just the default tooltip.
            if (pStack.m_41782_()) {
                var tag = pStack.m_41783_();
                pTooltipComponents.add(Component.m_237115_("k_golems.energy").m_130946_(": ").m_130946_("" + tag.m_128451_("Energy")));
                pTooltipComponents.add(Component.m_237115_("k_golems.hydration").m_130946_(": ").m_130946_("" + tag.m_128451_("Hydration")));
            }
        }
    });

    /**
     * Holds three menus: item filter, regeneration pad and energy pylon.
     */
    static DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(ForgeRegistries.MENU_TYPES, ID);
    static RegistryObject<MenuType<ItemFilterContainer>> ITEM_FILTER_MENU = MENU_TYPES.register("item_filter", () -> IForgeMenuType.create((windowId, inv, data) -> {
        // The client data buffer starts with an inventory slot index. The ITEM_HANDLER capability
        // of the stack in that slot becomes the handler, or null when it has none.
        var handler = inv.m_8020_(data.readInt()).getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null);
        // Rewinds the buffer to its start after the read, so the same data can be read again from
        // the beginning.
        data.resetReaderIndex();
        return new ItemFilterContainer(windowId, handler, inv.f_35978_);
    }));

    /**
     * Public, and limited to a single item per stack by m_41487_(1).
     */
    public static RegistryObject<Item> ITEM_FILTER = ITEMS.register("item_filter", () -> new ItemFilter(new Item.Properties().m_41491_(creativeModeTab).m_41487_(1)));

    /**
     * Assigned in the constructor, so it stays null until the mod is constructed; sending code
     * must not run earlier.
     */
    public static SimpleChannel channel;
    /**
     * Client-side handle set by the client config builder; its range is 0 to 1.
     */
    static ForgeConfigSpec.IntValue texture;
    static ForgeConfigSpec.BooleanValue showPositions;

    /**
     * Built from RegenerationPadContainer's constructor reference through IForgeMenuType, which
     * passes the extra client data buffer along.
     */
    static RegistryObject<MenuType<RegenerationPadContainer>> REGENERATION_PAD_CONTAINER =
            MENU_TYPES.register("regeneration_pad", () -> IForgeMenuType.create(RegenerationPadContainer::new));

    static DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, ID);
    /**
     * Both blocks share the same material and property chain; they differ only in the block class.
     */
    static RegistryObject<Block> REGENERATION_PAD = BLOCKS.register("regeneration_pad", () -> new RegenerationBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60955_().m_60978_(1)));
    static RegistryObject<Block> ENERGY_PYLON = BLOCKS.register("energy_pylon", () -> new Pylon(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60955_().m_60978_(1)));

    static {
        // Block items are registered in a static block that comes after REGENERATION_PAD and
        // ENERGY_PYLON are declared; the suppliers call get() only at item registration, when
        // those blocks already exist.
        ITEMS.register("regeneration_pad", () -> new BlockItem(REGENERATION_PAD.get(), new Item.Properties().m_41491_(creativeModeTab)));
        ITEMS.register("energy_pylon", () -> new BlockItem(ENERGY_PYLON.get(), new Item.Properties().m_41491_(creativeModeTab)));
    }

    static DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, ID);
    /**
     * Pylon menu, registered under the same "energy_pylon" key as the block and block entity, in a
     * different registry.
     */
    static RegistryObject<MenuType<PylonMenu>> PYLON_MENU = MENU_TYPES.register("energy_pylon", () -> IForgeMenuType.create(PylonMenu::new));
    /**
     * Set by the common config builder in the constructor; both are null before that.
     */
    static ForgeConfigSpec.IntValue foodValue, potionValue;

    /**
     * Valid only on ENERGY_PYLON, and no data-fixer type is given (null).
     */
    static RegistryObject<BlockEntityType<PylonBlockEntity>> PYLON_BLOCK_TYPE =
            BLOCK_ENTITIES.register("energy_pylon", () -> new BlockEntityType<>(PylonBlockEntity::new, Collections.singleton(ENERGY_PYLON.get()), null));

    /**
     * Valid only on REGENERATION_PAD, with the same null data-fixer argument; the charge packet
     * looks for this type at the sent position.
     */
    static RegistryObject<BlockEntityType<RegenerationBlockEntity>> REGENERATION_PAD_ENTITY =
            BLOCK_ENTITIES.register("regeneration_pad", () -> new BlockEntityType<>(RegenerationBlockEntity::new, Collections.singleton(REGENERATION_PAD.get()), null));
}
