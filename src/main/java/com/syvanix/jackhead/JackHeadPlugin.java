/*
 * Plugin entry point. On enable it writes the default config if none exists and creates one
 * manager, which the command executor and the event listener both share. It binds the executor as
 * command handler and tab completer for "jackhead" and, when it differs, for a configured alias.
 * Then it registers the listener.
 */
package com.syvanix.jackhead;

import org.bukkit.plugin.java.JavaPlugin;

public class JackHeadPlugin extends JavaPlugin {

    private JackHeadManager headManager;

    @Override
    public void onEnable() {
        saveDefaultConfig(); // создаёт config.yml, если его нет

        // The manager has to exist before the executor and listener are built, because both
        // receive it here.
        headManager = new JackHeadManager(this);

        // Получаем алиас из конфига
        String commandAlias = getConfig().getString("command-alias", "jackhead");
        JackHeadCommand commandExecutor = new JackHeadCommand(this, headManager);

        // Регистрируем основную команду
        if (getCommand("jackhead") != null) {
            getCommand("jackhead").setExecutor(commandExecutor);
            getCommand("jackhead").setTabCompleter(commandExecutor);
            getLogger().info("Команда 'jackhead' зарегистрирована");
        }

        // Регистрируем алиас, если он отличается от основной команды и объявлен в plugin.yml
        if (!commandAlias.equals("jackhead") && getCommand(commandAlias) != null) {
            getCommand(commandAlias).setExecutor(commandExecutor);
            getCommand(commandAlias).setTabCompleter(commandExecutor);
            getLogger().info("Команда '" + commandAlias + "' зарегистрирована как алиас");
        }

        // Регистрируем слушатели
        getServer().getPluginManager().registerEvents(new JackHeadListener(this, headManager), this);

        getLogger().info("JackHeadPlugin успешно запущен!");
    }

    @Override
    public void onDisable() {
        getLogger().info("JackHeadPlugin выключен!");
    }

    public JackHeadManager getHeadManager() {
        // Returns null if called before onEnable has run.
        return headManager;
    }
}
