// Stand-in for Minecraft's Entity: something in a level with a position, rotation, synched data, save data and attachments.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.UUIDUtil;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity implements AttachmentTarget {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean removed;
    private boolean shiftKeyDown;
    public int tickCount;
    protected final SynchedEntityData entityData;
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public SynchedEntityData getEntityData() { return entityData; }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }

    /**
     * This is always 0.85 of the type's height. Minecraft lets types and poses set their own eye
     * height, for example about 1.62 for a standing player.
     */
    public float getEyeHeight() { return type.getHeight() * 0.85f; }
    public double getEyeY() { return y + getEyeHeight(); }
    public Vec3 getEyePosition() { return new Vec3(x, getEyeY(), z); }

    public AABB getBoundingBox() {
        double hw = type.getWidth() / 2.0;
        return new AABB(x - hw, y, z - hw, x + hw, y + type.getHeight(), z + hw);
    }

    public double distanceToSqr(double px, double py, double pz) {
        double dx = x - px, dy = y - py, dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceToSqr(Vec3 pos) { return distanceToSqr(pos.x, pos.y, pos.z); }
    public double distanceToSqr(Entity other) { return distanceToSqr(other.x, other.y, other.z); }

    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }

    /**
     * A custom name is never consulted here, unlike Minecraft's getName, which returns it when one
     * is set.
     */
    public Component getName() { return type.getDescription(); }
    public Component getDisplayName() { return getName(); }

    /** Sounds made by an entity play for the players near it. */
    public void playSound(SoundEvent sound, float volume, float pitch) {
        // Unlike Minecraft, the sound comes from the block position, not the exact position, and
        // always uses NEUTRAL. It also plays even for silent entities.
        level.playSound(null, blockPosition(), sound, net.minecraft.sounds.SoundSource.NEUTRAL, volume, pitch);
    }

    public void tick() { tickCount++; }

    public boolean isRemoved() { return removed; }

    public void discard() {
        if (removed) return;
        removed = true;
        level.removeEntity(this);
    }

    // ----- save data

    protected void addAdditionalSaveData(ValueOutput output) {}

    protected void readAdditionalSaveData(ValueInput input) {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void saveWithoutId(ValueOutput output) {
        // These keys differ from Minecraft's save format, which writes "Pos" and "Rotation" lists,
        // stores the UUID as an int array and also saves motion.
        output.putDouble("X", x);
        output.putDouble("Y", y);
        output.putDouble("Z", z);
        output.putFloat("Yaw", yRot);
        output.putFloat("Pitch", xRot);
        output.store("UUID", UUIDUtil.STRING_CODEC, uuid);
        ValueOutput attached = output.child("fabric:attachments");
        attachments.forEach((type, value) -> {
            if (type.isPersistent()) attached.store(type.identifier().toString(), (com.mojang.serialization.Codec) type.persistenceCodec(), value);
        });
        addAdditionalSaveData(output);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void load(ValueInput input) {
        setPos(input.getDoubleOr("X", 0), input.getDoubleOr("Y", 0), input.getDoubleOr("Z", 0));
        yRot = input.getFloatOr("Yaw", 0);
        xRot = input.getFloatOr("Pitch", 0);
        input.read("UUID", UUIDUtil.STRING_CODEC).ifPresent(u -> uuid = u);
        input.child("fabric:attachments").ifPresent(attached -> {
            attachments.clear();
            for (String key : attached.keySet()) {
                AttachmentType type = AttachmentRegistry.get(Identifier.parse(key));
                if (type != null && type.isPersistent()) attached.read(key, type.persistenceCodec()).ifPresent(v -> attachments.put(type, v));
            }
        });
        readAdditionalSaveData(input);
    }

    // ----- attachments (what Fabric API adds to entities)

    @SuppressWarnings("unchecked")
    @Override public <A> A getAttachedOrCreate(AttachmentType<A> type) {
        return (A) attachments.computeIfAbsent(type, t -> {
            if (type.initializer() == null) throw new IllegalStateException("No initializer for " + type.identifier());
            return type.initializer().get();
        });
    }

    public Map<AttachmentType<?>, Object> getAttachments() { return attachments; }

    /** What a respawned player keeps: the attachments marked copy-on-death, moved over from the old body. */
    protected void copyAttachmentsOnDeath(Entity old) {
        old.attachments.forEach((type, value) -> { if (type.copyOnDeath()) attachments.put(type, value); });
    }

    @Override public String toString() {
        return getClass().getSimpleName() + "#" + id + String.format(Locale.ROOT, "(%.2f, %.2f, %.2f)", x, y, z);
    }
}
