/*
 * Registers the thrown plush entity type in the built-in entity registry as a side effect of this
 * class's static initialization. The empty register() exists only so that callers can trigger that
 * class load.
 */
package net.sollevik.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

/**
 * Entity-type registrations for the mod. Currently only one entity: the
 * {@link ThrownPlushEntity}.
 */
public final class ModEntities {

    /**
     * The same key goes to both register and build, so the registry entry and the built type share
     * one id.
     */
    private static final ResourceKey<EntityType<?>> THROWN_PLUSH_KEY = ResourceKey.create(
            Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("wots", "thrown_plush"));

    /**
     * The hitbox is 0.4 by 0.4 blocks, clients track the entity within 4 chunks, and its position
     * syncs every 10 ticks.
     */
    public static final EntityType<ThrownPlushEntity> THROWN_PLUSH = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            THROWN_PLUSH_KEY,
            EntityType.Builder.<ThrownPlushEntity>of(ThrownPlushEntity::new, MobCategory.MISC)
                    .sized(0.4f, 0.4f)
                    .clientTrackingRange(4)
                    .updateInterval(10)
                    .build(THROWN_PLUSH_KEY));

    private ModEntities() {
    }

    public static void register() {
        // Touch the static field above to force class-load (and registration).
    }
}
