/*
 * Serialises an entity id together with two item stacks, a hat and a back item, into one custom
 * packet payload. The codec writes the id as a VarInt and then each stack as a presence flag,
 * followed by the full stack only when it is non-empty. Decoding reads the fields back in that
 * same order and turns a false flag into ItemStack.EMPTY.
 */
package net.sollevik.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

/**
 * Payload for syncing an entity's equipped hat and back plushie items to clients.
 */
public record S2CPlushieSyncPayload(
    int entityId,
    ItemStack hat,
    ItemStack back
) implements CustomPacketPayload {
    
    public static final CustomPacketPayload.Type<S2CPlushieSyncPayload> TYPE =
        new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("wots", "plushie_sync"));
    
    public static final StreamCodec<RegistryFriendlyByteBuf, S2CPlushieSyncPayload> CODEC = new StreamCodec<>() {
        @Override
        public S2CPlushieSyncPayload decode(RegistryFriendlyByteBuf buf) {
            // Reads must follow the write order in encode exactly (id, hat, back), or every later
            // field is misread.
            int entityId = buf.readVarInt();
            ItemStack hat = readOptionalStack(buf);
            ItemStack back = readOptionalStack(buf);
            return new S2CPlushieSyncPayload(entityId, hat, back);
        }
        
        @Override
        public void encode(RegistryFriendlyByteBuf buf, S2CPlushieSyncPayload payload) {
            buf.writeVarInt(payload.entityId);
            writeOptionalStack(buf, payload.hat);
            writeOptionalStack(buf, payload.back);
        }
        
        private void writeOptionalStack(RegistryFriendlyByteBuf buf, ItemStack stack) {
            // An empty stack costs a single false byte on the wire and skips the full stack codec
            // entirely.
            boolean present = !stack.isEmpty();
            buf.writeBoolean(present);
            if (present) {
                ItemStack.STREAM_CODEC.encode(buf, stack);
            }
        }
        
        private ItemStack readOptionalStack(RegistryFriendlyByteBuf buf) {
            // A leading false yields ItemStack.EMPTY, so the decoded payload never holds null
            // stacks.
            return buf.readBoolean() ? ItemStack.STREAM_CODEC.decode(buf) : ItemStack.EMPTY;
        }
    };
    
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
