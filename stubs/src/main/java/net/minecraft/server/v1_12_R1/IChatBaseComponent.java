// Stand-in for the game's IChatBaseComponent, not the real server.
package net.minecraft.server.v1_12_R1;

public interface IChatBaseComponent {
    String getString();
}
