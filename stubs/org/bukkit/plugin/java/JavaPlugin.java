// Paper API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.logging.Logger;

import lombok.*;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

@Getter
@Setter
public abstract class JavaPlugin {
    private Server server;
    private File dataFolder;
    private FileConfiguration config;

    public abstract void onEnable();
    public abstract void onDisable();
    public String getName() { return dataFolder.getName(); }
    public Logger getLogger() { return Logger.getLogger(getName()); }
    public PluginCommand getCommand(String name) { return server.getCommands().get(name); }

    @SneakyThrows
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        dataFolder.mkdirs();
        if (!file.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
        // Keys missing from the file get no defaults from the jar's config.yml, unlike Bukkit.
        config = new FileConfiguration(new Yaml().load(Files.readString(file.toPath())));
    }
}
