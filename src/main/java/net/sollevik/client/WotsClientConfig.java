/*
 * Holds client-only settings, loaded lazily from a JSON file in the loader's config directory. The
 * first get() reads the file with Gson; if the file is absent, unreadable, malformed or empty, a
 * default instance is built and written back. The result is cached for the session.
 */
package net.sollevik.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client-only settings for WOTS. Stored at config/wots-client.json.
 * Defaults are written out when the file is missing or unreadable.
 */
public final class WotsClientConfig {
    private static final Logger LOGGER = LoggerFactory.getLogger("wots/client-config");
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("wots-client.json");

    /**
     * Null until the first get(). The file is not reread after that.
     */
    private static WotsClientConfig instance;

    /**
     * Gson maps these public fields to JSON keys, and a key missing from the file keeps the
     * initializer's default.
     */
    public boolean reduceMotion = false;
    public boolean uiSounds = true;

    public static WotsClientConfig get() {
        if (instance == null) instance = load();
        return instance;
    }

    private static WotsClientConfig load() {
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                WotsClientConfig cfg = new Gson().fromJson(reader, WotsClientConfig.class);
                // Gson returns null for an empty file, which falls through to writing defaults.
                if (cfg != null) return cfg;
            } catch (IOException | JsonParseException e) {
                // A read failure or malformed JSON also rewrites the file with defaults, discarding its contents.
                LOGGER.warn("Failed to read {}, falling back to defaults.", CONFIG_PATH, e);
            }
        }
        WotsClientConfig fresh = new WotsClientConfig();
        writeDefaults(fresh);
        return fresh;
    }

    private static void writeDefaults(WotsClientConfig cfg) {
        try {
            // Creating the parent directory first lets the write succeed on a fresh install. A
            // failed write is only logged, and the in-memory defaults are still returned.
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                new GsonBuilder().setPrettyPrinting().create().toJson(cfg, writer);
            }
        } catch (IOException e) {
            LOGGER.warn("Failed to write defaults to {}", CONFIG_PATH, e);
        }
    }
}
