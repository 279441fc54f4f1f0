/*
 * Plush item that adds a credit line to its tooltip and supplies its own GeckoLib item renderer.
 * That renderer wraps a PlushieItemGeoModel, which is given a lookup from variant names to this
 * plush's enum, inside JohnEgbertItemGeoRenderer to get its cutout render type.
 */
package net.sollevik.item;

import com.geckolib.animatable.client.GeoRenderProvider;
import com.geckolib.renderer.GeoItemRenderer;

import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.block.Block;
import net.sollevik.block.plushies.PlushieItemGeoModel;
import net.sollevik.block.plushies.PlushieVariant;
import net.sollevik.block.plushies.johnegbertplush.JohnEgbertPlushVariant;

public class JohnEgbertPlushBlockItem extends VariantPlushBlockItem<JohnEgbertPlushVariant> {

    public JohnEgbertPlushBlockItem(Block block, Item.Properties settings, String baseName,
                                     Class<JohnEgbertPlushVariant> variantClass, String geoName,
                                     String animName, Map<SoundEvent, Integer> soundDurations) {
        super(block, settings, baseName, variantClass, geoName, animName, soundDurations);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay,
                                 Consumer<Component> tooltip, TooltipFlag type) {
        // The credit line goes ahead of the superclass lines, in gray italic.
        tooltip.accept(Component.literal("Made by plush_crafter").withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC));
        super.appendHoverText(stack, context, tooltipDisplay, tooltip, type);
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        // Unknown variant names resolve to null
        Function<String, PlushieVariant> variantLookup = name -> {
            // valueOf needs the exact constant name, case included, so any other spelling falls
            // into the catch.
            try { return JohnEgbertPlushVariant.valueOf(name); }
            catch (IllegalArgumentException e) { return null; }
        };
        consumer.accept(new GeoRenderProvider() {
            private GeoItemRenderer<?> renderer;
            @Override
            public GeoItemRenderer<?> getGeoItemRenderer() {
                // Built on the first request and then reused, so each provider holds at most one
                // renderer, and the lookup lambda is captured by that one model.
                if (renderer == null)
                    renderer = new JohnEgbertItemGeoRenderer(
                            new PlushieItemGeoModel<>("john_egbert_plush", "john_egbert_plush", "john_egbert_plush", variantLookup));
                return renderer;
            }
        });
    }
}
