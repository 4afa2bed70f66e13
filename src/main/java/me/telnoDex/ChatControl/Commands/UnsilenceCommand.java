/*
 * Handles /unsilence: a player with the silence permission, or an op, turns silencing off,
 * announces it, and empties the voiced list.
 */
package me.telnoDex.ChatControl.Commands;

import me.telnoDex.ChatControl.ChatControl;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UnsilenceCommand implements CommandExecutor {

    private ChatControl plugin;

    public UnsilenceCommand(ChatControl plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if(sender instanceof Player) {
            // Same permission as /silence, so whoever can silence chat can also reopen it.
            if(!((Player) sender).hasPermission("SimpleChatSilence.silence") &&
                !((Player) sender).isOp()) {
                return true;
            }

            if(plugin.isSilenced()) {
                ChatControl.broadcastToAllPlayers("&3&l*** CHAT HAS BEEN UNSILENCED! ***");
                plugin.setSilenced(false);
                // Clearing here means voices granted during one silence do not carry over to the
                // next.
                ChatControl.voiced.clear();
            } else {
                sender.sendMessage(ChatColor.DARK_RED + "Chat is not silenced!");
            }
        }
        return true;
    }
}
