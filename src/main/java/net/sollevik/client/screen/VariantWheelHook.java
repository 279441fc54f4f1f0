package net.sollevik.client.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.sollevik.block.plushies.PlushieVariant;
import net.sollevik.network.SetVariantPayload;

/**
 * Client-side entry point for opening the plushie variant wheel.
 */
@Environment(EnvType.CLIENT)
public final class VariantWheelHook {

    private VariantWheelHook() {}

    /**
     * Opens the variant wheel screen for a block at {@code pos} with the given
     * {@code variants} pool and {@code characterName}.
     * Generic enough to handle every plushie type without referencing individual
     * plushie classes directly.
     */
    public static <V extends Enum<V> & PlushieVariant> void open(
            BlockPos pos, V[] variants, String characterName) {
        // The callback sends the selected variant name and position to the server; the screen
        // never names a concrete plushie class.
        Minecraft.getInstance().setScreenAndShow(new VariantWheelScreen<>(
                pos, variants, characterName,
                (p, name) -> ClientPlayNetworking.send(new SetVariantPayload(p, name))));
    }
}
