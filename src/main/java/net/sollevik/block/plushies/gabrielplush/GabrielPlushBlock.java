/*
 * Defines the Gabriel plush block, which sets up the base class with Gabriel's variants and sound
 * timings, creates its block entity, and reports placements to VariantUnlockManager. Unlike the
 * plain plush blocks, it overrides the placement hook, so placing one on the server can affect
 * which variants a player has unlocked.
 */
package net.sollevik.block.plushies.gabrielplush;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.entity.GabrielPlushBlockEntity;
import net.sollevik.block.plushies.AbstractPlushieBlock;
import net.sollevik.unlock.VariantUnlockManager;

public class GabrielPlushBlock extends AbstractPlushieBlock<GabrielPlushVariant> {
    public GabrielPlushBlock(Properties properties) {
        // The key "gabriel" here is the same literal string later passed to the unlock manager.
        super(properties, "wots:gabriel_plush", "gabriel", GabrielPlushVariant.values(), GabrielPlushBlockEntity.SOUND_DURATIONS);
    }
    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        // The codec only needs Properties, since the id, key, variants and durations are fixed
        // here.
        return simpleCodec(GabrielPlushBlock::new);
    }
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new GabrielPlushBlockEntity(pos, state);
    }

    @Override
    protected void onPlushiePlaced(Level level, BlockPos pos, LivingEntity placer) {
        // Both checks must pass: a placer that is not a ServerPlayer, or a level that is not a
        // ServerLevel, ends the hook without any unlock call.
        if (placer instanceof ServerPlayer sp && level instanceof ServerLevel sl) {
            VariantUnlockManager.onPlushiePlaced(sl, pos, sp, "gabriel");
        }
    }
}
