// Stand-in for the game's Enchantment, not the real server.
package net.minecraft.server.v1_12_R1;

public class Enchantment {
    private final String name;

    public Enchantment(String name) {
        this.name = name;
    }

    /** The name followed by the key of the level, e.g. "Sharpness enchantment.level.1". */
    public String d(int level) {
        return name + " enchantment.level." + level;
    }
}
