package net.sollevik.interaction;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundEntityPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.sollevik.Wots;
import net.sollevik.block.ModBlocks;
import net.sollevik.broadcast.CollectionBroadcast;
import net.sollevik.sound.ModSounds;
import net.sollevik.unlock.VariantUnlockData;

import org.jetbrains.annotations.Nullable;

/**
 * Allows players to gift a plushie to another player by sneaking + right-
 * clicking them. The receiver must have already discovered the variant
 * (via {@link net.sollevik.unlock.VariantUnlockData}); otherwise the gift is
 * blocked with a refusal sound and a red overlay message on the giver's side.
 *
 * <p>Successful gifts copy one of the held plushie ItemStack into the receiver's
 * main inventory and broadcast the gift.</p>
 *
 * <p>Gifts are rate-limited to one every 10 ticks per player.</p>
 */
public class PlushieGiftHandler {

    /**
     * Compared against game time, so the wait is counted in world ticks and not in real time.
     */
    private static final int GIFT_COOLDOWN_TICKS = 10; // half a second at 20 TPS
    /**
     * Entries are keyed by UUID and are never removed here; the map is touched only on the server
     * thread.
     */
    private static final Map<UUID, Long> lastGiftAttemptTicks = new HashMap<>();

    public static void register() {
        UseEntityCallback.EVENT.register(PlushieGiftHandler::onUseEntity);
    }

    private static InteractionResult onUseEntity(Player player, Level level, InteractionHand hand, Entity entity, @Nullable EntityHitResult hitResult) {
        if (level.isClientSide()) return InteractionResult.PASS;

        // Only fire when sneaking. Normal (non-sneak) clicks fall through to vanilla behaviour
        // (open container, dismount, etc.).
        if (!player.isShiftKeyDown()) return InteractionResult.PASS;
        if (!(player instanceof ServerPlayer giver)) return InteractionResult.PASS;
        if (!(entity instanceof ServerPlayer receiver)) return InteractionResult.PASS;
        // Gifting to yourself is ignored and falls through to vanilla behaviour.
        if (giver.getUUID().equals(receiver.getUUID())) return InteractionResult.PASS;

        ItemStack held = giver.getItemInHand(hand);
        if (held.isEmpty()) return InteractionResult.PASS;

        String variantEnumName = getVariantEnumName(held);
        // Items that aren't plushies pass through, so normal interactions still work.
        if (variantEnumName == null) return InteractionResult.PASS; // Not a plushie.

        // Server-side rate limit to prevent spam.
        long currentTick = level.getGameTime();
        long lastAttempt = lastGiftAttemptTicks.getOrDefault(giver.getUUID(), 0L);
        // FAIL, not PASS, so a gift attempt during the cooldown also stops vanilla handling of the
        // click.
        if (currentTick - lastAttempt < GIFT_COOLDOWN_TICKS) return InteractionResult.FAIL;
        // The time is recorded before the unlock and inventory checks, so denied attempts start
        // the cooldown too.
        lastGiftAttemptTicks.put(giver.getUUID(), currentTick);

        // Variant unlock check — receiver must have discovered this variant.
        VariantUnlockData data = VariantUnlockData.get(giver.level().getServer());
        if (!data.isUnlocked(receiver.getUUID(), variantEnumName)) {
            giver.sendOverlayMessage(Component.literal("This player hasn't discovered this variant yet!").withStyle(ChatFormatting.RED));
            // A failure to play the sound is only logged; the refusal still returns FAIL.
            try {
                ClientboundSoundEntityPacket denyPacket = new ClientboundSoundEntityPacket(
                        BuiltInRegistries.SOUND_EVENT.wrapAsHolder(ModSounds.GIFT_DENY),
                        SoundSource.PLAYERS, giver, 0.5f, 0.5f, level.getRandom().nextLong());
                giver.connection.send(denyPacket);
            } catch (Exception e) {
                Wots.LOGGER.warn("[WOTS] Could not play gift deny sound: {}", e.getMessage());
            }
            return InteractionResult.FAIL;
        }

        // Capture the item display name BEFORE shrinking the held stack — once the stack is
        // empty (held.shrink(1) with count 1), the name no longer reflects the plush for the
        // broadcast.
        String displayName = held.getHoverName().getString();
        // The gift is copied before shrinking, so the receiver gets one item even when the held
        // stack drops to zero.
        ItemStack gift = held.copyWithCount(1);

        // Try to give the plush to the receiver's main inventory. If their inventory is full
        // (`Inventory.add` returns false) tell the giver and abort — they still hold the plush.
        if (!receiver.getInventory().add(gift)) {
            giver.sendOverlayMessage(Component.literal("That player's inventory is full!").withStyle(ChatFormatting.RED));
            return InteractionResult.FAIL;
        }
        // Shrunk only after add succeeds, so a full inventory never costs the giver a plush.
        held.shrink(1);

        CollectionBroadcast.broadcastGift(giver, receiver, displayName);

        Wots.LOGGER.info("Player {} gifted {} a {}", giver.getName().getString(), receiver.getName().getString(), displayName);
        return InteractionResult.SUCCESS;
    }

    /**
     * Returns the variant enum NAME (e.g. "UZI_PLUSH") for known plushie blocks, or {@code null}
     * for non-plushie items. For UZI and N plushies the variant comes from the item's
     * custom_data NBT when present.
     */
    @Nullable
    private static String getVariantEnumName(ItemStack stack) {
        Item item = stack.getItem();
        // UZI and N items can carry a variant in custom data; CYN and DOLL always map to one fixed
        // name.
        if (item == ModBlocks.N_PLUSH.asItem()) {
            return getVariantFromNbt(stack, "N_PLUSH");
        } else if (item == ModBlocks.UZI_PLUSH.asItem()) {
            return getVariantFromNbt(stack, "UZI_PLUSH");
        } else if (item == ModBlocks.CYN_PLUSH.asItem()) {
            return "CYN_PLUSH";
        } else if (item == ModBlocks.DOLL_PLUSH.asItem()) {
            return "DOLL_PLUSH";
        }
        return null;
    }

    /** Pulls the variant name from a plushie item's custom_data, or {@code defaultVariant} if no override. */
    private static String getVariantFromNbt(ItemStack stack, String defaultVariant) {
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData != null) {
            CompoundTag nbt = customData.copyTag();
            // A Variant key that is present but not a string yields an empty name, and the unlock
            // lookup then gets that empty name.
            if (nbt.contains("Variant")) {
                return nbt.getStringOr("Variant", "");
            }
        }
        return defaultVariant;
    }
}
