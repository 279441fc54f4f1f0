/*
 * Defines the J plush block, which sets up the plushie base class with the single-letter key "j"
 * and creates its JPlushBlockEntity.
 */
package net.sollevik.block.plushies.jplush;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.entity.JPlushBlockEntity;
import net.sollevik.block.plushies.AbstractPlushieBlock;

public class JPlushBlock extends AbstractPlushieBlock<JPlushVariant> {
    public JPlushBlock(Properties properties) {
        // Variant order follows JPlushVariant.values(), and the sound timings come from the block
        // entity's shared SOUND_DURATIONS.
        super(properties, "wots:j_plush", "j", JPlushVariant.values(), JPlushBlockEntity.SOUND_DURATIONS);
    }
    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        // Properties are the only encoded input, since the constructor fixes every other argument.
        return simpleCodec(JPlushBlock::new);
    }
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new JPlushBlockEntity(pos, state);
    }
}
