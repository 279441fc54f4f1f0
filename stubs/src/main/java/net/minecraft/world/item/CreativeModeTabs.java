// Stand-in for Minecraft's CreativeModeTabs: the creative inventory's tabs (one item category and the survival inventory).
package net.minecraft.world.item;

import java.util.List;

public final class CreativeModeTabs {
    public static final CreativeModeTab BUILDING_BLOCKS = new CreativeModeTab(CreativeModeTab.Type.CATEGORY);
    public static final CreativeModeTab INVENTORY = new CreativeModeTab(CreativeModeTab.Type.INVENTORY);

    private CreativeModeTabs() {}

    /**
     * The game has more tabs.
     */
    public static List<CreativeModeTab> allTabs() { return List.of(BUILDING_BLOCKS, INVENTORY); }

    public static CreativeModeTab getDefaultTab() { return BUILDING_BLOCKS; }
}
