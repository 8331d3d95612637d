// Stand-in for Minecraft's IntegerProperty: a whole-number block state property (e.g. age).
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty extends Property<Integer> {
    public IntegerProperty(String name) {
        super(name);
    }
}
