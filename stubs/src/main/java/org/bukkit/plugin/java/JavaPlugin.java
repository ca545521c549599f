// Stand-in for the Bukkit API's JavaPlugin, not the real server.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private File dataFolder;

    /** Called by the server as it loads the plugin: the data folder is plugins/<name>. */
    public final void init(String name) {
        dataFolder = new File("plugins", name);
    }

    @Override
    public File getDataFolder() {
        return dataFolder;
    }

    public void onEnable() {
    }
}
