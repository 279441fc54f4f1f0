/*
 * Keeps two single-item equipment slots per player, a hat slot and a back slot, stored as a Fabric
 * data attachment on the player. CODEC saves the non-empty slots under optional fields and
 * rebuilds a fresh inventory from them, ATTACHMENT registers that codec so the data persists and
 * is copied over on death, and get fetches or creates the inventory for a player. Each change
 * through setChanged raises a dirty flag that stays up until clearDirty is called.
 */
package net.sollevik.inventory;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.resources.Identifier;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class PlushieInventory extends SimpleContainer {
    public static final int HAT_SLOT = 0;
    public static final int BACK_SLOT = 1;

    public static final Codec<PlushieInventory> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        ItemStack.CODEC.optionalFieldOf("hat").forGetter(inv -> {
            ItemStack s = inv.getItem(HAT_SLOT);
            return s.isEmpty() ? Optional.empty() : Optional.of(s);
        }),
        ItemStack.CODEC.optionalFieldOf("back").forGetter(inv -> {
            ItemStack s = inv.getItem(BACK_SLOT);
            return s.isEmpty() ? Optional.empty() : Optional.of(s);
        })
    ).apply(instance, (hatOpt, backOpt) -> {
        PlushieInventory inv = new PlushieInventory();
        hatOpt.ifPresent(s -> inv.setItem(HAT_SLOT, s));
        backOpt.ifPresent(s -> inv.setItem(BACK_SLOT, s));
        return inv;
    }));

    public static final AttachmentType<PlushieInventory> ATTACHMENT =
        AttachmentRegistry.<PlushieInventory>builder()
            .persistent(CODEC)
            .initializer(PlushieInventory::new)
            .copyOnDeath()
            .buildAndRegister(Identifier.fromNamespaceAndPath("wots", "plushie_inventory"));

    /**
     * Calling it loads the class, which runs the static initializer that registers ATTACHMENT.
     */
    public static void register() {}

    private boolean dirty = false;

    public PlushieInventory() {
        super(2);
    }

    @Override
    public int getMaxStackSize() {
        return 1;
    }

    @Override
    public void setChanged() {
        super.setChanged();
        this.dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void clearDirty() {
        this.dirty = false;
    }

    public static PlushieInventory get(Player player) {
        return player.getAttachedOrCreate(ATTACHMENT);
    }
}
