/*
 * Wires up the client half of the mod. Each plushie block entity type gets a generic renderer
 * whose geo model path is taken from the type's registry id. John Egbert, Steve, the pedestal and
 * the thrown plush have their own renderer classes, and the Steve menu type opens
 * StevePlushScreen. Four payload receivers send server messages onward: subtitles go to
 * CinematicSubtitleRenderer, unlock lists go to UnlockSyncHelper's client cache, variant changes
 * become a dust burst, and equipped plushies go to PlushieClientSync. PlushieClientSync is cleared
 * on disconnect so that equipment keyed by entity id does not carry over into the next world or
 * server.
 */
package net.sollevik;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.sollevik.block.ModBlocks;
import net.sollevik.block.entity.AbstractPlushieBlockEntity;
import net.sollevik.block.plushies.PlushieGeoModel;
import net.sollevik.client.CinematicSubtitleRenderer;
import net.sollevik.client.ModKeybindings;
import net.sollevik.client.PlushieClientSync;
import net.sollevik.client.ThrowPlushKeyHandler;
import net.sollevik.client.renderer.JohnEgbertPlushBlockEntityRenderer;
import net.sollevik.client.renderer.PlushieBlockEntityRenderer;
import net.sollevik.client.renderer.PlushiePedestalBlockEntityRenderer;
import net.sollevik.client.renderer.StevePlushBlockEntityRenderer;
import net.sollevik.client.renderer.ThrownPlushEntityRenderer;
import net.sollevik.client.screen.StevePlushScreen;
import net.sollevik.entity.ModEntities;
import net.sollevik.network.S2CPlushieSyncPayload;
import net.sollevik.network.SubtitlePayload;
import net.sollevik.network.SyncVariantUnlocksPayload;
import net.sollevik.network.VariantChangeParticlePayload;
import net.sollevik.screen.StevePlushScreenHandler;
import net.sollevik.unlock.UnlockSyncHelper;

/**
 * Client entry point: renderers, screens, key bindings, the subtitle HUD and the client's payload
 * receivers.
 */
public class WotsClient implements ClientModInitializer {
	/**
	 * This is the number of dust particles spawned for each variant change.
	 */
	private static final int PARTICLE_COUNT = 12;

	@Override
	public void onInitializeClient() {
		// Reading a ModBlocks field loads that class and registers every type. The helper can then
		// look up each type's id, such as caine_plush, and use it as the model path.
		plushieRenderer(ModBlocks.CAINE_PLUSH_BLOCK_ENTITY);
		plushieRenderer(ModBlocks.CYN_PLUSH_MAID_BLOCK_ENTITY);
		plushieRenderer(ModBlocks.GABRIEL_PLUSH_BLOCK_ENTITY);
		plushieRenderer(ModBlocks.GANGLE_PLUSH_BLOCK_ENTITY);
		plushieRenderer(ModBlocks.JAX_PLUSH_BLOCK_ENTITY);
		plushieRenderer(ModBlocks.J_PLUSH_BLOCK_ENTITY);
		plushieRenderer(ModBlocks.KRIS_PLUSH_BLOCK_ENTITY);
		plushieRenderer(ModBlocks.POMNI_PLUSH_BLOCK_ENTITY);
		plushieRenderer(ModBlocks.RAGATHA_PLUSH_BLOCK_ENTITY);
		plushieRenderer(ModBlocks.RIBBIT_PLUSH_BLOCK_ENTITY);
		plushieRenderer(ModBlocks.TESSA_PLUSH_BLOCK_ENTITY);
		plushieRenderer(ModBlocks.BUBBLES_PLUSH_BLOCK_ENTITY);
		plushieRenderer(ModBlocks.KINGER_PLUSH_BLOCK_ENTITY);
		plushieRenderer(ModBlocks.LIZZY_PLUSH_BLOCK_ENTITY);
		plushieRenderer(ModBlocks.N_PLUSH_BLOCK_ENTITY);
		plushieRenderer(ModBlocks.UZI_PLUSH_BLOCK_ENTITY);
		plushieRenderer(ModBlocks.CYN_PLUSH_BLOCK_ENTITY);
		plushieRenderer(ModBlocks.DOLL_PLUSH_BLOCK_ENTITY);
		// John Egbert uses its own renderer class, but it is given the same model and animation
		// name, john_egbert_plush, that the helper would derive.
		BlockEntityRenderers.register(ModBlocks.JOHN_EGBERT_PLUSH_BLOCK_ENTITY, ctx -> new JohnEgbertPlushBlockEntityRenderer(ctx,
				new PlushieGeoModel<>("john_egbert_plush", "john_egbert_plush")));
		BlockEntityRenderers.register(ModBlocks.STEVE_PLUSH_BLOCK_ENTITY, StevePlushBlockEntityRenderer::new);
		BlockEntityRenderers.register(ModBlocks.PLUSHIE_PEDESTAL_BLOCK_ENTITY, PlushiePedestalBlockEntityRenderer::new);
		EntityRenderers.register(ModEntities.THROWN_PLUSH, ThrownPlushEntityRenderer::new);
		MenuScreens.register(StevePlushScreenHandler.TYPE, StevePlushScreen::new);

		ModKeybindings.register();
		ThrowPlushKeyHandler.register();
		CinematicSubtitleRenderer.register();

		// Each receiver only unpacks the payload's fields and hands them to the client class that
		// owns that state.
		ClientPlayNetworking.registerGlobalReceiver(SubtitlePayload.TYPE, (payload, ctx) ->
				CinematicSubtitleRenderer.show(payload.speaker(), payload.text(), payload.color(), payload.holdTicks()));
		ClientPlayNetworking.registerGlobalReceiver(SyncVariantUnlocksPayload.TYPE, (payload, ctx) ->
				UnlockSyncHelper.updateClientCache(payload.unlocks()));
		ClientPlayNetworking.registerGlobalReceiver(VariantChangeParticlePayload.TYPE, (payload, ctx) ->
				spawnVariantParticles(ctx.client(), payload.pos(), payload.color()));
		// Stores the hat and back stacks under the sender-side entity id so the player's renderer
		// can look them up.
		ClientPlayNetworking.registerGlobalReceiver(S2CPlushieSyncPayload.TYPE, (payload, ctx) ->
				PlushieClientSync.updateEquipped(payload.entityId(), payload.hat(), payload.back()));
		// Dropping the cache on disconnect stops stale entity ids from matching unrelated entities
		// after a reconnect.
		ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> PlushieClientSync.clear());
	}

	/** The geo model, animation and default texture all take the block's registry path. */
	private static <T extends AbstractPlushieBlockEntity<?>> void plushieRenderer(BlockEntityType<T> type) {
		// The path is the type's id without the namespace. For BUBBLES_PLUSH_BLOCK_ENTITY,
		// registered as wots:bubbles, this gives "bubbles", not "bubbles_plush". The lambda
		// captures the string so it is computed once per type and not for every renderer instance.
		String path = BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type).getPath();
		BlockEntityRenderers.register(type, ctx -> new PlushieBlockEntityRenderer<T>(ctx, new PlushieGeoModel<>(path, path)));
	}

	/** A small burst of dust in the variant's colour around the plushie. */
	private static void spawnVariantParticles(Minecraft client, BlockPos pos, int color) {
		// A payload can arrive while no level is loaded, and in that case no particles are
		// spawned.
		if (client.level == null) return;
		RandomSource random = client.level.getRandom();
		// Each particle is placed within 0.4 of the block centre on X and Z, so between 0.1 and
		// 0.9 of the block, and 0.3 to 0.9 up on Y. It drifts upward at 0.05 with full-size dust
		// in the payload's colour.
		for (int i = 0; i < PARTICLE_COUNT; i++) {
			client.level.addParticle(new DustParticleOptions(color, 1.0f),
					pos.getX() + 0.5 + (random.nextDouble() - 0.5) * 0.8,
					pos.getY() + 0.3 + random.nextDouble() * 0.6,
					pos.getZ() + 0.5 + (random.nextDouble() - 0.5) * 0.8,
					0.0, 0.05, 0.0);
		}
	}
}
