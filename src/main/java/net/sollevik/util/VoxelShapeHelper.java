package net.sollevik.util;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Rotates block shapes about the block's vertical centre line.
 */
public final class VoxelShapeHelper {
    private VoxelShapeHelper() {}

    /**
     * Turns the shape by quarterTurns times 90 degrees; one turn maps (x, z) to (1 - z, x), matching
     * the renderer's -90 degree Y rotation for ROTATION 4. Taken modulo 4, so 0 returns the shape.
     */
    public static VoxelShape rotateShape(VoxelShape shape, int quarterTurns) {
        // floorMod keeps negative turns in range: -1 becomes 3 and 5 becomes 1.
        int turns = Math.floorMod(quarterTurns, 4);
        if (turns == 0) return shape;
        VoxelShape result = Shapes.empty();
        // Each box is turned on its own and the results are joined; Y bounds stay as they are. The
        // 1 - z step assumes the shape lies inside the unit block.
        for (AABB box : shape.toAabbs()) {
            double minX = box.minX, minZ = box.minZ, maxX = box.maxX, maxZ = box.maxZ;
            for (int i = 0; i < turns; i++) {
                // (x, z) -> (1 - z, x): the new x range comes from the old z range, flipped.
                double nMinX = 1 - maxZ, nMaxX = 1 - minZ;
                minZ = minX;
                maxZ = maxX;
                minX = nMinX;
                maxX = nMaxX;
            }
            result = Shapes.or(result, Shapes.box(minX, box.minY, minZ, maxX, box.maxY, maxZ));
        }
        return result;
    }
}
