// Stand-in for the Bukkit API's Chunk, not the real server.
package org.bukkit;

import org.bukkit.entity.Entity;

public interface Chunk {
    Entity[] getEntities();
}
