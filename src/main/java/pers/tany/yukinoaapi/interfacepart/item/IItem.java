/*
 * Item helpers: emptiness checks, names and NBT text round trips. The name and NBT methods work
 * through reflective handles kept in NMSUtil, turning a Bukkit stack into a server stack with
 * asNMSCopy and back with asBukkitCopy. Each reflective method catches any Exception, prints its
 * trace and returns null, so callers must handle null.
 */
package pers.tany.yukinoaapi.interfacepart.item;

import java.lang.reflect.Method;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import pers.tany.yukinoaapi.NMSUtil;
import pers.tany.yukinoaapi.realizationpart.builder.ItemBuilder;

public interface IItem {
    /**
     * 检查玩家是否空手
     * @param player 玩家
     * @return          是否空手
     */
    static boolean isEmptyHand(@Nonnull Player player) {
        return isEmpty(player.getItemInHand());
    }

    /**
     * 检查物品是否为空
     * @param itemStack 物品
     * @return          是否为空
     */
    static boolean isEmpty(@Nullable ItemStack itemStack) {
        // A null stack and one of type AIR count alike as empty, so callers need no separate null
        // check.
        return (itemStack == null || itemStack.getType().equals(Material.AIR));
    }

    /**
     * 获取物品名称
     * @param itemStack     物品
     * @return              返回物品名称
     */
    @Nullable
    static String getName(@Nonnull ItemStack itemStack) {
        // A custom display name wins. Otherwise (and for air, which has no meta) the name comes
        // from the server item through NMSUtil reflection.
        if (itemStack.getItemMeta() != null && itemStack.getItemMeta().hasDisplayName())
            return itemStack.getItemMeta().getDisplayName();
        Method asNMSCopy = NMSUtil.asNMSCopy;
        try {
            Object nmsItem = asNMSCopy.invoke(null, itemStack);
            String name;
            try {
                Method getItem = NMSUtil.getItem;
                Method getName_Item = NMSUtil.getName_Item;
                Method getString = NMSUtil.getString_IChatBaseComponent;
                Object item = getItem.invoke(nmsItem);
                // The server Item's getName for this stack gives a chat component, and getString
                // turns it into text.
                name = getString.invoke(getName_Item.invoke(item, nmsItem)).toString();
            } catch (Exception e) {
                e.printStackTrace();
                // If that chain throws, the name is read from the server stack's own getName
                // instead.
                Method getName_itemStack = NMSUtil.getName_ItemStack;
                name = getName_itemStack.invoke(nmsItem).toString();
            }

            // A name with more than two dot-separated parts, e.g. item.minecraft.stone (three
            // parts), is replaced by the Material name such as STONE; a plain name like Stone
            // passes through.
            return name.split("\\.").length > 2 ? itemStack.getType().toString() : name;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取物品的NBT
     * @param itemStack     物品
     * @return              返回NBT
     */
    @Nullable
    static String getItemNBT(ItemStack itemStack) {
        Class<?> nbttagCompound = NMSUtil.nbttagCompoundClass;
        Method asNMSCopy = NMSUtil.asNMSCopy;
        Method save = NMSUtil.save_ItemStack;
        try {
            // A new empty compound is what save writes the stack into; its toString becomes the
            // returned NBT text.
            Object tag = nbttagCompound.newInstance();
            Object nmsItem = asNMSCopy.invoke(null, itemStack);
            return save.invoke(nmsItem, tag).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 创建一个物品堆
     * @param tag   NBT
     * @return      返回物品堆
     */
    @Nullable
    static ItemStack getItemStack(String tag) {
        try {
            Method asNMSCopy = NMSUtil.asNMSCopy;
            Method parse = NMSUtil.parse;
            Method load = NMSUtil.load_ItemStack;
            Method asBukkitCopy = NMSUtil.asBukkitCopy;

            Object nbttagCompound = parse.invoke(null, tag);
            // load needs an existing server stack to fill, so a STONE stack from ItemBuilder
            // serves as the base for the parsed compound.
            Object nmsItem = asNMSCopy.invoke(null, new ItemBuilder("STONE").getItemStack());
            load.invoke(nmsItem, nbttagCompound);
            return (ItemStack) asBukkitCopy.invoke(null, nmsItem);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 创建一个物品堆
     * @param itemStack     物品
     * @param tag           NBT
     * @return              返回物品堆
     */
    @Nullable
    static ItemStack getItemStack(ItemStack itemStack, String tag) {
        try {
            Method asNMSCopy = NMSUtil.asNMSCopy;
            Method parse = NMSUtil.parse;
            Method setTag = NMSUtil.setTag;
            Method asBukkitCopy = NMSUtil.asBukkitCopy;

            Object nbttagCompound = parse.invoke(null, tag);
            Object nmsItem = asNMSCopy.invoke(null, itemStack);
            // Unlike getItemStack(String), the given stack is the base here, and setTag puts the
            // parsed compound on it as its tag.
            setTag.invoke(nmsItem, nbttagCompound);
            return (ItemStack) asBukkitCopy.invoke(null, nmsItem);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
