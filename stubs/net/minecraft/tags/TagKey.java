// Stand-in for Minecraft's TagKey: a tag given here as a fixed set of members.
package net.minecraft.tags;

import java.util.Set;

public final class TagKey<T> {
    private final Set<T> members;

    @SafeVarargs
    public TagKey(T... members) {
        this.members = Set.of(members);
    }

    public boolean contains(T value) {
        return members.contains(value);
    }
}
