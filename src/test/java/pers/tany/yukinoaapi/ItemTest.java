/*
 * Checks item names, the round trip between an item and its NBT string, putting an NBT tag on an
 * item, and conversion between enchantments and their shown names.
 */
package pers.tany.yukinoaapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import pers.tany.yukinoaapi.interfacepart.enchantment.IEnchantment;
import pers.tany.yukinoaapi.interfacepart.item.IItem;

class ItemTest {
    @Test
    void getNameGivesTheDisplayNameElseTheItemsOwn() {
        assertEquals("Rock", IItem.getName(TestServer.item(Material.STONE, 1, "Rock")));
        // Without a display name, the item's own localized name is used; this holds for AIR too.
        assertEquals("Stone", IItem.getName(new ItemStack(Material.STONE)));
        assertEquals("Diamond Sword", IItem.getName(new ItemStack(Material.DIAMOND_SWORD)));
        assertEquals("Air", IItem.getName(new ItemStack(Material.AIR)));
    }

    @Test
    void itemNbtMakesTheItemAgain() {
        ItemStack gem = TestServer.item(Material.DIAMOND, 3, "Gem");
        // Writing the item to NBT and parsing it back gives an equal stack with the display name
        // kept.
        ItemStack again = IItem.getItemStack(IItem.getItemNBT(gem));
        assertEquals(gem, again);
        assertEquals("Gem", again.getItemMeta().getDisplayName());
        // Truncated NBT gives null rather than throwing.
        assertNull(IItem.getItemStack("{id:\"minecraft:stone\",Count:"));
    }

    @Test
    void getItemStackWithATagPutsItOnTheItem() {
        // The tag string is applied to the given stack, keeping its type and amount.
        ItemStack named = IItem.getItemStack(new ItemStack(Material.APPLE, 2), "{display:{Name:\"Red\"}}");
        assertEquals(TestServer.item(Material.APPLE, 2, "Red"), named);
        // A broken tag string gives null.
        assertNull(IItem.getItemStack(new ItemStack(Material.APPLE), "{display:"));
    }

    @Test
    void enchantmentNamesBothWays() {
        Enchantment sharpness = null;
        // Sharpness is found by its Bukkit constant name, DAMAGE_ALL.
        for (Enchantment enchantment : Enchantment.values()) {
            if (enchantment.getName().equals("DAMAGE_ALL")) {
                sharpness = enchantment;
            }
        }
        assertEquals("Sharpness", IEnchantment.getName(sharpness));
        assertEquals(sharpness, IEnchantment.getEnchantment("Sharpness"));
        // An unknown shown name gives null.
        assertNull(IEnchantment.getEnchantment("Nothing"));
    }
}
