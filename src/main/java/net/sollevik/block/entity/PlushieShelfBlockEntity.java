package net.sollevik.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity of a shelf that holds plushies in slots. This version has no shelf block, so nothing
 * extends it yet; AbstractPlushieBlock and ShelfSoundManager already handle shelves through it.
 */
public abstract class PlushieShelfBlockEntity extends BlockEntity {
    /**
     * Protected, so only subclasses with their own registered type can create it.
     */
    protected PlushieShelfBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /** Plays the bounce of the plushie in the given slot. */
    public abstract void triggerBounce(int slot);
}
