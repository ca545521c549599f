// Stand-in for the Bukkit API's BlockIterator, not the real server: the blocks along the line of sight.
package org.bukkit.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.block.CraftBlock;

public class BlockIterator implements Iterator<Block> {
    private final Iterator<Block> blocks;

    /** Walks from start, raised by yOffset, along its yaw and pitch, up to maxDistance blocks. */
    public BlockIterator(Location start, double yOffset, int maxDistance) {
        double yaw = Math.toRadians(start.getYaw()), pitch = Math.toRadians(start.getPitch());
        double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
        List<Block> list = new ArrayList<>();
        int[] last = null;
        for (double step = 0; step <= maxDistance; step += 0.25) {
            int[] at = {(int) Math.floor(start.getX() + dx * step), (int) Math.floor(start.getY() + yOffset + dy * step),
                    (int) Math.floor(start.getZ() + dz * step)};
            if (last == null || at[0] != last[0] || at[1] != last[1] || at[2] != last[2]) {
                list.add(new CraftBlock((CraftWorld) start.getWorld(), at[0], at[1], at[2]));
                last = at;
            }
        }
        blocks = list.iterator();
    }

    @Override
    public boolean hasNext() {
        return blocks.hasNext();
    }

    @Override
    public Block next() {
        return blocks.next();
    }
}
