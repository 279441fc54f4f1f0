// Stand-in for Minecraft's LootParams: the parameters a loot roll sees.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.context.ContextKey;

import org.jetbrains.annotations.Nullable;

public final class LootParams {
    private LootParams() {}

    public static class Builder {
        private final ServerLevel level;
        private final Map<ContextKey<?>, Object> params = new HashMap<>();

        public Builder(ServerLevel level) { this.level = level; }

        public ServerLevel getLevel() { return level; }

        public <T> Builder withParameter(ContextKey<T> key, T value) { params.put(key, value); return this; }

        public <T> Builder withOptionalParameter(ContextKey<T> key, @Nullable T value) {
            if (value == null) params.remove(key); else params.put(key, value);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable public <T> T getOptionalParameter(ContextKey<T> key) { return (T) params.get(key); }
    }
}
