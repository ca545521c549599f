// Stand-in for the game's World, not the real server: the tile entities set in it.
package net.minecraft.server.v1_12_R1;

import java.util.HashMap;
import java.util.Map;

public class World {
    private final Map<BlockPosition, TileEntity> tileEntities = new HashMap<>();

    public TileEntity getTileEntity(BlockPosition position) {
        return tileEntities.get(position);
    }

    public void setTileEntity(BlockPosition position, TileEntity tileEntity) {
        tileEntities.put(position, tileEntity);
    }
}
