/*
 * Defines the Pomni plush block, which hands Pomni's id, key, variant array and sound durations to
 * the plushie base class and creates a PomniPlushBlockEntity for each placed block.
 */
package net.sollevik.block.plushies.pomniplush;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.entity.PomniPlushBlockEntity;
import net.sollevik.block.plushies.AbstractPlushieBlock;

public class PomniPlushBlock extends AbstractPlushieBlock<PomniPlushVariant> {
    public PomniPlushBlock(Properties properties) {
        super(properties, "wots:pomni_plush", "pomni", PomniPlushVariant.values(), PomniPlushBlockEntity.SOUND_DURATIONS);
    }
    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        // simpleCodec rebuilds the block from its Properties alone, since every other constructor
        // argument is fixed.
        return simpleCodec(PomniPlushBlock::new);
    }
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each call returns a fresh entity bound to the given position and state.
        return new PomniPlushBlockEntity(pos, state);
    }
}
