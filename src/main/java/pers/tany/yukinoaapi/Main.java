/*
 * Keeps the running plugin instance in a static field once the server enables the plugin.
 */
package pers.tany.yukinoaapi;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * 插件主类，服务器加载并启用它
 */
public class Main extends JavaPlugin {
    /**
     * 已启用的插件实例，供需要插件的调度任务使用
     */
    public static Main plugin;

    @Override
    public void onEnable() {
        plugin = this;
    }
}
