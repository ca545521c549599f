// Stand-in for the Bukkit API's EntityType, not the real server: named after the game's entity ids.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, ZOMBIE
}
