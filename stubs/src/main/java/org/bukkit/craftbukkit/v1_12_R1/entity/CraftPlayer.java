// Stand-in for CraftBukkit's CraftPlayer, not the real server: an online player that keeps what it
// was sent and the inventory it has open.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class CraftPlayer extends CraftLivingEntity implements Player {
    private final List<String> messages = new ArrayList<>();
    private final List<BaseComponent> components = new ArrayList<>();
    private ItemStack itemInHand;
    private InventoryView openInventory;

    /** Joins the server as an online player. */
    public CraftPlayer(CraftServer server, Location location, net.minecraft.server.v1_12_R1.Entity entity) {
        super(location, entity);
        server.getOnlinePlayers().add(this);
    }

    @Override
    public ItemStack getItemInHand() {
        return itemInHand;
    }

    public void setItemInHand(ItemStack itemInHand) {
        this.itemInHand = itemInHand;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        InventoryView view = new InventoryView(inventory);
        openInventory(view);
        return view;
    }

    @Override
    public void openInventory(InventoryView inventory) {
        openInventory = inventory;
    }

    @Override
    public InventoryView getOpenInventory() {
        return openInventory;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    @Override
    public Spigot spigot() {
        return components::add;
    }

    /** The plain messages this player was sent, oldest first. */
    public List<String> getMessages() {
        return messages;
    }

    /** The chat components this player was sent, oldest first. */
    public List<BaseComponent> getComponents() {
        return components;
    }
}
