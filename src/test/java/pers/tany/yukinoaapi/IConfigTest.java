/*
 * Exercises IConfig against the plugin's data folder by saving and loading YAML, creating folders
 * and copying a bundled resource. Each test works under its own folder named from System.nanoTime,
 * so files from other tests or earlier runs do not change the results. The assertions fix the
 * expected contract: a name reaches the same .yml file with or without its suffix, and backslash
 * and slash separators both work.
 */
package pers.tany.yukinoaapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;

import pers.tany.yukinoaapi.interfacepart.configuration.IConfig;

class IConfigTest {
    private final Plugin plugin = TestServer.plugin();
    /**
     * JUnit creates a new instance for each test method, so each test gets a distinct folder.
     */
    private final String dir = "config" + System.nanoTime();

    @Test
    void saveConfigThenLoadConfig() {
        YamlConfiguration config = new YamlConfiguration();
        config.set("shop.price", 5);
        // Saved as "x" but loaded as "x.yml", so the .yml suffix is expected to be added when it
        // is missing.
        IConfig.saveConfig(plugin, config, dir, "x");
        assertTrue(new File(plugin.getDataFolder(), dir + "/x.yml").isFile());
        assertEquals(5, IConfig.loadConfig(plugin, dir, "x.yml").get("shop.price"));
    }

    @Test
    void saveSystemConfigThenLoadSystemConfig() {
        YamlConfiguration config = new YamlConfiguration();
        config.set("name", "value");
        IConfig.saveSystemConfig(plugin, config, dir + "/system", "s.yml");
        assertEquals("value", IConfig.loadSystemConfig(plugin, dir + "/system", "s").get("name"));
    }

    @Test
    void createDirIsFalseForAnExistingFolder() {
        // Backslashes must resolve to nested folders a/b; the later call with slashes names the
        // same folder and must return false.
        assertTrue(IConfig.createDir(plugin, dir + "\\a\\b"));
        assertTrue(new File(plugin.getDataFolder(), dir + "/a/b").isDirectory());
        assertFalse(IConfig.createDir(plugin, dir + "/a/b"));
    }

    @Test
    void createResourceCopiesFromTheJarAndCoversOnlyWhenAsked() throws IOException {
        Path file = new File(plugin.getDataFolder(), dir + "/plugin.yml").toPath();
        assertTrue(IConfig.createResource(plugin, dir, "plugin.yml", false));
        assertTrue(new String(Files.readAllBytes(file), StandardCharsets.UTF_8).contains("main: pers.tany.yukinoaapi.Main"));
        Files.write(file, "changed".getBytes(StandardCharsets.UTF_8));
        // With cover false, an existing file keeps its edited contents and the call reports false.
        assertFalse(IConfig.createResource(plugin, dir, "plugin.yml", false));
        assertEquals("changed", new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        assertTrue(IConfig.createResource(plugin, dir, "plugin.yml", true));
        assertTrue(new String(Files.readAllBytes(file), StandardCharsets.UTF_8).startsWith("name: YukinoaAPI"));
    }
}
