/*
 * Keeps a player name and a slim-arms flag for a placed block. It writes them to save data under
 * the keys PlayerName and Slim, and reads them back with empty and false as fallbacks.
 * setPlayerName marks the entity changed and asks the level to resend the block. The client packet
 * carries the full tag from getUpdateTag, so clients see the same fields the server saves.
 * Animation state lives in a per-instance GeckoLib cache, and the single controller plays only
 * animations triggered by name.
 */
package net.sollevik.block.entity;

import com.geckolib.animatable.GeoBlockEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.LoopType;
import com.geckolib.animation.object.PlayState;
import com.geckolib.util.GeckoLibUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.sollevik.block.ModBlocks;

import org.jetbrains.annotations.Nullable;

/**
 * Stores the player name and slim-model flag for a Steve plush block.
 *
 * <p>The GeckoLib controller idles stopped; the {@code "squeesh"} and
 * {@code "squeesh_jump"} animations only play when triggered.</p>
 */
public class StevePlushBlockEntity extends BlockEntity implements GeoBlockEntity {

    /**
     * Built from this instance; GeckoLib reads it back through getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    private String playerName = "";
    private boolean slim = false;  // true = slim arms, false = wide arms

    public StevePlushBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlocks.STEVE_PLUSH_BLOCK_ENTITY, pos, state);
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Accessors
    // ──────────────────────────────────────────────────────────────────────────

    public String getPlayerName() { return playerName; }

    /** Set the player name and push the change to all connected clients. */
    public void setPlayerName(String name) {
        // Null is stored as the empty string, so saveAdditional never writes a null name.
        this.playerName = name != null ? name : "";
        setChanged();
        // Runs after the field is set, so the tag built for the client packet already holds the
        // new name.
        updateListeners();
    }

    public boolean isSlim() { return slim; }

    public void setSlim(boolean slim) {
        this.slim = slim;
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Serialization
    // ──────────────────────────────────────────────────────────────────────────

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putString("PlayerName", playerName);
        output.putBoolean("Slim", slim);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // A tag lacking either key loads the same values as a freshly constructed entity.
        playerName = input.getStringOr("PlayerName", "");
        slim = input.getBooleanOr("Slim", false);
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Client sync
    // ──────────────────────────────────────────────────────────────────────────

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // saveWithFullMetadata includes the fields written by saveAdditional, so PlayerName and
        // Slim reach the client in the sync tag.
        return saveWithFullMetadata(registries);
    }

    private void updateListeners() {
        // level is null until the entity is attached to a world, and in that case no update is
        // sent.
        if (level != null) {
            // Old and new state are the same because only block-entity data changed; UPDATE_ALL
            // notifies neighbours and sends the update to clients.
            level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    // ──────────────────────────────────────────────────────────────────────────
    // GeckoLib animation
    // ──────────────────────────────────────────────────────────────────────────

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The predicate always returns STOP, so nothing plays on its own. squeesh and squeesh_jump
        // each run once whenever triggerAnim is called with the controller name "controller", and
        // 2 is the transition length in ticks.
        controllers.add(
            new AnimationController<>("controller", 2, state -> PlayState.STOP)
                .triggerableAnim("squeesh",      RawAnimation.begin().then("squeesh",      LoopType.PLAY_ONCE))
                .triggerableAnim("squeesh_jump", RawAnimation.begin().then("squeesh_jump", LoopType.PLAY_ONCE))
        );
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
}
