/*
 * Defines the Gangle plush block, which gives the plushie base class Gangle's id, key, variant
 * array and sound durations and produces a GanglePlushBlockEntity for each placed block.
 */
package net.sollevik.block.plushies.gangleplush;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.entity.GanglePlushBlockEntity;
import net.sollevik.block.plushies.AbstractPlushieBlock;

public class GanglePlushBlock extends AbstractPlushieBlock<GanglePlushVariant> {
    public GanglePlushBlock(Properties properties) {
        super(properties, "wots:gangle_plush", "gangle", GanglePlushVariant.values(), GanglePlushBlockEntity.SOUND_DURATIONS);
    }
    /**
     * Building the block through simpleCodec with just Properties works because the constructor
     * fixes all the other arguments.
     */
    @Override protected MapCodec<? extends BaseEntityBlock> codec() { return simpleCodec(GanglePlushBlock::new); }
    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new GanglePlushBlockEntity(pos, state); }
}
