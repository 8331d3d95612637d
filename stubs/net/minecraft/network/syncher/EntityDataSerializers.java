// Stand-in for Minecraft's EntityDataSerializers: the value kinds the mod syncs, and the registered list.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import net.minecraft.core.BlockPos;

public final class EntityDataSerializers {
    public static final List<EntityDataSerializer<?>> REGISTERED = new ArrayList<>();
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<BlockPos> f_135038_ = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<Optional<UUID>> f_135041_ = new EntityDataSerializer<>() { };

    public static void m_135050_(EntityDataSerializer<?> serializer) {
        // Only appends here; unlike Minecraft, no network id is given to the serializer.
        REGISTERED.add(serializer);
    }
}
