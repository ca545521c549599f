// Stand-in for NBT-API's NBTListCompound, not the real library: one compound of a list in an entity's
// NBT; a set writes back to the entity at once.
package de.tr7zw.nbtapi;

import net.minecraft.server.v1_12_R1.NBTTagCompound;

public class NBTListCompound {
    private final NBTEntity owner;
    private final NBTTagCompound compound;

    NBTListCompound(NBTEntity owner, NBTTagCompound compound) {
        this.owner = owner;
        this.compound = compound;
    }

    /** "" when the key is missing. */
    public String getString(String key) {
        Object value = compound.get(key);
        return value == null ? "" : value.toString();
    }

    /** 0 when the key is missing. */
    public double getDouble(String key) {
        Object value = compound.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public void setDouble(String key, double value) {
        compound.set(key, value);
        owner.write();
    }
}
