// Stand-in for GeckoLib's LoopType: whether an animation stage plays once or loops.
package com.geckolib.animation.object;

import java.util.Locale;

public enum LoopType {
    /**
     * GeckoLib also has DEFAULT and HOLD_ON_LAST_FRAME.
     */
    PLAY_ONCE, LOOP;

    @Override public String toString() { return name().toLowerCase(Locale.ROOT); }
}
