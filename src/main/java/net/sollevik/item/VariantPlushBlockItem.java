package net.sollevik.item;

import com.geckolib.animatable.GeoItem;
import com.geckolib.animatable.client.GeoRenderProvider;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.renderer.GeoItemRenderer;
import com.geckolib.util.GeckoLibUtil;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundEntityPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Block;
import net.sollevik.block.plushies.PlushieItemGeoModel;
import net.sollevik.block.plushies.PlushieVariant;
import net.sollevik.item.accessory.PlushieSoundAccessory;
import net.sollevik.util.ShuffledSoundQueue;

/**
 * Plushie block item for mobs with several variants. The active variant is
 * stored as the {@code Variant} string in the stack's custom data and is
 * resolved through {@link PlushieItemGeoModel} when rendering.
 *
 * <p>The item's name carries the variant's display name as a suffix unless
 * the variant is the enum's first (default) constant.
 */
public class VariantPlushBlockItem<V extends Enum<V> & PlushieVariant> extends BlockItem
        implements PlushieSoundAccessory, GeoItem {

    /**
     * Required by GeoItem; GeckoLib keeps this item's animation state in this cache, and it is
     * handed out by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final String baseName;
    private final Class<V> variantClass;
    private final String geoName;
    private final String animName;

    /**
     * Shared sound pool used as a fallback when a variant has no pool of
     * its own.
     */
    private final Map<SoundEvent, Integer> defaultSounds;

    /**
     * Per-variant sound pools. If present, {@link #playNextPlushieSound} reads
     * the block-item's {@code Variant} NBT, looks up the matching pool, and
     * cycles through it independently from other variants. Null/missing entries
     * fall back to {@link #defaultSounds}. A null field (not just an empty map)
     * means the item was constructed without per-variant sounds and the sound
     * path will only use {@link #defaultSounds}.
     */
    private final Map<V, Map<SoundEvent, Integer>> variantSoundMap;
    /**
     * Filled lazily by queueFor, one queue per variant seen. It is an EnumMap, so a null key
     * cannot be stored.
     */
    private final Map<V, ShuffledSoundQueue> variantQueues;
    /**
     * Used only when variantSoundMap is null. It stays null when the shared pool is null or empty,
     * and then no sound is played.
     */
    private final ShuffledSoundQueue fallbackQueue;

    /**
     * @param block     the plushie block this item places.
     * @param settings  item settings.
     * @param baseName  mob name shown in the item title.
     * @param variantClass the enum implementing {@link PlushieVariant}. The
     *                  enum's first declared constant is treated as the
     *                  "default" for display purposes.
     * @param geoName   shared geo model namespace (e.g. "hoglin").
     * @param animName  animation namespace (e.g. "hoglin").
     * @param soundDurations shared fallback sound pool. May be empty if every
     *                  variant provides its own entry.
     */
    public VariantPlushBlockItem(Block block, Item.Properties settings,
                                 String baseName, Class<V> variantClass,
                                 String geoName, String animName,
                                 Map<SoundEvent, Integer> soundDurations) {
        // A null per-variant map sends every call through the shared fallbackQueue, whatever
        // Variant the stack holds.
        this(block, settings, baseName, variantClass, geoName, animName, soundDurations, null);
    }

    /**
     * Full constructor adding per-variant sound pools.
     *
     * @param variantSoundMap optional per-variant pools; null or missing
     *                        entries fall back to {@code soundDurations}.
     */
    public VariantPlushBlockItem(Block block, Item.Properties settings,
                                 String baseName, Class<V> variantClass,
                                 String geoName, String animName,
                                 Map<SoundEvent, Integer> soundDurations,
                                 Map<V, Map<SoundEvent, Integer>> variantSoundMap) {
        super(block, settings);
        this.baseName = baseName;
        this.variantClass = variantClass;
        this.geoName = geoName;
        this.animName = animName;
        this.defaultSounds = soundDurations;
        this.variantSoundMap = variantSoundMap;
        // Built even without per-variant sounds so that queueFor never needs a null check on it.
        this.variantQueues = new EnumMap<>(variantClass);
        // Built once up front, so in the shared-pool path all variants advance one common queue.
        this.fallbackQueue = soundDurations != null && !soundDurations.isEmpty()
                ? new ShuffledSoundQueue(soundDurations) : null;
    }

    /** Shared geo model namespace, e.g. {@code "hoglin"}. */
    public String getGeoName() { return geoName; }

    /**
     * Return the stored {@code Variant} string of the given item stack, or
     * the name of the enum's first constant when none is stored.
     */
    public String resolveVariantName(ItemStack stack) {
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData != null) {
            CompoundTag nbt = customData.copyTag();
            if (nbt.contains("Variant")) {
                // A stored but empty string is treated like a missing one and gives the default
                // constant. Names that match no constant are still returned unchanged.
                String v = nbt.getStringOr("Variant", "");
                if (!v.isEmpty()) return v;
            }
        }
        // Assumes the enum has at least one constant. With an empty enum this throws
        // ArrayIndexOutOfBoundsException.
        return variantClass.getEnumConstants()[0].name();
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Static rendering
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        // If the default variant returns null or empty from textureName(),
        // use the lower-cased enum name as the texture suffix.
        V firstConstant = variantClass.getEnumConstants()[0];
        String textureOverride = firstConstant.textureName();
        final String textureName = (textureOverride != null && !textureOverride.isEmpty())
                ? textureOverride
                : firstConstant.name().toLowerCase(Locale.ROOT);
        // Unknown names map to null rather than throwing, which leaves the model to handle stacks
        // whose Variant matches no constant.
        final Function<String, PlushieVariant> variantLookup = name -> {
            try { return Enum.valueOf(variantClass, name); }
            catch (IllegalArgumentException e) { return null; }
        };
        consumer.accept(new GeoRenderProvider() {
            private GeoItemRenderer<?> renderer;

            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public GeoItemRenderer<?> getGeoItemRenderer() {
                // The renderer is built lazily, on the first request, and then reused.
                if (renderer == null) {
                    renderer = new GeoItemRenderer(new PlushieItemGeoModel<>(
                            geoName, animName, textureName, variantLookup));
                }
                return renderer;
            }
        });
    }

    @Override
    public Component getName(ItemStack stack) {
        // Only surface a variant suffix when the active variant is NOT the
        // default (first constant).
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData != null) {
            CompoundTag nbt = customData.copyTag();
            if (nbt.contains("Variant")) {
                try {
                    // An empty or unknown Variant string throws IllegalArgumentException, which is
                    // caught below, so the plain base name is shown.
                    V variant = Enum.valueOf(variantClass, nbt.getStringOr("Variant", ""));
                    V[] constants = variantClass.getEnumConstants();
                    // Storing the default constant explicitly gives the same name as storing
                    // nothing. For example, the first constant yields just baseName.
                    if (constants.length > 0 && variant != constants[0]) {
                        return Component.literal(baseName + " (" + variant.displayName() + ")");
                    }
                } catch (IllegalArgumentException ignored) {}
            }
        }
        return Component.literal(baseName);
    }

    /**
     * Fetch or lazily build the per-variant queue the first time we see
     * this variant. Each queue holds its own pool and advances
     * independently, so swapping between variants does not drain one
     * shared pool by alternation.
     */
    private ShuffledSoundQueue queueFor(V variant) {
        // When neither a per-variant pool nor a shared pool exists, this returns null, and
        // computeIfAbsent stores no entry. The lookup is repeated on the next call.
        return variantQueues.computeIfAbsent(variant, v -> {
            if (variantSoundMap != null) {
                Map<SoundEvent, Integer> durations = variantSoundMap.get(v);
                if (durations != null && !durations.isEmpty()) {
                    return new ShuffledSoundQueue(durations);
                }
            }
            // This is the shared-pool fallback, but each variant gets its own copy of the queue,
            // so variants still cycle independently.
            if (defaultSounds == null || defaultSounds.isEmpty()) return null;
            return new ShuffledSoundQueue(defaultSounds);
        });
    }

    private V readVariant(ItemStack stack) {
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData != null) {
            CompoundTag nbt = customData.copyTag();
            if (nbt.contains("Variant")) {
                try {
                    return Enum.valueOf(variantClass, nbt.getStringOr("Variant", ""));
                } catch (IllegalArgumentException ignored) {}
            }
        }
        // Both a missing Variant and an unrecognised one fall back to the first constant, so that
        // variant's pool is used.
        return variantClass.getEnumConstants()[0];
    }

    /**
     * Plays the next sound from this item's queue, using the per-variant
     * pool when per-variant sounds are configured (otherwise the shared
     * default pool). Server side only; the sound is sent to every player
     * within 64 blocks of the given player.
     */
    @Override
    public void playNextPlushieSound(Player player, ItemStack stack) {
        // Sounds are sent only by the server. Without this check, the cast to ServerLevel below
        // would fail on the client.
        if (player.level().isClientSide()) return;

        ShuffledSoundQueue queue;
        if (variantSoundMap != null) {
            queue = queueFor(readVariant(stack));
        } else {
            queue = fallbackQueue;
        }
        if (queue == null) return;
        // The game time is passed in, and a null result is treated as "nothing to play now". Each
        // step goes through the queue rather than picking at random.
        SoundEvent sound = queue.tryAdvance(player.level().getGameTime());
        if (sound == null) return;

        ServerLevel serverWorld = (ServerLevel) player.level();
        ClientboundSoundEntityPacket packet = new ClientboundSoundEntityPacket(
                BuiltInRegistries.SOUND_EVENT.wrapAsHolder(sound),
                SoundSource.PLAYERS,
                player,
                1.0F,
                1.0F,
                serverWorld.getRandom().nextLong());

        // The distance is compared squared to avoid a square root: 64 * 64 = 4096 is a 64-block
        // radius. The player holding the item is included.
        serverWorld.getPlayers(p -> p.distanceToSqr(player) <= 64 * 64)
                .forEach(p -> p.connection.send(packet));
    }
}
