// Stand-in for Minecraft's EntityRenderers: the renderer provider registered per entity type (players have one by default).
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import org.jetbrains.annotations.Nullable;

public final class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    private static final Map<EntityType<?>, EntityRenderer<?, ?>> RENDERERS = new HashMap<>();

    static {
        register(EntityType.PLAYER, AvatarRenderer::new);
    }

    private EntityRenderers() {}

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
        RENDERERS.remove(type);
    }

    /** The renderer for this type, made from its provider on first use; null when none is registered. */
    @Nullable
    public static EntityRenderer<?, ?> getRenderer(EntityType<?> type, EntityRendererProvider.Context ctx) {
        EntityRenderer<?, ?> renderer = RENDERERS.get(type);
        if (renderer == null) {
            EntityRendererProvider<?> provider = PROVIDERS.get(type);
            if (provider == null) return null;
            renderer = provider.create(ctx);
            RENDERERS.put(type, renderer);
        }
        return renderer;
    }
}
