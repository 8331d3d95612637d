// Stand-in for Minecraft's EntityDataSerializer: the kind of a synched entity value (values are copied as they are).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    static <T extends Enum<T>> EntityDataSerializer<T> m_238090_(Class<T> type) {
        return new EntityDataSerializer<>() { };
    }
}
