// Stand-in for the Bukkit API's Entity, not the real server.
package org.bukkit.entity;

public interface Entity {
    EntityType getType();
}
