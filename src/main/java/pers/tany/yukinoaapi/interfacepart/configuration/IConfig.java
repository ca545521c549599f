/*
 * Static helpers that create folders, copy bundled resources and load or save YAML files for a
 * Bukkit plugin. For the plugin variants, the path is built from the plugin's canonical data
 * folder path, a backslash and the given folder name, and the result goes through
 * IFile.formattedPath. The system variants use the folder name as given. Load and save methods add
 * the .yml extension when the file name lacks it. Failures show up as a false or null result or a
 * printed stack trace, not as a thrown exception.
 */
package pers.tany.yukinoaapi.interfacepart.configuration;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public interface IConfig {
    /**
     * 创建文件夹
     */
    static boolean createDir(@Nonnull Plugin plugin, String dirName) {
        // Defaults to creating any missing parent folders as well.
        return createDir(plugin, dirName, true);
    }

    static boolean createDir(@Nonnull Plugin plugin, String dirName, boolean subdirectory) {
        try {
            File dir = new File(IFile.formattedPath(plugin.getDataFolder().getCanonicalPath() + "\\" + dirName));
            // Both mkdirs and mkdir return false when the folder already exists, so false does not
            // only mean failure. An exception, such as a canonical path that can't be resolved,
            // also yields false.
            return subdirectory ? dir.mkdirs() : dir.mkdir();
        }
        catch (Exception ignored) {
            return false;
        }
    }

    /**
     * 复制文件（用于从jar中复制文件）
     */
    static boolean createResource(@Nonnull Plugin plugin, String dirName, String fileName, boolean cover) {
        try {
            File dir = new File(IFile.formattedPath(plugin.getDataFolder().getCanonicalPath() + "\\" + dirName));
            dir.mkdirs();

            // The target sits inside the created folder, but the resource is looked up in the jar
            // by the bare file name, so dirName only affects where the copy lands.
            File file = new File(IFile.formattedPath(dir + "\\" + fileName));

            // With cover false, an existing file is left untouched and false is returned. With
            // cover true, the copy below replaces it.
            if(file.exists() && !cover) {
                return false;
            }
            // A missing resource makes the copy throw, and the outer handler turns that into
            // false.
            try (InputStream resource = plugin.getClass().getClassLoader().getResourceAsStream(fileName)) {
                Files.copy(resource, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 读取插件的配置文件
     */
    @Nullable
    static YamlConfiguration loadConfig(@Nonnull Plugin plugin, String dirName, @Nonnull String fileName) {
        try {
            // A name such as "data" becomes "data.yml". Null is returned only when the data
            // folder's canonical path can't be resolved.
            return YamlConfiguration.loadConfiguration(new File(IFile.formattedPath(plugin.getDataFolder().getCanonicalPath() + "\\" + dirName),fileName.endsWith(".yml")?fileName:fileName + ".yml"));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 读取系统的配置文件
     */
    @Nonnull
    static YamlConfiguration loadSystemConfig(Plugin plugin, String dirName, @Nonnull String fileName) {
        // A relative folder name resolves against the process working directory, not against the
        // plugin's data folder.
        return YamlConfiguration.loadConfiguration(new File(dirName, fileName.endsWith(".yml") ? fileName : fileName + ".yml"));
    }

    /**
     * 保存系统的配置文件
     */
    static void saveSystemConfig(Plugin plugin, @Nonnull FileConfiguration config, @Nonnull String dirName, @Nonnull String fileName) {
        try {
            new File(dirName).mkdirs();
            File file = new File(dirName, fileName.endsWith(".yml") ? fileName : fileName + ".yml");
            try {
                config.save(file);
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            catch (Exception e) {
                // An exception from the save other than IOException leads to one more attempt.
                // That attempt runs as a task on the server's main thread through the Bukkit
                // scheduler.
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        try {
                            config.save(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }.runTask(plugin);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存插件的配置文件
     */
    static void saveConfig(@Nonnull Plugin plugin, @Nonnull FileConfiguration config, String dirName, @Nonnull String fileName) {
        try {
            // Same flow as saveSystemConfig, except that the folder is resolved under the plugin's
            // data folder and passed through IFile.formattedPath.
            new File(IFile.formattedPath(plugin.getDataFolder().getCanonicalPath() + "\\" + dirName)).mkdirs();
            File file = new File(IFile.formattedPath(plugin.getDataFolder().getCanonicalPath() + "\\" + dirName), fileName.endsWith(".yml") ? fileName : fileName + ".yml");
            try {
                config.save(file);
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            catch (Exception e) {
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        try {
                            config.save(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }.runTask(plugin);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
