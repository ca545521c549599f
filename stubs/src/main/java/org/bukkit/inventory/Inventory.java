// Stand-in for the Bukkit API's Inventory, not the real server: CraftInventory implements it.
package org.bukkit.inventory;

public interface Inventory {
    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    /** The stacks themselves, one a slot (null where empty). */
    ItemStack[] getContents();
}
