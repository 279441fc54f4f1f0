/*
 * A pedestal block whose block entity holds at most one plushie stack and is ticked on both sides
 * through PlushiePedestalBlockEntity.tick. Using the pedestal with a stack places the stack if it
 * is a plushie and the pedestal is empty. Using it with an empty hand hands the displayed plushie
 * back to the player. Only the server changes the block entity's contents, while the client
 * returns the same result so the hand animation plays without waiting for the server. Breaking the
 * pedestal adds the displayed plushie to its normal drops.
 */
package net.sollevik.block;

import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.sollevik.block.entity.PlushiePedestalBlockEntity;

/**
 * Pedestal that shows one plushie spinning on top. Use it with a plushie to put one on, with an
 * empty hand to take it back.
 */
public class PlushiePedestalBlock extends BaseEntityBlock {
    public PlushiePedestalBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        // The codec rebuilds the block from its properties alone, because the pedestal has no
        // other constructor data.
        return simpleCodec(PlushiePedestalBlock::new);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new PlushiePedestalBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // createTickerHelper returns a ticker only when the requested type is the pedestal's own
        // type. There is no side check, so the tick runs on both client and server.
        return createTickerHelper(type, ModBlocks.PLUSHIE_PEDESTAL_BLOCK_ENTITY, PlushiePedestalBlockEntity::tick);
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                          Player player, InteractionHand hand, BlockHitResult hit) {
        // An empty hand is passed on to useWithoutItem, which handles taking the plushie back.
        if (stack.isEmpty()) return InteractionResult.TRY_WITH_EMPTY_HAND;
        // If the block entity is missing or of another type, the click is passed on.
        if (!(level.getBlockEntity(pos) instanceof PlushiePedestalBlockEntity pedestal)) return InteractionResult.PASS;
        // A non-plushie is left to its own use; a second plushie is refused and the click ends here.
        if (!PlushiePedestalBlockEntity.isPlushie(stack)) return InteractionResult.PASS;
        if (pedestal.hasPlushie()) return InteractionResult.CONSUME;
        // The stack is shrunk by one only on the server, only if placePlushie reports success, and
        // never in creative mode.
        if (!level.isClientSide() && pedestal.placePlushie(stack) && !player.isCreative()) {
            stack.shrink(1);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // An empty pedestal lets the click pass on to other handling.
        if (!(level.getBlockEntity(pos) instanceof PlushiePedestalBlockEntity pedestal) || !pedestal.hasPlushie()) {
            return InteractionResult.PASS;
        }
        // Only the server removes the plushie, and the client simply reports success.
        if (!level.isClientSide()) {
            ItemStack taken = pedestal.takePlushie();
            // A full inventory gets the plushie dropped on top instead.
            if (!player.getInventory().add(taken)) Block.popResource(level, pos.above(), taken);
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * The pedestal drops itself and the plushie it shows.
     */
    @Override
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        // super's drops are copied into an ArrayList so that the plushie can be appended even if
        // the returned list cannot be modified.
        List<ItemStack> drops = new ArrayList<>(super.getDrops(state, params));
        // When the loot context has no block entity, or the pedestal is empty, only the pedestal's
        // own drops are returned.
        if (params.getOptionalParameter(LootContextParams.BLOCK_ENTITY) instanceof PlushiePedestalBlockEntity pedestal
                && pedestal.hasPlushie()) {
            // A copy is dropped, so the returned stack does not share the same object as the stack
            // the block entity holds.
            drops.add(pedestal.getDisplayedPlushie().copy());
        }
        return drops;
    }
}
