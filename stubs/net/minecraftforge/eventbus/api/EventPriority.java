// Stand-in for Forge's EventPriority: the order listeners are called in (the stand-in calls them in registration order).
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    NORMAL
}
