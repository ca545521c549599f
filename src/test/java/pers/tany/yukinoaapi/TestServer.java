/*
 * Fixture shared by the tests. Its static initializer enables the plugin once per JVM, and its
 * helpers build players, zombies and named items from NBT defaults that the snbt overrides.
 */
package pers.tany.yukinoaapi;

import net.minecraft.server.v1_12_R1.Entity;
import net.minecraft.server.v1_12_R1.MojangsonParser;
import net.minecraft.server.v1_12_R1.NBTTagCompound;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Enables the plugin on the stand-in server once, as the server does, and makes what the tests use.
 */
final class TestServer {
    static final CraftServer SERVER;

    static {
        try {
            org.bukkit.craftbukkit.Main.enable();
        } catch (Exception e) {
            // A failure here fails class loading, and any later use of TestServer in the same JVM
            // then gets NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
        // Read after enabling, so it is the server that enabling set up.
        SERVER = (CraftServer) Bukkit.getServer();
    }

    /** The plugin that the server enabled. */
    static Main plugin() {
        return Main.plugin;
    }

    /** A zombie as the game spawns one, with snbt laid over its state. */
    static CraftLivingEntity zombie(Location at, String snbt) {
        return new CraftLivingEntity(at, entity("zombie", snbt));
    }

    static CraftPlayer player() {
        // Each player gets a new world of its own and stands at 0, 64, 0.
        return new CraftPlayer(SERVER, new Location(new CraftWorld(), 0, 64, 0, 0, 0), entity("player", "{}"));
    }

    static ItemStack item(Material type, int amount, String displayName) {
        ItemStack item = new ItemStack(type, amount);
        ItemMeta meta = item.getItemMeta();
        // The display name is stored as given, with no '&' translation.
        meta.setDisplayName(displayName);
        item.setItemMeta(meta);
        return item;
    }

    private static Entity entity(String id, String snbt) {
        // Every entity starts with health 20, a max-health attribute of 20 and a movement speed of
        // 0.23. The snbt is merged over these, so {Health:10.0f} changes the health and keeps both
        // attributes.
        NBTTagCompound state = MojangsonParser.parse("{id:\"minecraft:" + id + "\",Health:20.0f,"
                + "Attributes:[{Name:\"generic.maxHealth\",Base:20.0d},{Name:\"generic.movementSpeed\",Base:0.23d}]}");
        state.merge(MojangsonParser.parse(snbt));
        return new Entity(state);
    }
}
