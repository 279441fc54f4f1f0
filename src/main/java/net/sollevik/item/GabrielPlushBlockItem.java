/*
 * Edible plush item: the properties passed in are given a food component, and when a player
 * finishes eating one the server may add short potion effects. A translated flavour line is shown
 * above the tooltip lines the superclass adds.
 */
package net.sollevik.item;

import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.sollevik.block.plushies.gabrielplush.GabrielPlushVariant;

public class GabrielPlushBlockItem extends VariantPlushBlockItem<GabrielPlushVariant> {

    /**
     * Restores 6 hunger points; under the standard formula saturation is 6 × 0.8 × 2 = 9.6.
     */
    private static final FoodProperties GABRIEL_FOOD =
            new FoodProperties.Builder()
                    .nutrition(6).saturationModifier(0.8f).build();

    public GabrielPlushBlockItem(Block block, Item.Properties settings, String baseName,
                                  Class<GabrielPlushVariant> variantClass, String geoName,
                                  String animName, Map<SoundEvent, Integer> soundDurations) {
        super(block, settings.food(GABRIEL_FOOD), baseName, variantClass, geoName, animName, soundDurations);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity user) {
        // The superclass handles the eating itself first, and its returned stack is passed back
        // unchanged.
        ItemStack result = super.finishUsingItem(stack, level, user);
        // Effects are rolled only on the server and only for players, so other living entities
        // that eat it get none.
        if (!level.isClientSide() && user instanceof Player player) {
            RandomSource rng = level.getRandom();
            // Two independent rolls: 15% for 100 ticks (5 s) of Regeneration I, and 5% for 200
            // ticks (10 s) of Nausea I, so both land together about 0.75% of the time.
            if (rng.nextFloat() < 0.15f) {
                player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 100, 0));
            }
            if (rng.nextFloat() < 0.05f) {
                player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 200, 0));
            }
        }
        return result;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay,
                                 Consumer<Component> tooltip, TooltipFlag type) {
        tooltip.accept(Component.translatable("item.wots.gabriel_plush.tooltip")
                .withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC));
        super.appendHoverText(stack, context, tooltipDisplay, tooltip, type);
    }
}
