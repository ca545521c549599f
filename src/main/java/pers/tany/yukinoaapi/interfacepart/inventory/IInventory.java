/*
 * Opens an inventory, a holder's inventory or an inventory view for a player, but never inline:
 * each overload wraps player.openInventory in a BukkitRunnable and passes it to runTask with
 * Main.plugin, so the opening happens later on the server's main thread.
 */
package pers.tany.yukinoaapi.interfacepart.inventory;

import javax.annotation.Nonnull;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.scheduler.BukkitRunnable;

import pers.tany.yukinoaapi.Main;

public interface IInventory {
    /**
     * 打开玩家的容器界面
     * @param inventory 容器
     * @param player    玩家
     */
    static void openInventory(Inventory inventory, @Nonnull Player player) {
        new BukkitRunnable() {
            @Override
            public void run() {
                player.openInventory(inventory);
            }
        }.runTask(Main.plugin);
    }

    /**
     * 打开玩家的容器界面
     * @param inventoryHolder   容器持有者
     * @param player            玩家
     */
    static void openInventory(@Nonnull InventoryHolder inventoryHolder, @Nonnull Player player) {
        new BukkitRunnable() {
            @Override
            public void run() {
                // The holder's inventory is fetched when the task runs, not when this method is
                // called, so changes to the holder in between are what the player sees.
                player.openInventory(inventoryHolder.getInventory());
            }
        }.runTask(Main.plugin);
    }

    /**
     * 打开玩家的容器界面
     * @param inventoryView 容器界面
     * @param player        玩家
     */
    static void openInventory(InventoryView inventoryView, @Nonnull Player player) {
        new BukkitRunnable() {
            @Override
            public void run() {
                player.openInventory(inventoryView);
            }
        }.runTask(Main.plugin);
    }
}
