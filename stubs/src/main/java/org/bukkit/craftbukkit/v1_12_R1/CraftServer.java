// Stand-in for CraftBukkit's CraftServer, not the real server: online players, the enchantments it
// registers, and the tasks that wait for its next tick.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_12_R1.enchantments.CraftEnchantment;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;

public class CraftServer implements Server {
    private final List<CraftPlayer> players = new ArrayList<>();
    private final List<Runnable> tasks = new ArrayList<>();

    public CraftServer() {
        String[][] enchantments = {{"DAMAGE_ALL", "Sharpness"}, {"DURABILITY", "Unbreaking"}, {"LOOT_BONUS_BLOCKS", "Fortune"}};
        for (String[] enchantment : enchantments) {
            Enchantment.registerEnchantment(new CraftEnchantment(enchantment[0], new net.minecraft.server.v1_12_R1.Enchantment(enchantment[1])));
        }
    }

    /** The default of a server's settings. */
    @Override
    public int getViewDistance() {
        return 10;
    }

    @Override
    public Spigot spigot() {
        return component -> players.forEach(player -> player.spigot().sendMessage(component));
    }

    @Override
    public void broadcastMessage(String message) {
        players.forEach(player -> player.sendMessage(message));
    }

    public List<CraftPlayer> getOnlinePlayers() {
        return players;
    }

    public void schedule(Runnable task) {
        tasks.add(task);
    }

    /** Runs the tasks queued before this tick; those they queue wait for the next one. */
    public void tick() {
        List<Runnable> due = new ArrayList<>(tasks);
        tasks.clear();
        due.forEach(Runnable::run);
    }
}
