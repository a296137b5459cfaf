// Paper API stand-in.
package org.bukkit;

public record NamespacedKey(String namespace, String key) {
    /**
     * Unlike Bukkit, no check rejects invalid characters.
     */
    public NamespacedKey(org.bukkit.plugin.java.JavaPlugin plugin, String key) { this(plugin.getName().toLowerCase(), key); }
}
