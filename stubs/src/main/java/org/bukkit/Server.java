// Stand-in for the game server, not the real one.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * The server. It loads one plugin from its plugin.yml, keeps the online players and the declared
 * commands, runs commands and chat, and its main reads a session from standard input.
 */
public class Server {

    public final CommandSender console = new CommandSender("console");
    public final Map<String, Command> commands = new HashMap<String, Command>();
    final Map<String, Player> players = new LinkedHashMap<String, Player>();
    private final PluginManager pluginManager = new PluginManager();
    private JavaPlugin plugin;

    public Server() {
        // Each new server replaces the one Bukkit answers from, which lets every test start
        // afresh; Bukkit's own setServer throws once a server is set.
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Loads and enables the plugin in a jar or a classes folder.
     */
    @SuppressWarnings("unchecked")
    public void load(File path) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {path.toURI().toURL()},
                getClass().getClassLoader());
        Map<String, Object> yml;
        try(InputStream in = loader.findResource("plugin.yml").openStream()) {
            yml = new Yaml().load(in);
        }
        Map<String, Map<String, Object>> declared =
                (Map<String, Map<String, Object>>) yml.get("commands");
        for(String name : declared.keySet()) {
            Object usage = declared.get(name).get("usage");
            // The usage is kept as written and later sent verbatim, whereas Bukkit replaces
            // <command> in it with the typed label.
            commands.put(name, new Command(usage == null ? "/" + name : usage.toString()));
        }
        plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor()
                .newInstance();
        plugin.onEnable();
    }

    public Player join(String name, boolean op, String... permissions) {
        Player player = new Player(name, op, permissions);
        players.put(name.toLowerCase(), player);
        return player;
    }

    public void command(CommandSender sender, String line) {
        String[] words = line.substring(1).split(" +");
        Command command = commands.get(words[0].toLowerCase());
        if(command == null) {
            sender.sendMessage("Unknown command.");
            return;
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void chat(Player player, String text) throws ReflectiveOperationException {
        PlayerChatEvent event = new PlayerChatEvent(player, text);
        pluginManager.callEvent(event);
        if(!event.isCancelled()) {
            for(Player p : players.values()) {
                p.sendMessage("<" + player.getName() + "> " + event.getMessage());
            }
        }
    }

    /**
     * Runs the plugin jar given with a session read from standard input (see the README).
     */
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for(String line = in.readLine(); line != null; line = in.readLine()) {
            String[] words = line.trim().split(" +", 2);
            if(words.length < 2) {
                continue;
            }
            if(words[0].equals("join")) {
                String[] join = words[1].split(" +");
                boolean op = join.length > 1 && join[1].equals("op");
                server.join(join[0], op, Arrays.copyOfRange(join, op ? 2 : 1, join.length));
                continue;
            }
            CommandSender sender =
                    words[0].equals("console") ? server.console : Bukkit.getPlayer(words[0]);
            if(sender == null) {
                System.out.println(words[0] + " is not online");
            } else if(words[1].startsWith("/")) {
                server.command(sender, words[1]);
            } else if(sender instanceof Player) {
                server.chat((Player) sender, words[1]);
            }
        }
        server.plugin.onDisable();
    }
}
