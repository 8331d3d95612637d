// Stand-in for Minecraft's SynchedEntityData: an entity's synched values by accessor.
package net.minecraft.network.syncher;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static int nextId;
    private final Map<EntityDataAccessor<?>, Object> values = new LinkedHashMap<>();

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        return (T) values.get(key);
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Undefined entity data " + key.id());
        values.put(key, value);
    }

    /** Copies the values of every accessor both sides define (as the game's data packets would). */
    public void assignValues(SynchedEntityData from) {
        from.values.forEach((k, v) -> values.replace(k, v));
    }
}
