// Stand-in for the Bukkit API's ItemMeta, not the real server: CraftMetaItem implements it.
package org.bukkit.inventory.meta;

public interface ItemMeta extends Cloneable {
    boolean hasDisplayName();

    String getDisplayName();

    void setDisplayName(String name);

    ItemMeta clone();
}
