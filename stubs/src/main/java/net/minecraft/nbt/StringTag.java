// Stand-in for Minecraft's StringTag: an NBT string.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    /** Wraps text in double quotes, escaping quotes and backslashes. */
    public static String quoteAndEscape(String text) {
        StringBuilder sb = new StringBuilder(text.length() + 2).append('"');
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\');
            sb.append(c);
        }
        return sb.append('"').toString();
    }

    @Override public StringTag copy() { return this; }
    @Override public String toString() { return quoteAndEscape(value); }
}
