/*
 * Plush item whose only addition is a fixed credit line in the tooltip; everything else, including
 * the constructor arguments, goes straight to the variant superclass.
 */
package net.sollevik.item;

import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.block.Block;
import net.sollevik.block.plushies.ragathaplush.RagathaPlushVariant;

public class RagathaPlushBlockItem extends VariantPlushBlockItem<RagathaPlushVariant> {

    public RagathaPlushBlockItem(Block block, Item.Properties settings, String baseName,
                                  Class<RagathaPlushVariant> variantClass, String geoName,
                                  String animName, Map<SoundEvent, Integer> soundDurations) {
        super(block, settings, baseName, variantClass, geoName, animName, soundDurations);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay,
                                 Consumer<Component> tooltip, TooltipFlag type) {
        // Adding the line before calling super places it at the top of this item's tooltip lines,
        // styled gray and italic.
        tooltip.accept(Component.literal("Made by plush_crafter").withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC));
        super.appendHoverText(stack, context, tooltipDisplay, tooltip, type);
    }
}
