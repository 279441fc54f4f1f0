// Stand-in for GeckoLib's AnimatableManager: an animatable's controllers by name.
package com.geckolib.animatable.manager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animation.AnimationController;

import org.jetbrains.annotations.Nullable;

public class AnimatableManager {
    private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(new ControllerRegistrar(controllers));
    }

    /**
     * A null controller name finds no controller here and triggers nothing, whereas GeckoLib then
     * searches every controller for the animation.
     */
    public void tryTriggerAnimation(String controllerName, String animName, long gameTime) {
        AnimationController<?> controller = controllers.get(controllerName);
        if (controller != null) controller.tryTriggerAnimation(animName, gameTime);
    }

    /** What the controllers play at this game time, e.g. squeesh(play_once); null when none plays. */
    @Nullable
    public String describePlaying(long gameTime) {
        List<String> playing = new ArrayList<>();
        for (AnimationController<?> controller : controllers.values()) {
            String current = controller.currentAnimation(gameTime);
            if (current != null) playing.add(current);
        }
        return playing.isEmpty() ? null : String.join(", ", playing);
    }

    public static final class ControllerRegistrar {
        private final Map<String, AnimationController<?>> controllers;

        private ControllerRegistrar(Map<String, AnimationController<?>> controllers) { this.controllers = controllers; }

        public ControllerRegistrar add(AnimationController<?>... added) {
            for (AnimationController<?> controller : added) controllers.put(controller.getName(), controller);
            return this;
        }
    }
}
