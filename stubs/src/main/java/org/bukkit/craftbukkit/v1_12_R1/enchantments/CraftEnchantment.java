// Stand-in for CraftBukkit's CraftEnchantment, not the real server: a Bukkit name for a game enchantment.
package org.bukkit.craftbukkit.v1_12_R1.enchantments;

import org.bukkit.enchantments.Enchantment;

public class CraftEnchantment extends Enchantment {
    private final String name;
    private final net.minecraft.server.v1_12_R1.Enchantment handle;

    public CraftEnchantment(String name, net.minecraft.server.v1_12_R1.Enchantment handle) {
        this.name = name;
        this.handle = handle;
    }

    public net.minecraft.server.v1_12_R1.Enchantment getHandle() {
        return handle;
    }

    @Override
    public String getName() {
        return name;
    }
}
