/*
 * Defines the John Egbert plush block, which passes its id, the key "john_egbert", its variant
 * values and sound durations to the base class and creates a JohnEgbertPlushBlockEntity for each
 * block position.
 */
package net.sollevik.block.plushies.johnegbertplush;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.entity.JohnEgbertPlushBlockEntity;
import net.sollevik.block.plushies.AbstractPlushieBlock;

public class JohnEgbertPlushBlock extends AbstractPlushieBlock<JohnEgbertPlushVariant> {
    public JohnEgbertPlushBlock(Properties properties) {
        super(properties, "wots:john_egbert_plush", "john_egbert", JohnEgbertPlushVariant.values(), JohnEgbertPlushBlockEntity.SOUND_DURATIONS);
    }
    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        // simpleCodec needs a constructor taking only Properties, which this class provides.
        return simpleCodec(JohnEgbertPlushBlock::new);
    }
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each call returns a new entity bound to the given position and state.
        return new JohnEgbertPlushBlockEntity(pos, state);
    }
}
