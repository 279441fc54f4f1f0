// Stand-in for Minecraft's ItemStackRenderState: one item resolved for drawing (stack copy, display context, holder), submitted later.
package net.minecraft.client.renderer.item;

import java.util.Locale;

import com.geckolib.renderer.GeoItemRenderer;
import com.geckolib.renderer.base.GeoRenderState;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

import org.jetbrains.annotations.Nullable;

public class ItemStackRenderState {
    ItemStack stack = ItemStack.EMPTY;
    ItemDisplayContext displayContext = ItemDisplayContext.NONE;
    @Nullable LivingEntity holder;
    /** Set when the item is a GeoItem with an item renderer: that renderer and what it extracted. */
    @Nullable GeoItemRenderer<?> geoRenderer;
    @Nullable GeoRenderState geoState;

    public ItemStackRenderState() {}

    public void clear() {
        stack = ItemStack.EMPTY;
        displayContext = ItemDisplayContext.NONE;
        holder = null;
        geoRenderer = null;
        geoState = null;
    }

    public boolean isEmpty() { return stack.isEmpty(); }

    /**
     * Light, overlay and outline colour are ignored; the item is passed on only as its
     * description, to its GeckoLib renderer or as a plain item.
     */
    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int light, int overlay, int outlineColor) {
        if (isEmpty()) return;
        if (geoRenderer != null && geoState != null) {
            geoRenderer.submit(geoState, poseStack, collector, "item " + this);
        } else {
            collector.submitItem(poseStack, "item " + this);
        }
    }

    /** e.g. wots:kris_plush{Variant:"KRIS_PLUSH_DW"} (head), or empty. */
    @Override
    public String toString() {
        if (isEmpty()) return "empty";
        CustomData custom = stack.get(DataComponents.CUSTOM_DATA);
        return BuiltInRegistries.ITEM.getKey(stack.getItem()) + (custom == null ? "" : custom.toString())
                + " (" + displayContext.name().toLowerCase(Locale.ROOT) + ")";
    }
}
