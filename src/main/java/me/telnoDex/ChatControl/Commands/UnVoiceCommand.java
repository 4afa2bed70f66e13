/*
 * Handles /unvoice <player>, which takes an online player off the shared voiced list while chat is
 * silenced, so the chat listener cancels their messages again. Both the sender and the target are
 * told.
 */
package me.telnoDex.ChatControl.Commands;

import me.telnoDex.ChatControl.ChatControl;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UnVoiceCommand implements CommandExecutor {

    private ChatControl plugin;

    public UnVoiceCommand(ChatControl plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Uses the same permission as /voice, and ops pass regardless.
        // As with /silence, a sender that is not a player, such as the console, gets no effect
        // and no reply.
        if(!(sender instanceof Player) ||
                !((Player) sender).hasPermission("SimpleChatSilence.voice") &&
                !((Player) sender).isOp()) {
            // Since && binds tighter than ||, this returns for a non-player sender or for a player
            // lacking both the voice permission and op.
            return true;
        }

        // Outside a silence there is nothing to undo, because /unsilence clears the voiced list.
        if(!plugin.isSilenced()) {
            sender.sendMessage(ChatColor.DARK_RED + "Chat is not silenced!");
            return true;
        }

        // Exactly one name is accepted, so /unvoice alone or with two names gets the usage text.
        if(args.length == 1) {
            Player p = Bukkit.getPlayer(args[0]);

            if(p != null) {

                if(!ChatControl.voiced.contains(p)) {
                    sender.sendMessage(ChatColor.DARK_AQUA + "Player is not voiced!");
                    return true;
                }
                // List.remove drops only the first match, which is enough because /voice never
                // adds a player twice.
                ChatControl.voiced.remove(p);
                sender.sendMessage(ChatColor.DARK_AQUA + p.getName() + " has been unvoiced!");
                p.sendMessage(ChatColor.DARK_AQUA + "You have been unvoiced!");
                return true;
            } else {
                sender.sendMessage(ChatColor.DARK_AQUA + "No player by the name of " + args[0]);
                return true;
            }
        } else {
            sender.sendMessage(ChatColor.DARK_AQUA + "Bad Argument Count!");
            sender.sendMessage(ChatColor.DARK_AQUA + "/unvoice <player>");
            return true;
        }
    }
}
