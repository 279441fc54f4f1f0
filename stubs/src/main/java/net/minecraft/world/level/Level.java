// Stand-in for Minecraft's Level: blocks, block entities and entities of one world, on the server or the client.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public abstract class Level implements LevelReader {
    public static final int MIN_Y = -64;
    public static final int MAX_Y = 320;
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));

    private final boolean clientSide;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    /**
     * The seed is fixed, so every run rolls the same numbers, unlike Minecraft's level, whose
     * random source is created unseeded.
     */
    protected final RandomSource random = RandomSource.create(0L);
    protected long gameTime;

    protected Level(boolean clientSide) { this.clientSide = clientSide; }

    @Override public boolean isClientSide() { return clientSide; }
    public long getGameTime() { return gameTime; }
    public void setGameTime(long time) { gameTime = time; }
    public RandomSource getRandom() { return random; }
    /** The host's worlds are all the overworld. */
    public ResourceKey<Level> dimension() { return OVERWORLD; }
    @Nullable public MinecraftServer getServer() { return null; }

    /**
     * Checks only the height range, unlike Minecraft, where the chunk holding the position must
     * also be loaded.
     */
    public boolean isLoaded(BlockPos pos) { return pos.getY() >= MIN_Y && pos.getY() < MAX_Y; }

    @Override public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    @Override @Nullable public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public Map<BlockPos, BlockState> blocks() { return blocks; }
    public Iterable<BlockEntity> blockEntities() { return List.copyOf(blockEntities.values()); }

    /** Puts a block entity in place, as chunk loading and the client's block entity packets do. */
    public void setBlockEntity(BlockEntity be) {
        BlockEntity old = blockEntities.put(be.getBlockPos(), be);
        if (old != null && old != be) old.setRemoved();
        be.setLevel(this);
        be.clearRemoved();
    }

    /** Restores a saved block entity (with its id and position) over the block already there, as chunk loading does. */
    public void loadBlockEntity(CompoundTag tag) {
        BlockPos pos = new BlockPos(tag.getIntOr("x", 0), tag.getIntOr("y", 0), tag.getIntOr("z", 0));
        BlockEntity be = BlockEntity.loadStatic(pos, getBlockState(pos), tag, HolderLookup.Provider.EMPTY);
        if (be != null) setBlockEntity(be);
    }

    /** Changes a block; returns false when the state is already there or the position is outside the world. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (!isLoaded(pos)) return false;
        BlockState old = getBlockState(pos);
        if (old.equals(state)) return false;
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        BlockEntity be = blockEntities.get(pos);
        if (old.getBlock() != state.getBlock()) {
            if (be != null) {
                blockEntities.remove(pos);
                be.setRemoved();
            }
            if (this instanceof ServerLevel server) old.affectNeighborsAfterRemoval(server, pos, false);
            if (state.getBlock() instanceof EntityBlock eb) {
                BlockEntity fresh = eb.newBlockEntity(pos, state);
                if (fresh != null) setBlockEntity(fresh);
            }
        } else if (be != null) {
            be.setBlockState(state);
        }
        // Only the client flag is read here; the neighbour updates that flag 1 asks for in
        // Minecraft are never made.
        if ((flags & Block.UPDATE_CLIENTS) != 0) sendBlockUpdated(pos, old, state, flags);
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean moving) {
        // The moving argument is ignored and any fluid in the cell is cleared, unlike Minecraft,
        // which leaves the fluid's block and adds the moved flag when moving is true.
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    /** Tells clients that a block or its block entity changed; the server sends it, the client has nothing to do. */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    public abstract void playSound(@Nullable Entity source, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch);

    public boolean addFreshEntity(Entity entity) {
        entities.put(entity.getId(), entity);
        return true;
    }

    @Nullable public Entity getEntity(int id) { return entities.get(id); }

    public void removeEntity(Entity entity) { entities.remove(entity.getId()); }

    public Iterable<Entity> entitiesForRendering() { return List.copyOf(entities.values()); }

    public List<Entity> getEntities(@Nullable Entity except, AABB box) {
        List<Entity> found = new ArrayList<>();
        for (Entity e : entities.values()) if (e != except && !e.isRemoved() && e.getBoundingBox().intersects(box)) found.add(e);
        return found;
    }

    /** One game tick: the clock, then block entity tickers, then entities. */
    public void tick() {
        gameTime++;
        for (BlockEntity be : List.copyOf(blockEntities.values())) tickBlockEntity(be);
        for (Entity e : List.copyOf(entities.values())) {
            if (e.isRemoved()) entities.remove(e.getId()); else e.tick();
        }
        entities.values().removeIf(Entity::isRemoved);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void tickBlockEntity(BlockEntity be) {
        if (be.isRemoved() || !(be.getBlockState().getBlock() instanceof EntityBlock eb)) return;
        BlockEntityTicker ticker = eb.getTicker(this, be.getBlockState(), be.getType());
        if (ticker != null) ticker.tick(this, be.getBlockPos(), be.getBlockState(), be);
    }
}
