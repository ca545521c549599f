// Stand-in for the Bukkit API's Server, not the real server.
package org.bukkit;

import net.md_5.bungee.api.chat.BaseComponent;

public interface Server {
    int getViewDistance();

    Spigot spigot();

    /** Sends the message to every online player. */
    void broadcastMessage(String message);

    interface Spigot {
        /** Sends the component to every online player. */
        void broadcast(BaseComponent component);
    }
}
