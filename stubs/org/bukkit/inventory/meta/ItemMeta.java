// Paper API stand-in.
package org.bukkit.inventory.meta;

import java.util.*;
import java.util.stream.Stream;

import lombok.*;
import org.bukkit.attribute.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.persistence.PersistentDataContainer;

// Its values are immutable
@Data
public class ItemMeta implements PersistentDataContainer, Cloneable {
    private String displayName;
    private List<String> lore;
    private Map<Object, Object> data = new HashMap<>();

    /**
     * The unsafe flag is ignored; Bukkit refuses over-maximum levels when it is false.
     */
    public void addEnchant(Enchantment enchant, int level, boolean unsafe) { data.put(enchant, level); }
    public void addItemFlags(ItemFlag... flags) { for (ItemFlag flag : flags) data.put(flag, true); }
    public boolean hasEnchant(Enchantment enchant) { return data.containsKey(enchant); }
    public boolean hasItemFlag(ItemFlag flag) { return data.containsKey(flag); }
    public PersistentDataContainer getPersistentDataContainer() { return this; }
    public void removeAttributeModifier(Attribute attribute) { data.remove(attribute); }

    /**
     * Duplicate modifiers are appended; Bukkit throws on one already applied.
     */
    public void addAttributeModifier(Attribute attribute, AttributeModifier modifier) {
        data.put(attribute, Stream.concat(getAttributeModifiers(attribute).stream(), Stream.of(modifier)).toList());
    }

    public Collection<AttributeModifier> getAttributeModifiers(Attribute attribute) {
        return (Collection<AttributeModifier>) data.getOrDefault(attribute, List.of());
    }

    @SneakyThrows
    public ItemMeta clone() {
        ItemMeta copy = (ItemMeta) super.clone();
        copy.data = new HashMap<>(data);
        return copy;
    }
}
