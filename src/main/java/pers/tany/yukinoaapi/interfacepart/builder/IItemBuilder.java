/*
 * Contract for item builders that can report the built item's name.
 */
package pers.tany.yukinoaapi.interfacepart.builder;

import javax.annotation.Nullable;

public interface IItemBuilder {
    /**
     * 获取物品名称
     */
    @Nullable
    String getName();
}
