// Stand-in for Minecraft's CreativeModeTab: a tab of the creative inventory.
package net.minecraft.world.item;

public class CreativeModeTab {
    private final Type type;

    public CreativeModeTab(Type type) { this.type = type; }

    public Type getType() { return type; }

    public enum Type { CATEGORY, INVENTORY, HOTBAR, SEARCH }
}
