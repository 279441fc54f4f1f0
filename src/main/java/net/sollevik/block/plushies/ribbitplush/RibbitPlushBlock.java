/*
 * Defines the placeable Ribbit plush block, passing its fixed identifiers, variants and sound
 * timings to the plushie base and creating a RibbitPlushBlockEntity for every placed block.
 */
package net.sollevik.block.plushies.ribbitplush;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.entity.RibbitPlushBlockEntity;
import net.sollevik.block.plushies.AbstractPlushieBlock;

/**
 * Ribbit plush.
 */
public class RibbitPlushBlock extends AbstractPlushieBlock<RibbitPlushVariant> {

    public RibbitPlushBlock(BlockBehaviour.Properties properties) {
        // values() supplies the variants in enum declaration order, and the timing table is read
        // from the block entity class, so both sides use one definition.
        super(properties, "wots:ribbit_plush", "ribbit", RibbitPlushVariant.values(),
                RibbitPlushBlockEntity.SOUND_DURATIONS);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return simpleCodec(RibbitPlushBlock::new);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new RibbitPlushBlockEntity(pos, state);
    }
}
