/*
 * Gives a freshly built jack head to the player named in the first argument, or to the sending
 * player when no argument is given, and answers the sender with texts read from the plugin config.
 * Tab completion offers the names of online players that start with the typed first argument,
 * ignoring case.
 */
package com.syvanix.jackhead;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class JackHeadCommand implements CommandExecutor, TabCompleter {

    private final JackHeadPlugin plugin;
    private final JackHeadManager headManager;

    public JackHeadCommand(JackHeadPlugin plugin, JackHeadManager headManager) {
        this.plugin = plugin;
        this.headManager = headManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player target;
        if (args.length > 0) {
            // A given name wins even when a player sends the command; a name with no matching
            // online player yields null, which is handled below.
            target = plugin.getServer().getPlayer(args[0]);
        } else if (sender instanceof Player player) {
            target = player;
        } else {
            return false; // сервер покажет консоли usage
        }
        if (target == null) {
            sender.sendMessage(plugin.getConfig().getString("messages.player-not-found"));
            return true;
        }
        target.getInventory().addItem(headManager.createJackHead());
        // Each %player% in the configured text becomes the receiver's name, so /jhead Steve
        // confirms with Steve.
        sender.sendMessage(plugin.getConfig().getString("messages.given").replace("%player%", target.getName()));
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (args.length != 1) return List.of();
        // Lowercasing both sides lets "sT" match "Steve".
        String prefix = args[0].toLowerCase();
        return plugin.getServer().getOnlinePlayers().stream().map(Player::getName)
                .filter(name -> name.toLowerCase().startsWith(prefix)).toList();
    }
}
