/*
 * Defines the Kris plush block, which registers Kris's two variants and sound timings with the
 * base class, creates a KrisPlushBlockEntity for each block and reports placements by players on
 * the server to VariantUnlockManager.
 */
package net.sollevik.block.plushies.krisplush;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.entity.KrisPlushBlockEntity;
import net.sollevik.block.plushies.AbstractPlushieBlock;
import net.sollevik.unlock.VariantUnlockManager;

public class KrisPlushBlock extends AbstractPlushieBlock<KrisPlushVariant> {
    public KrisPlushBlock(Properties properties) {
        // KrisPlushVariant.values() yields KRIS_PLUSH then KRIS_PLUSH_DW, so the base class
        // receives a two-element array in that order.
        super(properties, "wots:kris_plush", "kris", KrisPlushVariant.values(), KrisPlushBlockEntity.SOUND_DURATIONS);
    }
    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        // Only Properties go through the codec, since the other constructor inputs are constants.
        return simpleCodec(KrisPlushBlock::new);
    }
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new KrisPlushBlockEntity(pos, state);
    }

    @Override
    protected void onPlushiePlaced(Level level, BlockPos pos, LivingEntity placer) {
        // Calls from a non-server level or by a placer that is not a ServerPlayer fall through
        // without reporting anything.
        if (placer instanceof ServerPlayer sp && level instanceof ServerLevel sl) {
            // The key "kris" is the same string given to the base class, so the placement and the
            // block's variants share one key.
            VariantUnlockManager.onPlushiePlaced(sl, pos, sp, "kris");
        }
    }
}
