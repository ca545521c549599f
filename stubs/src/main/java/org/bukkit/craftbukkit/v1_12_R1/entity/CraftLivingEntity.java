// Stand-in for CraftBukkit's CraftLivingEntity, not the real server: health and max health are read
// from and written to the game entity's NBT.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.List;

import net.minecraft.server.v1_12_R1.NBTTagCompound;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;

public class CraftLivingEntity extends CraftEntity implements LivingEntity {
    public CraftLivingEntity(Location location, net.minecraft.server.v1_12_R1.Entity entity) {
        super(location, entity);
    }

    /** Alive: health above 0. */
    @Override
    public boolean isValid() {
        return getHealth() > 0;
    }

    @Override
    public double getHealth() {
        return ((Number) nbt().get("Health")).doubleValue();
    }

    @Override
    public void setHealth(double health) {
        NBTTagCompound tag = new NBTTagCompound();
        tag.set("Health", (float) health);
        getHandle().f(tag);
    }

    /** The base of the generic.maxHealth attribute, 0 when the entity has none. */
    @Override
    public double getMaxHealth() {
        for (Object attribute : (List<?>) nbt().get("Attributes")) {
            if ("generic.maxHealth".equals(((NBTTagCompound) attribute).get("Name"))) {
                return ((Number) ((NBTTagCompound) attribute).get("Base")).doubleValue();
            }
        }
        return 0;
    }

    @Override
    public Location getEyeLocation() {
        Location at = getLocation();
        return new Location(at.getWorld(), at.getX(), at.getY() + 1.62, at.getZ(), at.getYaw(), at.getPitch());
    }

    /** A world holds no blocks, so nothing stands between two entities of one world. */
    @Override
    public boolean hasLineOfSight(Entity other) {
        return ((CraftEntity) other).getLocation().getWorld() == getLocation().getWorld();
    }

    private NBTTagCompound nbt() {
        return getHandle().save(new NBTTagCompound());
    }
}
