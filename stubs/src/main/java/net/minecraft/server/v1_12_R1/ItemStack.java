// Stand-in for the game's ItemStack, not the real server: an item, its count, damage and NBT tag.
package net.minecraft.server.v1_12_R1;

public class ItemStack {
    private Item item;
    private int count;
    private int damage;
    private NBTTagCompound tag;

    public ItemStack(Item item, int count, int damage) {
        this.item = item;
        this.count = count;
        this.damage = damage;
    }

    /** Fills nbt with id, Count, Damage and tag (when there is one) and gives it back. */
    public NBTTagCompound save(NBTTagCompound nbt) {
        nbt.set("id", item.getName());
        nbt.set("Count", (byte) count);
        nbt.set("Damage", (short) damage);
        if (tag != null) {
            nbt.set("tag", tag.copy());
        }
        return nbt;
    }

    /** Reads what save writes. */
    public void load(NBTTagCompound nbt) {
        item = new Item((String) nbt.get("id"));
        count = ((Number) nbt.get("Count")).intValue();
        damage = ((Number) nbt.get("Damage")).intValue();
        tag = (NBTTagCompound) nbt.get("tag");
    }

    public void setTag(NBTTagCompound tag) {
        this.tag = tag;
    }

    public NBTTagCompound getTag() {
        return tag;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public int getData() {
        return damage;
    }

    /** The display name under tag.display.Name, null when there is none. */
    public String getDisplayName() {
        Object display = tag == null ? null : tag.get("display");
        Object name = display instanceof NBTTagCompound ? ((NBTTagCompound) display).get("Name") : null;
        return name == null ? null : name.toString();
    }

    /** The display name when set, else the item's name. */
    public String getName() {
        String name = getDisplayName();
        return name != null ? name : item.h(this).getString();
    }
}
