// Stand-in for the Bukkit API's LivingEntity, not the real server.
package org.bukkit.entity;

import org.bukkit.Location;

public interface LivingEntity extends Entity {
    boolean isValid();

    double getHealth();

    void setHealth(double health);

    double getMaxHealth();

    Location getEyeLocation();

    boolean hasLineOfSight(Entity other);
}
