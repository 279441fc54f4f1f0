package net.sollevik;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import host.boot.Main;

/**
 * Runs a script of player actions through the stand-in host, as its start command does, and
 * returns the printed lines. Each run is a fresh game in its own game directory.
 */
final class GameRun {
    private GameRun() {}

    static List<String> run(String... script) throws Exception {
        // A new temp directory for each call, so saves and unlocks never carry over between runs.
        return run(Files.createTempDirectory("wots-game"), script);
    }

    /** A script line the host could not perform fails the test. */
    static List<String> run(Path gameDir, String... script) throws Exception {
        // The line consumer drops live output; all checks use the returned list.
        List<String> out = Main.run(Arrays.asList(script), gameDir, line -> {});
        // Checked on every run, so a bad script line fails here instead of showing up later as a
        // missing line.
        hasNo(out, "[host] line ", " failed");
        return out;
    }

    /** The script followed by more lines. */
    static String[] with(String[] start, String... more) {
        String[] all = Arrays.copyOf(start, start.length + more.length);
        System.arraycopy(more, 0, all, start.length, more.length);
        return all;
    }

    /** How many lines contain every one of the given parts. */
    static long count(List<String> lines, String... parts) {
        // Every part must appear in the same line, in any order.
        return lines.stream().filter(l -> Arrays.stream(parts).allMatch(l::contains)).count();
    }

    static void has(List<String> lines, String... parts) {
        // The message prints the whole output so the failure shows what was printed instead.
        assertTrue(count(lines, parts) > 0, () -> "no line with " + Arrays.toString(parts) + " in\n" + String.join("\n", lines));
    }

    static void hasNo(List<String> lines, String... parts) {
        assertTrue(count(lines, parts) == 0, () -> "a line with " + Arrays.toString(parts) + " in\n" + String.join("\n", lines));
    }
}
