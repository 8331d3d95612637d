// Stand-in for Minecraft's Level: a world held in memory (block states, block entities, entities, game time).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements BlockGetter {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(new ResourceLocation("minecraft", "overworld"));
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;

    protected Level(boolean isClientSide) {
        f_46443_ = isClientSide;
    }

    /** One game tick: time, then every live entity, then every block entity's ticker. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        for (Entity e : new ArrayList<>(entities))
            if (!e.isRemoved()) e.m_8119_();
        entities.removeIf(Entity::isRemoved);
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            BlockState state = be.getBlockState();
            if (blockEntities.get(be.m_58899_()) != be || !(state.m_60734_() instanceof EntityBlock block)) continue;
            BlockEntityTicker ticker = block.m_142354_(this, state, (BlockEntityType) be.getType());
            if (ticker != null) ticker.tick(this, be.m_58899_(), state, be);
        }
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public long m_46467_() {
        return gameTime;
    }

    /**
     * This is always the overworld here, for any level.
     */
    public ResourceKey<Level> m_46472_() {
        return OVERWORLD;
    }

    /**
     * Ignored here. A Minecraft server sends the crack progress to nearby players.
     */
    public void m_6801_(int breakerId, BlockPos pos, int progress) {
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    /** Sets the state; a new block drops the old block entity, and an EntityBlock makes its own. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored here, so no neighbour updates, client syncing or place and remove
        // callbacks happen.
        Block old = m_8055_(pos).m_60734_();
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
        BlockEntity be = blockEntities.get(pos);
        if (be != null && old == state.m_60734_()) {
            be.setBlockState(state);
            return true;
        }
        blockEntities.remove(pos);
        if (state.m_60734_() instanceof EntityBlock eb && (be = eb.m_142194_(pos, state)) != null)
            blockEntities.put(pos, be);
        return true;
    }

    /** Sets air; with drop, the block's drops appear as item entities at the block centre. */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        // Drops come from Block.getDrops, not loot tables. They land exactly at the centre,
        // without Minecraft's random spread, sound or particles.
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        m_7731_(pos, Blocks.AIR.m_49966_(), 3);
        if (drop)
            for (ItemStack stack : state.m_60734_().getDrops(state))
                m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
        return true;
    }

    /**
     * This always adds and returns true, even for the same entity twice. Minecraft can refuse an
     * entity and return false.
     */
    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        return true;
    }

    @Nullable
    public Entity m_6815_(int id) {
        for (Entity e : entities)
            if (e.m_19879_() == id && !e.isRemoved()) return e;
        return null;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities)
            if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(type.cast(e)))
                found.add(type.cast(e));
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> true);
    }
}
