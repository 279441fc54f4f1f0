// Stand-in for Minecraft's TagKey: a named tag whose entries come from data/<ns>/tags/<kind>/<path>.json on the class path.
package net.minecraft.tags;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class TagKey<T> {
    private final ResourceKey<? extends Registry<T>> registry;
    private final Identifier location;
    private Set<Identifier> entries;

    private TagKey(ResourceKey<? extends Registry<T>> registry, Identifier location) {
        this.registry = registry;
        this.location = location;
    }

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
        return new TagKey<>(registry, location);
    }

    public Identifier location() { return location; }

    public boolean contains(Identifier entry) {
        // Unlike Minecraft, entries are read from a single file on first use. Nothing is merged
        // across data packs, and #tag references are not resolved.
        if (entries == null) entries = load();
        return entries.contains(entry);
    }

    private Set<Identifier> load() {
        Set<Identifier> ids = new HashSet<>();
        String file = "data/" + location.getNamespace() + "/tags/" + registry.location().getPath() + "/" + location.getPath() + ".json";
        try (InputStream in = TagKey.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) return ids;
            JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonArray("values").forEach(v -> ids.add(Identifier.parse(v.getAsString())));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read tag " + file, e);
        }
        return ids;
    }

    @Override public String toString() { return "#" + location; }
}
