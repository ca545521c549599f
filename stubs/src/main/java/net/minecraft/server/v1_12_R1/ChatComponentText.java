// Stand-in for the game's ChatComponentText, not the real server: a plain text component.
package net.minecraft.server.v1_12_R1;

public class ChatComponentText implements IChatBaseComponent {
    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    @Override
    public String getString() {
        return text;
    }
}
