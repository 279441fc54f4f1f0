// Stand-in for Minecraft's level chunk packet: the blocks and block entities a joining player is sent.
package net.minecraft.network.protocol.game;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.state.BlockState;

public record ClientboundLevelChunkPacket(Map<BlockPos, BlockState> blocks, List<CompoundTag> blockEntities)
        implements Packet<ClientGamePacketListener> {
    @Override public void handle(ClientGamePacketListener listener) { listener.handleLevelChunk(this); }

    @Override public String toString() { return "LevelChunk[" + blocks.size() + " blocks, " + blockEntities.size() + " block entities]"; }
}
