/*
 * Checks the inventory and item helpers on small CraftInventory instances filled with one slot per
 * given item. The tests cover opening an inventory a tick later, emptiness checks, and counting
 * matches by similarity or by type and durability. They also cover removing whole stacks of an
 * exact amount and deducting amounts across stacks, by stack or by display name, with the
 * shortfall returned.
 */
package pers.tany.yukinoaapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import pers.tany.yukinoaapi.interfacepart.inventory.IInventory;
import pers.tany.yukinoaapi.interfacepart.inventory.IInventoryItem;
import pers.tany.yukinoaapi.interfacepart.item.IItem;
import pers.tany.yukinoaapi.interfacepart.other.IString;

class InventoryTest {
    private static Inventory inventory(ItemStack... items) {
        // The size equals the number of items, so slot i holds items[i], and a null item leaves
        // its slot empty.
        Inventory inventory = new CraftInventory(items.length);
        for (int i = 0; i < items.length; i++) {
            inventory.setItem(i, items[i]);
        }
        return inventory;
    }

    private static ItemStack stone(int amount) {
        return new ItemStack(Material.STONE, amount);
    }

    @Test
    void openInventoryWaitsForTheNextTickAndReadsTheHolderThen() {
        CraftPlayer player = TestServer.player();
        Inventory[] held = {inventory(stone(1))};
        // The holder reads through the array, so swapping held[0] later shows which inventory
        // actually gets opened.
        IInventory.openInventory((InventoryHolder) () -> held[0], player);
        // Nothing opens at once, because the open waits for the next tick.
        assertNull(player.getOpenInventory());
        held[0] = inventory(stone(2));
        TestServer.SERVER.tick();
        // The swapped-in inventory is the one open, so the holder is queried when the tick runs,
        // not when openInventory is called.
        assertSame(held[0], player.getOpenInventory().getTopInventory());
    }

    @Test
    void emptinessOfItemsHandsAndInventories() {
        assertTrue(IItem.isEmpty(null));
        assertTrue(IItem.isEmpty(new ItemStack(Material.AIR)));
        assertFalse(IItem.isEmpty(stone(1)));
        CraftPlayer player = TestServer.player();
        assertTrue(IItem.isEmptyHand(player));
        player.setItemInHand(stone(1));
        assertFalse(IItem.isEmptyHand(player));
        // AIR and null slots both count as empty: 3 of the 4 slots.
        assertEquals(3, IInventoryItem.backpackEmpty(inventory(stone(1), new ItemStack(Material.AIR), null, null)));
    }

    @Test
    void hasAmountSimilarOrByTypeAndDurability() {
        Inventory inventory = inventory(stone(5), TestServer.item(Material.STONE, 3, "Rock"),
                new ItemStack(Material.STONE, 2, (short) 1), new ItemStack(Material.DIRT, 7), null);
        // Similarity counts only the 5 plain stone; the named stack and the durability-1 stack
        // differ.
        assertEquals(5, IInventoryItem.hasAmount(inventory, stone(1)));
        // With false, type and durability decide: 5 plain plus 3 named gives 8, while the
        // durability-1 stone and the dirt are left out.
        assertEquals(8, IInventoryItem.hasAmount(inventory, stone(1), false));
        // The boolean form asks for at least the amount, and 6 exceeds the 5 similar stone.
        assertFalse(IInventoryItem.hasAmount(inventory, stone(1), 6));
        assertTrue(IInventoryItem.hasAmount(inventory, stone(1), 8, false));
    }

    @Test
    void removeItemClearsWholeStacksOfTheSameAmount() {
        Inventory inventory = inventory(stone(2), stone(2), stone(3), stone(2));
        // Only stacks whose amount equals the given stack's amount are taken, and none holds 5, so
        // nothing is removed.
        assertFalse(IInventoryItem.removeItem(inventory, stone(5)));
        // The first stack of 2, in slot 0, is removed.
        assertTrue(IInventoryItem.removeItem(inventory, stone(2)));
        assertNull(inventory.getItem(0));
        // Three stacks of 2 are asked for but two remain, so both are cleared and 1, the count not
        // removed, is returned. The stack of 3 is untouched.
        assertEquals(1, IInventoryItem.removeItem(inventory, stone(2), 3));
        assertNull(inventory.getItem(1));
        assertNull(inventory.getItem(3));
        assertEquals(stone(3), inventory.getItem(2));
    }

    @Test
    void deductItemByStackSpansStacksAndGivesTheShortfall() {
        Inventory inventory = inventory(stone(4), new ItemStack(Material.DIRT, 5), stone(64));
        // 10 is taken across stacks in slot order: all 4 from slot 0, then 6 of slot 2's 64,
        // leaving 58. The dirt is skipped, and 0 means nothing was short.
        assertEquals(0, IInventoryItem.deductItem(inventory, stone(10)));
        assertNull(inventory.getItem(0));
        assertEquals(58, inventory.getItem(2).getAmount());
        // Asking for 60 from the remaining 58 empties slot 2 and returns a shortfall of 2. The
        // dirt stays at 5.
        assertEquals(2, IInventoryItem.deductItem(inventory, stone(1), 60));
        assertNull(inventory.getItem(2));
        assertEquals(5, inventory.getItem(1).getAmount());
    }

    @Test
    void deductItemByNameTakesOnlyStacksOfThatName() {
        String gem = IString.color("&aGem");
        Inventory inventory = inventory(stone(5), TestServer.item(Material.STONE, 3, gem), null, TestServer.item(Material.DIAMOND, 4, gem));
        // The name is color-translated and matched against display names whatever the item type.
        // This takes 3 from the stone Gem and 2 from the diamond Gem and leaves the plain stone in
        // slot 0 untouched.
        assertEquals(0, IInventoryItem.deductItem(inventory, "&aGem", 5));
        assertEquals(5, inventory.getItem(0).getAmount());
        assertNull(inventory.getItem(1));
        assertEquals(2, inventory.getItem(3).getAmount());
        // A stack without a display name matches by its item name, so the 5 plain stone are taken
        // and 2 are short.
        assertEquals(2, IInventoryItem.deductItem(inventory, "Stone", 7));
    }
}
