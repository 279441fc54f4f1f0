/*
 * Block item for a plush that can carry a player name in its custom data.
 * StevePlushItemGeoRenderer reads that name to pick the skin when drawing the item, and
 * appendHoverText shows it in the tooltip; no animation controllers are registered.
 */
package net.sollevik.item;

import com.geckolib.animatable.GeoItem;
import com.geckolib.animatable.client.GeoRenderProvider;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.renderer.GeoItemRenderer;
import com.geckolib.util.GeckoLibUtil;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.block.Block;

/**
 * BlockItem for the Steve plush. Implements GeoItem so the item is
 * rendered with a GeckoLib model in the player's hand / inventory slot.
 */
public class StevePlushBlockItem extends BlockItem implements GeoItem {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public StevePlushBlockItem(Block block, Item.Properties settings) {
        super(block, settings);
    }

    /**
     * Left empty: with no controllers, the item has no animations to play.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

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
                // Built once on the first request and then reused by this provider.
                if (renderer == null)
                    renderer = new StevePlushItemGeoRenderer();
                return renderer;
            }
        });
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay,
                                Consumer<Component> tooltip, TooltipFlag type) {
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData != null) {
            CompoundTag nbt = customData.copyTag();
            // A stack whose custom data holds PlayerName "Player1" gets the gray line "Skin:
            // Player1"; missing custom data, a missing key or an empty name adds no line.
            if (nbt.contains("PlayerName")) {
                String name = nbt.getStringOr("PlayerName", "");
                if (!name.isEmpty()) {
                    tooltip.accept(Component.literal("Skin: " + name).withStyle(ChatFormatting.GRAY));
                }
            }
        }
        // Superclass lines come after the skin line.
        super.appendHoverText(stack, context, tooltipDisplay, tooltip, type);
    }
}
