/*
 * Defines the placeable Tessa plush block. Fixed identity strings, the variant list and sound
 * timings go to the plushie base, and each placed block is paired with a TessaPlushBlockEntity.
 */
package net.sollevik.block.plushies.tessaplush;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.entity.TessaPlushBlockEntity;
import net.sollevik.block.plushies.AbstractPlushieBlock;

/**
 * Tessa plush block.
 */
public class TessaPlushBlock extends AbstractPlushieBlock<TessaPlushVariant> {

    public TessaPlushBlock(BlockBehaviour.Properties properties) {
        // The timing table comes from the block entity class, which keeps the block's and the
        // entity's view of sound lengths on one definition.
        super(properties, "wots:tessa_plush", "tessa", TessaPlushVariant.values(),
                TessaPlushBlockEntity.SOUND_DURATIONS);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return simpleCodec(TessaPlushBlock::new);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new TessaPlushBlockEntity(pos, state);
    }
}
