// Part of the stand-in host: collects the lines a run prints (what the game would show).
package host;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class Trace {
    private static final List<String> LINES = new ArrayList<>();
    private static Consumer<String> sink = System.out::println;

    private Trace() {}

    /** Records one line and hands it to the current sink (standard output unless a test set one). */
    public static void line(String text) {
        LINES.add(text);
        sink.accept(text);
    }

    public static void setSink(Consumer<String> newSink) { sink = newSink; }

    public static List<String> lines() { return LINES; }

    public static void clear() { LINES.clear(); }
}
