package net.sollevik.interaction;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.RotationSegment;
import net.sollevik.block.entity.AbstractPlushieBlockEntity;
import net.sollevik.block.plushies.AbstractPlushieBlock;
import net.sollevik.broadcast.CollectionBroadcast;
import net.sollevik.entity.ThrownPlushEntity;
import net.sollevik.inventory.PlushieInventory;
import net.sollevik.sound.ModSounds;
import net.sollevik.unlock.VariantUnlockData;

/**
 * Single source of truth for what to do with a thrown plush once it lands somewhere. Called
 * from {@link ThrownPlushEntity}'s {@code onHitEntity} / {@code onHitBlock} overrides.
 *
 * <p>A plush hitting a player goes into their headgear slot or, failing that, their
 * inventory. If the variant is locked for them or both are full, the plush gets placed as a
 * regular block at the impact position rather than vanishing.</p>
 */
public final class PlushImpactResolver {

    private PlushImpactResolver() { /* utility */ }

    /**
     * The projectile has hit a player on the server. Try headgear, then inventory; if both are
     * full, fall back to placing the plush as a block at the impact position.
     *
     * <p>A gift broadcast is sent when the plush was thrown by a different player.</p>
     */
    public static void resolveOnPlayer(ThrownPlushEntity projectile, ServerPlayer hit) {
        Level level = projectile.level();
        // Only the server places blocks or changes inventories.
        if (level.isClientSide()) return;

        MinecraftServer server = level.getServer();
        // With no server the unlock data can't be read, so the plush lands as a block instead of
        // being lost.
        if (server == null) {
            placeBlock(projectile);
            return;
        }

        String variantName = projectile.getVariant();

        // Only variants the hit player has unlocked can be collected. Throws of locked
        // variants land as blocks.
        if (!VariantUnlockData.get(server).isUnlocked(hit.getUUID(), variantName)) {
            placeBlock(projectile);
            return;
        }

        // Step 1: try the headgear slot.
        ItemStack stack = projectile.getItem();
        PlushieInventory inv = PlushieInventory.get(hit);
        ItemStack head = inv.getItem(PlushieInventory.HAT_SLOT);

        // The broadcast needs a player thrower; throws by non-players or by the hit player
        // themself are not announced.
        ServerPlayer thrower = projectile.getOwner() instanceof ServerPlayer sp ? sp : null;
        boolean shouldBroadcast = thrower != null && !thrower.getUUID().equals(hit.getUUID());
        String displayName = stack.getHoverName().getString();

        if (head.isEmpty()) {
            // Only one item is stored, whatever the stack count on the projectile.
            inv.setItem(PlushieInventory.HAT_SLOT, stack.copyWithCount(1));
            if (shouldBroadcast) CollectionBroadcast.broadcastGift(thrower, hit, displayName);
            // The projectile is discarded only after the item has been stored, so a plush is never
            // both collected and placed.
            projectile.discard();
            return;
        }

        // Step 2: slot full — try inventory.
        if (hit.getInventory().add(stack.copyWithCount(1))) {
            if (shouldBroadcast) CollectionBroadcast.broadcastGift(thrower, hit, displayName);
            projectile.discard();
            return;
        }

        // Step 3: both full → place as block. The player can walk over and pick it up
        // normally.
        placeBlock(projectile);
    }

    /**
     * Convert the thrown projectile back into a regular plush block at the impact point.
     * Restores the projectile's variant onto the new BlockEntity, plays the thud sound,
     * triggers a squeesh animation on the newly placed plush, and discards the projectile.
     *
     * <p>If the item is not a block or placement fails (e.g. the impact tile is
     * non-replaceable and so is the tile above it), the item drops as an {@link ItemEntity}
     * so it never just vanishes.</p>
     */
    public static void placeBlock(ThrownPlushEntity projectile) {
        Level level = projectile.level();
        if (level.isClientSide()) return;

        ItemStack stack = projectile.getItem();
        if (!(stack.getItem() instanceof BlockItem bi)) {
            dropAsItem(projectile, stack);
            return;
        }
        Block block = bi.getBlock();

        BlockPos pos = projectile.blockPosition();
        // The projectile's own cell is tried first; if it is solid, the cell above is tried once.
        if (!level.getBlockState(pos).canBeReplaced()) {
            // Hit a non-replaceable solid — try the tile above (e.g. hit the top face of a
            // block).
            pos = pos.above();
            if (!level.getBlockState(pos).canBeReplaced()) {
                // Nowhere to put it — drop the item so it isn't lost.
                dropAsItem(projectile, stack);
                return;
            }
        }
        // Orient the plush according to the projectile's yaw.
        BlockState placedState = block.defaultBlockState();
        if (placedState.hasProperty(AbstractPlushieBlock.ROTATION)) {
            // The yaw is negated to match the sign convention of the rotation segment, so the
            // plush faces along the path of the throw.
            placedState = placedState.setValue(AbstractPlushieBlock.ROTATION, RotationSegment.convertToSegment(-projectile.getYRot()));
        }

        // UPDATE_ALL updates neighbours and sends the change to clients; a failed set drops the
        // item instead.
        if (!level.setBlock(pos, placedState, Block.UPDATE_ALL)) {
            dropAsItem(projectile, stack);
            return;
        }

        if (level.getBlockEntity(pos) instanceof AbstractPlushieBlockEntity<?> be) {
            restoreVariant(be, projectile.getVariant());
        }

        // Impact thud.
        level.playSound(null, pos, ModSounds.PLUSH_THUD, SoundSource.PLAYERS, 0.6f, 1.0f);

        // Discarded before the deferred task, which needs only the position and not the
        // projectile.
        projectile.discard();

        // Trigger the impact squash on the freshly-placed plush in a deferred server task,
        // re-fetching the block entity there rather than firing the animation right after
        // setBlock.
        BlockPos placedPos = pos;
        MinecraftServer server = level.getServer();
        if (server != null) {
            // Deferred so the placed block entity exists and is synced before the animation fires;
            // the instanceof re-check skips the task if the block was replaced in the meantime.
            server.execute(() -> {
                if (level.getBlockEntity(placedPos) instanceof AbstractPlushieBlockEntity<?> placed) {
                    placed.triggerAnim("controller", AbstractPlushieBlock.pickSqueeshAnim(level));
                }
            });
        }
    }

    /** Set the variant on a fresh BE from the projectile's stored variant string. */
    private static void restoreVariant(AbstractPlushieBlockEntity be, String variantName) {
        try {
            // Variant names are matched by the exact enum constant name, so the case must match.
            Class<? extends Enum<?>> variantType = be.variantEnumClass();
            @SuppressWarnings({"unchecked", "rawtypes"})
            Enum variant = Enum.valueOf((Class) variantType, variantName);
            be.setVariant(variant);
        } catch (IllegalArgumentException ignored) {
            // Variant name doesn't exist on this character's enum — leave default.
        }
    }

    private static void dropAsItem(ThrownPlushEntity projectile, ItemStack stack) {
        Level level = projectile.level();
        // Drops exactly one item at the projectile position; the normal pickup delay stops it
        // being grabbed in the same tick.
        ItemEntity drop = new ItemEntity(level, projectile.getX(), projectile.getY(), projectile.getZ(), stack.copyWithCount(1));
        drop.setDefaultPickUpDelay();
        level.addFreshEntity(drop);
        projectile.discard();
    }
}
