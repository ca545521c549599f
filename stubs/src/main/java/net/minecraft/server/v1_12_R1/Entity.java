// Stand-in for the game's Entity, not the real server: its state is its NBT compound (id, Health,
// CustomName, Attributes, ...).
package net.minecraft.server.v1_12_R1;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftEntity;

public class Entity {
    private final NBTTagCompound state;
    public CraftEntity bukkitEntity;

    public Entity(NBTTagCompound state) {
        this.state = state.copy();
    }

    /** Writes this entity's state into tag and gives tag back. */
    public NBTTagCompound save(NBTTagCompound tag) {
        tag.merge(state.copy());
        return tag;
    }

    /** Loads the values that tag holds. */
    public void f(NBTTagCompound tag) {
        state.merge(tag.copy());
    }

    /** The custom name when set, else the name of the entity's kind. */
    public String getName() {
        Object customName = state.get("CustomName");
        return customName == null || customName.toString().isEmpty() ? LocaleI18n.get(getSaveID()) : customName.toString();
    }

    public IChatBaseComponent getDisplayName() {
        return new ChatComponentText(getName());
    }

    /** The id it is saved under, e.g. "minecraft:zombie". */
    public String getSaveID() {
        return (String) state.get("id");
    }
}
