// Stand-in for the server's start, not the real server: it does the host's part for the one plugin on
// the class path. It boots the stand-in server, reads plugin.yml, creates the main class with its name
// and data folder, calls onEnable and prints what it enabled.
package org.bukkit.craftbukkit;

import java.io.InputStream;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Main {
    public static void main(String[] args) throws Exception {
        enable();
    }

    public static JavaPlugin enable() throws Exception {
        if (Bukkit.getServer() == null) {
            Bukkit.setServer(new CraftServer());
        }
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
        plugin.init((String) description.get("name"));
        plugin.onEnable();
        System.out.println("Enabled " + description.get("name") + " v" + description.get("version") + " (" + description.get("main")
                + "), data folder " + plugin.getDataFolder());
        return plugin;
    }
}
