// Stand-in for Minecraft's LevelRenderer: one world frame; every block entity, entity and the held item is submitted as a trace line.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.Nullable;

public class LevelRenderer {
    private final ItemModelResolver itemModelResolver;
    private final BlockEntityRendererProvider.Context blockEntityContext;
    private final EntityRendererProvider.Context entityContext;
    private final SubmitNodeCollector collector = new SubmitNodeStorage();
    private final ItemStackRenderState heldItem = new ItemStackRenderState();

    public LevelRenderer(ItemModelResolver itemModelResolver) {
        this.itemModelResolver = itemModelResolver;
        this.blockEntityContext = new BlockEntityRendererProvider.Context(itemModelResolver);
        this.entityContext = new EntityRendererProvider.Context(itemModelResolver);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void renderLevel(ClientLevel level, @Nullable LocalPlayer player, float partialTick) {
        CameraRenderState camera = new CameraRenderState();
        if (player != null) camera.pos = player.getEyePosition();

        for (BlockEntity be : level.blockEntities()) {
            BlockEntityRenderer renderer = BlockEntityRenderers.getRenderer(be.getType(), blockEntityContext);
            if (renderer == null || be.isRemoved()) continue;
            BlockEntityRenderState state = renderer.createRenderState();
            renderer.extractRenderState(be, state, partialTick, camera.pos, null);
            PoseStack poseStack = new PoseStack();
            poseStack.translate(be.getBlockPos().getX(), be.getBlockPos().getY(), be.getBlockPos().getZ());
            renderer.submit(state, poseStack, collector, camera);
        }

        for (Entity entity : level.entitiesForRendering()) {
            if (entity == player || entity.isRemoved()) continue;
            EntityRenderer renderer = EntityRenderers.getRenderer(entity.getType(), entityContext);
            if (renderer == null) continue;
            EntityRenderState state = renderer.createRenderState();
            renderer.extractRenderState(entity, state, partialTick);
            PoseStack poseStack = new PoseStack();
            poseStack.translate(state.x, state.y, state.z);
            renderer.submit(state, poseStack, collector, camera);
        }

        // The held item is drawn here at fixed full brightness with an identity pose, whereas in
        // Minecraft the first-person hand and its item come from a separate hand renderer, lit
        // from the level.
        if (player != null) {
            itemModelResolver.updateForLiving(heldItem, player.getMainHandItem(), ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, player);
            heldItem.submit(new PoseStack(), collector, 0xF000F0, OverlayTexture.NO_OVERLAY, 0);
        }
    }
}
