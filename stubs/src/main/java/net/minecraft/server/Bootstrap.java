// Stand-in for Minecraft's Bootstrap: fills the vanilla registries before anything else runs.
package net.minecraft.server;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public final class Bootstrap {
    private Bootstrap() {}

    public static void bootStrap() {
        Blocks.AIR.hashCode();
        Items.AIR.hashCode();
        EntityType.ITEM.hashCode();
    }
}
