package net.sollevik.network;

import java.util.function.Function;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.sollevik.block.plushies.PlushieVariant;
import net.sollevik.block.plushies.VariantHolder;
import net.sollevik.unlock.VariantUnlockData;

/**
 * Shared server-side logic for variant select + BE validation.
 *
 * Also broadcasts {@link VariantChangeParticlePayload} particles to all
 * nearby clients (within a 64-block radius) whenever the variant changes.
 */
public final class VariantPayloadHandler {

    /** Squared broadcast range for change particles (64 blocks). */
    public static final double PARTICLE_RANGE_SQ = 64 * 64;

    /**
     * Static helpers only; this class is never instantiated.
     */
    private VariantPayloadHandler() {}

    /**
     * Validates the BE type, parses the requested variant and, if the player
     * has it unlocked, applies it to the block entity.
     *
     * <p>After a successful change, also broadcasts a particle burst to all
     * players within 64 blocks of the plushie.
     *
     * @param pos          position of the plushie block entity
     * @param variantName  {@link Enum#name()} of the target variant
     * @param player       server player who requested the change
     * @param beClass      expected block entity class (runtime type guard)
     * @param variantParser function that converts a name to the enum constant
     * @param colorGetter  function that returns the packed ARGB color of a variant
     */
    public static <V extends Enum<V> & PlushieVariant, BE extends BlockEntity & VariantHolder<V>>
    void handleVariantChange(
            BlockPos             pos,
            String               variantName,
            ServerPlayer         player,
            Class<BE>            beClass,
            Function<String, V>  variantParser,
            Function<V, Integer> colorGetter
    ) {
        ServerLevel world  = player.level();
        // Checks run in order loaded, reach, type, so an unloaded or distant position never
        // touches the block entity.
        if (!world.isLoaded(pos)) return;
        if (!player.canInteractWithBlock(pos, 4.0)) return;
        BlockEntity rawBe  = world.getBlockEntity(pos);

        // isInstance is false for null, so an empty position returns here.
        if (!beClass.isInstance(rawBe)) return;

        BE be = beClass.cast(rawBe);
        try {
            // The parser is expected to throw IllegalArgumentException for unknown names; other
            // exceptions propagate.
            V variant = variantParser.apply(variantName);

            // Only unlocked variants may be applied
            VariantUnlockData data =
                    VariantUnlockData.get(player.level().getServer());
            // Unlike SetVariantPayload, this does not refresh unlocks from advancements first.
            if (!data.isUnlocked(player.getUUID(), variant.name())) return;

            V oldVariant = be.getVariant();
            be.setVariant(variant);

            // Send change particles to all nearby clients
            if (oldVariant != variant) {
                int color = colorGetter.apply(variant);
                sendVariantChangeParticles(world, pos, color);
            }
        } catch (IllegalArgumentException ignored) {
            // Variant name mismatch — no valid enum found, silently discard
        }
    }

    /**
     * Broadcasts a particle-burst payload to all players within 64 blocks of
     * the changing plushie.
     *
     * @param world  server level of the plushie
     * @param pos    plushie block position
     * @param color  packed ARGB of the new variant
     */
    public static void sendVariantChangeParticles(ServerLevel world,
                                                   BlockPos pos, int color) {
        VariantChangeParticlePayload particlePayload = new VariantChangeParticlePayload(pos, color);
        for (ServerPlayer nearby :
                world.getPlayers(p -> p.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) < PARTICLE_RANGE_SQ)) {
            // The same payload instance is sent to every nearby player.
            ServerPlayNetworking.send(nearby, particlePayload);
        }
    }
}
