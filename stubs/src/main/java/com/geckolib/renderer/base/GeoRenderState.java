// Stand-in for GeckoLib's GeoRenderState: ticket-keyed data on a render state (GeckoLib adds it to vanilla render states).
package com.geckolib.renderer.base;

import java.util.HashMap;
import java.util.Map;

import com.geckolib.constant.dataticket.DataTicket;

import org.jetbrains.annotations.Nullable;

public interface GeoRenderState {
    /** The map the data lives in; the implementing state owns it. */
    Map<DataTicket<?>, Object> getDataMap();

    default <D> void addGeckolibData(DataTicket<D> ticket, @Nullable D data) { getDataMap().put(ticket, data); }


    @Nullable
    @SuppressWarnings("unchecked")
    default <D> D getGeckolibData(DataTicket<D> ticket) { return (D) getDataMap().get(ticket); }

    default <D> D getOrDefaultGeckolibData(DataTicket<D> ticket, @Nullable D defaultValue) {
        D data = getGeckolibData(ticket);
        return data != null ? data : defaultValue;
    }

    /** A bare render state, as the item renderer uses. */
    final class Impl implements GeoRenderState {
        private final Map<DataTicket<?>, Object> data = new HashMap<>();

        @Override public Map<DataTicket<?>, Object> getDataMap() { return data; }
    }
}
