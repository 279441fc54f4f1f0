/*
 * Sends the set of discovered hidden variant keys from server to client. Registering the codec
 * under TYPE is done here; the client's handling of the decoded set is registered in WotsClient.
 */
package net.sollevik.network;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Clientbound: the hidden variants the player has discovered, for the variant wheel.
 */
public record SyncVariantUnlocksPayload(Set<String> unlocks) implements CustomPacketPayload {

    public static final Type<SyncVariantUnlocksPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("wots", "sync_variant_unlocks"));

    /**
     * The set travels as a count followed by UTF-8 strings, so an empty set sends a count of zero.
     * Decoding fills a HashSet and then takes an unmodifiable copy through Set::copyOf, while
     * encoding copies the record's set into a new HashSet before writing.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncVariantUnlocksPayload> CODEC = StreamCodec.composite(
            ByteBufCodecs.<RegistryFriendlyByteBuf, String, HashSet<String>>collection(HashSet::new, ByteBufCodecs.STRING_UTF8)
                    .map(Set::copyOf, HashSet::new), SyncVariantUnlocksPayload::unlocks,
            SyncVariantUnlocksPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * Only the type is registered here; the client's receiver is registered by WotsClient.
     */
    public static void register() {
        // Only the clientbound direction is registered, so the codec is known for packets sent to
        // the client.
        PayloadTypeRegistry.clientboundPlay().register(TYPE, CODEC);
    }
}
