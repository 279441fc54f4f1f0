// Stand-in for Minecraft's FormattedCharSequence: a run of styled text ready to draw.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

public interface FormattedCharSequence {
    String text();

    /**
     * Style is dropped here.
     */
    static FormattedCharSequence forward(String text, Style style) {
        return new FormattedCharSequence() {
            @Override public String text() { return text; }
            @Override public String toString() { return text; }
        };
    }
}
