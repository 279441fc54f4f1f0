// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod names.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public final class SoundEvents {
    /**
     * These are direct holders that are never registered, unlike Minecraft's registry references.
     */
    public static final Holder<SoundEvent> UI_BUTTON_CLICK = Holder.direct(event("ui.button.click"));
    public static final SoundEvent UI_LOOM_TAKE_RESULT = event("ui.loom.take_result");
    public static final Holder<SoundEvent> NOTE_BLOCK_BASS = Holder.direct(event("block.note_block.bass"));

    private SoundEvents() {}

    private static SoundEvent event(String name) { return SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace(name)); }
}
