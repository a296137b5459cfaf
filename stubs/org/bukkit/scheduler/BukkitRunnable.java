// Paper API stand-in.
package org.bukkit.scheduler;

public abstract class BukkitRunnable implements Runnable {
    /**
     * Rescheduling resets the delay; Bukkit throws instead.
     */
    public void runTaskLater(org.bukkit.plugin.java.JavaPlugin plugin, long delay) {
        plugin.getServer().schedule(this, delay);
    }
}
