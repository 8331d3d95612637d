/*
 * Holds energy, hydration and a golem id as three public ints, filled by the constructor in that
 * order.
 */
package dev.buildtool.kgolems;

public class SyncEnergyAndHydration {
    public int energy;
    public int hydration;
    public int golemId;

    public SyncEnergyAndHydration(int energy, int hydration, int golemId) {
        this.energy = energy;
        this.hydration = hydration;
        this.golemId = golemId;
    }
}
