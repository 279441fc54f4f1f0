// Stand-in for Minecraft's Blocks: the few vanilla blocks the host's worlds use.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Registers only air, stone and oak slab, unlike Minecraft's Blocks, which registers every vanilla
 * block.
 */
public final class Blocks {
    public static final Block AIR = register("air", BlockBehaviour.Properties.of().replaceable());
    public static final Block STONE = register("stone", BlockBehaviour.Properties.of());
    public static final Block OAK_SLAB = Registry.register(BuiltInRegistries.BLOCK, key("oak_slab"), new SlabBlock(BlockBehaviour.Properties.of().setId(key("oak_slab"))));

    private Blocks() {}

    private static ResourceKey<Block> key(String name) { return ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name)); }

    private static Block register(String name, BlockBehaviour.Properties props) {
        return Registry.register(BuiltInRegistries.BLOCK, key(name), new Block(props.setId(key(name))));
    }
}
