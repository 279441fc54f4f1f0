// Stand-in for Minecraft's ItemModelResolver: fills an ItemStackRenderState for a stack; GeckoLib items get their Geo item renderer.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;

import com.geckolib.animatable.GeoItem;
import com.geckolib.animatable.client.GeoRenderProvider;
import com.geckolib.renderer.GeoItemRenderer;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ItemModelResolver {
    /** Each GeoItem's render provider, asked for once and kept. */
    private final Map<Item, GeoRenderProvider> geoProviders = new HashMap<>();

    public ItemModelResolver() {}

    /**
     * The seed is ignored and no item model is resolved, unlike Minecraft, which builds model
     * layers for the stack; only a copy, the context, the holder and, for a GeoItem, its GeckoLib
     * renderer are kept.
     */
    public void updateForTopItem(ItemStackRenderState state, ItemStack stack, ItemDisplayContext context,
                                 @Nullable Level level, @Nullable LivingEntity entity, int seed) {
        state.clear();
        if (stack.isEmpty()) return;
        state.stack = stack.copy();
        state.displayContext = context;
        state.holder = entity;
        if (stack.getItem() instanceof GeoItem geoItem) {
            GeoItemRenderer<?> renderer = geoProviders.computeIfAbsent(stack.getItem(), item -> {
                GeoRenderProvider[] made = {new GeoRenderProvider() {}};
                geoItem.createGeoRenderer(provider -> made[0] = provider);
                return made[0];
            }).getGeoItemRenderer();
            if (renderer != null) {
                Level timeSource = level != null ? level : entity != null ? entity.level() : null;
                state.geoRenderer = renderer;
                state.geoState = renderer.extractRenderState(state.stack, context, timeSource == null ? 0L : timeSource.getGameTime());
            }
        }
    }

    public void updateForLiving(ItemStackRenderState state, ItemStack stack, ItemDisplayContext context, LivingEntity entity) {
        updateForTopItem(state, stack, context, entity.level(), entity, entity.getId());
    }
}
