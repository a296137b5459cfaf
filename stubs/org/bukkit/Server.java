// Paper server stand-in.
package org.bukkit;

import java.io.File;
import java.util.*;

import com.destroystokyo.paper.event.player.PlayerArmorChangeEvent;
import lombok.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

@Data
public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<Runnable, Long> tasks = new HashMap<>();
    private final File folder;
    private JavaPlugin plugin;

    /**
     * Exact name lookup; Bukkit's getPlayer also accepts a case-insensitive name prefix.
     */
    public Player getPlayer(String name) { return players.get(name); }
    public Collection<Player> getOnlinePlayers() { return players.values(); }
    public void schedule(Runnable task, long delay) { tasks.put(task, delay); }

    @SneakyThrows
    public JavaPlugin loadPlugin() {
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, String>>) yml.get("commands"))
                .forEach((name, command) -> commands.put(name, new PluginCommand(command.get("usage"))));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.setServer(this);
        plugin.setDataFolder(new File(folder, "plugins/" + yml.get("name")));
        plugin.onEnable();
        return plugin;
    }

    public void join(Player player) {
        players.put(player.getName(), player);
        player.setOnline(true);
        pluginManager.callEvent(new PlayerJoinEvent(player));
    }

    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        // An unregistered command name throws here, whereas Bukkit returns false.
        return commands.get(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    // Paper fires it with a copy
    public void equipHelmet(Player player, ItemStack item) {
        ItemStack old = player.getInventory().getHelmet();
        player.getInventory().setHelmet(item);
        pluginManager.callEvent(new PlayerArmorChangeEvent(player, PlayerArmorChangeEvent.SlotType.HEAD, old, item.clone()));
    }

    public void tick() {
        new HashMap<>(tasks).forEach((task, delay) -> {
            if (delay > 1) tasks.put(task, delay - 1); else { tasks.remove(task); task.run(); }
        });
    }
}
