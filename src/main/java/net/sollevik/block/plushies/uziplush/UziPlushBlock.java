/*
 * Defines the Uzi plush block by passing the shared plush base class its id string, the key "uzi",
 * the UziPlushVariant list and the block entity's sound durations. The game rebuilds the block
 * from its Properties through the codec and calls newBlockEntity to attach an UziPlushBlockEntity
 * at each placed position.
 */
package net.sollevik.block.plushies.uziplush;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.entity.UziPlushBlockEntity;
import net.sollevik.block.plushies.AbstractPlushieBlock;

/**
 * Plush block with UziPlushVariant constants and sound timing from UziPlushBlockEntity.SOUND_DURATIONS.
 */
public class UziPlushBlock extends AbstractPlushieBlock<UziPlushVariant> {
    public UziPlushBlock(Properties properties) {
        // values() returns a new array on each call, so the superclass receives its own copy of
        // the variant list.
        super(properties, "wots:uzi_plush", "uzi", UziPlushVariant.values(), UziPlushBlockEntity.SOUND_DURATIONS);
    }
    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return simpleCodec(UziPlushBlock::new);
    }
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new UziPlushBlockEntity(pos, state);
    }
}
