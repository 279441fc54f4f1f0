/*
 * Defines the placeable Kinger plush block, wiring its fixed identifier, short name, variant set
 * and sound timings into the plushie base and creating a KingerPlushBlockEntity per placed block.
 */
package net.sollevik.block.plushies.tadc.kinger;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.entity.KingerPlushBlockEntity;
import net.sollevik.block.plushies.AbstractPlushieBlock;

public class KingerPlushBlock extends AbstractPlushieBlock<KingerPlushVariant> {

    public KingerPlushBlock(BlockBehaviour.Properties properties) {
        super(properties, "wots:kinger_plush", "kinger", KingerPlushVariant.values(),
                KingerPlushBlockEntity.SOUND_DURATIONS);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return simpleCodec(KingerPlushBlock::new);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // A new entity is built on each call, so every placed Kinger plush holds a separate
        // block-entity instance.
        return new KingerPlushBlockEntity(pos, state);
    }
}
