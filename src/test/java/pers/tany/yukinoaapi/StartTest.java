/*
 * Checks that enabling the server enables Main with data folder plugins/YukinoaAPI, and that the
 * version string and Version type come from the server's package.
 */
package pers.tany.yukinoaapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

import pers.tany.yukinoaapi.realizationpart.server.Version;

class StartTest {
    @Test
    void theServerEnablesTheMainClassThatPluginYmlNames() throws Exception {
        JavaPlugin enabled = org.bukkit.craftbukkit.Main.enable();
        assertSame(enabled, Main.plugin);
        assertEquals(new File("plugins", "YukinoaAPI"), Main.plugin.getDataFolder());
    }

    @Test
    void versionComesFromTheServerPackage() {
        assertSame(TestServer.SERVER, org.bukkit.Bukkit.getServer());
        // The package version v1_12_R1 is classed as MEDIUM.
        assertEquals("v1_12_R1", NMSUtil.getVersion());
        assertEquals(Version.MEDIUM, Version.getType());
    }
}
