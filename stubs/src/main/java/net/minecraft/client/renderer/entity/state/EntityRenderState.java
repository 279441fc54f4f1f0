// Stand-in for Minecraft's EntityRenderState: what an entity renderer extracted for one frame (GeckoLib adds GeoRenderState).
package net.minecraft.client.renderer.entity.state;

import java.util.HashMap;
import java.util.Map;

import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.renderer.base.GeoRenderState;

import net.minecraft.world.entity.EntityType;

public class EntityRenderState implements GeoRenderState {
    public double x, y, z;
    public EntityType<?> entityType;
    public int id;
    public int lightCoords;
    private final Map<DataTicket<?>, Object> geckolibData = new HashMap<>();

    @Override public Map<DataTicket<?>, Object> getDataMap() { return geckolibData; }
}
