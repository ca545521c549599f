// Stand-in for the Bukkit API's Block, not the real server.
package org.bukkit.block;

import org.bukkit.Chunk;

public interface Block {
    Chunk getChunk();
}
