/*
 * Holds a single public int golemId, set by its constructor.
 */
package dev.buildtool.kgolems;

public class SyncItem {
    public int golemId;

    public SyncItem(int golemId) {
        this.golemId = golemId;
    }
}
