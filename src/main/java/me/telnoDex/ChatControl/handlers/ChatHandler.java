/*
 * Cancels chat from players who may not speak while chat is silenced, telling them why. Players
 * with the talk permission, ops and voiced players chat normally.
 */
package me.telnoDex.ChatControl.handlers;

import me.telnoDex.ChatControl.ChatControl;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class ChatHandler implements Listener {

    private ChatControl plugin;

    public ChatHandler(ChatControl plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerChat(PlayerChatEvent e) {
        // Chat when unsilenced:
        if(!plugin.isSilenced()) {
            return;
        }

        // Chat as mod or custom command permission:
        if(!e.getPlayer().hasPermission("SimpleChatSilence.talk") &&
           !e.getPlayer().isOp()) {
            // A voiced player's event is left untouched, so the message goes out as usual.
            if(!ChatControl.voiced.contains(e.getPlayer())) {
                // Cancelling stops the message reaching anyone, and only the speaker gets the
                // notice below.
                e.setCancelled(true);
                e.getPlayer().sendMessage(ChatColor.RED + "You may not talk while chat is silenced!");
                return;
            } else {
                return;
            }
        }
    }
}
