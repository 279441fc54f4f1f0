/*
 * Holds at most one plushie item on a pedestal block and keeps it in step with clients. On the
 * server, placePlushie accepts only a block item whose block is a PlushieSoundProvider and stores
 * a single copy, and takePlushie hands that copy back. Both save the change and push the full
 * saved data to clients. The client-only tick spins the displayed item by advancing an angle that
 * is never saved or synced.
 */
package net.sollevik.block.entity;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.sollevik.block.ModBlocks;
import net.sollevik.block.plushies.PlushieSoundProvider;

/**
 * Stores one plushie ItemStack per pedestal and does NOT implement
 * GeoBlockEntity. The rotation angle is only advanced on the client.
 */
public class PlushiePedestalBlockEntity extends BlockEntity {

    /**
     * ItemStack.EMPTY means the pedestal is free. Every other check goes through isEmpty, not
     * null.
     */
    private ItemStack displayedPlushie = ItemStack.EMPTY;
    /**
     * Client-side display state only: it is left out of the saved data, so each client keeps its
     * own angle.
     */
    private float rotationAngle = 0f;
    /**
     * Degrees added per tick, so one full turn takes 360 / 0.8 = 450 ticks.
     */
    public static final float ROTATION_SPEED = 0.8f;

    public PlushiePedestalBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlocks.PLUSHIE_PEDESTAL_BLOCK_ENTITY, pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, PlushiePedestalBlockEntity be) {
        // The server never advances the angle, which is why it is not part of the synced data.
        if (!level.isClientSide()) return;
        if (!be.displayedPlushie.isEmpty()) {
            // The modulo keeps the angle in [0, 360); for example 359.6 + 0.8 = 360.4 wraps to
            // about 0.4. The angle stays where it is while the pedestal is empty.
            be.rotationAngle = (be.rotationAngle + ROTATION_SPEED) % 360f;
        }
    }

    // ---------------------------------------------------------------- read API

    public boolean hasPlushie() { return !displayedPlushie.isEmpty(); }
    public ItemStack getDisplayedPlushie() { return displayedPlushie; }
    public float getRotationAngle() { return rotationAngle; }

    // --------------------------------------------------------- placement rules

    /**
     * Returns true iff the item's block is a plushie (implements
     * {@link PlushieSoundProvider}).
     */
    public static boolean isPlushie(ItemStack stack) {
        // An empty stack is never a plushie, even if its item would otherwise pass.
        if (stack.isEmpty()) return false;
        // The item must place a block, and that block must implement PlushieSoundProvider; other
        // items are rejected.
        return stack.getItem() instanceof BlockItem bi
                && bi.getBlock() instanceof PlushieSoundProvider;
    }

    /**
     * Returns false, changing nothing, when the pedestal is already filled or the stack is not a
     * plushie.
     */
    public boolean placePlushie(ItemStack stack) {
        if (hasPlushie()) return false;
        if (!isPlushie(stack)) return false;

        // The caller's stack count is not reduced here.
        displayedPlushie = stack.copyWithCount(1);  // one item, stack stays intact
        // A new plushie starts from angle 0 on the side this runs on. A client learns of the
        // placement through loadAdditional, which leaves its angle alone.
        rotationAngle = 0f;
        setChanged();
        // Pushes the new item to clients right away, not just at the next chunk send.
        syncToClients();
        return true;
    }

    /**
     * On an empty pedestal, returns EMPTY and sends nothing.
     */
    public ItemStack takePlushie() {
        if (!hasPlushie()) return ItemStack.EMPTY;

        // The copy is handed out before the field is cleared, so the caller gets the stored item
        // with its count of one.
        ItemStack taken = displayedPlushie.copy();
        displayedPlushie = ItemStack.EMPTY;
        setChanged();
        syncToClients();
        return taken;
    }

    /**
     * Does nothing off the server. It sends the update packet straight to every player tracking
     * this block entity, then also issues a block update with UPDATE_ALL.
     */
    private void syncToClients() {
        if (this.level instanceof ServerLevel) {
            Packet<ClientGamePacketListener> packet = getUpdatePacket();
            // getUpdatePacket is declared to allow null, so the direct send is skipped then, while
            // the block update still goes out.
            if (packet != null) {
                for (ServerPlayer tracker : PlayerLookup.tracking(this)) {
                    tracker.connection.send(packet);
                }
            }
            level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    // -------------------------------------------------------------- serialisation

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        // An empty pedestal writes no key. The synced tag after takePlushie therefore lacks
        // DisplayedPlushie, and loadAdditional turns that absence into EMPTY on the client.
        if (!displayedPlushie.isEmpty()) {
            output.storeNullable("DisplayedPlushie", ItemStack.CODEC, displayedPlushie);
        }
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // A missing key, or data that ItemStack.CODEC cannot decode, reads as an empty pedestal.
        displayedPlushie = input.read("DisplayedPlushie", ItemStack.CODEC).orElse(ItemStack.EMPTY);
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet carries getUpdateTag, which is the full saved data, so clients see the same
        // item that is stored.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registryLookup) {
        return saveWithFullMetadata(registryLookup);
    }
}
