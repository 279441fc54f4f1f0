// Stand-in for Minecraft's TagParser: reads SNBT text such as {Variant:"RED",Count:2b} into tags.
package net.minecraft.nbt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TagParser {
    private static final Pattern NUMBER = Pattern.compile(
            "([-+]?(?:[0-9]+\\.?[0-9]*|\\.[0-9]+)(?:[eE][-+]?[0-9]+)?|NaN|[-+]?Infinity)([bBlLfFdD]?)");
    private static final Pattern INTEGER = Pattern.compile("[-+]?[0-9]+");

    private final String text;
    private int pos;

    private TagParser(String text) {
        this.text = text;
    }

    /** Parses one compound that must fill the whole text; throws IllegalArgumentException on bad input. */
    public static CompoundTag parseCompoundFully(String snbt) {
        // Bad input ends in an unchecked IllegalArgumentException, whereas the game's
        // parseCompoundFully throws Brigadier's checked CommandSyntaxException, so callers must
        // catch a different type.
        TagParser p = new TagParser(snbt);
        p.skipSpace();
        if (!p.peek('{')) throw p.error("Expected '{'");
        CompoundTag tag = p.readCompound();
        p.skipSpace();
        if (p.pos < snbt.length()) throw p.error("Trailing data");
        return tag;
    }

    private Tag readValue() {
        skipSpace();
        if (peek('{')) return readCompound();
        if (peek('[')) return readList();
        if (peek('"') || peek('\'')) return new StringTag(readQuoted());
        return classify(readWord());
    }

    private CompoundTag readCompound() {
        pos++;
        CompoundTag tag = new CompoundTag();
        skipSpace();
        if (eat('}')) return tag;
        do {
            skipSpace();
            String key = peek('"') || peek('\'') ? readQuoted() : readWord();
            skipSpace();
            if (!eat(':')) throw error("Expected ':'");
            tag.put(key, readValue());
            skipSpace();
        } while (eat(','));
        if (!eat('}')) throw error("Expected ',' or '}'");
        return tag;
    }

    private ListTag readList() {
        pos++;
        ListTag list = new ListTag();
        skipSpace();
        if (eat(']')) return list;
        do {
            list.add(readValue());
            skipSpace();
        } while (eat(','));
        if (!eat(']')) throw error("Expected ',' or ']'");
        return list;
    }

    private String readQuoted() {
        char quote = text.charAt(pos++);
        StringBuilder sb = new StringBuilder();
        while (pos < text.length()) {
            char c = text.charAt(pos++);
            if (c == quote) return sb.toString();
            if (c == '\\') {
                if (pos >= text.length()) break;
                c = text.charAt(pos++);
            }
            sb.append(c);
        }
        throw error("Unterminated string");
    }

    private String readWord() {
        int start = pos;
        while (pos < text.length() && isWordChar(text.charAt(pos))) pos++;
        if (pos == start) throw error("Expected value");
        return text.substring(start, pos);
    }

    /** Turns an unquoted word into a byte, int, long, float or double tag, or else a string. */
    private static Tag classify(String word) {
        if (word.equals("true")) return new ByteTag((byte) 1);
        if (word.equals("false")) return new ByteTag((byte) 0);
        Matcher m = NUMBER.matcher(word);
        if (m.matches()) {
            String body = m.group(1);
            boolean integral = INTEGER.matcher(body).matches();
            boolean special = body.endsWith("NaN") || body.endsWith("Infinity");
            char suffix = m.group(2).isEmpty() ? ' ' : Character.toLowerCase(m.group(2).charAt(0));
            try {
                if (suffix == 'f') return new FloatTag(Float.parseFloat(body));
                if (suffix == 'd') return new DoubleTag(Double.parseDouble(body));
                if (integral && suffix == 'b') return new ByteTag(Byte.parseByte(body));
                if (integral && suffix == 'l') return new LongTag(Long.parseLong(body));
                if (integral && suffix == ' ') return new IntTag(Integer.parseInt(body));
                if (!special && suffix == ' ') return new DoubleTag(Double.parseDouble(body));
            } catch (NumberFormatException ignored) {
                // Out of range: read as plain text, as the game does.
            }
        }
        return new StringTag(word);
    }

    private static boolean isWordChar(char c) {
        return c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9'
                || c == '.' || c == '_' || c == '+' || c == '-';
    }

    private void skipSpace() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
    }

    private boolean peek(char c) {
        return pos < text.length() && text.charAt(pos) == c;
    }

    private boolean eat(char c) {
        if (!peek(c)) return false;
        pos++;
        return true;
    }

    private IllegalArgumentException error(String what) {
        return new IllegalArgumentException(what + " at position " + pos);
    }
}
