// Stand-in for Minecraft's Items: the few vanilla items the host uses.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Blocks;

/**
 * Registers only four items, unlike Minecraft's Items, which registers every vanilla item.
 */
public final class Items {
    public static final Item AIR = Registry.register(BuiltInRegistries.ITEM, key("air"), new Item(new Item.Properties().setId(key("air"))));
    public static final Item STONE = Registry.register(BuiltInRegistries.ITEM, key("stone"),
            new BlockItem(Blocks.STONE, new Item.Properties().setId(key("stone")).useBlockDescriptionPrefix()));
    public static final Item OAK_SLAB = Registry.register(BuiltInRegistries.ITEM, key("oak_slab"),
            new BlockItem(Blocks.OAK_SLAB, new Item.Properties().setId(key("oak_slab")).useBlockDescriptionPrefix()));
    public static final Item STICK = Registry.register(BuiltInRegistries.ITEM, key("stick"), new Item(new Item.Properties().setId(key("stick"))));

    private Items() {}

    private static ResourceKey<Item> key(String name) { return ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name)); }
}
