/*
 * Turns presses of the throw-plush key into requests to the server, checked at the end of every
 * client tick.
 */
package net.sollevik.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.sollevik.network.ThrowPlushC2SPayload;

public final class ThrowPlushKeyHandler {

    private ThrowPlushKeyHandler() {}

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.player == null) return;
            // The loop drains every queued press, so several presses within one tick each send
            // their own payload.
            while (ModKeybindings.THROW_PLUSH_KEY.consumeClick()) {
                ClientPlayNetworking.send(new ThrowPlushC2SPayload());
            }
        });
    }
}
