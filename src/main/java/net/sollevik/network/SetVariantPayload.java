package net.sollevik.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.sollevik.block.plushies.PlushieVariant;
import net.sollevik.block.plushies.VariantHolder;
import net.sollevik.unlock.AdvancementHelper;
import net.sollevik.unlock.VariantUnlockData;

/**
 * C2S payload: player requests to change the variant of a plushie block entity.
 *
 * <p>The server applies the change only if the player has the variant unlocked.
 *
 * @param pos         world position of the block entity
 * @param variantName {@link Enum#name()} of the target variant
 */
public record SetVariantPayload(BlockPos pos, String variantName) implements CustomPacketPayload {

    public static final Type<SetVariantPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("wots", "set_variant"));

    /**
     * Wire order is position then name; the constructor takes them in the same order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SetVariantPayload> CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC,  SetVariantPayload::pos,
            ByteBufCodecs.STRING_UTF8, SetVariantPayload::variantName,
            SetVariantPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * Registers the C2S type and its server-side receiver.
     */
    public static void registerServer() {
        PayloadTypeRegistry.serverboundPlay().register(TYPE, CODEC);

        ServerPlayNetworking.registerGlobalReceiver(TYPE, (payload, ctx) -> {
            ctx.server().execute(() -> {
                ServerPlayer player = ctx.player();
                ServerLevel world  = player.level();
                // An unloaded position is rejected before touching the block entity, so a client
                // cannot force chunk access.
                if (!world.isLoaded(payload.pos())) return;
                // Only blocks within 4 blocks of interaction reach may be changed.
                if (!player.canInteractWithBlock(payload.pos(), 4.0)) return;
                BlockEntity be     = world.getBlockEntity(payload.pos());

                // Anything that is not a variant holder, including an empty position, is ignored.
                if (!(be instanceof VariantHolder<?> untypedHolder)) return;

                // Raw view so the parsed enum can be passed back to the holder
                @SuppressWarnings("rawtypes")
                VariantHolder holder = untypedHolder;

                // valueOf throws IllegalArgumentException for an unknown name, which the catch
                // below swallows.
                try {
                    @SuppressWarnings({"unchecked", "rawtypes"})
                    Enum variant = Enum.valueOf(holder.variantEnumClass(), payload.variantName());

                    // Refresh unlocks from advancements, then require the variant to be unlocked
                    AdvancementHelper.syncAdvancementsToUnlocks(player);
                    VariantUnlockData data =
                            VariantUnlockData.get(player.level().getServer());
                    // The name check uses the parsed constant's name, so it matches exactly what
                    // was applied.
                    if (!data.isUnlocked(player.getUUID(), variant.name())) return;

                    Enum oldVariant = holder.getVariant();
                    holder.setVariant(variant);

                    // Send change particles to all nearby clients
                    if (oldVariant != variant) {
                        // Assumes every holder's enum implements PlushieVariant; otherwise this
                        // cast throws ClassCastException, which is not caught.
                        int color = ((PlushieVariant) variant).color();
                        VariantPayloadHandler.sendVariantChangeParticles(world, payload.pos(), color);
                    }
                } catch (IllegalArgumentException ignored) {
                    // Variant name mismatch — no valid enum found, silently discard
                }
            });
        });
    }
}
