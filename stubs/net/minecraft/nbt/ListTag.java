// Stand-in for Minecraft's ListTag: an ordered list of saved data values.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class ListTag implements Tag {
    private final List<Tag> list = new ArrayList<>();

    public void add(Tag tag) {
        list.add(tag);
    }

    public int size() {
        return list.size();
    }

    public CompoundTag getCompound(int index) {
        return list.get(index) instanceof CompoundTag t ? t : new CompoundTag();
    }

    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        list.forEach(t -> copy.add(t.copy()));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ListTag t && t.list.equals(list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }
}
