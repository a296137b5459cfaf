// Paper API stand-in.
package org.bukkit.entity;

import java.util.*;

import lombok.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffectType;

@Data
public class Player implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    private final Set<PotionEffectType> effects = new HashSet<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private final String name;
    private boolean online;

    public void addPotionEffect(PotionEffectType type) { effects.add(type); }
    public boolean hasPotionEffect(PotionEffectType type) { return effects.contains(type); }
    public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
    /**
     * Empty here; Bukkit resends the full inventory to the client.
     */
    public void updateInventory() { }
    public void sendMessage(String message) { messages.add(message); }
}
