// Paper API stand-in.
package org.bukkit.command;

import lombok.*;

@Data
public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;
    private TabCompleter tabCompleter;

    /**
     * Skips Bukkit's permission and plugin-enabled checks.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean success = executor.onCommand(sender, this, label, args);
        if (!success) sender.sendMessage(usage.replace("<command>", label));
        return success;
    }
}
