/*
 * Handles /voice <player>, which adds an online player to the shared voiced list during a silence
 * so the chat listener lets their messages through. The sender and the target are both told, and
 * /unvoice or /unsilence takes the voice away again.
 */
package me.telnoDex.ChatControl.Commands;

import me.telnoDex.ChatControl.ChatControl;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VoiceCommand implements CommandExecutor {

    private ChatControl plugin;

    public VoiceCommand(ChatControl plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // As with /silence, a sender that is not a player, such as the console, gets no effect
        // and no reply.
        if(!(sender instanceof Player) ||
                !((Player) sender).hasPermission("SimpleChatSilence.voice") &&
                !((Player) sender).isOp()) {
            // Returns for a non-player sender, or for a player who has neither the voice
            // permission nor op, as && binds tighter than ||.
            return true;
        }

        // Refusing outside a silence keeps the list holding only voices granted during the current
        // one, which /unsilence then clears.
        if(!plugin.isSilenced()) {
            sender.sendMessage(ChatColor.DARK_RED + "Chat is not silenced!");
            return true;
        }

        if(args.length == 1) {
            Player p = Bukkit.getPlayer(args[0]);

            if(p != null) {
                // Avoid duplicate entries so a single unvoice removes the player
                if(!ChatControl.voiced.contains(p)) {
                    ChatControl.voiced.add(p);
                }
                // The success replies are sent even when the player was already voiced.
                sender.sendMessage(ChatColor.DARK_AQUA + p.getName() + " has been voiced!");
                p.sendMessage(ChatColor.DARK_AQUA + "You have been voiced!");
                return true;
            } else {
                sender.sendMessage("No player by the name of " + args[0]);
                return true;
            }
        } else {
            sender.sendMessage("Bad Argument Count!");
            sender.sendMessage("/voice <player>");
            return true;
        }
    }
}
