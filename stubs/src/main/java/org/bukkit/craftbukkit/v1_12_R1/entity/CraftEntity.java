// Stand-in for CraftBukkit's CraftEntity, not the real server: the Bukkit side of a game entity.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.Locale;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class CraftEntity implements Entity {
    private final net.minecraft.server.v1_12_R1.Entity entity;
    private final Location location;

    /** Puts the entity into the world of location. */
    public CraftEntity(Location location, net.minecraft.server.v1_12_R1.Entity entity) {
        this.location = location;
        this.entity = entity;
        entity.bukkitEntity = this;
        ((CraftWorld) location.getWorld()).getEntities().add(this);
    }

    public static CraftEntity getEntity(CraftServer server, net.minecraft.server.v1_12_R1.Entity entity) {
        return entity.bukkitEntity;
    }

    public net.minecraft.server.v1_12_R1.Entity getHandle() {
        return entity;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    /** The type named by the game entity's id, e.g. "minecraft:zombie" gives ZOMBIE. */
    @Override
    public EntityType getType() {
        String id = entity.getSaveID();
        return EntityType.valueOf(id.substring(id.indexOf(':') + 1).toUpperCase(Locale.ROOT));
    }
}
