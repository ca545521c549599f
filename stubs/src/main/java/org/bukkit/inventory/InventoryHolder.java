// Stand-in for the Bukkit API's InventoryHolder, not the real server.
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
