// Stand-in for CraftBukkit's CraftInventory, not the real server: a row of slots.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {
    private final ItemStack[] items;

    public CraftInventory(int size) {
        items = new ItemStack[size];
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        // This stub keeps the stack itself, while CraftBukkit stores a copy.
        items[index] = item;
    }

    @Override
    public ItemStack[] getContents() {
        return items.clone();
    }
}
