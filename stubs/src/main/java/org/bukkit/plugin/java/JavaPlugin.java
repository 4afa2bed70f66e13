// Stand-in for the game server, not the real one.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

/**
 * The plugin base class.
 */
public class JavaPlugin {

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    /**
     * Gives the command that plugin.yml declares under this name, or null.
     */
    public Command getCommand(String name) {
        return getServer().commands.get(name);
    }
}
