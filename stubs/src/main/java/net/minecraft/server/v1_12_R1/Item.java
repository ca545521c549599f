// Stand-in for the game's Item, not the real server: a kind of item named by its id.
package net.minecraft.server.v1_12_R1;

public class Item {
    private final String name;

    /** @param name the item's id, e.g. "minecraft:stone" */
    public Item(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The name shown for itemStack. */
    public IChatBaseComponent h(ItemStack itemStack) {
        return new ChatComponentText(LocaleI18n.get(name));
    }
}
