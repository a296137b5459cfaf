package com.syvanix.jackhead;

import static org.bukkit.Material.*;
import static org.bukkit.potion.PotionEffectType.BLINDNESS;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.Server;
import org.bukkit.attribute.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class JackHeadPluginTest {
    @TempDir
    File dir;
    Server server;
    JackHeadManager manager;
    Player steve = new Player("Steve");

    @BeforeEach
    void start() {
        server = new Server(dir);
        manager = ((JackHeadPlugin) server.loadPlugin()).getHeadManager();
        server.join(steve);
    }

    <T> T fire(T event) {
        server.getPluginManager().callEvent(event);
        return event;
    }

    ItemStack tagged() { // no modifiers
        ItemStack item = new ItemStack(CARVED_PUMPKIN);
        ItemMeta meta = item.getItemMeta();
        meta.getPersistentDataContainer().set(manager.getJackHeadKey(), PersistentDataType.BYTE, (byte) 1);
        item.setItemMeta(meta);
        return item;
    }

    void assertJackHead(ItemStack item) {
        assertTrue(manager.isJackHead(item));
        // Amounts are read in Attribute enum order, so the list means max health 6, armor 3 and
        // toughness 2; a duplicated modifier would lengthen the list and fail.
        assertEquals(List.of(6.0, 3.0, 2.0), Arrays.stream(Attribute.values()).flatMap(a ->
                item.getItemMeta().getAttributeModifiers(a).stream().map(AttributeModifier::getAmount)).toList());
    }

    @Test
    void commandsGiveJackHeadFromConfig() {
        server.dispatchCommand(steve, "jackhead");
        var head = steve.getInventory().getContents().get(0);
        var meta = head.getItemMeta();
        assertEquals("§6Голова Джека[§7Тыква]", meta.getDisplayName() + meta.getLore());
        assertTrue(meta.hasEnchant(Enchantment.PROTECTION_ENVIRONMENTAL) && meta.hasItemFlag(ItemFlag.HIDE_ENCHANTS));
        assertJackHead(head);
        assertJackHead(manager.updateAttributes(head)); // no stacking
        server.dispatchCommand(steve, "jhead Steve");
        assertJackHead(steve.getInventory().getContents().get(1));
        // Steve sent both commands and received both heads, so both confirmations land in his
        // messages.
        assertEquals(List.of("§aВыдано: Steve", "§aВыдано: Steve"), steve.messages);
        server.getPlugin().onDisable();
    }

    @Test
    void commandRefusesAndCompletes() {
        var console = new ArrayList<String>();
        // A method reference serves as a console sender because CommandSender has a single method;
        // it collects the replies in order.
        server.dispatchCommand(console::add, "jackhead Sam");
        assertFalse(server.dispatchCommand(console::add, "jhead"));
        // No argument from a non-player makes the executor return false, so PluginCommand adds the
        // usage text after the earlier not-found reply.
        assertEquals(List.of("§cИгрок не найден", "/jhead [player]"), console);
        server.join(new Player("Sam"));
        // Matching ignores case, so "sT" selects Steve but not Sam.
        assertEquals(List.of("Steve"), server.getCommands().get("jhead").getTabCompleter().onTabComplete(steve, null, "", new String[] {"sT"}));
    }

    @Test
    void wearingAppliesBonusesAndLiftsBlindness() throws Exception {
        steve.addPotionEffect(BLINDNESS);
        server.equipHelmet(steve, tagged());
        // tick runs every task scheduled with a delay of one or less before the helmet is checked.
        server.tick();
        assertJackHead(steve.getInventory().getHelmet());
        assertFalse(steve.hasPotionEffect(BLINDNESS));

        Files.writeString(dir.toPath().resolve("plugins/JackHead/config.yml"), "item-settings: {pumpkin-overlay: true}");
        // Restarting over the same folder keeps the written file because saveDefaultConfig copies
        // only when it is missing; Steve rejoins the new server.
        start();
        steve.addPotionEffect(BLINDNESS);
        server.equipHelmet(steve, tagged());
        assertTrue(steve.hasPotionEffect(BLINDNESS));
    }

    @Test
    void joiningWearingHeadRefreshesIt() {
        Player sam = new Player("Sam");
        // The helmet goes on before join, so the join event finds it already worn.
        sam.getInventory().setHelmet(tagged());
        sam.addPotionEffect(BLINDNESS);
        server.join(sam);
        assertJackHead(sam.getInventory().getHelmet());
        assertFalse(sam.hasPotionEffect(BLINDNESS));
    }

    @Test
    void placingJackHeadIsRefused() {
        assertTrue(fire(new BlockPlaceEvent(steve, tagged())).isCancelled());
        assertFalse(fire(new BlockPlaceEvent(steve, new ItemStack(CARVED_PUMPKIN))).isCancelled());
        assertEquals(List.of("§cНельзя поставить"), steve.messages);
    }

    @Test
    void anvilRestoresTagOnPumpkinResultOnly() {
        AnvilInventory anvil = new AnvilInventory(tagged());
        assertJackHead(fire(new PrepareAnvilEvent(anvil, new ItemStack(CARVED_PUMPKIN))).getResult());
        assertFalse(fire(new PrepareAnvilEvent(anvil, new ItemStack(STONE))).getResult().hasItemMeta());
    }
}
