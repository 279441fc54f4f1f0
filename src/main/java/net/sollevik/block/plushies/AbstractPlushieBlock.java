package net.sollevik.block.plushies;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.RotationSegment;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.sollevik.block.entity.AbstractPlushieBlockEntity;
import net.sollevik.block.entity.PlushieShelfBlockEntity;
import net.sollevik.client.screen.VariantWheelHook;
import net.sollevik.util.ShelfSoundManager;
import net.sollevik.util.VoxelShapeHelper;

/**
 * Base block for all placed plushie blocks.
 *
 * <p>Provides rotation state (16 directions), a vanilla outline shape, INVISIBLE
 * render shape (the BlockEntityRenderer handles all visuals), and server-side variant
 * persistence via item custom data.
 *
 * <p>Subclasses may override {@link #onShelfInteract},
 * {@link #onPlushieBroken(Level, BlockPos)},
 * {@link #onPlushiePlaced(Level, BlockPos, LivingEntity)}, and
 * {@link #onPlushieInteracted(Level, BlockPos, Player)} for block-specific side-effects.
 */
public abstract class AbstractPlushieBlock<V extends Enum<V> & PlushieVariant>
        extends BaseEntityBlock implements PlushieSoundProvider {

    public static final IntegerProperty ROTATION = BlockStateProperties.ROTATION_16;

    // Default base plate shape for placed plushies
    private static final VoxelShape DEFAULT_SHAPE = Shapes.box(3.0/16.0, 0, 4.0/16.0, 13.0/16.0, 1, 14.0/16.0);
    /**
     * Used for every rotation that is not a multiple of 4; it is a centred 10x10 box, so the
     * diagonal orientations need no rotated copy.
     */
    private static final VoxelShape DIAGONAL_SHAPE = Shapes.box(3.0/16.0, 0, 3.0/16.0, 13.0/16.0, 1, 13.0/16.0);

    /**
     * Precomputed at construction so getShape only selects a shape and never rotates one.
     */
    private final VoxelShape shapeRot0;
    private final VoxelShape shapeRot4;
    private final VoxelShape shapeRot8;
    private final VoxelShape shapeRot12;

    private final String nbtId;
    private final String characterName;
    private final V[] variantValues;
    private final Map<SoundEvent, Integer> soundDurations;

    /**
     * About 15% of squeezes use the jump animation; for example, a random value of 0.10 gives
     * "squeesh_jump" and 0.40 gives "squeesh".
     */
    public static final float SQUEESH_JUMP_CHANCE = 0.15f;

    public static String pickSqueeshAnim(Level level) {
        return level.getRandom().nextFloat() < SQUEESH_JUMP_CHANCE ? "squeesh_jump" : "squeesh";
    }

    /** Use this constructor when the block matches the default base-plate silhouette. */
    protected AbstractPlushieBlock(BlockBehaviour.Properties properties,
                                   String nbtId,
                                   String characterName,
                                   V[] variantValues,
                                   Map<SoundEvent, Integer> soundDurations) {
        this(properties, nbtId, characterName, variantValues, soundDurations, DEFAULT_SHAPE);
    }

    /** Use this constructor when the block needs a custom collision/outline shape. */
    protected AbstractPlushieBlock(BlockBehaviour.Properties properties,
                                   String nbtId,
                                   String characterName,
                                   V[] variantValues,
                                   Map<SoundEvent, Integer> soundDurations,
                                   VoxelShape shapeNorth) {
        super(properties);
        this.nbtId = nbtId;
        this.characterName = characterName;
        this.variantValues = variantValues;
        this.soundDurations = soundDurations;
        this.shapeRot0 = shapeNorth;
        // The second argument counts quarter turns: 1, 2 and 3 give the shapes for ROTATION 4, 8
        // and 12 (90, 180 and 270 degrees).
        this.shapeRot4 = VoxelShapeHelper.rotateShape(shapeNorth, 1);
        this.shapeRot8 = VoxelShapeHelper.rotateShape(shapeNorth, 2);
        this.shapeRot12 = VoxelShapeHelper.rotateShape(shapeNorth, 3);
        // Every new block starts at ROTATION 0 until getStateForPlacement sets the player's
        // facing.
        registerDefaultState(getStateDefinition().any().setValue(ROTATION, 0));
    }

    // ──────────────────────────────────────────────────────────────────────────
    // BlockState
    // ──────────────────────────────────────────────────────────────────────────

    @Override
    protected final void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(ROTATION);
    }

    @Override
    public final BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // Maps the placer's yaw onto one of the 16 ROTATION_16 segments.
        return defaultBlockState().setValue(ROTATION, RotationSegment.convertToSegment(ctx.getRotation()));
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Rendering
    // ──────────────────────────────────────────────────────────────────────────

    @Override
    public final RenderShape getRenderShape(BlockState state) {
        // Vanilla draws no model, so nothing is visible unless the block entity renderer draws it.
        return RenderShape.INVISIBLE;
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Shape
    // ──────────────────────────────────────────────────────────────────────────

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext ctx) {
        // Only the four cardinal values get the rotated custom shape; the other twelve fall to
        // DIAGONAL_SHAPE.
        return switch (state.getValue(ROTATION)) {
            case 0  -> shapeRot0;
            case 4  -> shapeRot4;
            case 8  -> shapeRot8;
            case 12 -> shapeRot12;
            default -> DIAGONAL_SHAPE;
        };
    }

    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext ctx) {
        // Collision matches the outline, so players collide with exactly the box they see.
        return getShape(state, world, pos, ctx);
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Hooks for subclasses — override to add block-specific behaviour.
    // ──────────────────────────────────────────────────────────────────────────

    /** Called when a player is about to break the block. Override to spawn items or trigger effects. */
    protected void onPlushieBroken(Level level, BlockPos pos) {}

    /** Called server-side after the block has been placed and variant NBT has been restored. */
    protected void onPlushiePlaced(Level level, BlockPos pos, LivingEntity placer) {}

    /** Called on both sides whenever a player uses the block with an empty hand. */
    protected void onPlushieInteracted(Level level, BlockPos pos, Player player) {}

    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        // The sound is stopped only on the server. The hook below still runs on both sides.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof AbstractPlushieBlockEntity<?> be) {
            be.stopSound();
        }
        onPlushieBroken(level, pos);
        return super.playerWillDestroy(level, pos, state, player);
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel level,
                                               BlockPos pos, boolean moved) {
        // onPlushieBroken is already called in playerWillDestroy; nothing extra needed here.
        super.affectNeighborsAfterRemoval(state, level, pos, moved);
    }

    /**
     * Restores the block entity's variant from the placed item's custom data after placement.
     */
    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);
        // Variant state is restored only on the server; clients receive it through the block
        // entity's own sync.
        if (level.isClientSide()) return;

        if (!(level.getBlockEntity(pos) instanceof AbstractPlushieBlockEntity<?> be)) return;

        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData != null) {
            CompoundTag nbt = customData.copyTag();
            // Items without a Variant tag keep the block entity's default variant.
            if (nbt.contains("Variant")) {
                restoreVariant(be, nbt.getStringOr("Variant", ""));
            }
        }

        onPlushiePlaced(level, pos, placer);
    }

    /**
     * The raw type is needed because the enum class is only known at runtime through
     * variantEnumClass().
     */
    @SuppressWarnings("unchecked")
    private void restoreVariant(AbstractPlushieBlockEntity be, String variantName) {
        try {
            // Enum.valueOf throws for a name that matches no constant; that exception is
            // swallowed, so the default variant stays.
            be.setVariant(Enum.valueOf(be.variantEnumClass(), variantName));
        } catch (IllegalArgumentException ignored) {}
    }

    /**
     * Creative middle-click support: stamps the current variant into the pick stack.
     */
    @Override
    protected ItemStack getCloneItemStack(LevelReader world, BlockPos pos, BlockState state,
                                          boolean includeData) {
        ItemStack stack = super.getCloneItemStack(world, pos, state, includeData);
        if (world.getBlockEntity(pos) instanceof AbstractPlushieBlockEntity<?> be) {
            stampVariant(stack, be);
        }
        return stack;
    }

    /**
     * Drop support: stamps variant NBT into the dropped item so it retains
     * its variant when broken.
     */
    @Override
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        // A fresh stack is built directly, so loot tables play no part; exactly one plushie drops,
        // carrying the variant if the block entity is present.
        ItemStack stack = new ItemStack(this);
        if (params.getOptionalParameter(LootContextParams.BLOCK_ENTITY) instanceof AbstractPlushieBlockEntity<?> be) {
            stampVariant(stack, be);
        }
        return List.of(stack);
    }

    private static void stampVariant(ItemStack stack, AbstractPlushieBlockEntity<?> be) {
        // This replaces any existing CUSTOM_DATA on the stack with a tag holding only Variant, the
        // enum constant name that restoreVariant reads back.
        CompoundTag nbt = new CompoundTag();
        nbt.putString("Variant", be.getVariant().name());
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(nbt));
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Interaction — opens variant wheel on shift-click, plays sound on normal click
    // ──────────────────────────────────────────────────────────────────────────

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // The hook runs on both sides before the shift check, so it fires for wheel-opening clicks
        // as well as sound clicks.
        onPlushieInteracted(level, pos, player);

        if (player.isShiftKeyDown()) {
            // The wheel is client-side UI and is skipped when there is only one variant, but the
            // click is still consumed.
            if (level.isClientSide() && variantValues.length > 1) {
                VariantWheelHook.open(pos, variantValues, characterName);
            }
            return InteractionResult.SUCCESS;
        }

        // Non-shift: play a sound — delegates to the unified entry point
        onShelfInteract(level, pos, 0, player);
        return InteractionResult.SUCCESS;
    }

    // ──────────────────────────────────────────────────────────────────────────
    // PlushieSoundProvider
    // ──────────────────────────────────────────────────────────────────────────

    /**
     * Override this method to implement plushie-specific interaction behaviour.
     * Default:
     *   - If the block is a {@link AbstractPlushieBlockEntity}: skip while it cannot bounce,
     *     mark it bounced, and server-side play the next sound and trigger a squeesh animation.
     *   - If the block is a {@link PlushieShelfBlockEntity}: delegate to the shared
     *     {@link ShelfSoundManager}.
     */
    @Override
    public void onShelfInteract(Level level, BlockPos shelfPos, int slot, Player player) {
        BlockEntity be = level.getBlockEntity(shelfPos);

        if (be instanceof AbstractPlushieBlockEntity<?> plushieBe) {
            // Both sides run canBounce and markBounced, so client and server apply the same
            // cooldown; sound and animation start only on the server.
            if (!plushieBe.canBounce()) return;
            plushieBe.markBounced();
            if (!level.isClientSide()) {
                plushieBe.playNextSound();
                plushieBe.triggerAnim("controller", pickSqueeshAnim(level));
            }
            return;
        }

        if (be instanceof PlushieShelfBlockEntity shelf) {
            // Reached when shelfPos is a shelf; the shelf manager uses this block's duration map.
            ShelfSoundManager.playOnShelf(level, shelfPos, slot, shelf, soundDurations);
        }
    }

    protected String getCharacterName() { return characterName; }
}
