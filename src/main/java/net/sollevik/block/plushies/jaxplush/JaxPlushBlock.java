/*
 * Defines the Jax plush block, which feeds Jax's constants to the plushie base class, creates a
 * JaxPlushBlockEntity per block and forwards player placements on the server to
 * VariantUnlockManager. The unlock call happens only in the placement hook, after the base class
 * has the block's variant data from the constructor.
 */
package net.sollevik.block.plushies.jaxplush;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.entity.JaxPlushBlockEntity;
import net.sollevik.block.plushies.AbstractPlushieBlock;
import net.sollevik.unlock.VariantUnlockManager;

public class JaxPlushBlock extends AbstractPlushieBlock<JaxPlushVariant> {
    public JaxPlushBlock(Properties properties) {
        super(properties, "wots:jax_plush", "jax", JaxPlushVariant.values(), JaxPlushBlockEntity.SOUND_DURATIONS);
    }
    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        // Only Properties need to be encoded, since the rest of the constructor input is constant.
        return simpleCodec(JaxPlushBlock::new);
    }
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new JaxPlushBlockEntity(pos, state);
    }
    @Override
    protected void onPlushiePlaced(Level level, BlockPos pos, LivingEntity placer) {
        // Nothing is reported unless the placer is a ServerPlayer and the level is a ServerLevel,
        // so placements by other entities are ignored.
        if (placer instanceof ServerPlayer sp && level instanceof ServerLevel sl) {
            // "jax" matches the short key given to the base class in the constructor.
            VariantUnlockManager.onPlushiePlaced(sl, pos, sp, "jax");
        }
    }
}
