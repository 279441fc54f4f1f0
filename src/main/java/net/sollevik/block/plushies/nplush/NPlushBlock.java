/*
 * Defines the N plush block on the shared plush base class, with its id string, the key "n", the
 * NPlushVariant list and the block entity's sound durations. Beyond the codec and block entity
 * factory it overrides the base class's placement hook to report each placement to
 * VariantUnlockManager.
 */
package net.sollevik.block.plushies.nplush;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.entity.NPlushBlockEntity;
import net.sollevik.block.plushies.AbstractPlushieBlock;
import net.sollevik.unlock.VariantUnlockManager;

/**
 * Plush block with NPlushVariant constants that reports placements to the unlock manager.
 */
public class NPlushBlock extends AbstractPlushieBlock<NPlushVariant> {
    public NPlushBlock(Properties properties) {
        // values() returns a new array on each call, so the superclass receives its own copy of
        // the variant list.
        super(properties, "wots:n_plush", "n", NPlushVariant.values(), NPlushBlockEntity.SOUND_DURATIONS);
    }
    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return simpleCodec(NPlushBlock::new);
    }
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new NPlushBlockEntity(pos, state);
    }

    @Override
    protected void onPlushiePlaced(Level level, BlockPos pos, LivingEntity placer) {
        // The pattern tests fail for a null placer, any non-player placer and a client-side level,
        // so the unlock manager hears only of placements a server player made, tagged "n".
        if (placer instanceof ServerPlayer sp && level instanceof ServerLevel sl) {
            VariantUnlockManager.onPlushiePlaced(sl, pos, sp, "n");
        }
    }
}
