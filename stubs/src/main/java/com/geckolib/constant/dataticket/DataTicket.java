// Stand-in for GeckoLib's DataTicket: a typed key for data kept in a render state.
package com.geckolib.constant.dataticket;

public record DataTicket<D>(String id, Class<D> objectType) {
    @Override public String toString() { return id; }
}
