// Stand-in for the Bukkit API's World, not the real server: CraftWorld implements it.
package org.bukkit;

public interface World {
}
