// Stand-in for the Bukkit API's Location, not the real server.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.block.CraftBlock;

public class Location {
    /**
     * These fields are final in this stub, while Bukkit's Location has setters and changes in
     * place.
     */
    private final World world;
    private final double x, y, z;
    private final float yaw, pitch;

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    /** The block that holds this location. */
    public Block getBlock() {
        return new CraftBlock((CraftWorld) world, (int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
