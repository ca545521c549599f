// Stand-in for the Bukkit API's Enchantment, not the real server: the server registers its enchantments.
package org.bukkit.enchantments;

import java.util.ArrayList;
import java.util.List;

public abstract class Enchantment {
    private static final List<Enchantment> registered = new ArrayList<>();

    public static void registerEnchantment(Enchantment enchantment) {
        registered.add(enchantment);
    }

    public static Enchantment[] values() {
        return registered.toArray(new Enchantment[0]);
    }

    public abstract String getName();
}
