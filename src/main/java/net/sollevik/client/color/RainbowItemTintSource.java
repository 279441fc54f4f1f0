package net.sollevik.client.color;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Tint source with no fields, so every instance behaves the same. The hue depends only on
 * wall-clock time, so all rainbow items shift colour in step.
 */
public record RainbowItemTintSource() implements ItemTintSource {
	public static final MapCodec<RainbowItemTintSource> MAP_CODEC = MapCodec.unit(RainbowItemTintSource::new);

	/**
	 * A hue of 0 and a hue of 1 give the same red, which makes the 5000 ms cycle wrap without a
	 * visible jump. For example, 2500 ms into a cycle gives a hue of 0.5.
	 */
	@Override
	public int calculate(ItemStack stack, ClientLevel level, LivingEntity entity) {
		// Calculate hue that cycles over 5 seconds
		float hue = (System.currentTimeMillis() % 5000) / 5000.0F;

		// Full saturation and brightness for vibrant rainbow colors
		// Convert HSV to RGB and set alpha to 0xFF (fully opaque)
		return Mth.hsvToRgb(hue, 1.0F, 1.0F) | 0xFF000000;
	}

	@Override
	public MapCodec<RainbowItemTintSource> type() {
		return MAP_CODEC;
	}
}
