package net.sollevik.mixin.client;

import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes setters for the final {@code x}/{@code y} fields on {@link Slot}
 * so a slot can be repositioned after creation.
 */
@Mixin(Slot.class)
public interface SlotAccessor {
    @Mutable @Accessor("x") void wots$setX(int x);
    @Mutable @Accessor("y") void wots$setY(int y);
}
