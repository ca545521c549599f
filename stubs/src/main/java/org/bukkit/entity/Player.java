// Stand-in for the Bukkit API's Player, not the real server.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public interface Player extends LivingEntity {
    ItemStack getItemInHand();

    InventoryView openInventory(Inventory inventory);

    void openInventory(InventoryView inventory);

    InventoryView getOpenInventory();

    void sendMessage(String message);

    Spigot spigot();

    /**
     * This is an interface in this stub, while Bukkit's Player.Spigot is a class.
     */
    interface Spigot {
        void sendMessage(BaseComponent component);
    }
}
