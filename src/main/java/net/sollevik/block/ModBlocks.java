/*
 * Registers every block, block entity type and block item of the mod as a side effect of this
 * class loading. Java runs static field initialisers and the static block in textual order. Blocks
 * are created first, then block entity types, which look up each block's registered id, then
 * items, which need both the blocks and each block entity's SOUND_DURATIONS map. Reordering these
 * sections would make a later step read an unregistered block or a field that is still null. The
 * registry path given to a block is reused as the block entity type id, the item id and, for
 * variant plushies, the geo model and animation name. WotsClient derives renderer model paths the
 * same way, so renaming a block renames all of its resources. Calling the empty register() from
 * the common initialiser is what makes this class load at the right time.
 */
package net.sollevik.block;

import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.sollevik.block.entity.*;
import net.sollevik.block.plushies.PlushieVariant;
import net.sollevik.block.plushies.caineplush.CainePlushBlock;
import net.sollevik.block.plushies.caineplush.CainePlushVariant;
import net.sollevik.block.plushies.cynplush.CynPlushBlock;
import net.sollevik.block.plushies.cynplush.CynPlushVariant;
import net.sollevik.block.plushies.cynplushmaid.CynPlushMaidBlock;
import net.sollevik.block.plushies.cynplushmaid.CynPlushMaidVariant;
import net.sollevik.block.plushies.dollplush.DollPlushBlock;
import net.sollevik.block.plushies.dollplush.DollPlushVariant;
import net.sollevik.block.plushies.gabrielplush.GabrielPlushBlock;
import net.sollevik.block.plushies.gabrielplush.GabrielPlushVariant;
import net.sollevik.block.plushies.gangleplush.GanglePlushBlock;
import net.sollevik.block.plushies.gangleplush.GanglePlushVariant;
import net.sollevik.block.plushies.jaxplush.JaxPlushBlock;
import net.sollevik.block.plushies.jaxplush.JaxPlushVariant;
import net.sollevik.block.plushies.johnegbertplush.JohnEgbertPlushBlock;
import net.sollevik.block.plushies.johnegbertplush.JohnEgbertPlushVariant;
import net.sollevik.block.plushies.jplush.JPlushBlock;
import net.sollevik.block.plushies.jplush.JPlushVariant;
import net.sollevik.block.plushies.krisplush.KrisPlushBlock;
import net.sollevik.block.plushies.krisplush.KrisPlushVariant;
import net.sollevik.block.plushies.lizzyplush.LizzyPlushBlock;
import net.sollevik.block.plushies.lizzyplush.LizzyPlushVariant;
import net.sollevik.block.plushies.nplush.NPlushBlock;
import net.sollevik.block.plushies.nplush.NPlushVariant;
import net.sollevik.block.plushies.pomniplush.PomniPlushBlock;
import net.sollevik.block.plushies.pomniplush.PomniPlushVariant;
import net.sollevik.block.plushies.ragathaplush.RagathaPlushBlock;
import net.sollevik.block.plushies.ragathaplush.RagathaPlushVariant;
import net.sollevik.block.plushies.ribbitplush.RibbitPlushBlock;
import net.sollevik.block.plushies.ribbitplush.RibbitPlushVariant;
import net.sollevik.block.plushies.steveplush.StevePlushBlock;
import net.sollevik.block.plushies.tadc.bubbles.BubblesPlushBlock;
import net.sollevik.block.plushies.tadc.bubbles.BubblesPlushVariant;
import net.sollevik.block.plushies.tadc.kinger.KingerPlushBlock;
import net.sollevik.block.plushies.tadc.kinger.KingerPlushVariant;
import net.sollevik.block.plushies.tessaplush.TessaPlushBlock;
import net.sollevik.block.plushies.tessaplush.TessaPlushVariant;
import net.sollevik.block.plushies.uziplush.UziPlushBlock;
import net.sollevik.block.plushies.uziplush.UziPlushVariant;
import net.sollevik.item.GabrielPlushBlockItem;
import net.sollevik.item.GanglePlushBlockItem;
import net.sollevik.item.JohnEgbertPlushBlockItem;
import net.sollevik.item.KrisPlushBlockItem;
import net.sollevik.item.RagathaPlushBlockItem;
import net.sollevik.item.SigmaBlockItem;
import net.sollevik.item.StevePlushBlockItem;
import net.sollevik.item.VariantPlushBlockItem;

/**
 * Blocks, their items and block entity types, registered when the class loads. Each plushie's
 * registry path is the id its block passes to AbstractPlushieBlock.
 */
public final class ModBlocks {
    /**
     * Each name becomes the id wots:<name>, and every block gets the shared properties set in
     * register(String, Function).
     */
    public static final CainePlushBlock CAINE_PLUSH = register("caine_plush", CainePlushBlock::new);
    public static final CynPlushMaidBlock CYN_PLUSH_MAID = register("cyn_plush_maid", CynPlushMaidBlock::new);
    public static final GabrielPlushBlock GABRIEL_PLUSH = register("gabriel_plush", GabrielPlushBlock::new);
    public static final GanglePlushBlock GANGLE_PLUSH = register("gangle_plush", GanglePlushBlock::new);
    public static final JaxPlushBlock JAX_PLUSH = register("jax_plush", JaxPlushBlock::new);
    public static final JohnEgbertPlushBlock JOHN_EGBERT_PLUSH = register("john_egbert_plush", JohnEgbertPlushBlock::new);
    public static final JPlushBlock J_PLUSH = register("j_plush", JPlushBlock::new);
    public static final KrisPlushBlock KRIS_PLUSH = register("kris_plush", KrisPlushBlock::new);
    public static final PomniPlushBlock POMNI_PLUSH = register("pomni_plush", PomniPlushBlock::new);
    public static final RagathaPlushBlock RAGATHA_PLUSH = register("ragatha_plush", RagathaPlushBlock::new);
    public static final RibbitPlushBlock RIBBIT_PLUSH = register("ribbit_plush", RibbitPlushBlock::new);
    public static final TessaPlushBlock TESSA_PLUSH = register("tessa_plush", TessaPlushBlock::new);
    /**
     * This block is registered as "bubbles", so its block entity type, its item and its model and
     * animation path are all "bubbles" and not "bubbles_plush".
     */
    public static final BubblesPlushBlock BUBBLES_PLUSH = register("bubbles", BubblesPlushBlock::new);
    public static final KingerPlushBlock KINGER_PLUSH = register("kinger_plush", KingerPlushBlock::new);
    public static final LizzyPlushBlock LIZZY_PLUSH = register("lizzy_plush", LizzyPlushBlock::new);
    public static final NPlushBlock N_PLUSH = register("n_plush", NPlushBlock::new);
    public static final UziPlushBlock UZI_PLUSH = register("uzi_plush", UziPlushBlock::new);
    public static final CynPlushBlock CYN_PLUSH = register("cyn_plush", CynPlushBlock::new);
    public static final DollPlushBlock DOLL_PLUSH = register("doll_plush", DollPlushBlock::new);
    /**
     * Steve is the only plushie here without a variant enum, and its item is built without a name,
     * variant class or sound table.
     */
    public static final StevePlushBlock STEVE_PLUSH = register("steve_plush", StevePlushBlock::new);
    public static final PlushiePedestalBlock PLUSHIE_PEDESTAL = register("plushie_pedestal", PlushiePedestalBlock::new);
    /**
     * A plain block with the same non-occluding, soft properties as the plushies.
     */
    public static final Block SIGMA = register("sigma", Block::new);

    /**
     * Each type is registered under its block's id and accepts only that one block. For example,
     * CAINE_PLUSH_BLOCK_ENTITY is registered as wots:caine_plush. These lines must stay below the
     * block fields so the blocks are already registered.
     */
    public static final BlockEntityType<CainePlushBlockEntity> CAINE_PLUSH_BLOCK_ENTITY = blockEntity(CAINE_PLUSH, CainePlushBlockEntity::new);
    public static final BlockEntityType<CynPlushMaidBlockEntity> CYN_PLUSH_MAID_BLOCK_ENTITY = blockEntity(CYN_PLUSH_MAID, CynPlushMaidBlockEntity::new);
    public static final BlockEntityType<GabrielPlushBlockEntity> GABRIEL_PLUSH_BLOCK_ENTITY = blockEntity(GABRIEL_PLUSH, GabrielPlushBlockEntity::new);
    public static final BlockEntityType<GanglePlushBlockEntity> GANGLE_PLUSH_BLOCK_ENTITY = blockEntity(GANGLE_PLUSH, GanglePlushBlockEntity::new);
    public static final BlockEntityType<JaxPlushBlockEntity> JAX_PLUSH_BLOCK_ENTITY = blockEntity(JAX_PLUSH, JaxPlushBlockEntity::new);
    public static final BlockEntityType<JohnEgbertPlushBlockEntity> JOHN_EGBERT_PLUSH_BLOCK_ENTITY = blockEntity(JOHN_EGBERT_PLUSH, JohnEgbertPlushBlockEntity::new);
    public static final BlockEntityType<JPlushBlockEntity> J_PLUSH_BLOCK_ENTITY = blockEntity(J_PLUSH, JPlushBlockEntity::new);
    public static final BlockEntityType<KrisPlushBlockEntity> KRIS_PLUSH_BLOCK_ENTITY = blockEntity(KRIS_PLUSH, KrisPlushBlockEntity::new);
    public static final BlockEntityType<PomniPlushBlockEntity> POMNI_PLUSH_BLOCK_ENTITY = blockEntity(POMNI_PLUSH, PomniPlushBlockEntity::new);
    public static final BlockEntityType<RagathaPlushBlockEntity> RAGATHA_PLUSH_BLOCK_ENTITY = blockEntity(RAGATHA_PLUSH, RagathaPlushBlockEntity::new);
    public static final BlockEntityType<RibbitPlushBlockEntity> RIBBIT_PLUSH_BLOCK_ENTITY = blockEntity(RIBBIT_PLUSH, RibbitPlushBlockEntity::new);
    public static final BlockEntityType<TessaPlushBlockEntity> TESSA_PLUSH_BLOCK_ENTITY = blockEntity(TESSA_PLUSH, TessaPlushBlockEntity::new);
    public static final BlockEntityType<BubblesPlushBlockEntity> BUBBLES_PLUSH_BLOCK_ENTITY = blockEntity(BUBBLES_PLUSH, BubblesPlushBlockEntity::new);
    public static final BlockEntityType<KingerPlushBlockEntity> KINGER_PLUSH_BLOCK_ENTITY = blockEntity(KINGER_PLUSH, KingerPlushBlockEntity::new);
    public static final BlockEntityType<LizzyPlushBlockEntity> LIZZY_PLUSH_BLOCK_ENTITY = blockEntity(LIZZY_PLUSH, LizzyPlushBlockEntity::new);
    public static final BlockEntityType<NPlushBlockEntity> N_PLUSH_BLOCK_ENTITY = blockEntity(N_PLUSH, NPlushBlockEntity::new);
    public static final BlockEntityType<UziPlushBlockEntity> UZI_PLUSH_BLOCK_ENTITY = blockEntity(UZI_PLUSH, UziPlushBlockEntity::new);
    public static final BlockEntityType<CynPlushBlockEntity> CYN_PLUSH_BLOCK_ENTITY = blockEntity(CYN_PLUSH, CynPlushBlockEntity::new);
    public static final BlockEntityType<DollPlushBlockEntity> DOLL_PLUSH_BLOCK_ENTITY = blockEntity(DOLL_PLUSH, DollPlushBlockEntity::new);
    public static final BlockEntityType<StevePlushBlockEntity> STEVE_PLUSH_BLOCK_ENTITY = blockEntity(STEVE_PLUSH, StevePlushBlockEntity::new);
    /**
     * PlushiePedestalBlock.getTicker compares against this type to attach the pedestal's tick.
     */
    public static final BlockEntityType<PlushiePedestalBlockEntity> PLUSHIE_PEDESTAL_BLOCK_ENTITY = blockEntity(PLUSHIE_PEDESTAL, PlushiePedestalBlockEntity::new);

    static {
        // This runs after every field above. Each call registers the item under the block's own
        // path. For CAINE_PLUSH that is wots:caine_plush, with model and animation "caine_plush",
        // the display base name "Caine Plush", the variant enum and the same sound table the block
        // entity uses.
        variantItem(CAINE_PLUSH, "Caine Plush", CainePlushVariant.class, CainePlushBlockEntity.SOUND_DURATIONS);
        variantItem(CYN_PLUSH_MAID, "Maid Cyn Plush", CynPlushMaidVariant.class, CynPlushMaidBlockEntity.SOUND_DURATIONS);
        variantItem(JAX_PLUSH, "Jax Plush", JaxPlushVariant.class, JaxPlushBlockEntity.SOUND_DURATIONS);
        variantItem(J_PLUSH, "J Plush", JPlushVariant.class, JPlushBlockEntity.SOUND_DURATIONS);
        variantItem(POMNI_PLUSH, "Pomni Plush", PomniPlushVariant.class, PomniPlushBlockEntity.SOUND_DURATIONS);
        variantItem(RIBBIT_PLUSH, "Ribbit Plush", RibbitPlushVariant.class, RibbitPlushBlockEntity.SOUND_DURATIONS);
        variantItem(TESSA_PLUSH, "Tessa Plush", TessaPlushVariant.class, TessaPlushBlockEntity.SOUND_DURATIONS);
        variantItem(BUBBLES_PLUSH, "Bubbles Plush", BubblesPlushVariant.class, BubblesPlushBlockEntity.SOUND_DURATIONS);
        variantItem(KINGER_PLUSH, "Kinger Plush", KingerPlushVariant.class, KingerPlushBlockEntity.SOUND_DURATIONS);
        variantItem(LIZZY_PLUSH, "Lizzy Plush", LizzyPlushVariant.class, LizzyPlushBlockEntity.SOUND_DURATIONS);
        variantItem(N_PLUSH, "N Plush", NPlushVariant.class, NPlushBlockEntity.SOUND_DURATIONS);
        variantItem(UZI_PLUSH, "Uzi Plush", UziPlushVariant.class, UziPlushBlockEntity.SOUND_DURATIONS);
        variantItem(CYN_PLUSH, "Cyn Plush", CynPlushVariant.class, CynPlushBlockEntity.SOUND_DURATIONS);
        variantItem(DOLL_PLUSH, "Doll Plush", DollPlushVariant.class, DollPlushBlockEntity.SOUND_DURATIONS);
        // These five use their own item classes, so the item id, model and animation names are
        // written out by hand. They have to be changed along with the block name.
        item("gabriel_plush", p -> new GabrielPlushBlockItem(GABRIEL_PLUSH, p, "Gabriel Plush", GabrielPlushVariant.class,
                "gabriel_plush", "gabriel_plush", GabrielPlushBlockEntity.SOUND_DURATIONS));
        item("gangle_plush", p -> new GanglePlushBlockItem(GANGLE_PLUSH, p, "Gangle Plush", GanglePlushVariant.class,
                "gangle_plush", "gangle_plush", GanglePlushBlockEntity.SOUND_DURATIONS));
        item("john_egbert_plush", p -> new JohnEgbertPlushBlockItem(JOHN_EGBERT_PLUSH, p, "John Egbert Plush", JohnEgbertPlushVariant.class,
                "john_egbert_plush", "john_egbert_plush", JohnEgbertPlushBlockEntity.SOUND_DURATIONS));
        item("kris_plush", p -> new KrisPlushBlockItem(KRIS_PLUSH, p, "Kris Plush", KrisPlushVariant.class,
                "kris_plush", "kris_plush", KrisPlushBlockEntity.SOUND_DURATIONS));
        item("ragatha_plush", p -> new RagathaPlushBlockItem(RAGATHA_PLUSH, p, "Ragatha Plush", RagathaPlushVariant.class,
                "ragatha_plush", "ragatha_plush", RagathaPlushBlockEntity.SOUND_DURATIONS));
        // The Steve plush and sigma items only take their block and properties.
        item("steve_plush", p -> new StevePlushBlockItem(STEVE_PLUSH, p));
        item("sigma", p -> new SigmaBlockItem(SIGMA, p));
        // The pedestal's item is a plain BlockItem with no variant data.
        item("plushie_pedestal", p -> new BlockItem(PLUSHIE_PEDESTAL, p));
    }

    /**
     * Has only static members and is never instantiated.
     */
    private ModBlocks() {}

    /**
     * Empty on purpose: calling it loads the class, which registers everything above.
     */
    public static void register() {}

    /**
     * The key is built first and passed into the properties before the factory constructs the
     * block, because the block takes its id from those properties. noOcclusion keeps the block
     * from hiding neighbouring faces, and strength 0.5 sets both break time and blast resistance.
     */
    private static <B extends Block> B register(String name, Function<BlockBehaviour.Properties, B> factory) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("wots", name));
        return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(BlockBehaviour.Properties.of().setId(key).noOcclusion().strength(0.5f)));
    }

    /** A block entity type shares its block's registry path. */
    private static <T extends BlockEntity> BlockEntityType<T> blockEntity(Block block, BlockEntityType.BlockEntitySupplier<T> factory) {
        // The block must already be registered so that its id can be found. Set.of(block) makes it
        // the only block this type is valid for.
        return Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.BLOCK.getKey(block), new BlockEntityType<>(factory, Set.of(block)));
    }

    /**
     * useBlockDescriptionPrefix makes the item reuse its block's translation key, so the item and
     * the placed block share one name entry.
     */
    private static void item(String name, Function<Item.Properties, Item> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("wots", name));
        Registry.register(BuiltInRegistries.ITEM, key, factory.apply(new Item.Properties().setId(key).useBlockDescriptionPrefix()));
    }

    /** Geo model and animation share the block's registry path. */
    private static <V extends Enum<V> & PlushieVariant> void variantItem(Block block, String baseName, Class<V> variants,
                                                                         Map<SoundEvent, Integer> sounds) {
        // For example, DOLL_PLUSH gives the path "doll_plush", which is used as the item id, the
        // model name and the animation name.
        String path = BuiltInRegistries.BLOCK.getKey(block).getPath();
        item(path, p -> new VariantPlushBlockItem<>(block, p, baseName, variants, path, path, sounds));
    }
}
