/*
 * Keeps, for each player UUID, the set of variant names that player has unlocked, stored as saved
 * data in the overworld's storage. get fetches the single instance or creates it, unlock adds a
 * name and marks the data dirty so it is written at the next save, and isUnlocked says whether a
 * variant may be used, letting every name outside LOCKED_VARIANTS through. On disk the sets are
 * written as lists by the codec, and loading turns them back into sets, so the order of names is
 * not kept.
 */
package net.sollevik.unlock;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.core.UUIDUtil;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;
import net.sollevik.block.plushies.caineplush.CainePlushVariant;
import net.sollevik.block.plushies.cynplush.CynPlushVariant;
import net.sollevik.block.plushies.cynplushmaid.CynPlushMaidVariant;
import net.sollevik.block.plushies.dollplush.DollPlushVariant;
import net.sollevik.block.plushies.gabrielplush.GabrielPlushVariant;
import net.sollevik.block.plushies.gangleplush.GanglePlushVariant;
import net.sollevik.block.plushies.jaxplush.JaxPlushVariant;
import net.sollevik.block.plushies.johnegbertplush.JohnEgbertPlushVariant;
import net.sollevik.block.plushies.jplush.JPlushVariant;
import net.sollevik.block.plushies.krisplush.KrisPlushVariant;
import net.sollevik.block.plushies.lizzyplush.LizzyPlushVariant;
import net.sollevik.block.plushies.nplush.NPlushVariant;
import net.sollevik.block.plushies.pomniplush.PomniPlushVariant;
import net.sollevik.block.plushies.ragathaplush.RagathaPlushVariant;
import net.sollevik.block.plushies.ribbitplush.RibbitPlushVariant;
import net.sollevik.block.plushies.tadc.bubbles.BubblesPlushVariant;
import net.sollevik.block.plushies.tadc.kinger.KingerPlushVariant;
import net.sollevik.block.plushies.tessaplush.TessaPlushVariant;
import net.sollevik.block.plushies.uziplush.UziPlushVariant;

/**
 * Which hidden variants each player has discovered, saved with the world.
 */
public class VariantUnlockData extends SavedData {

    /** Each plushie's first constant: always available. */
    public static final Set<String> DEFAULT_VARIANTS = Set.of(
            CainePlushVariant.CAINE_PLUSH.name(), CynPlushMaidVariant.CYN_PLUSH_MAID.name(),
            GabrielPlushVariant.GABRIEL_PLUSH.name(), GanglePlushVariant.GANGLE_PLUSH.name(),
            JaxPlushVariant.JAX_PLUSH.name(), JohnEgbertPlushVariant.JOHN_EGBERT_PLUSH.name(),
            JPlushVariant.J_PLUSH.name(), KrisPlushVariant.KRIS_PLUSH.name(), PomniPlushVariant.POMNI_PLUSH.name(),
            RagathaPlushVariant.RAGATHA_PLUSH.name(), RibbitPlushVariant.RIBBIT_PLUSH.name(),
            TessaPlushVariant.TESSA_PLUSH.name(), BubblesPlushVariant.BUBBLES.name(), KingerPlushVariant.KINGER_PLUSH.name(),
            LizzyPlushVariant.LIZZY_PLUSH.name(), NPlushVariant.N_PLUSH.name(), UziPlushVariant.UZI_PLUSH.name(),
            CynPlushVariant.CYN_PLUSH.name(), DollPlushVariant.DOLL_PLUSH.name());

    /** Hidden until the player discovers them; every other variant is always available. */
    public static final Set<String> LOCKED_VARIANTS = Set.of(
            KrisPlushVariant.KRIS_PLUSH_DW.name(), GabrielPlushVariant.GABRIEL_PLUSH_MAID.name(),
            JaxPlushVariant.JAX_PLUSH_MAID.name(), LizzyPlushVariant.LIZZY_PLUSH_SMIRK.name(),
            LizzyPlushVariant.LIZZY_PLUSH_OHNO.name(), NPlushVariant.N_PLUSH_MAID.name());

    /** Saved as player UUID -> list of variant names. */
    private static final Codec<VariantUnlockData> CODEC = Codec.unboundedMap(UUIDUtil.STRING_CODEC, Codec.STRING.listOf())
            .xmap(VariantUnlockData::new, VariantUnlockData::toLists);

    /**
     * The string names the saved data file, so changing it would make existing worlds load an
     * empty instance. The no-argument constructor supplies a fresh instance when nothing has been
     * saved yet.
     */
    private static final SavedDataType<VariantUnlockData> TYPE =
            new SavedDataType<>("wots_variant_unlocks", VariantUnlockData::new, CODEC, null);

    /**
     * Every change must go through unlock so that setDirty is called; a change made any other way
     * is not written at the next save.
     */
    private final Map<UUID, Set<String>> unlocked = new HashMap<>();

    public VariantUnlockData() {}

    private VariantUnlockData(Map<UUID, List<String>> saved) {
        // Copies each saved list into a new HashSet so that later unlocks can add to it; duplicate
        // names in one list collapse to a single entry.
        saved.forEach((player, variants) -> unlocked.put(player, new HashSet<>(variants)));
    }

    private Map<UUID, List<String>> toLists() {
        // Copies each set into an immutable list for the codec. unlock always adds the name to a
        // set it has just created or found, so no player is stored with an empty set.
        return unlocked.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, e -> List.copyOf(e.getValue())));
    }

    /** The server's one instance, kept with the overworld's saved data. */
    public static VariantUnlockData get(MinecraftServer server) {
        // computeIfAbsent either loads the data from the overworld's storage or builds a new empty
        // instance, so all dimensions share the same data.
        return server.overworld().getDataStorage().computeIfAbsent(TYPE);
    }

    public boolean isUnlocked(UUID player, String variant) {
        // A default variant counts as unlocked, and so does any name missing from LOCKED_VARIANTS,
        // including an unknown one such as NOPE. The DEFAULT_VARIANTS check is only a shortcut,
        // because none of those names appears in the locked set.
        if (DEFAULT_VARIANTS.contains(variant) || !LOCKED_VARIANTS.contains(variant)) return true;
        return unlocked.getOrDefault(player, Set.of()).contains(variant);
    }

    public Set<String> getUnlockedVariants(UUID player) {
        // Returns a copy, so callers cannot change the stored set; a player with no unlocks gets
        // an empty set.
        return Set.copyOf(unlocked.getOrDefault(player, Set.of()));
    }

    /** Returns true when the variant was not unlocked before. */
    public boolean unlock(UUID player, String variant) {
        // computeIfAbsent creates the player's set on their first unlock. add returns false for a
        // name that is already present, and then the data stays clean. The name is not checked
        // against LOCKED_VARIANTS.
        boolean added = unlocked.computeIfAbsent(player, p -> new HashSet<>()).add(variant);
        if (added) setDirty();
        return added;
    }
}
