// Stand-in for Minecraft's AttributeSupplier: the attribute values an entity type is built with.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attribute, Double> values;

    private AttributeSupplier(Map<Attribute, Double> values) {
        this.values = Map.copyOf(values);
    }

    /** The value of the attribute; one the type was not given fails, as in the game. */
    public double getValue(Attribute attribute) {
        Double value = values.get(attribute);
        if (value == null)
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        return value;
    }

    public static class Builder {
        private final Map<Attribute, Double> values = new HashMap<>();

        public Builder m_22268_(Attribute attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public Builder m_22266_(Attribute attribute) {
            return m_22268_(attribute, attribute.defaultValue);
        }

        public AttributeSupplier m_22265_() {
            return new AttributeSupplier(values);
        }
    }
}
