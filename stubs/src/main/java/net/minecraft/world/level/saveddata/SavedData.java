// Stand-in for Minecraft's SavedData: world data kept with the save.
package net.minecraft.world.level.saveddata;

public abstract class SavedData {
    private boolean dirty;

    public void setDirty() { dirty = true; }
    public void setDirty(boolean dirty) { this.dirty = dirty; }
}
