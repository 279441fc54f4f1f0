// Stand-in for Minecraft's Component: chat text, literal or translated, with style and siblings.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    String getContents();
    Style getStyle();
    List<Component> getSiblings();

    static MutableComponent literal(String text) { return new MutableComponent(text, null, new Object[0]); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(null, key, args); }
    static MutableComponent empty() { return literal(""); }

    default MutableComponent copy() { return ((MutableComponent) this).deepCopy(); }

    /** The plain text: own contents then every sibling's. */
    default String getString() {
        StringBuilder out = new StringBuilder(getContents());
        for (Component c : getSiblings()) out.append(c.getString());
        return out.toString();
    }
}
