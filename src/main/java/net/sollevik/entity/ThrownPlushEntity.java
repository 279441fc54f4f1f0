package net.sollevik.entity;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.util.GeckoLibUtil;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.sollevik.block.ModBlocks;
import net.sollevik.interaction.PlushImpactResolver;

/**
 * A plushie that has been thrown by a player. Behaves like a vanilla
 * {@link ThrowableItemProjectile} but is a GeckoLib geo entity rendered
 * tumbling through the air via a "tumble" animation.
 *
 * <p>Collision behaviour: {@link #onHitEntity(EntityHitResult)} hands a
 * player impact to {@link PlushImpactResolver#resolveOnPlayer}; any other
 * entity or block impact places the plush as a block at the impact point
 * via {@link PlushImpactResolver#placeBlock}.</p>
 */
public class ThrownPlushEntity extends ThrowableItemProjectile implements GeoEntity {

    /**
     * Synched so the client renderer can read character, variant and override without extra
     * packets.
     */
    private static final EntityDataAccessor<String> CHARACTER =
            SynchedEntityData.defineId(ThrownPlushEntity.class, EntityDataSerializers.STRING);
    private static final EntityDataAccessor<String> VARIANT =
            SynchedEntityData.defineId(ThrownPlushEntity.class, EntityDataSerializers.STRING);
    /** Optional model override identifier; empty if none. */
    private static final EntityDataAccessor<String> MODEL_OVERRIDE =
            SynchedEntityData.defineId(ThrownPlushEntity.class, EntityDataSerializers.STRING);

    public static final RawAnimation TUMBLE = RawAnimation.begin().thenLoop("misc.tumble");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /** Constructor used by the entity type factory. */
    public ThrownPlushEntity(EntityType<? extends ThrownPlushEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * The thrower, the level and the stack go to the vanilla throwable constructor, which sets the
     * owner used later for gift broadcasts.
     */
    public ThrownPlushEntity(Level level, LivingEntity thrower, ItemStack itemStack, String character, String variant, String modelOverride) {
        super(ModEntities.THROWN_PLUSH, thrower, level, itemStack);
        this.entityData.set(CHARACTER, character);
        this.entityData.set(VARIANT, variant);
        // A null override is stored as empty, because the synched string must not be null; empty
        // means no override.
        this.entityData.set(MODEL_OVERRIDE, modelOverride == null ? "" : modelOverride);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // These defaults must match the fallbacks in readAdditionalSaveData so new and reloaded
        // entities agree.
        builder.define(CHARACTER, "uzi_plush");
        builder.define(VARIANT, "UZI_PLUSH");
        builder.define(MODEL_OVERRIDE, "");
    }

    @Override
    protected Item getDefaultItem() {
        // Fallback when no item was passed in the constructor; never expected
        // in normal gameplay.
        return ModBlocks.UZI_PLUSH.asItem();
    }

    public String getCharacter() {
        return this.entityData.get(CHARACTER);
    }

    public String getVariant() {
        return this.entityData.get(VARIANT);
    }

    /** @return the model override identifier, or empty if none. */
    public String getModelOverride() {
        return this.entityData.get(MODEL_OVERRIDE);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // The save keys must stay in step with readAdditionalSaveData, or saved plushes will
        // reload with default values.
        output.putString("PlushChar", this.getCharacter());
        output.putString("PlushVariant", this.getVariant());
        output.putString("PlushModel", this.getModelOverride());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // Missing keys fall back to the same defaults as defineSynchedData.
        this.entityData.set(CHARACTER, input.getStringOr("PlushChar", "uzi_plush"));
        this.entityData.set(VARIANT, input.getStringOr("PlushVariant", "UZI_PLUSH"));
        this.entityData.set(MODEL_OVERRIDE, input.getStringOr("PlushModel", ""));
    }

    // ===== Impact resolution =====

    @Override
    protected void onHitEntity(EntityHitResult result) {
        // Super runs first so vanilla hit handling happens before the projectile is discarded by
        // the resolver.
        super.onHitEntity(result);
        // Resolution only runs on the server; the client only renders the entity.
        if (this.level().isClientSide()) return;
        if (result.getEntity() instanceof ServerPlayer player) {
            PlushImpactResolver.resolveOnPlayer(this, player);
        } else {
            // Flung at a non-player — just land it as a plush.
            PlushImpactResolver.placeBlock(this);
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        // Same server-only guard as onHitEntity; placing blocks on the client would desync.
        if (this.level().isClientSide()) return;
        PlushImpactResolver.placeBlock(this);
    }

    // ===== Animation =====

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A zero transition time starts the tumble loop at once, with no blend.
        controllers.add(new AnimationController<>("tumble", 0, state -> state.setAndContinue(TUMBLE)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
