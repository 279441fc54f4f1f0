// Stand-in for GeckoLib's RawAnimation: a sequence of named animations, each with its loop type.
package com.geckolib.animation;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import com.geckolib.animation.object.LoopType;

public final class RawAnimation {
    private final List<Stage> stages = new ArrayList<>();

    private RawAnimation() {}

    public static RawAnimation begin() { return new RawAnimation(); }

    public RawAnimation then(String animName, LoopType loopType) {
        stages.add(new Stage(animName, loopType));
        return this;
    }

    public RawAnimation thenLoop(String animName) { return then(animName, LoopType.LOOP); }

    /** e.g. squeesh(play_once) or misc.tumble(loop); stages are joined with " then ". */
    @Override
    public String toString() { return stages.stream().map(Stage::toString).collect(Collectors.joining(" then ")); }

    private record Stage(String animName, LoopType loopType) {
        @Override public String toString() { return animName + "(" + loopType + ")"; }
    }
}
