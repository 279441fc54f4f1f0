// Stand-in for Minecraft's Item: a kind of item with its name, tooltip, food and use behaviour.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final String descriptionId;
    private final Map<DataComponentType<?>, Object> components;

    public Item(Properties properties) {
        this.descriptionId = properties.descriptionId();
        this.components = Map.copyOf(properties.components);
    }

    public static Item byBlock(Block block) { return BY_BLOCK.getOrDefault(block, Items.AIR); }

    @Override public Item asItem() { return this; }
    /**
     * Every item stacks to 64 here, while Minecraft takes the limit from the item's max stack size
     * component, so some items stack to 16 or 1.
     */
    public int getDefaultMaxStackSize() { return 64; }
    Map<DataComponentType<?>, Object> defaultComponents() { return components; }

    public Component getName(ItemStack stack) { return Component.translatable(descriptionId); }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay,
                                Consumer<Component> tooltip, TooltipFlag flag) {}

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    /** A food item starts being eaten where the player may eat: when hungry, or always in creative. */
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // No use is started on the player here, while in Minecraft a food that can be eaten also
        // begins the eating use before CONSUME is returned.
        if (player.getItemInHand(hand).get(DataComponents.FOOD) == null) return InteractionResult.PASS;
        return player.isCreative() || player.getFoodData().getFoodLevel() < 20 ? InteractionResult.CONSUME : InteractionResult.FAIL;
    }

    /** Eating: a food item feeds the player and is used up (not in creative). */
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity user) {
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food != null) {
            if (user instanceof Player player) player.getFoodData().eat(food);
            if (!(user instanceof Player player && player.isCreative())) stack.shrink(1);
        }
        return stack;
    }

    @Override public String toString() { return String.valueOf(net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(this)); }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }

    public static class Properties {
        private ResourceKey<Item> id;
        private boolean blockPrefix;
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();

        public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
        public Properties useBlockDescriptionPrefix() { blockPrefix = true; return this; }

        public Properties food(FoodProperties food) {
            components.put(DataComponents.FOOD, food);
            return this;
        }

        String descriptionId() {
            // An item with no id gets a fixed placeholder key here, while Minecraft refuses to
            // build an item whose properties have no id.
            if (id == null) return "item.unregistered";
            return (blockPrefix ? "block." : "item.") + id.location().getNamespace() + "." + id.location().getPath();
        }
    }
}
