// Paper API stand-in.
package org.bukkit.attribute;

public record AttributeModifier(java.util.UUID getUniqueId, String getName, double getAmount,
        Operation getOperation, org.bukkit.inventory.EquipmentSlot getSlot) {
    /**
     * Only ADD_NUMBER; Bukkit also has scalar operations.
     */
    public enum Operation { ADD_NUMBER }
}
