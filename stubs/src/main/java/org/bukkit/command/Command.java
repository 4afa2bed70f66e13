// Stand-in for the game server, not the real one.
package org.bukkit.command;

/**
 * A command that plugin.yml declares, with its executor.
 */
public class Command {

    private final String usage;
    private CommandExecutor executor;

    public Command(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /**
     * Calls the executor as a server does: the usage text when it returns false, and an error
     * reply when it throws.
     */
    public void execute(CommandSender sender, String label, String[] args) {
        try {
            if(!executor.onCommand(sender, this, label, args)) {
                sender.sendMessage(usage);
            }
        } catch(Exception e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
        }
    }
}
