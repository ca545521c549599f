/*
 * Wraps one ItemStack, fixed at construction, and answers questions about it by delegating to the
 * static IItem helpers. Callers read the stack back through getItemStack.
 */
package pers.tany.yukinoaapi.realizationpart.builder;

import javax.annotation.Nullable;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import pers.tany.yukinoaapi.interfacepart.builder.IItemBuilder;
import pers.tany.yukinoaapi.interfacepart.item.IItem;

public class ItemBuilder implements IItemBuilder {
    private final ItemStack itemStack;

    /**
     * 构造函数
     * @param itemStack 物品(可为null)
     */
    public ItemBuilder(@Nullable ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    /**
     * 构造函数
     * @param material 物品类型名称，如 "STONE"
     */
    public ItemBuilder(String material) {
        // Material.valueOf needs the exact constant name, such as "STONE". An unknown name throws
        // IllegalArgumentException and a null name throws NullPointerException, so no stack is
        // built.
        this(new ItemStack(Material.valueOf(material)));
    }

    /**
     * 获取构建的物品
     */
    public ItemStack getItemStack() {
        return itemStack;
    }

    /**
     * @see IItem#getName(ItemStack)
     */
    @Nullable
    @Override
    public String getName() {
        return IItem.getName(itemStack);
    }
}
