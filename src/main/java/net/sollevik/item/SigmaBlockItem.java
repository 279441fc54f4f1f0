/*
 * Block item drawn with a GeckoLib model through a PlushieItemGeoModel that is given the same name
 * for all three of its string arguments and no variant lookup. It registers no animation
 * controllers, so no animation plays on the model.
 */
package net.sollevik.item;

import com.geckolib.animatable.GeoItem;
import com.geckolib.animatable.client.GeoRenderProvider;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.renderer.GeoItemRenderer;
import com.geckolib.util.GeckoLibUtil;

import java.util.function.Consumer;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.sollevik.block.plushies.PlushieItemGeoModel;

public class SigmaBlockItem extends BlockItem implements GeoItem {
    /**
     * One animation cache per item instance, built from this object and handed back by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public SigmaBlockItem(Block block, Item.Properties settings) {
        super(block, settings);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            private GeoItemRenderer<?> renderer;
            @Override
            public GeoItemRenderer<?> getGeoItemRenderer() {
                // The renderer is created on the first request and reused by this provider
                // afterwards.
                if (renderer == null)
                    renderer = new GeoItemRenderer<>(new PlushieItemGeoModel<>("sigma", "sigma", "sigma"));
                return renderer;
            }
        });
    }
}
