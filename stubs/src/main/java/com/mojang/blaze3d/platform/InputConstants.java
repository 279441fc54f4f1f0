// Stand-in for Minecraft's InputConstants: key and mouse-button identities by type and code.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class InputConstants {
    private InputConstants() {}

    public enum Type {
        KEYSYM, SCANCODE, MOUSE;

        private final Map<Integer, Key> keys = new HashMap<>();

        /** One shared Key per (type, code). */
        public Key getOrCreate(int value) { return keys.computeIfAbsent(value, v -> new Key(this, v)); }
    }

    public static final class Key {
        private final Type type;
        private final int value;

        private Key(Type type, int value) {
            this.type = type;
            this.value = value;
        }

        public Type getType() { return type; }
        public int getValue() { return value; }

        /**
         * The game's Key prints its name, such as key.keyboard.a.
         */
        @Override public String toString() { return type.name().toLowerCase(Locale.ROOT) + ":" + value; }
    }
}
