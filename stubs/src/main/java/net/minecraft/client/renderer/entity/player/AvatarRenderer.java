// Stand-in for Minecraft's AvatarRenderer: renders players (and other player-model entities) by name and position.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;

import java.lang.reflect.Field;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.Avatar;

public class AvatarRenderer extends EntityRenderer<Avatar, AvatarRenderState> {
    public AvatarRenderer(EntityRendererProvider.Context context) { super(context); }

    @Override
    public AvatarRenderState createRenderState() { return new AvatarRenderState(); }

    @Override
    public void extractRenderState(Avatar entity, AvatarRenderState state, float partialTick) {
        // Only position and name are extracted, while Minecraft's renderer also fills in skin,
        // pose, held items and more.
        super.extractRenderState(entity, state, partialTick);
        state.name = entity.getName().getString();
    }

    /** Item states the render state holds, whoever added them (mixins too), e.g. " wots$hatPlushie=wots:kris_plush (head)". */
    private static String heldStates(AvatarRenderState state) {
        StringBuilder out = new StringBuilder();
        for (Class<?> c = state.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() != ItemStackRenderState.class) continue;
                try {
                    f.setAccessible(true);
                    ItemStackRenderState item = (ItemStackRenderState) f.get(state);
                    if (!item.isEmpty()) out.append(' ').append(f.getName()).append('=').append(item);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return out.toString();
    }

    @Override
    public void submit(AvatarRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        // No model, skin, layers or name tag are drawn; only a description is submitted, made of
        // the name and any non-empty item fields.
        collector.submitModel(poseStack, "player " + state.name + heldStates(state));
    }
}
