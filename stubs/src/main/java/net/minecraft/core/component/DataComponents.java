// Stand-in for Minecraft's DataComponents: the item data kinds the mod uses.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.CustomData;

import org.jetbrains.annotations.Nullable;

public final class DataComponents {
    private static final Map<Identifier, DataComponentType<?>> BY_ID = new HashMap<>();

    public static final DataComponentType<CustomData> CUSTOM_DATA = register("custom_data", CustomData.CODEC);
    /**
     * FOOD is given no codec here, while the game's food component carries one.
     */
    public static final DataComponentType<FoodProperties> FOOD = register("food", null);

    private DataComponents() {}

    private static <T> DataComponentType<T> register(String name, @Nullable Codec<T> codec) {
        DataComponentType<T> type = new DataComponentType<>(Identifier.withDefaultNamespace(name), codec);
        BY_ID.put(type.id(), type);
        return type;
    }

    @Nullable public static DataComponentType<?> byId(Identifier id) { return BY_ID.get(id); }
}
