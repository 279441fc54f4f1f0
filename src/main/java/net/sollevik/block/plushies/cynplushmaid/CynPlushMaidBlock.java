/*
 * Defines the maid Cyn plush block, which gives the plushie base class its constants and builds a
 * CynPlushMaidBlockEntity for each placed block.
 */
package net.sollevik.block.plushies.cynplushmaid;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.entity.CynPlushMaidBlockEntity;
import net.sollevik.block.plushies.AbstractPlushieBlock;

public class CynPlushMaidBlock extends AbstractPlushieBlock<CynPlushMaidVariant> {
    public CynPlushMaidBlock(Properties properties) {
        // The short key "cyn_maid" differs from the id's path "cyn_plush_maid", so the two strings
        // can't be derived from one another.
        super(properties, "wots:cyn_plush_maid", "cyn_maid", CynPlushMaidVariant.values(), CynPlushMaidBlockEntity.SOUND_DURATIONS);
    }
    /**
     * simpleCodec can rebuild this block from Properties alone because every other constructor
     * argument is a constant.
     */
    @Override protected MapCodec<? extends BaseEntityBlock> codec() { return simpleCodec(CynPlushMaidBlock::new); }
    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new CynPlushMaidBlockEntity(pos, state); }
}
