// Paper API stand-in.
package org.bukkit.inventory;

import java.util.*;

import lombok.*;

@Data
public class PlayerInventory {
    private final List<ItemStack> contents = new ArrayList<>();
    private ItemStack helmet;

    /**
     * Appends without stacking or a slot limit, unlike Bukkit.
     */
    public void addItem(ItemStack... items) { contents.addAll(List.of(items)); }
}
