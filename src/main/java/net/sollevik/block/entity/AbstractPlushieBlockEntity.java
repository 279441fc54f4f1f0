/*
 * Holds the per-block state of a placed plushie: its variant, its sound queue and a bounce
 * cooldown, kept in step between server and client. The server changes the variant through
 * setVariant, which marks the block for saving and pushes a block update; the update tag is the
 * full saved data, so clients read the variant back through loadAdditional. Callers are expected
 * to check canBounce, then call markBounced and playNextSound, which pulls from the queue only on
 * the server. The GeckoLib controller plays nothing by itself and only runs the two named
 * animations when they are triggered.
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

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;
import net.sollevik.block.plushies.PlushieVariant;
import net.sollevik.block.plushies.VariantHolder;
import net.sollevik.util.ShuffledSoundQueue;

/**
 * Abstract base block entity for plushie blocks.
 *
 * Stores per-plushie state (currently active variant, sound queue and bounce
 * cooldown) and handles serialization and network sync between server and client.
 *
 * Provides two triggerable animations: "squeesh" and "squeesh_jump".
 *
 * @param <V> The variant enum for this plushie type.
 */
public abstract class AbstractPlushieBlockEntity<V extends Enum<V> & PlushieVariant>
        extends BlockEntity implements GeoBlockEntity, VariantHolder<V> {

    /**
     * Squared radius for stopSound, 64 blocks squared = 4096, compared against squared distance so
     * no square root is taken.
     */
    private static final double SOUND_RANGE_SQ = 64.0 * 64.0;

    /**
     * GeckoLib's per-instance animation state, created once per block entity and returned by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Used when nothing is stored and when a stored name matches no constant in loadAdditional.
     */
    private final V defaultVariant;
    /**
     * Needed for Enum.valueOf, because the generic type V is erased at runtime.
     */
    private final Class<V> enumClass;
    private final ShuffledSoundQueue soundQueue;
    private V variant;
    /**
     * Starting at -100 lets the first bounce through at once: at game time 0, 0 - (-100) = 100,
     * which is at least 20. This value is not saved, so it resets whenever the block entity is
     * recreated.
     */
    private long lastBounceTick = -100L;
    /**
     * At most one bounce per 20 game ticks; canBounce compares against this.
     */
    private static final int BOUNCE_COOLDOWN_TICKS = 20;

    protected AbstractPlushieBlockEntity(BlockEntityType<?> type,
                                          BlockPos pos,
                                          BlockState state,
                                          V defaultVariant,
                                          Class<V> enumClass,
                                          Map<SoundEvent, Integer> soundDurations) {
        super(type, pos, state);
        this.defaultVariant = defaultVariant;
        this.enumClass = enumClass;
        this.variant = defaultVariant;
        // Each block entity gets its own queue built from the subclass's duration map, so two
        // plushies of the same kind track their sounds separately.
        this.soundQueue = new ShuffledSoundQueue(soundDurations);
    }

    // -------------------------------------------------------------------------
    // VariantHolder
    // -------------------------------------------------------------------------

    @Override
    public Class<V> variantEnumClass() {
        return enumClass;
    }

    @Override
    public V getVariant() {
        return variant;
    }

    @Override
    public void setVariant(V variant) {
        // No null check is made here; saveAdditional later calls name() on this value.
        this.variant = variant;
        // setChanged marks the chunk so the new variant is saved.
        setChanged();
        // Only the server pushes the change; sendBlockUpdated makes tracking clients receive
        // getUpdatePacket, which carries the variant. On a client this only changes the local
        // copy.
        if (this.level instanceof ServerLevel sw) {
            sw.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    // -------------------------------------------------------------------------
    // Sound queue / Bounce
    // -------------------------------------------------------------------------

    protected ShuffledSoundQueue getSoundQueue() {
        return soundQueue;
    }

    /** Returns true if the cooldown has elapsed and a new squeak can trigger. */
    public boolean canBounce() {
        // With no level there is no game time to compare against, so a bounce is refused.
        if (this.level == null) return false;
        return level.getGameTime() - lastBounceTick >= BOUNCE_COOLDOWN_TICKS;
    }

    /** Records the current tick as the last bounce time. */
    public void markBounced() {
        if (this.level != null) {
            // Does nothing without a level, so the cooldown cannot be armed before the entity is
            // placed in a world.
            lastBounceTick = level.getGameTime();
        }
    }

    /**
     * Server-side only: plays the next sound from the queue, if the queue
     * yields one for the current game time.
     */
    public void playNextSound() {
        // Sounds are played only from the server; a client call returns without touching the
        // queue.
        if (this.level == null || level.isClientSide()) return;
        SoundEvent sound = soundQueue.tryAdvance(level.getGameTime());
        if (sound != null) {
            // Passing null as the player makes the server send the sound to every nearby player,
            // including whoever caused the bounce.
            level.playSound(null, getBlockPos(), sound, SoundSource.BLOCKS, 1f, 1f);
        }
    }

    /**
     * Stops the currently playing sound for this plushie for nearby players.
     * No-op if nothing is playing.
     */
    public void stopSound() {
        // Server only, like playNextSound, since the queue on a client is never advanced.
        if (this.level == null || level.isClientSide()) return;
        SoundEvent current = soundQueue.getCurrentlyPlaying();
        if (current == null) return;

        // The stop packet names the sound by its resource location and the BLOCKS category, so it
        // stops that sound for a receiving client wherever it is playing, not only at this block.
        ClientboundStopSoundPacket packet = new ClientboundStopSoundPacket(
                current.location(), SoundSource.BLOCKS);
        ((ServerLevel) level)
                .getPlayers(p -> p.distanceToSqr(Vec3.atCenterOf(getBlockPos())) < SOUND_RANGE_SQ)
                .forEach(player -> player.connection.send(packet));

        // Clearing the current sound makes a second stopSound call return early at the null check.
        soundQueue.clearCurrent();
    }

    // -------------------------------------------------------------------------
    // Block entity data
    // -------------------------------------------------------------------------

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        // The enum constant's name is stored, so loading depends on the constant names, not their
        // order.
        output.putString("Variant", variant.name());
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        try {
            // An absent key falls back to the default name. A stored name that matches no constant
            // makes valueOf throw IllegalArgumentException, which is caught below and replaced by
            // the default.
            variant = Enum.valueOf(enumClass, input.getStringOr("Variant", defaultVariant.name()));
        } catch (IllegalArgumentException exception) {
            variant = defaultVariant;
        }
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet is filled from getUpdateTag, so clients get the same data that is saved.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registryLookup) {
        // Full metadata includes saveAdditional's output, which is how the variant reaches clients
        // both on chunk load and after setVariant.
        return saveWithFullMetadata(registryLookup);
    }

    // -------------------------------------------------------------------------
    // GeoBlockEntity
    // -------------------------------------------------------------------------

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller is named "controller" with a transition of 2 ticks. Its state handler
        // always returns STOP, so an animation runs only when "squeesh" or "squeesh_jump" is
        // triggered by name, and each plays once.
        controllers.add(new AnimationController<AbstractPlushieBlockEntity<V>>("controller", 2, state -> PlayState.STOP)
                .triggerableAnim("squeesh", RawAnimation.begin().then("squeesh", LoopType.PLAY_ONCE))
                .triggerableAnim("squeesh_jump", RawAnimation.begin().then("squeesh_jump", LoopType.PLAY_ONCE))
        );
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // Returns the single cache created in the field initialiser, never a new one.
        return cache;
    }
}
