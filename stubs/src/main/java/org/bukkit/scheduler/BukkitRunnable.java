// Stand-in for the Bukkit API's BukkitRunnable, not the real server.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    /** Runs this task on the server's next tick. */
    public void runTask(Plugin plugin) {
        ((CraftServer) Bukkit.getServer()).schedule(this);
    }
}
