// Stand-in for Minecraft's MutableComponent: a component whose style and siblings can be changed.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }

    public MutableComponent withStyle(ChatFormatting... formats) {
        for (ChatFormatting f : formats) style = style.applyFormat(f);
        return this;
    }

    @Override public String getContents() {
        if (key == null) return literal;
        String pattern = Language.getInstance().getOrDefault(key);
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof Component c ? c.getString() : args[i];
        try { return String.format(pattern, shown); } catch (java.util.IllegalFormatException e) { return pattern; }
    }

    @Override public Style getStyle() { return style; }
    @Override public List<Component> getSiblings() { return siblings; }

    MutableComponent deepCopy() {
        MutableComponent c = new MutableComponent(literal, key, args);
        c.style = style;
        for (Component s : siblings) c.siblings.add(s.copy());
        return c;
    }

    @Override public boolean equals(Object o) {
        // Equality here rests only on getString() and this component's own style, so siblings'
        // styles are ignored, unlike Minecraft, which compares contents, style and siblings.
        return o instanceof MutableComponent m && getString().equals(m.getString()) && style.equals(m.style);
    }

    @Override public int hashCode() { return getString().hashCode(); }

    /** Text with each styled part marked, e.g. "{#FFAA00:✦ }{#FFFFFF:Alex}". */
    @Override public String toString() {
        StringBuilder out = new StringBuilder();
        String own = getContents();
        if (!own.isEmpty()) out.append(style.equals(Style.EMPTY) ? own : "{" + style + ":" + own + "}");
        for (Component s : siblings) out.append(s);
        return out.toString();
    }
}
