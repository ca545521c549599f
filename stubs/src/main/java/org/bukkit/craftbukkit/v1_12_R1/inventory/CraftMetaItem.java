// Stand-in for CraftBukkit's CraftMetaItem, not the real server: an item's display name.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.util.Objects;

import org.bukkit.inventory.meta.ItemMeta;

public class CraftMetaItem implements ItemMeta {
    /**
     * This stub holds only the display name, while CraftBukkit's meta also holds lore and
     * enchantments.
     */
    private String displayName;

    @Override
    public boolean hasDisplayName() {
        return displayName != null;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public CraftMetaItem clone() {
        try {
            return (CraftMetaItem) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CraftMetaItem && Objects.equals(displayName, ((CraftMetaItem) other).displayName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(displayName);
    }
}
