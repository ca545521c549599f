// Stand-in for the game's MinecraftServer, not the real server.
package net.minecraft.server.v1_12_R1;

public class MinecraftServer {
    private static final MinecraftServer server = new MinecraftServer();

    public static MinecraftServer getServer() {
        return server;
    }
}
