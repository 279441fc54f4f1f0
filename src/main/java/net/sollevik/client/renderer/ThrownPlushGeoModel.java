/*
 * Chooses the model, texture and animation files for a thrown plush entity from three strings the
 * entity supplies. addAdditionalStateData copies the character, variant and model override into
 * the render state under data tickets, and the resource methods read them back from there. The
 * model and the texture are chosen independently of each other.
 */
package net.sollevik.client.renderer;

import com.geckolib.constant.DataTickets;
import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.GeoRenderState;

import java.util.Locale;

import net.minecraft.resources.Identifier;
import net.sollevik.entity.ThrownPlushEntity;

public class ThrownPlushGeoModel extends GeoModel<ThrownPlushEntity> {
	/**
	 * Public so ThrownPlushEntityRenderer can read the same character value when picking a render
	 * type.
	 */
	public static final DataTicket<String> CHAR_TICKET = DataTickets.create("wots:thrown_plush_char", String.class);
	private static final DataTicket<String> VARIANT_TICKET = DataTickets.create("wots:thrown_plush_variant", String.class);
	private static final DataTicket<String> MODEL_OVERRIDE_TICKET = DataTickets.create("wots:thrown_plush_model_override", String.class);

	@Override
	public Identifier getModelResource(GeoRenderState state) {
		// A non-empty override wins over the character; an empty or absent value falls through to
		// the character lookup.
		String modelOverride = state.getOrDefaultGeckolibData(MODEL_OVERRIDE_TICKET, "");
		if (!modelOverride.isEmpty()) {
			return Identifier.fromNamespaceAndPath("wots", modelOverride);
		}
		// With no character stored, the model path falls back to uzi_plush.
		String character = state.getOrDefaultGeckolibData(CHAR_TICKET, "uzi_plush");
		return Identifier.fromNamespaceAndPath("wots", character);
	}

	@Override
	public Identifier getTextureResource(GeoRenderState state) {
		String variant = state.getOrDefaultGeckolibData(VARIANT_TICKET, "UZI_PLUSH");
		// The default variant UZI_PLUSH resolves to wots:textures/block/uzi_plush.png. Locale.ROOT
		// keeps the lowercasing the same on every system locale.
		return Identifier.fromNamespaceAndPath("wots", "textures/block/" + variant.toLowerCase(Locale.ROOT) + ".png");
	}

	@Override
	public Identifier getAnimationResource(ThrownPlushEntity entity) {
		// Every thrown plush shares one animation file, whatever its character.
		return Identifier.fromNamespaceAndPath("wots", "entity/plush");
	}

	@Override
	public void addAdditionalStateData(ThrownPlushEntity entity, Object relatedObject, GeoRenderState renderState) {
		renderState.addGeckolibData(CHAR_TICKET, entity.getCharacter());
		renderState.addGeckolibData(VARIANT_TICKET, entity.getVariant());
		renderState.addGeckolibData(MODEL_OVERRIDE_TICKET, entity.getModelOverride());
	}
}
