/*
 * Handles a client request to throw the plushie in the main hand, where the payload itself carries
 * no data. The receiver schedules handleThrow on the server thread. handleThrow checks that the
 * held item is a plushie block item that is not on cooldown. It then resolves a character name and
 * a variant name, either from a VariantPlushBlockItem or from the block's registry id and the
 * item's custom data. Finally it spawns a ThrownPlushEntity with a one-item copy of the stack,
 * starts the cooldown and removes one item from the hand.
 */
package net.sollevik.network;

import java.util.Locale;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.sollevik.block.plushies.AbstractPlushieBlock;
import net.sollevik.entity.ThrownPlushEntity;
import net.sollevik.item.VariantPlushBlockItem;

/**
 * C2S payload: player requests to throw the plush they are currently holding.
 *
 * <p>The server reads the held item's variant data and launches a
 * {@link ThrownPlushEntity} in the player's look direction.
 */
public record ThrowPlushC2SPayload() implements CustomPacketPayload {

    public static final Type<ThrowPlushC2SPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("wots", "throw_plush"));

    /**
     * The unit codec writes no bytes, and decoding hands back this one shared instance, which
     * works because the record has no fields.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ThrowPlushC2SPayload> CODEC =
            StreamCodec.unit(new ThrowPlushC2SPayload());

    // -------------------------------------------------------------------------

    private static final int   COOLDOWN_TICKS      = 20;
    /**
     * This is the launch speed passed to shootFromRotation.
     */
    private static final float THROW_VELOCITY     = 1.3f;
    /**
     * This scales the random spread that shootFromRotation adds to the launch direction.
     */
    private static final float THROW_INACCURACY   = 1.0f;

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }

    // -------------------------------------------------------------------------

    public static void registerServer() {
        PayloadTypeRegistry.serverboundPlay().register(TYPE, CODEC);
        // The receiver captures the player here and defers all world and inventory access to the
        // server thread through execute.
        ServerPlayNetworking.registerGlobalReceiver(TYPE, (payload, ctx) -> {
            ServerPlayer player = ctx.player();
            ctx.server().execute(() -> handleThrow(player));
        });
    }

    // -------------------------------------------------------------------------
    // Server-side throw logic
    // -------------------------------------------------------------------------

    private static void handleThrow(ServerPlayer player) {
        ItemStack held = player.getMainHandItem();
        // An empty main hand makes the request a silent no-op.
        if (held.isEmpty()) return;

        // Only block items whose block is an AbstractPlushieBlock may be thrown, so any other held
        // item is ignored.
        if (!(held.getItem() instanceof BlockItem bi)) return;
        if (!(bi.getBlock() instanceof AbstractPlushieBlock)) return;

        // Block if player is on cooldown
        if (player.getCooldowns().isOnCooldown(held)) return;

        // Determine character name and variant from the held item
        String character;
        String variant;

        // Variant-aware items supply their own model name and resolve the variant from the stack.
        if (held.getItem() instanceof VariantPlushBlockItem<?> vpbi) {
            character = vpbi.getGeoName();
            variant   = vpbi.resolveVariantName(held);
        } else {
            // For a plain plushie, the character is the path of the block id. For a block path
            // such as "foo", the character becomes "foo" and the fallback variant becomes "FOO".
            character = BuiltInRegistries.BLOCK
                    .getKey(bi.getBlock()).getPath();
            variant   = readVariant(held, defaultVariantFor(character));
        }

        // Build the projectile
        String modelOverride = "";
        Level level = player.level();

        // copyWithCount(1) gives the projectile its own single-item stack, separate from the held
        // stack that is shrunk below.
        ThrownPlushEntity projectile = new ThrownPlushEntity(
                level,
                player,
                held.copyWithCount(1),
                character,
                variant,
                modelOverride
        );

        // Launch in player look direction
        projectile.shootFromRotation(
                player,
                player.getXRot(), player.getYRot(),
                0f,
                THROW_VELOCITY,
                THROW_INACCURACY
        );

        // The entity is spawned before the cooldown and the shrink, so a thrown plush always
        // leaves the hand with one less item.
        level.addFreshEntity(projectile);

        // Start the cooldown while the stack still holds the item, so it applies after the last one.
        player.getCooldowns().addCooldown(held, COOLDOWN_TICKS);

        // Consume one from the stack
        held.shrink(1);
    }

    // -------------------------------------------------------------------------
    // Item NBT helpers
    // -------------------------------------------------------------------------

    private static String readVariant(ItemStack stack, String fallback) {
        // The variant is read from the CUSTOM_DATA component, and a stack without that component
        // goes straight to the fallback.
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData != null) {
            CompoundTag nbt = customData.copyTag();
            if (nbt.contains("Variant")) {
                // getStringOr yields "" when the tag is not a string, so both a missing value and
                // an empty value fall back.
                String v = nbt.getStringOr("Variant", "");
                if (!v.isEmpty()) return v;
            }
        }
        return fallback;
    }

    private static String defaultVariantFor(String character) {
        // Locale.ROOT keeps the upper-casing independent of the server's default locale.
        return character.toUpperCase(Locale.ROOT);
    }
}
