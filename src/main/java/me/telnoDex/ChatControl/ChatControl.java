/*
 * Bukkit plugin that lets staff silence public chat and exempt chosen players. On enable it
 * registers a chat listener and four command executors, each holding this instance. The commands
 * change the silenced flag and the static voiced list, and the listener reads both to decide
 * whether a chat message is cancelled.
 */
package me.telnoDex.ChatControl;

import java.util.ArrayList;
import java.util.List;

import me.telnoDex.ChatControl.Commands.SilenceCommand;
import me.telnoDex.ChatControl.Commands.UnVoiceCommand;
import me.telnoDex.ChatControl.Commands.UnsilenceCommand;
import me.telnoDex.ChatControl.Commands.VoiceCommand;
import me.telnoDex.ChatControl.handlers.ChatHandler;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatControl extends JavaPlugin {

    /**
     * Kept only in memory, so chat starts unsilenced whenever the plugin is loaded.
     */
    private boolean silenced = false;
    public static final List<Player> voiced = new ArrayList<Player>();

    @Override
    public void onEnable() {
        // Plugin startup logic
        getServer().getPluginManager().registerEvents(new ChatHandler(this), this);
        initCommands();
    }

    @Override
    public void onDisable() {
    }

    private void initCommands() {
        // getCommand returns null for a name the plugin's descriptor does not declare, so all four
        // names must be declared there.
        getCommand("silence").setExecutor(new SilenceCommand(this));
        getCommand("unsilence").setExecutor(new UnsilenceCommand(this));
        getCommand("voice").setExecutor(new VoiceCommand(this));
        getCommand("unvoice").setExecutor(new UnVoiceCommand(this));
    }

    public boolean isSilenced() {
        return this.silenced;
    }

    public void setSilenced(boolean silenced) {
        this.silenced = silenced;
    }

    public static void broadcastToAllPlayers(String message) {
        for(Player p : Bukkit.getOnlinePlayers()) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
        }
    }

}
