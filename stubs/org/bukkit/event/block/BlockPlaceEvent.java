// Paper API stand-in.
package org.bukkit.event.block;

import lombok.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@Data
public class BlockPlaceEvent {
    private final Player player;
    private final ItemStack itemInHand;
    private boolean cancelled;
}
