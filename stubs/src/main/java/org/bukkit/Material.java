// Stand-in for the Bukkit API's Material, not the real server: a handful of materials with their legacy ids.
package org.bukkit;

public enum Material {
    AIR(0), STONE(1), DIRT(3), APPLE(260), DIAMOND(264), DIAMOND_SWORD(276);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
