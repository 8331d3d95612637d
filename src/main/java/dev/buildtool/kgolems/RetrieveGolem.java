/*
 * Holds one public int id, set by the constructor.
 */
package dev.buildtool.kgolems;

public class RetrieveGolem {
    public int id;

    public RetrieveGolem(int id) {
        this.id = id;
    }
}
