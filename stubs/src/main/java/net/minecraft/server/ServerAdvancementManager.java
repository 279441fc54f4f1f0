// Stand-in for Minecraft's ServerAdvancementManager: the advancements the data packs define (data/<ns>/advancement/<path>.json on the class path).
package net.minecraft.server;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.Nullable;

public class ServerAdvancementManager {
    @Nullable public AdvancementHolder get(Identifier id) {
        String file = "data/" + id.getNamespace() + "/advancement/" + id.getPath() + ".json";
        return ServerAdvancementManager.class.getClassLoader().getResource(file) == null ? null : new AdvancementHolder(id);
    }
}
