// Stand-in for GeckoLib's AnimationController: picks what plays, from its handler or a triggered animation.
package com.geckolib.animation;

import java.util.HashMap;
import java.util.Map;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animation.object.PlayState;

import org.jetbrains.annotations.Nullable;

public class AnimationController<T extends GeoAnimatable> {
    /** A triggered animation counts as playing for this many ticks of game time. */
    private static final long TRIGGER_TICKS = 20;

    private final String name;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    @Nullable private RawAnimation triggered;
    private long triggeredAt;

    /**
     * The transitionTicks argument is ignored here, while GeckoLib blends into a new animation
     * over that many ticks.
     */
    public AnimationController(String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public String getName() { return name; }

    public AnimationController<T> triggerableAnim(String animName, RawAnimation animation) {
        triggerableAnimations.put(animName, animation);
        return this;
    }

    public void tryTriggerAnimation(String animName, long gameTime) {
        RawAnimation animation = triggerableAnimations.get(animName);
        if (animation == null) return;
        triggered = animation;
        triggeredAt = gameTime;
    }

    /** The triggered animation while it is active, else what the handler sets when it continues, else null. */
    @Nullable
    public String currentAnimation(long gameTime) {
        // GeckoLib keeps a triggered animation until it finishes, not for a fixed number of ticks.
        if (triggered != null && gameTime - triggeredAt < TRIGGER_TICKS) return triggered.toString();
        triggered = null;
        AnimationTest test = new AnimationTest();
        return handler.handle(test) == PlayState.CONTINUE && test.animation != null ? test.animation.toString() : null;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationTest state);
    }

    /** What a handler is given each frame; it chooses the animation to play. */
    public static final class AnimationTest {
        @Nullable private RawAnimation animation;

        public PlayState setAndContinue(RawAnimation animation) {
            this.animation = animation;
            return PlayState.CONTINUE;
        }
    }
}
