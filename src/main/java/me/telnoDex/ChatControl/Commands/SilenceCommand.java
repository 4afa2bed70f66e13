/*
 * Handles /silence: a player holding the silence permission, or an op, turns chat silencing on,
 * and every online player is told.
 */
package me.telnoDex.ChatControl.Commands;

import me.telnoDex.ChatControl.ChatControl;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SilenceCommand implements CommandExecutor{

    private ChatControl plugin;

    public SilenceCommand(ChatControl plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player) {
            if(!((Player) sender).hasPermission("SimpleChatSilence.silence") &&
                    !((Player) sender).isOp()) {
                // Players without permission get no reply, and non-player senders skip the whole
                // block.
                return true;
            }

            if(!plugin.isSilenced()) {
                ChatControl.broadcastToAllPlayers("&3&l*** CHAT HAS BEEN SILENCED! ***");
                plugin.setSilenced(true);
            } else {
                // A repeat call only warns the sender, so the announcement is not broadcast twice.
                sender.sendMessage(ChatColor.DARK_RED + "Chat is already silenced!");
            }
        }

        // Returning true keeps Bukkit from printing the command's usage text.
        return true;
    }
}
