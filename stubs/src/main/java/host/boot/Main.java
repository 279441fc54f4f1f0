// Part of the stand-in host: its start. Reads fabric.mod.json like Fabric Loader, applies the mod's mixins with the real Mixin runtime, then runs a script of player actions in a fresh game.
package host.boot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Main {
    private static GameClassLoader loader;
    private static Map<String, List<String>> entrypoints;

    private Main() {}

    static ClassLoader loader() { return loader; }

    /** host.boot.Main [script file]; without a file the script is read from standard input. */
    public static void main(String[] args) throws Exception {
        List<String> script = args.length > 0 ? Files.readAllLines(Path.of(args[0]))
                : new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)).lines().toList();
        run(script, Path.of(System.getProperty("wots.gameDir", "run")), System.out::println);
    }

    /**
     * Runs the script in a fresh game: a new class loader, so the game, the loader and the mod start
     * from nothing, as a new launch would. Returns the printed lines.
     */
    @SuppressWarnings("unchecked")
    public static synchronized List<String> run(List<String> script, Path gameDir, Consumer<String> sink) throws Exception {
        // Mixin boots once per JVM while each run gets a new loader, so Mixin's state and
        // properties carry over between runs, unlike a real relaunch.
        if (entrypoints == null) boot();
        loader = new GameClassLoader(Main.class.getClassLoader());
        ClassLoader previous = Thread.currentThread().getContextClassLoader();
        Thread.currentThread().setContextClassLoader(loader);
        try {
            Method run = Class.forName("host.Session", true, loader).getMethod("run", List.class, Map.class, String.class, Consumer.class);
            return (List<String>) run.invoke(null, script, entrypoints, gameDir.toString(), sink);
        } finally {
            Thread.currentThread().setContextClassLoader(previous);
        }
    }

    /** Once per JVM, as Fabric Loader does at launch: read the mod's metadata and start Mixin with its configs. */
    private static void boot() throws Exception {
        JsonObject mod;
        try (InputStream in = Main.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            if (in == null) throw new IllegalStateException("fabric.mod.json is not on the class path");
            mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        Map<String, List<String>> points = new LinkedHashMap<>();
        mod.getAsJsonObject("entrypoints").entrySet().forEach(e -> {
            List<String> classes = new ArrayList<>();
            e.getValue().getAsJsonArray().forEach(c -> classes.add(c.getAsString()));
            points.put(e.getKey(), classes);
        });
        MixinBootstrap.init();
        // The side is always CLIENT here; Fabric Loader sets it from the environment it launches.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        entrypoints = points;
    }
}
