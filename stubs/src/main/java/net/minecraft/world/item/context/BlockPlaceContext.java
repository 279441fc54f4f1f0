// Stand-in for Minecraft's BlockPlaceContext: where and how a block item places its block; the host names the target cell itself.
package net.minecraft.world.item.context;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) { super(context); }

    /**
     * Checks the clicked cell itself; Minecraft may use the neighbour.
     */
    public boolean canPlace() { return getLevel().getBlockState(getClickedPos()).canBeReplaced(); }
}
