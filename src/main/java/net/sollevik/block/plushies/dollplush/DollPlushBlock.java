/*
 * Defines the doll plush block by passing the shared plush base class its id string, the key
 * "doll", the DollPlushVariant list and the block entity's sound durations. The game rebuilds the
 * block from its Properties through the codec and calls newBlockEntity to attach a
 * DollPlushBlockEntity at each placed position.
 */
package net.sollevik.block.plushies.dollplush;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.entity.DollPlushBlockEntity;
import net.sollevik.block.plushies.AbstractPlushieBlock;

/**
 * Plush block with DollPlushVariant constants and sound timing from DollPlushBlockEntity.SOUND_DURATIONS.
 */
public class DollPlushBlock extends AbstractPlushieBlock<DollPlushVariant> {
    public DollPlushBlock(Properties properties) {
        // values() returns a new array on each call, so the superclass receives its own copy of
        // the variant list.
        super(properties, "wots:doll_plush", "doll", DollPlushVariant.values(), DollPlushBlockEntity.SOUND_DURATIONS);
    }
    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return simpleCodec(DollPlushBlock::new);
    }
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new DollPlushBlockEntity(pos, state);
    }
}
