// Stand-in for Minecraft's BlockEntityRenderers: the renderer provider registered per block entity type.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

import org.jetbrains.annotations.Nullable;

public final class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?, ?>> PROVIDERS = new HashMap<>();
    private static final Map<BlockEntityType<?>, BlockEntityRenderer<?, ?>> RENDERERS = new HashMap<>();

    private BlockEntityRenderers() {}

    public static <T extends BlockEntity, S extends BlockEntityRenderState> void register(
            BlockEntityType<? extends T> type, BlockEntityRendererProvider<T, S> provider) {
        PROVIDERS.put(type, provider);
        // Dropping the cached renderer makes the next lookup build one from the new provider;
        // Minecraft instead builds every renderer from its providers at once when resources
        // reload.
        RENDERERS.remove(type);
    }

    /** The renderer for this type, made from its provider on first use; null when none is registered. */
    @Nullable
    public static BlockEntityRenderer<?, ?> getRenderer(BlockEntityType<?> type, BlockEntityRendererProvider.Context ctx) {
        BlockEntityRenderer<?, ?> renderer = RENDERERS.get(type);
        if (renderer == null) {
            BlockEntityRendererProvider<?, ?> provider = PROVIDERS.get(type);
            if (provider == null) return null;
            // The context is used only here, on the first lookup of a type; contexts passed to
            // later lookups are ignored.
            renderer = provider.create(ctx);
            RENDERERS.put(type, renderer);
        }
        return renderer;
    }
}
