package pers.tany.yukinoaapi.interfacepart.inventory;

import java.util.ArrayList;
import java.util.Arrays;

import javax.annotation.Nonnull;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import pers.tany.yukinoaapi.interfacepart.builder.IItemBuilder;
import pers.tany.yukinoaapi.interfacepart.item.IItem;
import pers.tany.yukinoaapi.interfacepart.other.IString;
import pers.tany.yukinoaapi.realizationpart.builder.ItemBuilder;

public interface IInventoryItem {
    /**
     * 检查容器的空余量
     * @param inventory 容器
     * @return          返回容器空余量
     */
    static int backpackEmpty(@Nonnull Inventory inventory) {
        // Counts slots that are null or AIR. A full inventory gives 0.
        int empty = 0;
        for (int i = 0; i < inventory.getSize(); i++)
            if (IItem.isEmpty(inventory.getItem(i)))
                empty++;
        return empty;
    }

    /**
     * 检查容器的指定物品数量
     * @param inventory 容器
     * @param itemStack 指定物品
     * @return          返回数量
     */
    static int hasAmount(@Nonnull Inventory inventory, @Nonnull ItemStack itemStack) {
        return hasAmount(inventory, itemStack, true);
    }

    /**
     * 检查容器的指定物品数量
     * @param inventory 容器
     * @param itemStack 指定物品
     * @param isSimilar 是否通过 .isSimilar 方法来进行比较
     * @return          返回数量
     */
    static int hasAmount(@Nonnull Inventory inventory, @Nonnull ItemStack itemStack, boolean isSimilar) {
        int amount = 0;
        if (isSimilar) {
            // Iterates a copy of the contents array. isSimilar ignores stack size, so matching
            // stacks of any amount are added up.
            for (ItemStack i : new ArrayList<>(Arrays.asList(inventory.getContents())))
                if (itemStack.isSimilar(i))
                    amount += i.getAmount();
        } else {
            // Loose mode matches only on type id and durability. Name, lore and other meta are
            // ignored.
            for (ItemStack i : new ArrayList<>(Arrays.asList(inventory.getContents())))
                if (!IItem.isEmpty(i))
                    if (i.getTypeId() == itemStack.getTypeId() && i.getDurability() == itemStack.getDurability())
                        amount += i.getAmount();
        }
        return amount;
    }

    /**
     * 检查容器的指定物品数量是否符合要求
     * @param inventory 容器
     * @param itemStack 指定物品
     * @param number    数量要求
     * @return          是否符合要求
     */
    static boolean hasAmount(@Nonnull Inventory inventory, @Nonnull ItemStack itemStack, int number) {
        // Uses the isSimilar comparison. A number of zero or less always passes.
        return hasAmount(inventory, itemStack) >= number;
    }

    /**
     * 检查容器的指定物品数量是否符合要求
     * @param inventory 容器
     * @param itemStack 指定物品
     * @param number    数量要求
     * @param isSimilar 是否通过 .isSimilar 方法来进行比较
     * @return          是否符合要求
     */
    static boolean hasAmount(@Nonnull Inventory inventory, @Nonnull ItemStack itemStack, int number, boolean isSimilar) {
        return hasAmount(inventory, itemStack, isSimilar) >= number;
    }

    /**
     * 在容器内删除一个指定物品
     * @param inventory 容器
     * @param itemStack 指定物品
     * @return          是否删除成功
     */
    static boolean removeItem(@Nonnull Inventory inventory, ItemStack itemStack) {
        for (int i = 0; i < inventory.getContents().length; i++) {
            ItemStack item = inventory.getItem(i);
            // equals also compares amount, so only a stack of exactly the same size matches. The
            // whole slot is then cleared.
            if (!IItem.isEmpty(item) && item.equals(itemStack)) {
                inventory.setItem(i, null);
                return true;
            }
        }
        return false;
    }

    /**
     * 在容器内删除一个指定数量的指定物品
     * @param inventory 容器
     * @param itemStack 指定物品
     * @param number    数量
     * @return          返回扣除失败的数量
     */
    static int removeItem(@Nonnull Inventory inventory, ItemStack itemStack , int number) {
        // Counts whole stacks, not items. Each matching slot is cleared and lowers number by one.
        for (int i = 0; i < inventory.getContents().length; i++) {
            if (number <= 0) return 0;
            ItemStack item = inventory.getItem(i);
            if (!IItem.isEmpty(item) && item.equals(itemStack)) {
                inventory.setItem(i, null);
                number--;
            }
        }
        return number;
    }

    /**
     * 扣除指定数量的物品
     * @param inventory     容器
     * @param itemStack     指定物品
     * @return              返回扣除失败的数量
     */
    static int deductItem(@Nonnull Inventory inventory, @Nonnull ItemStack itemStack) {
        // The stack's own amount is the quantity to deduct.
        return deductItem(inventory, itemStack, itemStack.getAmount());
    }

    /**
     * 扣除指定数量的物品
     * @param inventory     容器
     * @param name          指定物品名称
     * @param amount        数量
     * @return              返回扣除失败的数量
     */
    static int deductItem(@Nonnull Inventory inventory, String name, int amount) {
        // Loops over a snapshot, so removeItem clearing slots does not disturb the iteration.
        // Example: amount 10 over stacks of 4 and 64 clears the first (6 left), then shrinks the
        // second to 58 and returns 0.
        for (ItemStack itemStack : new ArrayList<>(Arrays.asList(inventory.getContents()))) {
            IItemBuilder itemBuilder = new ItemBuilder(itemStack);
            // Matches on display name against the color-translated form of name.
            if (IItem.isEmpty(itemStack) || !itemBuilder.getName().equals(IString.color(name)))
                continue;
            if (itemStack.getAmount() < amount) {
                amount -= itemStack.getAmount();
                removeItem(inventory, itemStack);
            } else if (itemStack.getAmount() > amount) {
                itemStack.setAmount(itemStack.getAmount() - amount);
                amount = 0;
                break;
            } else {
                removeItem(inventory, itemStack);
                amount = 0;
                break;
            }
        }

        // Greater than zero when matching stacks held fewer than amount in total.
        return amount;
    }

    /**
     * 扣除指定数量的物品
     * @param inventory 容器
     * @param itemStack 指定物品
     * @param amount    数量
     * @return          返回扣除失败的数量
     */
    static int deductItem(@Nonnull Inventory inventory, @Nonnull ItemStack itemStack, int amount) {
        // Same deduction as the name variant, but slots match by isSimilar, so their amounts may
        // differ from itemStack's.
        for (ItemStack i : new ArrayList<>(Arrays.asList(inventory.getContents()))) {
            if (!itemStack.isSimilar(i))
                continue;
            if (i.getAmount() < amount) {
                amount -= i.getAmount();
                removeItem(inventory, i);
            } else if (i.getAmount() > amount) {
                i.setAmount(i.getAmount() - amount);
                amount = 0;
                break;
            } else {
                removeItem(inventory, i);
                amount = 0;
                break;
            }
        }

        return amount;
    }

}
