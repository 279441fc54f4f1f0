/*
 * Sets up the mod on both sides by registering its content, its network payload types and the
 * server hooks, which must all be in place before any player joins. Equipped plushies reach other
 * players in two ways that share each player's PlushieInventory dirty flag. At the end of every
 * server tick, any player whose hat or back slot changed is sent to that player's current trackers
 * and the flag is cleared. A player who starts tracking another player receives a full snapshot,
 * because the flag may already have been cleared before they could see it.
 */
package net.sollevik;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.sollevik.block.ModBlocks;
import net.sollevik.entity.ModEntities;
import net.sollevik.interaction.PlushieGiftHandler;
import net.sollevik.inventory.PlushieInventory;
import net.sollevik.network.RequestUnlockSyncPayload;
import net.sollevik.network.S2CPlushieSyncPayload;
import net.sollevik.network.SetStevePlushNamePayload;
import net.sollevik.network.SetVariantPayload;
import net.sollevik.network.SubtitlePayload;
import net.sollevik.network.SyncVariantUnlocksPayload;
import net.sollevik.network.ThrowPlushC2SPayload;
import net.sollevik.network.VariantChangeParticlePayload;
import net.sollevik.screen.StevePlushScreenHandler;
import net.sollevik.sound.ModSounds;
import net.sollevik.unlock.UnlockSyncHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entry point: registers the mod's content, payloads and server-side handlers.
 */
public class Wots implements ModInitializer {
	/**
	 * This is the same string that ModBlocks writes literally into its identifiers.
	 */
	public static final String MOD_ID = "wots";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// Content is registered before the payloads and handlers. ModBlocks' static setup reads
		// block entity sound tables, and some of those name ModSounds fields.
		ModSounds.register();
		ModBlocks.register();
		ModEntities.register();
		PlushieInventory.register();
		StevePlushScreenHandler.register();

		SetVariantPayload.registerServer();
		RequestUnlockSyncPayload.registerServer();
		ThrowPlushC2SPayload.registerServer();
		SetStevePlushNamePayload.registerServer();
		SubtitlePayload.register();
		SyncVariantUnlocksPayload.register();
		VariantChangeParticlePayload.register();
		// S2CPlushieSyncPayload only needs its type and codec registered here, because the server
		// sends it but never receives it.
		PayloadTypeRegistry.clientboundPlay().register(S2CPlushieSyncPayload.TYPE, S2CPlushieSyncPayload.CODEC);

		PlushieGiftHandler.register();
		// Each joining player is handed to UnlockSyncHelper for its unlock state.
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> UnlockSyncHelper.onPlayerJoin(handler.player));
		ServerTickEvents.END_SERVER_TICK.register(Wots::syncEquippedPlushies);
		// START_TRACKING fires for every tracked entity, but only players carry a
		// PlushieInventory, so other entities are skipped. The snapshot is sent even when the
		// tracked player's flag is clean.
		EntityTrackingEvents.START_TRACKING.register((tracked, player) -> {
			if (tracked instanceof ServerPlayer trackedPlayer) ServerPlayNetworking.send(player, equippedPlushies(trackedPlayer));
		});
	}

	/**
	 * Players whose hat or back slot changed are shown to everyone tracking them, and a player who
	 * starts seeing another is shown what that one wears; the player's own client reads its slots
	 * directly.
	 */
	private static void syncEquippedPlushies(MinecraftServer server) {
		for (ServerPlayer player : server.getPlayerList().getPlayers()) {
			PlushieInventory inventory = PlushieInventory.get(player);
			// Clean inventories are skipped, so a tick with no equipment changes sends nothing.
			if (!inventory.isDirty()) continue;
			S2CPlushieSyncPayload payload = equippedPlushies(player);
			for (ServerPlayer tracker : PlayerLookup.tracking(player)) {
				ServerPlayNetworking.send(tracker, payload);
			}
			// The flag is cleared even if nobody was tracking, so a later viewer gets this state
			// from the START_TRACKING snapshot instead.
			inventory.clearDirty();
		}
	}

	/**
	 * Builds the snapshot keyed by the player's entity id, which the client uses to attach the hat
	 * and back stacks to the right player.
	 */
	private static S2CPlushieSyncPayload equippedPlushies(ServerPlayer player) {
		PlushieInventory inventory = PlushieInventory.get(player);
		return new S2CPlushieSyncPayload(player.getId(),
				inventory.getItem(PlushieInventory.HAT_SLOT), inventory.getItem(PlushieInventory.BACK_SLOT));
	}
}
