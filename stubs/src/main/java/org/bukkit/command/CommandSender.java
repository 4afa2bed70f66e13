// Stand-in for the game server, not the real one.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/**
 * A player or the console: it prints each message that it is sent as "[NAME] message" and keeps
 * it.
 */
public class CommandSender {

    private final String name;
    public final List<String> messages = new ArrayList<String>();

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
        messages.add(message);
    }
}
