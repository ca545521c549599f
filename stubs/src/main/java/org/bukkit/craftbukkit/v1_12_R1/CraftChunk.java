// Stand-in for CraftBukkit's CraftChunk, not the real server: a 16 by 16 column of a world.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.Objects;

import org.bukkit.Chunk;
import org.bukkit.entity.Entity;

public class CraftChunk implements Chunk {
    private final CraftWorld world;
    private final int x, z;

    public CraftChunk(CraftWorld world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    /** The world's entities that stand in this chunk. */
    @Override
    public Entity[] getEntities() {
        return world.getEntities().stream()
                .filter(entity -> ((int) Math.floor(entity.getLocation().getX()) >> 4) == x && ((int) Math.floor(entity.getLocation().getZ()) >> 4) == z)
                .toArray(Entity[]::new);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CraftChunk && ((CraftChunk) other).world == world && ((CraftChunk) other).x == x && ((CraftChunk) other).z == z;
    }

    @Override
    public int hashCode() {
        return Objects.hash(world, x, z);
    }
}
