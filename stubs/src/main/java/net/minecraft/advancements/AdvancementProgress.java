// Stand-in for Minecraft's AdvancementProgress: whether a player has done an advancement.
package net.minecraft.advancements;

public class AdvancementProgress {
    private boolean done;

    /**
     * Always false because nothing here sets it, unlike the game, where the criteria decide.
     */
    public boolean isDone() { return done; }
}
