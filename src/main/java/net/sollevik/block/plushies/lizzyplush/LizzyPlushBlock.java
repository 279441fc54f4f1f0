/*
 * Defines the Lizzy plush block on the shared plush base class, with its id string, the key
 * "lizzy", the LizzyPlushVariant list and the block entity's sound durations. Beyond the codec and
 * block entity factory it overrides the base class's placement hook to report each placement to
 * VariantUnlockManager.
 */
package net.sollevik.block.plushies.lizzyplush;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.entity.LizzyPlushBlockEntity;
import net.sollevik.block.plushies.AbstractPlushieBlock;
import net.sollevik.unlock.VariantUnlockManager;

/**
 * Plush block with LizzyPlushVariant constants that reports placements to the unlock manager.
 */
public class LizzyPlushBlock extends AbstractPlushieBlock<LizzyPlushVariant> {
    public LizzyPlushBlock(Properties properties) {
        // values() returns a new array on each call, so the superclass receives its own copy of
        // the variant list.
        super(properties, "wots:lizzy_plush", "lizzy", LizzyPlushVariant.values(), LizzyPlushBlockEntity.SOUND_DURATIONS);
    }
    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return simpleCodec(LizzyPlushBlock::new);
    }
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new LizzyPlushBlockEntity(pos, state);
    }

    @Override
    protected void onPlushiePlaced(Level level, BlockPos pos, LivingEntity placer) {
        // The pattern tests fail for a null placer, any non-player placer and a client-side level,
        // so the unlock manager hears only of placements a server player made, tagged "lizzy".
        if (placer instanceof ServerPlayer sp && level instanceof ServerLevel sl) {
            VariantUnlockManager.onPlushiePlaced(sl, pos, sp, "lizzy");
        }
    }
}
