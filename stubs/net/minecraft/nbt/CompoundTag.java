// Stand-in for Minecraft's CompoundTag: named values of saved data, kept in a map.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    private long number(String key) {
        return values.get(key) instanceof Number n ? n.longValue() : 0;
    }

    public void m_128344_(String key, byte value) {
        values.put(key, value);
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    /**
     * Minecraft stores a UUID as an int array tag of four ints; this stub keeps the UUID object
     * itself, so m_128342_ gives null for a missing key where Minecraft throws.
     */
    public void m_128362_(String key, UUID value) {
        values.put(key, value);
    }

    public Tag m_128365_(String key, Tag value) {
        return (Tag) values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public byte m_128445_(String key) {
        return (byte) number(key);
    }

    public int m_128451_(String key) {
        return (int) number(key);
    }

    public long m_128454_(String key) {
        return number(key);
    }

    public boolean m_128471_(String key) {
        return number(key) != 0;
    }

    public double getDouble(String key) {
        return values.get(key) instanceof Number n ? n.doubleValue() : 0;
    }

    public UUID m_128342_(String key) {
        return (UUID) values.get(key);
    }

    /** The stored compound, or a new empty one (not stored) when missing. */
    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag t ? t : new CompoundTag();
    }

    public String getString(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public Set<String> getAllKeys() {
        return values.keySet();
    }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.copy() : v));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag t && t.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        // Minecraft prints SNBT text; this prints the map's own form.
        return values.toString();
    }
}
