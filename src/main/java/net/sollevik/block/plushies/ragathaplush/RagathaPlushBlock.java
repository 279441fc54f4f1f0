/*
 * Defines the placeable Ragatha plush. The constructor hands fixed identity strings, the variant
 * list and sound timings to the shared plushie base, and each placed block gets its own
 * RagathaPlushBlockEntity.
 */
package net.sollevik.block.plushies.ragathaplush;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.entity.RagathaPlushBlockEntity;
import net.sollevik.block.plushies.AbstractPlushieBlock;

/**
 * Ragatha plush block.
 */
public class RagathaPlushBlock extends AbstractPlushieBlock<RagathaPlushVariant> {

    public RagathaPlushBlock(BlockBehaviour.Properties properties) {
        // Only Properties vary per instance and everything else is fixed here, which is why the
        // codec can rebuild the block from Properties alone.
        super(properties, "wots:ragatha_plush", "ragatha", RagathaPlushVariant.values(),
                RagathaPlushBlockEntity.SOUND_DURATIONS);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return simpleCodec(RagathaPlushBlock::new);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new RagathaPlushBlockEntity(pos, state);
    }
}
