/*
 * Pairs a UUID with an int golemID in public fields filled by the constructor.
 */
package dev.buildtool.kgolems;

import java.util.UUID;

public class SetOwner {
    public UUID uuid;
    public int golemID;

    public SetOwner(UUID uuid, int golemID) {
        this.uuid = uuid;
        this.golemID = golemID;
    }
}
