// Stand-in for Minecraft's ThrowableProjectile: flies with gravity and drag; on the server it checks what it hits along its path.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    private static final double STEP = 0.1;

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }

    protected double getDefaultGravity() { return 0.03; }

    @Override public void tick() {
        super.tick();
        // The client neither moves the projectile nor checks hits here, while Minecraft moves it
        // on both sides.
        if (level().isClientSide()) return;
        Vec3 from = position();
        Vec3 motion = getDeltaMovement();
        int steps = Math.max(1, (int) Math.ceil(motion.length() / STEP));
        for (int i = 1; i <= steps && !isRemoved(); i++) {
            Vec3 at = from.add(motion.scale((double) i / steps));
            setPos(at);
            AABB box = getBoundingBox();
            for (Entity e : level().getEntities(this, box)) {
                if (canHitEntity(e)) {
                    onHitEntity(new EntityHitResult(e));
                    return;
                }
            }
            BlockPos cell = BlockPos.containing(at.x, at.y, at.z);
            BlockState state = level().getBlockState(cell);
            for (AABB part : state.getCollisionShape(level(), cell).toAabbs()) {
                if (new AABB(part.minX + cell.getX(), part.minY + cell.getY(), part.minZ + cell.getZ(),
                        part.maxX + cell.getX(), part.maxY + cell.getY(), part.maxZ + cell.getZ()).contains(at)) {
                    onHitBlock(new BlockHitResult(at, cell));
                    return;
                }
            }
        }
        // Drag is 0.99 even in water, where Minecraft slows thrown projectiles by 0.8.
        setDeltaMovement(motion.scale(0.99).add(0, -getDefaultGravity(), 0));
    }
}
