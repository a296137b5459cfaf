/*
 * Creates, recognises and maintains a carved pumpkin marked by a byte flag stored under a
 * plugin-namespaced key in the item's persistent data. createJackHead and restoreJackHeadTag both
 * set that flag and then pass the item through updateAttributes. updateAttributes replaces the max
 * health, armor and toughness modifiers with values from the config, bound to the head slot.
 * Config is read on every call, so edited values reach an item the next time it passes through
 * updateAttributes.
 */
package com.syvanix.jackhead;

import java.util.List;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.potion.PotionEffectType;

public class JackHeadManager {

    private final JackHeadPlugin plugin;

    // Фиксированные UUID для каждой характеристики
    private static final UUID HEALTH_UUID = UUID.fromString("a1b2c3d4-1111-4a5b-8c9d-0e1f2a3b4c5d");
    private static final UUID ARMOR_UUID = UUID.fromString("b2c3d4e5-2222-5b6c-9d0e-1f2a3b4c5d6e");
    private static final UUID TOUGHNESS_UUID = UUID.fromString("c3d4e5f6-3333-6c7d-0e1f-2a3b4c5d6e7f");

    /**
     * Only the presence of a value under this key matters. isJackHead never reads the byte itself.
     */
    private final NamespacedKey jackHeadKey;

    public JackHeadManager(JackHeadPlugin plugin) {
        this.plugin = plugin;
        this.jackHeadKey = new NamespacedKey(plugin, "is_jack_head");
    }

    /** Создаёт предмет Джековой головы из конфигурации */
    public ItemStack createJackHead() {
        ItemStack item = new ItemStack(Material.CARVED_PUMPKIN);
        ItemMeta meta = item.getItemMeta();
        // With no meta, a plain pumpkin comes back with no tag and no modifiers.
        if (meta == null) return item;

        // If the name key is missing from the config, the built-in default name is used.
        String displayName = plugin.getConfig().getString("item-settings.display-name", "§6Голова Джека");
        meta.setDisplayName(displayName);

        List<String> lore = plugin.getConfig().getStringList("item-settings.lore");
        // An absent or empty lore list leaves the item with no lore at all.
        if (lore != null && !lore.isEmpty()) {
            meta.setLore(lore);
        }

        // Скрываем зачарование и добавляем метку
        meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        meta.getPersistentDataContainer().set(jackHeadKey, PersistentDataType.BYTE, (byte) 1);

        item.setItemMeta(meta);
        // The tag is already set at this point, so updateAttributes accepts the item and adds the
        // modifiers.
        return updateAttributes(item);
    }

    /** Проверяет, является ли предмет Джековой головой по метке */
    public boolean isJackHead(ItemStack item) {
        // Null items and items without meta are never counted as Jack heads.
        if (item == null || !item.hasItemMeta()) return false;
        return item.getItemMeta().getPersistentDataContainer().has(jackHeadKey, PersistentDataType.BYTE);
    }

    /** Восстанавливает метку, если она пропала (при переименовании на наковальне) */
    public ItemStack restoreJackHeadTag(ItemStack item) {
        // Items of any other type come back unchanged, without a tag.
        if (item == null || item.getType() != Material.CARVED_PUMPKIN) return item;
        ItemMeta meta = item.getItemMeta();
        if (meta == null) return item;
        meta.getPersistentDataContainer().set(jackHeadKey, PersistentDataType.BYTE, (byte) 1);
        item.setItemMeta(meta);
        // Setting the tag first is required, because updateAttributes ignores untagged items.
        return updateAttributes(item);
    }

    /** Применяет бонусные атрибуты из конфигурации */
    public ItemStack updateAttributes(ItemStack item) {
        // Untagged items are returned as they are, so it is safe to call this on any helmet.
        if (!isJackHead(item)) return item;
        ItemMeta meta = item.getItemMeta();
        if (meta == null) return item;

        // This removes every modifier on these three attributes, not only this plugin's, before
        // adding new ones. Repeated calls therefore never stack: calling twice still leaves one
        // health modifier.
        meta.removeAttributeModifier(Attribute.GENERIC_MAX_HEALTH);
        meta.removeAttributeModifier(Attribute.GENERIC_ARMOR);
        meta.removeAttributeModifier(Attribute.GENERIC_ARMOR_TOUGHNESS);

        // Значения из конфига
        double health = plugin.getConfig().getDouble("stats.healthBonus", 6.0);
        double armor = plugin.getConfig().getDouble("stats.armorBonus", 3.0);
        double toughness = plugin.getConfig().getDouble("stats.toughnessBonus", 2.0);

        AttributeModifier healthMod = new AttributeModifier(HEALTH_UUID, "JackHeadHealth",
                health, AttributeModifier.Operation.ADD_NUMBER, EquipmentSlot.HEAD);
        // Because of the head-slot binding, the bonus counts only while the item is worn on the
        // head.
        meta.addAttributeModifier(Attribute.GENERIC_MAX_HEALTH, healthMod);

        AttributeModifier armorMod = new AttributeModifier(ARMOR_UUID, "JackHeadArmor",
                armor, AttributeModifier.Operation.ADD_NUMBER, EquipmentSlot.HEAD);
        meta.addAttributeModifier(Attribute.GENERIC_ARMOR, armorMod);

        AttributeModifier toughnessMod = new AttributeModifier(TOUGHNESS_UUID, "JackHeadToughness",
                toughness, AttributeModifier.Operation.ADD_NUMBER, EquipmentSlot.HEAD);
        meta.addAttributeModifier(Attribute.GENERIC_ARMOR_TOUGHNESS, toughnessMod);

        item.setItemMeta(meta);
        return item;
    }

    /** Удаляет эффект слепоты, если тыквенный оверлей отключён в конфиге */
    public void removePumpkinOverlay(Player player) {
        // The overlay setting defaults to false, so any blindness effect is removed unless the
        // config sets it to true.
        if (!plugin.getConfig().getBoolean("item-settings.pumpkin-overlay", false)) {
            player.removePotionEffect(PotionEffectType.BLINDNESS);
        }
    }

    public NamespacedKey getJackHeadKey() {
        return jackHeadKey;
    }
}
