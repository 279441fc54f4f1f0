/*
 * Defines the Cyn plush block by passing the shared plush base class its id string, the key "cyn",
 * the CynPlushVariant list and the block entity's sound durations. The game rebuilds the block
 * from its Properties through the codec and calls newBlockEntity to attach a CynPlushBlockEntity
 * at each placed position.
 */
package net.sollevik.block.plushies.cynplush;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.entity.CynPlushBlockEntity;
import net.sollevik.block.plushies.AbstractPlushieBlock;

/**
 * Plush block with CynPlushVariant constants and sound timing from CynPlushBlockEntity.SOUND_DURATIONS.
 */
public class CynPlushBlock extends AbstractPlushieBlock<CynPlushVariant> {
    public CynPlushBlock(Properties properties) {
        // values() returns a new array on each call, so the superclass receives its own copy of
        // the variant list.
        super(properties, "wots:cyn_plush", "cyn", CynPlushVariant.values(), CynPlushBlockEntity.SOUND_DURATIONS);
    }
    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return simpleCodec(CynPlushBlock::new);
    }
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new CynPlushBlockEntity(pos, state);
    }
}
