/*
 * Defines the Caine plush block, which gives the shared plushie base class its fixed id string,
 * short key, variant list and sound timings, and creates a CainePlushBlockEntity for each placed
 * block.
 */
package net.sollevik.block.plushies.caineplush;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.entity.CainePlushBlockEntity;
import net.sollevik.block.plushies.AbstractPlushieBlock;

public class CainePlushBlock extends AbstractPlushieBlock<CainePlushVariant> {
    public CainePlushBlock(Properties properties) {
        // CainePlushVariant.values() returns the constants in declaration order, so that order is
        // the variant order the base class receives.
        super(properties, "wots:caine_plush", "caine", CainePlushVariant.values(), CainePlushBlockEntity.SOUND_DURATIONS);
    }
    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return simpleCodec(CainePlushBlock::new);
    }
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new CainePlushBlockEntity(pos, state);
    }
}
