// The start: plays the server's part with the stand-in, running each job once.
package example;

import java.io.File;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.*;

public class Start {
    public static void main(String[] args) {
        var server = new Server(new File("target/server"));
        server.loadPlugin();
        var steve = new Player("Steve");
        server.join(steve);
        server.dispatchCommand(steve, "jackhead");
        var head = steve.getInventory().getContents().get(0);
        server.equipHelmet(steve, head);
        server.tick();
        server.getPluginManager().callEvent(new BlockPlaceEvent(steve, head));
        var anvil = new PrepareAnvilEvent(new AnvilInventory(head), new ItemStack(Material.CARVED_PUMPKIN));
        server.getPluginManager().callEvent(anvil);
        var sam = new Player("Sam");
        sam.getInventory().setHelmet(anvil.getResult());
        server.join(sam);
        server.dispatchCommand(System.out::println, "jhead Sam");
        System.out.println("Steve: " + steve.messages + " " + steve.getInventory().getHelmet().getItemMeta());
        System.out.println("Sam: " + sam.getInventory().getHelmet().getItemMeta());
        server.getPlugin().onDisable();
    }
}
