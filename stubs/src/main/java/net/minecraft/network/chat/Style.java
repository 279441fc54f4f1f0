// Stand-in for Minecraft's Style: colour and text flags of a component.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

import net.minecraft.ChatFormatting;

/**
 * Keeps only a colour and format flags, unlike Minecraft's Style, which also holds click, hover,
 * insertion and font.
 */
public record Style(Integer color, Set<ChatFormatting> flags) {
    public static final Style EMPTY = new Style(null, Set.of());

    public Style applyFormat(ChatFormatting format) {
        if (format.isColor()) return new Style(format.getColor(), flags);
        EnumSet<ChatFormatting> next = flags.isEmpty() ? EnumSet.noneOf(ChatFormatting.class) : EnumSet.copyOf(flags);
        next.add(format);
        return new Style(color, Set.copyOf(next));
    }

    @Override public String toString() {
        StringBuilder s = new StringBuilder();
        if (color != null) s.append(String.format("#%06X", color));
        for (ChatFormatting f : flags) s.append(s.length() > 0 ? " " : "").append(f.name().toLowerCase(Locale.ROOT));
        return s.toString();
    }
}
