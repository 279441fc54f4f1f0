/*
 * Implements the Steve plush block on BaseEntityBlock directly, not on the shared plush base
 * class, while borrowing that class's squeeze animation picker. The player name lives in
 * StevePlushBlockEntity and moves between block and item through the "PlayerName" custom data key:
 * setPlacedBy reads it when an item is placed, and stampName writes it when the block is picked or
 * broken. A sneaking use opens a screen handler for the block's position, where the name is
 * edited.
 */
package net.sollevik.block.plushies.steveplush;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.sollevik.block.entity.StevePlushBlockEntity;
import net.sollevik.block.plushies.AbstractPlushieBlock;
import net.sollevik.screen.StevePlushScreenHandler;

/**
 * Steve plush: wears the skin of the player it is named after. Using it with an empty hand squeezes
 * it, as the other plushies do; a sneaking use opens the name dialog. The name travels with the item
 * as its PlayerName custom data.
 */
public class StevePlushBlock extends BaseEntityBlock {
    public StevePlushBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        // simpleCodec builds the codec from this Properties constructor, so the block keeps no
        // extra state of its own to encode.
        return simpleCodec(StevePlushBlock::new);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new StevePlushBlockEntity(pos, state);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        // The block entity renderer draws the plush.
        return RenderShape.INVISIBLE;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // The client returns at once so only the server opens the menu or triggers the animation.
        if (level.isClientSide()) return InteractionResult.SUCCESS;
        if (player.isShiftKeyDown()) {
            // Fabric sends getScreenOpeningData's value to the client with the open request, so
            // the client-side handler learns which plush's name it edits.
            player.openMenu(new ExtendedScreenHandlerFactory<BlockPos>() {
                @Override
                public Component getDisplayName() { return Component.translatable("block.wots.steve_plush"); }

                @Override
                public AbstractContainerMenu createMenu(int syncId, Inventory inventory, Player p) {
                    // The server-side handler gets the same pos that the client receives through
                    // getScreenOpeningData.
                    return new StevePlushScreenHandler(syncId, inventory, pos);
                }

                @Override
                public BlockPos getScreenOpeningData(ServerPlayer p) { return pos; }
            });
        } else if (level.getBlockEntity(pos) instanceof StevePlushBlockEntity be) {
            // If the block entity at pos is missing or of another type nothing plays, but the use
            // still reports SUCCESS.
            be.triggerAnim("controller", AbstractPlushieBlock.pickSqueeshAnim(level));
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Restores the name from the placed item's custom data, on the server.
     */
    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // The superclass runs first; the name is then written only on the server and only into a
        // StevePlushBlockEntity.
        super.setPlacedBy(level, pos, state, placer, stack);
        if (level.isClientSide() || !(level.getBlockEntity(pos) instanceof StevePlushBlockEntity be)) return;
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        if (data != null) {
            // A stack with custom data but no PlayerName key clears the name to "", while a stack
            // without custom data leaves the entity's name as it was.
            be.setPlayerName(data.copyTag().getStringOr("PlayerName", ""));
        }
    }

    @Override
    protected ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) {
        // Pick-block copies the named plush: the stamped stack places back with the same name
        // through setPlacedBy.
        ItemStack stack = super.getCloneItemStack(level, pos, state, includeData);
        if (level.getBlockEntity(pos) instanceof StevePlushBlockEntity be) stampName(stack, be);
        return stack;
    }

    @Override
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        // Drops are built here, one item every time, and only the name from the block entity
        // parameter is added; with that parameter absent the item is plain.
        ItemStack stack = new ItemStack(this);
        if (params.getOptionalParameter(LootContextParams.BLOCK_ENTITY) instanceof StevePlushBlockEntity be) stampName(stack, be);
        return List.of(stack);
    }

    /** An unnamed plush gives a plain item. */
    private static void stampName(ItemStack stack, StevePlushBlockEntity be) {
        // An empty name writes nothing, so the stack stays a plain item with no custom data.
        if (be.getPlayerName().isEmpty()) return;
        CompoundTag nbt = new CompoundTag();
        nbt.putString("PlayerName", be.getPlayerName());
        // The new tag holds only PlayerName and replaces any custom data the stack already
        // carried.
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(nbt));
    }
}
