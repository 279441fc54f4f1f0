package net.sollevik.screen;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * Menu with no slots behind the Steve plush name dialog; it only carries the block position, which
 * the server sends along when it opens the menu.
 */
public class StevePlushScreenHandler extends AbstractContainerMenu {

    /**
     * The BlockPos codec writes the position the server gives when opening the menu, and the
     * client reads it back into the constructor, so both sides hold the same pos.
     */
    public static final ExtendedScreenHandlerType<StevePlushScreenHandler, BlockPos> TYPE = Registry.register(
            BuiltInRegistries.MENU,
            Identifier.fromNamespaceAndPath("wots", "steve_plush"),
            new ExtendedScreenHandlerType<>(StevePlushScreenHandler::new, BlockPos.STREAM_CODEC));

    private final BlockPos pos;

    public StevePlushScreenHandler(int syncId, Inventory inventory, BlockPos pos) {
        super(TYPE, syncId);
        this.pos = pos;
    }

    /**
     * Empty on purpose: calling it loads the class, which registers the menu type above.
     */
    public static void register() {}

    public BlockPos getPos() { return pos; }

    /**
     * There are no slots, so a shift-click never moves anything.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }

    /**
     * Always true, so the menu is not closed when the player walks away or the block is broken.
     */
    @Override
    public boolean stillValid(Player player) { return true; }
}
