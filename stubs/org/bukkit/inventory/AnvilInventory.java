// Paper API stand-in.
package org.bukkit.inventory;

public record AnvilInventory(ItemStack... items) {
    /**
     * Slots past the given items throw; Bukkit gives null for an empty slot.
     */
    public ItemStack getItem(int slot) { return items[slot]; }
}
