// Stand-in for Minecraft's GoalSelector: a mob's goals by priority (lower first).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private record Entry(int priority, Goal goal) {
    }

    private final List<Entry> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    /** Ticks, in priority order, every goal that can run now. */
    public void tick() {
        // Unlike the game, clashing goals run.
        for (Entry e : goals)
            if (e.goal.m_8036_()) e.goal.m_8037_();
    }
}
