// Stand-in for Minecraft's BlockEntityRenderState: what a block entity renderer extracted for one frame (GeckoLib adds GeoRenderState).
package net.minecraft.client.renderer.blockentity.state;

import java.util.HashMap;
import java.util.Map;

import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.renderer.base.GeoRenderState;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityRenderState implements GeoRenderState {
    public BlockPos blockPos = BlockPos.ZERO;
    public BlockState blockState = Blocks.AIR.defaultBlockState();
    public BlockEntityType<?> blockEntityType;
    public int lightCoords;
    private final Map<DataTicket<?>, Object> geckolibData = new HashMap<>();

    @Override public Map<DataTicket<?>, Object> getDataMap() { return geckolibData; }
}
