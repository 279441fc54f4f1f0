// Part of the stand-in host: saves the world to <game dir>/world.snbt and loads it again, through the block entities', entities', players' and saved data's own save code.
package host;

import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.UUIDUtil;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;

final class Saves {
    private final Session session;

    Saves(Session session) { this.session = session; }

    private static Path file() { return FabricLoader.getInstance().getGameDir().resolve("world.snbt"); }

    void save() {
        ServerLevel level = session.level();
        CompoundTag world = new CompoundTag();
        world.putLong("Time", level.getGameTime());
        ListTag blocks = new ListTag();
        level.blocks().forEach((pos, state) -> blocks.add(writeState(pos, state)));
        world.put("Blocks", blocks);
        ListTag blockEntities = new ListTag();
        // The game saves block entities with the level's registry access.
        // HolderLookup.Provider.EMPTY gives the save code no registries to look anything up in.
        for (BlockEntity be : level.blockEntities()) blockEntities.add(be.saveWithFullMetadata(HolderLookup.Provider.EMPTY));
        world.put("BlockEntities", blockEntities);
        ListTag entities = new ListTag();
        ListTag players = new ListTag();
        for (Entity e : level.entitiesForRendering()) {
            TagValueOutput out = TagValueOutput.createWithoutContext();
            e.saveWithoutId(out);
            CompoundTag tag = out.buildResult();
            if (e instanceof ServerPlayer p) {
                tag.putString("Name", Session.name(p));
                players.add(tag);
            } else {
                tag.putString("id", String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(e.getType())));
                entities.add(tag);
            }
        }
        world.put("Entities", entities);
        world.put("Players", players);
        world.put("Data", level.getDataStorage().save());
        try {
            Files.createDirectories(file().getParent());
            // The game keeps a world as level.dat plus region files of chunks. Here the whole
            // world is one SNBT text file that is rewritten on each save.
            Files.writeString(file(), world.toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Trace.line("[host] saved the world: " + blocks.size() + " blocks, " + blockEntities.size() + " block entities, "
                + entities.size() + " entities, " + players.size() + " players");
    }

    /** The client leaves the world; a new server and client start from the saved file; the players join again in the order they were in. */
    void load() {
        CompoundTag world;
        try {
            world = TagParser.parseCompoundFully(Files.readString(file()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        session.minecraft.setScreen(null);
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(session.clientListener, session.minecraft);
        session.startServer();
        ServerLevel level = session.level();
        level.setGameTime(world.getLongOr("Time", 0));
        level.blocks().clear();
        for (Tag t : world.getListOrEmpty("Blocks")) {
            CompoundTag b = (CompoundTag) t;
            level.setBlock(new BlockPos(b.getIntOr("x", 0), b.getIntOr("y", 0), b.getIntOr("z", 0)), readState(b), 0);
        }
        for (Tag t : world.getListOrEmpty("BlockEntities")) level.loadBlockEntity((CompoundTag) t);
        for (Tag t : world.getListOrEmpty("Entities")) {
            CompoundTag tag = (CompoundTag) t;
            EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse(tag.getStringOr("id", "")));
            Entity e = type == null ? null : type.create(level);
            if (e == null) continue;
            e.load(TagValueInput.create(tag));
            level.addFreshEntity(e);
        }
        level.getDataStorage().load(world.getCompoundOrEmpty("Data"));
        int count = 0;
        for (Tag t : world.getListOrEmpty("Players")) {
            CompoundTag tag = (CompoundTag) t;
            String name = tag.getStringOr("Name", "");
            // Each player gets the offline UUID derived from their saved name. The game reads each
            // player's data by UUID from its playerdata folder instead.
            ServerPlayer p = new ServerPlayer(level, new GameProfile(UUIDUtil.createOfflinePlayerUUID(name), name));
            p.load(TagValueInput.create(tag));
            session.join(name, 0, 0, 0, 0, 0, p);
            count++;
        }
        Trace.line("[host] loaded the world: " + level.blocks().size() + " blocks, " + count + " players");
    }

    private static CompoundTag writeState(BlockPos pos, BlockState state) {
        CompoundTag b = new CompoundTag();
        b.putInt("x", pos.getX());
        b.putInt("y", pos.getY());
        b.putInt("z", pos.getZ());
        b.putString("Name", String.valueOf(BuiltInRegistries.BLOCK.getKey(state.getBlock())));
        CompoundTag props = new CompoundTag();
        for (Property<?> p : state.getBlock().getStateDefinition().getProperties()) props.putString(p.getName(), String.valueOf(state.getValue(p)));
        b.put("Properties", props);
        return b;
    }

    private static BlockState readState(CompoundTag b) {
        Block block = BuiltInRegistries.BLOCK.getValue(Identifier.parse(b.getStringOr("Name", "minecraft:air")));
        BlockState state = block.defaultBlockState();
        CompoundTag props = b.getCompoundOrEmpty("Properties");
        for (Property<?> p : block.getStateDefinition().getProperties()) state = withValue(state, p, props.getStringOr(p.getName(), ""));
        return state;
    }

    private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String value) {
        for (T v : property.getPossibleValues()) if (v.toString().equals(value)) return state.setValue(property, v);
        return state;
    }
}
