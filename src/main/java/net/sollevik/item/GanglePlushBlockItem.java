/*
 * Plush item that only adds a fixed credit line to its tooltip and otherwise behaves as its
 * variant superclass; the constructor passes every argument through unchanged.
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
import net.sollevik.block.plushies.gangleplush.GanglePlushVariant;

public class GanglePlushBlockItem extends VariantPlushBlockItem<GanglePlushVariant> {

    public GanglePlushBlockItem(Block block, Item.Properties settings, String baseName,
                                Class<GanglePlushVariant> variantClass, String geoName,
                                String animName, Map<SoundEvent, Integer> soundDurations) {
        super(block, settings, baseName, variantClass, geoName, animName, soundDurations);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay,
                                 Consumer<Component> tooltip, TooltipFlag type) {
        // The credit line is added before calling super, so it appears in gray italic above any
        // lines the superclass appends.
        tooltip.accept(Component.literal("Made by plush_crafter").withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC));
        super.appendHoverText(stack, context, tooltipDisplay, tooltip, type);
    }
}
