// Stand-in for the game server, not the real one.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * An online player, op or not, with the permission nodes granted to it.
 */
public class Player extends CommandSender {

    private final boolean op;
    private final List<String> permissions;

    public Player(String name, boolean op, String... permissions) {
        super(name);
        this.op = op;
        this.permissions = Arrays.asList(permissions);
    }

    public boolean hasPermission(String node) {
        return permissions.contains(node);
    }

    public boolean isOp() {
        return op;
    }
}
