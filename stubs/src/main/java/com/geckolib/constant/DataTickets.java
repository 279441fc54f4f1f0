// Stand-in for GeckoLib's DataTickets: makes data tickets, and holds the ones the renderers capture.
package com.geckolib.constant;

import com.geckolib.constant.dataticket.DataTicket;

import net.minecraft.resources.Identifier;

public final class DataTickets {
    /** The model's animation resource, captured at extract time. */
    public static final DataTicket<Identifier> ANIMATION_RESOURCE = create("geckolib:animation_resource", Identifier.class);
    /** What the animatable's controllers play at extract time, e.g. squeesh(play_once). */
    public static final DataTicket<String> PLAYING_ANIMATION = create("geckolib:playing_animation", String.class);

    private DataTickets() {}

    public static <T> DataTicket<T> create(String id, Class<T> objectType) { return new DataTicket<>(id, objectType); }
}
