// Stand-in for Minecraft's ItemStack: an item, a count and data components, with save and network codecs.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);

    /** {id:"ns:path", count:N, components:{"minecraft:custom_data":{...}}} */
    public static final Codec<ItemStack> CODEC = Codec.of(ItemStack::encode, ItemStack::decode);

    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = StreamCodec.of(
            (buf, stack) -> {
                buf.writeVarInt(stack.getCount());
                // The stack goes over the network as its save tag here, while Minecraft's network
                // form writes the item's registry id and the component patch directly.
                if (!stack.isEmpty()) buf.writeNbt((CompoundTag) encode(stack));
            },
            buf -> buf.readVarInt() <= 0 ? EMPTY : decode(buf.readNbt()));

    @Nullable private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> patch = new HashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    public int getMaxStackSize() { return getItem().getDefaultMaxStackSize(); }

    public boolean is(TagKey<Item> tag) { return !isEmpty() && tag.contains(BuiltInRegistries.ITEM.getKey(item)); }

    @SuppressWarnings("unchecked")
    @Nullable public <T> T get(DataComponentType<T> type) {
        if (isEmpty()) return null;
        if (patch.containsKey(type)) return (T) patch.get(type);
        return (T) item.defaultComponents().get(type);
    }

    @Nullable public <T> T set(DataComponentType<T> type, @Nullable T value) {
        T old = get(type);
        patch.put(type, value);
        return old;
    }

    public ItemStack copy() { return copyWithCount(getCount()); }

    public ItemStack copyWithCount(int n) {
        if (isEmpty()) return EMPTY;
        ItemStack c = new ItemStack(item, n);
        c.patch.putAll(patch);
        return c;
    }

    /** Takes n off this stack into a new one. */
    public ItemStack split(int n) {
        int taken = Math.min(n, getCount());
        ItemStack part = copyWithCount(taken);
        shrink(taken);
        return part;
    }

    public Component getHoverName() { return getItem().getName(this); }

    public List<Component> getTooltipLines(Item.TooltipContext context, @Nullable Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        // Only the name and the item's own lines are listed here, while Minecraft also adds
        // component lines such as enchantments and attribute modifiers, plus the item id with
        // advanced tooltips.
        getItem().appendHoverText(this, context, TooltipDisplay.DEFAULT, lines::add, flag);
        return lines;
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && a.patch.equals(b.patch);
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        return a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Tag encode(ItemStack stack) {
        if (stack.isEmpty()) throw new IllegalStateException("Empty stacks are not encoded");
        CompoundTag out = new CompoundTag();
        out.putString("id", String.valueOf(BuiltInRegistries.ITEM.getKey(stack.item)));
        out.putInt("count", stack.count);
        CompoundTag components = new CompoundTag();
        stack.patch.forEach((type, value) -> {
            if (type.codec() != null && value != null) components.put(type.id().toString(), ((Codec) type.codec()).encode(value));
        });
        if (!components.isEmpty()) out.put("components", components);
        return out;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ItemStack decode(Tag tag) {
        if (!(tag instanceof CompoundTag c)) throw new IllegalArgumentException("Not an item stack: " + tag);
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(c.getStringOr("id", "")));
        if (item == null) throw new IllegalArgumentException("Unknown item: " + c.getStringOr("id", ""));
        // The count is not limited here, while Minecraft's codec accepts only 1 to 99 and defaults
        // to 1.
        ItemStack stack = new ItemStack(item, c.getIntOr("count", 1));
        CompoundTag components = c.getCompoundOrEmpty("components");
        for (String key : components.keySet()) {
            DataComponentType type = DataComponents.byId(Identifier.parse(key));
            if (type != null && type.codec() != null) stack.patch.put(type, type.codec().decode(components.get(key)));
        }
        return stack;
    }

    /**
     * Stacks compare by count, item and components here, while Minecraft's ItemStack keeps
     * identity equality, so equals and hash sets of stacks behave differently there.
     */
    @Override public boolean equals(Object o) { return o instanceof ItemStack s && matches(this, s); }
    @Override public int hashCode() { return Objects.hash(getItem(), getCount(), patch); }

    @Override public String toString() {
        if (isEmpty()) return "empty";
        Object custom = patch.get(DataComponents.CUSTOM_DATA);
        return count + " " + BuiltInRegistries.ITEM.getKey(item) + (custom == null ? "" : custom.toString());
    }
}
