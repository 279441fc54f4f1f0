// Stand-in for Fabric Loader's FabricLoader: where the game directory is and which side runs.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.fabricmc.api.EnvType;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {}

    public static FabricLoader getInstance() { return INSTANCE; }

    /** The directory in system property wots.gameDir, default "run". */
    public Path getGameDir() { return Path.of(System.getProperty("wots.gameDir", "run")); }

    public Path getConfigDir() { return getGameDir().resolve("config"); }

}
