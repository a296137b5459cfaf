/*
 * Keeps items that JackHeadManager recognises as a Jack head working while they are worn, and
 * stops them being placed as blocks. When a tagged item is worn at join or put into the head slot,
 * its configured attribute modifiers are re-applied and blindness is cleared according to config.
 * Every head-slot change also schedules a refresh one tick later, which removes and re-sets the
 * helmet and pushes the inventory to the client. Anvil results built from a tagged item get their
 * tag back.
 */
package com.syvanix.jackhead;

import com.destroystokyo.paper.event.player.PlayerArmorChangeEvent;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class JackHeadListener implements Listener {

    private final JackHeadPlugin plugin;
    private final JackHeadManager headManager;

    public JackHeadListener(JackHeadPlugin plugin, JackHeadManager headManager) {
        this.plugin = plugin;
        this.headManager = headManager;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        ItemStack helmet = player.getInventory().getHelmet();
        // Untagged helmets are left alone here, so no refresh or blindness removal happens for
        // them at join.
        if (headManager.isJackHead(helmet)) {
            player.getInventory().setHelmet(headManager.updateAttributes(helmet));
            refreshPlayerAttributes(player);
            headManager.removePumpkinOverlay(player);
        }
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        // Нет локального состояния для очистки
    }

    @EventHandler
    public void onArmorChange(PlayerArmorChangeEvent event) {
        // Changes to chest, leg and foot slots are ignored entirely.
        if (event.getSlotType() != PlayerArmorChangeEvent.SlotType.HEAD) return;
        Player player = event.getPlayer();
        ItemStack newItem = event.getNewItem();
        if (headManager.isJackHead(newItem)) {
            // Writing the helmet back replaces the event's item with one carrying the current
            // config values.
            player.getInventory().setHelmet(headManager.updateAttributes(newItem));
            headManager.removePumpkinOverlay(player);
        }
        // Runs for every head-slot change, including taking the head off. It waits one tick, so
        // the refresh sees the inventory after this event has finished.
        new BukkitRunnable() {
            @Override
            public void run() {
                refreshPlayerAttributes(player);
            }
        }.runTaskLater(plugin, 1L);
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        // Checks the item in hand, so a Jack head can never be put down as a carved pumpkin block.
        if (headManager.isJackHead(event.getItemInHand())) {
            event.setCancelled(true);
            event.getPlayer().sendMessage(plugin.getConfig().getString("messages.cant-place"));
        }
    }

    @EventHandler
    public void onAnvilPrepare(PrepareAnvilEvent event) {
        ItemStack left = event.getInventory().getItem(0);
        ItemStack result = event.getResult();
        // Fires only when the left slot is tagged and the output is still a carved pumpkin. For
        // example, renaming a Jack head gives a pumpkin result that is re-tagged and gets its
        // modifiers again.
        if (headManager.isJackHead(left) && result != null && result.getType() == Material.CARVED_PUMPKIN) {
            event.setResult(headManager.restoreJackHeadTag(result));
        }
    }

    private void refreshPlayerAttributes(Player player) {
        // The player may have gone offline during the one-tick delay.
        if (player == null || !player.isOnline()) return;
        ItemStack helmet = player.getInventory().getHelmet();
        if (helmet != null) {
            // Clearing the slot and then setting the same stack again makes the server treat the
            // helmet as newly equipped.
            player.getInventory().setHelmet(null);
            player.getInventory().setHelmet(helmet);
        }
        player.updateInventory();
    }
}
