package pers.tany.yukinoaapi.interfacepart.other;

import javax.annotation.Nonnull;

import net.md_5.bungee.api.ChatColor;

public interface IString {
    /**
     * 将 '&' 颜色代码转换为游戏颜色代码
     * @param text 文本
     * @return     转换后的文本
     */
    @Nonnull
    static String color(@Nonnull String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
