// Stand-in for Minecraft's Font: text measuring and word wrapping; in this stand-in every character is 6 px wide.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    private static final int CHAR_WIDTH = 6;

    public final int lineHeight = 9;

    public int width(String text) { return text.length() * CHAR_WIDTH; }
    public int width(FormattedCharSequence text) { return width(text.text()); }
    public int width(Component text) { return width(text.getString()); }

    /** Word-wraps at spaces to lines of at most maxWidth; a word longer than a line is cut. */
    public List<FormattedCharSequence> split(Component text, int maxWidth) {
        // Every line gets only the top-level style, unlike the game, which keeps each part's own
        // style.
        Style style = text.getStyle();
        int perLine = Math.max(1, maxWidth / CHAR_WIDTH);
        List<FormattedCharSequence> lines = new ArrayList<>();
        String line = "";
        for (String word : text.getString().split(" ")) {
            if (word.isEmpty()) continue;
            if (!line.isEmpty() && line.length() + 1 + word.length() <= perLine) {
                line = line + " " + word;
                continue;
            }
            if (!line.isEmpty()) lines.add(FormattedCharSequence.forward(line, style));
            while (word.length() > perLine) {
                lines.add(FormattedCharSequence.forward(word.substring(0, perLine), style));
                word = word.substring(perLine);
            }
            line = word;
        }
        if (!line.isEmpty()) lines.add(FormattedCharSequence.forward(line, style));
        return lines;
    }
}
