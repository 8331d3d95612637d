// Stand-in for Minecraft's ServerLevel: the server's level, mirroring blocks, spawns, synched data, positions, hand items and open menus onto the client's level.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    /** The client's level (null when there is none); it gets what the game's packets would carry. */
    public Level mirror;
    private final Set<Integer> mirrored = new HashSet<>();

    public ServerLevel() {
        super(false);
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (mirror != null) mirror.m_7731_(pos, state, flags);
        return super.m_7731_(pos, state, flags);
    }

    @Override
    public boolean m_7967_(Entity entity) {
        Entity copy = mirror == null ? null : entity.getType().create(mirror);
        if (copy != null) {
            copy.setId(entity.m_19879_());
            copy.setUUID(entity.m_20148_());
            copy.m_6034_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
            copy.getEntityData().assignValues(entity.getEntityData());
            sendEquipment(entity, copy);
            mirror.m_7967_(copy);
            mirrored.add(copy.m_19879_());
        }
        return super.m_7967_(entity);
    }

    /** What the game's equipment packets carry: the hand items that differ, copied onto the client's copy. */
    private static void sendEquipment(Entity entity, Entity copy) {
        if (entity instanceof LivingEntity living && copy instanceof LivingEntity client)
            for (InteractionHand hand : InteractionHand.values())
                if (!ItemStack.matches(living.m_21120_(hand), client.m_21120_(hand)))
                    client.m_21008_(hand, living.m_21120_(hand).m_41777_());
    }

    /** A server tick, then the synched data and positions of server entities go onto their client copies. */
    @Override
    public void tick() {
        super.tick();
        if (mirror == null) return;
        for (Entity copy : new ArrayList<>(mirror.getEntities())) {
            Entity e = m_6815_(copy.m_19879_());
            if (e != null) {
                copy.getEntityData().assignValues(e.getEntityData());
                copy.m_6034_(e.m_20185_(), e.m_20186_(), e.m_20189_());
                sendEquipment(e, copy);
                if (e instanceof Player player && player.containerMenu != null)
                    player.containerMenu.syncTo(((Player) copy).containerMenu);
            } else if (mirrored.remove(copy.m_19879_())) {
                copy.remove();
            }
        }
    }
}
