// Paper API stand-in.
package com.destroystokyo.paper.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public record PlayerArmorChangeEvent(Player getPlayer, SlotType getSlotType, ItemStack getOldItem, ItemStack getNewItem) {
    /**
     * Only HEAD here; Paper's SlotType also has CHEST, LEGS and FEET.
     */
    public enum SlotType { HEAD }
}
