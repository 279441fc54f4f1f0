/*
 * Defines the placeable Bubbles plush block. Like the other plush blocks, it fixes everything
 * except Properties in the constructor and creates a BubblesPlushBlockEntity for each placed
 * block.
 */
package net.sollevik.block.plushies.tadc.bubbles;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.entity.BubblesPlushBlockEntity;
import net.sollevik.block.plushies.AbstractPlushieBlock;

public class BubblesPlushBlock extends AbstractPlushieBlock<BubblesPlushVariant> {

    public BubblesPlushBlock(BlockBehaviour.Properties properties) {
        super(properties, "wots:bubbles", "bubbles", BubblesPlushVariant.values(),
                BubblesPlushBlockEntity.SOUND_DURATIONS);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        // The codec needs only Properties because the constructor supplies the identifier, short
        // name, variants and sound timings itself.
        return simpleCodec(BubblesPlushBlock::new);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new BubblesPlushBlockEntity(pos, state);
    }
}
