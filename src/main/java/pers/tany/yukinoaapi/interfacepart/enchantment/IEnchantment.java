/*
 * Reads an enchantment's name through reflective handles held in NMSUtil, and finds an enchantment
 * by that name. getName tries the enchantment's handle first and falls back to the target field.
 * getEnchantment compares the given name against getName's results.
 */
package pers.tany.yukinoaapi.interfacepart.enchantment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.bukkit.enchantments.Enchantment;

import pers.tany.yukinoaapi.NMSUtil;

public interface IEnchantment {
    /**
     * 获取附魔名称
     */
    @Nullable
    static String getName(@Nonnull Enchantment enchantment) {
        Method getName = NMSUtil.getName_Enchantment;
        String name;
        try {
            Method getHandle = NMSUtil.getHandle_Enchantment;
            Object e = getHandle.invoke(enchantment);
            try {
                Method getString = NMSUtil.getString_IChatBaseComponent;
                // The name method is called with level 0, and only the text before the first "
                // enchantment.level." marker is kept. getString renders the component when it
                // works; otherwise the component's toString is used.
                name = getString.invoke(getName.invoke(e, 0)).toString().split(" enchantment.level.")[0];
            } catch (Exception e1) {
                name = getName.invoke(e, 0).toString().split(" enchantment.level.")[0];
            }
        }
        catch (Exception e1) {
            try {
                // Used when the handle path fails. The wrapped object is read from the target
                // field and named in the same way.
                Field target = NMSUtil.target;
                target.setAccessible(true);
                Object e = target.get(enchantment);
                name = getName.invoke(e, 0).toString().split(" enchantment.level.")[0];
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        // A result with more than two dot-separated parts, such as "a.b.c", is replaced by
        // Bukkit's own getName.
        return name.split("\\.").length > 2 ? enchantment.getName() : name;
    }

    /**
     * 名称获取附魔
     */
    @Nullable
    static Enchantment getEnchantment(String name) {
        // Linear scan that returns the first enchantment whose name equals the argument exactly,
        // or null. An enchantment whose name can't be read is skipped.
        for(Enchantment enchantment : Enchantment.values()) {
            if(name != null && name.equals(getName(enchantment))) {
                return enchantment;
            }
        }
        return null;
    }
}
