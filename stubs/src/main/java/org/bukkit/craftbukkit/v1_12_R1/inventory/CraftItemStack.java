// Stand-in for CraftBukkit's CraftItemStack, not the real server: copies an item between the Bukkit
// and the game side. Type, amount, durability and display name cross both ways.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.util.Locale;

import net.minecraft.server.v1_12_R1.Item;
import net.minecraft.server.v1_12_R1.NBTTagCompound;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftItemStack {
    public static net.minecraft.server.v1_12_R1.ItemStack asNMSCopy(ItemStack original) {
        net.minecraft.server.v1_12_R1.ItemStack copy = new net.minecraft.server.v1_12_R1.ItemStack(
                new Item("minecraft:" + original.getType().name().toLowerCase(Locale.ROOT)), original.getAmount(), original.getDurability());
        // Only the display name is carried over, while CraftBukkit copies all of the item's meta,
        // such as lore and enchantments.
        if (original.getItemMeta() != null && original.getItemMeta().hasDisplayName()) {
            NBTTagCompound display = new NBTTagCompound();
            display.set("Name", original.getItemMeta().getDisplayName());
            NBTTagCompound tag = new NBTTagCompound();
            tag.set("display", display);
            copy.setTag(tag);
        }
        return copy;
    }

    public static ItemStack asBukkitCopy(net.minecraft.server.v1_12_R1.ItemStack original) {
        String id = original.getItem().getName();
        ItemStack copy = new ItemStack(Material.valueOf(id.substring(id.indexOf(':') + 1).toUpperCase(Locale.ROOT)),
                original.getCount(), (short) original.getData());
        if (original.getDisplayName() != null) {
            ItemMeta meta = copy.getItemMeta();
            meta.setDisplayName(original.getDisplayName());
            copy.setItemMeta(meta);
        }
        return copy;
    }
}
