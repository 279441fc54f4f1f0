// Stand-in for Minecraft's PlayerSkin: a skin texture and the arm model it is drawn on.
package net.minecraft.client.resources;

import net.minecraft.resources.Identifier;

public record PlayerSkin(Identifier texture, Model model) {
    public enum Model { SLIM, WIDE }
}
