package net.sollevik;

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
        return run(Files.createTempDirectory("wots-game"), script);
    }

    static List<String> run(Path gameDir, String... script) throws Exception {
        return Main.run(Arrays.asList(script), gameDir, line -> {});
    }

    /** The lines that contain every one of the given parts. */
    static List<String> matching(List<String> lines, String... parts) {
        return lines.stream().filter(l -> Arrays.stream(parts).allMatch(l::contains)).toList();
    }
}
