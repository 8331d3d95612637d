// Stand-in for Minecraft's MutableComponent: a literal or translatable text with appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public MutableComponent m_7220_(Component part) {
        siblings.add(part);
        return this;
    }

    public MutableComponent m_130946_(String text) {
        return m_7220_(Component.literal(text));
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(translatable ? Language.getOrDefault(text) : text);
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }

    @Override
    public String toString() {
        // Gives the plain text here, unlike Minecraft, whose toString describes the component's
        // structure rather than its text.
        return getString();
    }
}
