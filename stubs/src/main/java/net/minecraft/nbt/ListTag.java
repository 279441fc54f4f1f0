// Stand-in for Minecraft's ListTag: an ordered list of tags.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> items = new ArrayList<>();

    @Override public Tag get(int index) { return items.get(index); }
    @Override public int size() { return items.size(); }
    @Override public void add(int index, Tag tag) { items.add(index, tag); }
    @Override public Tag set(int index, Tag tag) { return items.set(index, tag); }
    @Override public Tag remove(int index) { return items.remove(index); }

    @Override
    public ListTag copy() {
        ListTag out = new ListTag();
        for (Tag t : items) out.add(t.copy());
        return out;
    }

    @Override
    public String toString() {
        return items.stream().map(Tag::toString).collect(Collectors.joining(",", "[", "]"));
    }
}
