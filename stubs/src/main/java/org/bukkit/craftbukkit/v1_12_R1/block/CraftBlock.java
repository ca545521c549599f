// Stand-in for CraftBukkit's CraftBlock, not the real server: a block of air at its coordinates.
package org.bukkit.craftbukkit.v1_12_R1.block;

import java.util.Objects;

import org.bukkit.Chunk;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_12_R1.CraftChunk;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;

public class CraftBlock implements Block {
    private final CraftWorld world;
    private final int x, y, z;
    private byte data;

    public CraftBlock(CraftWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public Chunk getChunk() {
        return new CraftChunk(world, x >> 4, z >> 4);
    }

    /**
     * This stub only keeps the value on this object, while CraftBukkit writes the data value into
     * the world's block.
     */
    public void setData(byte data) {
        this.data = data;
    }

    /** The same place: world and coordinates. */
    @Override
    public boolean equals(Object other) {
        return other instanceof CraftBlock && ((CraftBlock) other).world == world && ((CraftBlock) other).x == x && ((CraftBlock) other).y == y && ((CraftBlock) other).z == z;
    }

    @Override
    public int hashCode() {
        return Objects.hash(world, x, y, z);
    }
}
