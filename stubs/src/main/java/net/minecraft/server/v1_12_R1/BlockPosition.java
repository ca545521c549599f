// Stand-in for the game's BlockPosition, not the real server.
package net.minecraft.server.v1_12_R1;

import java.util.Objects;

/**
 * Unlike the game's class, this one offers no coordinate getters or arithmetic.
 */
public class BlockPosition {
    private final int x, y, z;

    public BlockPosition(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockPosition && ((BlockPosition) other).x == x && ((BlockPosition) other).y == y && ((BlockPosition) other).z == z;
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, y, z);
    }
}
