// Stand-in for the game server, not the real one.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

/**
 * The server's static API, answered from the running server.
 */
public class Bukkit {

    static Server server;

    public static Server getServer() {
        return server;
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players.values();
    }

    /**
     * Finds an online player by name, without regard to case; any other name gives null.
     */
    public static Player getPlayer(String name) {
        return server.players.get(name.toLowerCase());
    }
}
