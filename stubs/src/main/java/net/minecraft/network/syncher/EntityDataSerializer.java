// Stand-in for Minecraft's EntityDataSerializer: how one type of synched entity value is copied.
package net.minecraft.network.syncher;

import java.util.function.UnaryOperator;

public record EntityDataSerializer<T>(String name, UnaryOperator<T> copier) {
    public T copy(T value) { return copier.apply(value); }
}
