// Stand-in for NBT-API's NBTEntity, not the real library: an entity's NBT, read through its game
// entity, and written back to it at each change.
package de.tr7zw.nbtapi;

import java.util.List;

import net.minecraft.server.v1_12_R1.NBTTagCompound;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftEntity;
import org.bukkit.entity.Entity;

public class NBTEntity {
    private final net.minecraft.server.v1_12_R1.Entity handle;
    private final NBTTagCompound compound;

    public NBTEntity(Entity entity) {
        handle = ((CraftEntity) entity).getHandle();
        compound = handle.save(new NBTTagCompound());
    }

    /** The compounds of the list under name; empty when there is none. */
    public NBTList<NBTListCompound> getCompoundList(String name) {
        NBTList<NBTListCompound> list = new NBTList<>();
        Object value = compound.get(name);
        if (value instanceof List) {
            for (Object element : (List<?>) value) {
                list.add(new NBTListCompound(this, (NBTTagCompound) element));
            }
        }
        return list;
    }

    void write() {
        handle.f(compound);
    }
}
