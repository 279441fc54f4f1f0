/*
 * Client-side cache of the hat and back items each entity has equipped, keyed by entity id.
 * Updates store copies and replace the whole entry, and ids never updated return null.
 */
package net.sollevik.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;

public class PlushieClientSync {
    private static final Map<Integer, ItemStack[]> EQUIPPED = new HashMap<>();

    public static void updateEquipped(int entityId, ItemStack hat, ItemStack back) {
        EQUIPPED.put(entityId, new ItemStack[]{ hat.copy(), back.copy() });
    }

    /** entry[0] = hat, entry[1] = back */
    public static ItemStack[] getEquipped(int entityId) {
        return EQUIPPED.get(entityId);
    }

    public static void clear() { EQUIPPED.clear(); }
}
