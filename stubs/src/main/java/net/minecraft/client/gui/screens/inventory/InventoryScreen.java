// Stand-in for Minecraft's InventoryScreen: the survival inventory screen over the player's inventory menu, with the player drawn beside the slots.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

public class InventoryScreen extends AbstractContainerScreen<InventoryMenu> {
    private static final Identifier INVENTORY_LOCATION = Identifier.withDefaultNamespace("textures/gui/container/inventory.png");
    private final Player player;

    public InventoryScreen(Player player) {
        super(player.inventoryMenu, player.getInventory(), Component.translatable("container.crafting"));
        this.player = player;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        graphics.blit(RenderPipelines.GUI_TEXTURED, INVENTORY_LOCATION, leftPos, topPos, 0, 0, imageWidth, imageHeight, 256, 256);
        // The player is drawn from its own rotation, ignoring the mouse, unlike Minecraft's
        // inventory screen, which turns the model toward the cursor.
        AvatarRenderer renderer = (AvatarRenderer) EntityRenderers.getRenderer(EntityType.PLAYER,
                new EntityRendererProvider.Context(minecraft.getItemModelResolver()));
        AvatarRenderState state = renderer.createRenderState();
        renderer.extractRenderState(player, state, partialTick);
        renderer.submit(state, new PoseStack(), new SubmitNodeStorage(), null);
    }
}
