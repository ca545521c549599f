// Stand-in for CraftBukkit's CraftWorld, not the real server: a world of air that holds its entities.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftEntity;

public class CraftWorld implements World {
    private final net.minecraft.server.v1_12_R1.World handle = new net.minecraft.server.v1_12_R1.World();
    private final List<CraftEntity> entities = new ArrayList<>();

    public net.minecraft.server.v1_12_R1.World getHandle() {
        return handle;
    }

    public List<CraftEntity> getEntities() {
        return entities;
    }
}
