// Stand-in for the game server, not the real one.
package org.bukkit.command;

/**
 * The command executor type.
 */
public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
