// Part of the stand-in host: where the lines a run prints (what the game would show) go.
package host;

import java.util.function.Consumer;

public final class Trace {
    private static Consumer<String> sink = System.out::println;

    private Trace() {}

    /** Hands one line to the current sink (standard output unless a test set one). */
    public static void line(String text) {
        sink.accept(text);
    }

    public static void setSink(Consumer<String> newSink) { sink = newSink; }
}
