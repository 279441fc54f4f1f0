// Stand-in for Minecraft's AvatarRenderState: a player-model entity's render state (the mod's mixin adds plushie slots).
package net.minecraft.client.renderer.entity.state;

public class AvatarRenderState extends EntityRenderState {
    public String name = "";
}
