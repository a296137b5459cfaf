// Paper API stand-in.
package org.bukkit.event.inventory;

import lombok.*;
import org.bukkit.inventory.*;

@Data
@AllArgsConstructor
public class PrepareAnvilEvent {
    private final AnvilInventory inventory;
    private ItemStack result;
}
