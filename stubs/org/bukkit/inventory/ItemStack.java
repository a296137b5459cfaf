// Paper API stand-in.
package org.bukkit.inventory;

import lombok.*;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

@RequiredArgsConstructor
public class ItemStack {
    @Getter
    private final Material type;
    private ItemMeta meta;

    public boolean hasItemMeta() { return meta != null; }
    public ItemMeta getItemMeta() { return meta == null ? new ItemMeta() : meta.clone(); }
    public void setItemMeta(ItemMeta meta) { this.meta = meta.clone(); }

    /**
     * The copy shares this meta object, whereas Bukkit's clone copies the meta.
     */
    public ItemStack clone() { ItemStack copy = new ItemStack(type); copy.meta = meta; return copy; }
}
