package synofen;

import me.Mirerio.Main;
import me.Mirerio.Utils;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Command handler for the Snail kit. A player may hold only one kit at a time, tracked by name in
 * plugin.used. Its hits slow the player hit (KitEvents).
 */
public class Snail implements CommandExecutor, Listener {

    private Main plugin;

    public Snail(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, final String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
            return true;
        }

        Player p = (Player) sender;

        if (!(p.hasPermission("k.snail"))) {
            p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
            return true;
        }

        if (plugin.used.contains(p.getName()) == true) {
            p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
            p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/suicide " + ChatColor.GRAY + "to remove your kit!");
            return true;
        }

        // Both lists are written before the inventory is touched, and nothing here removes the
        // names again.
        plugin.used.add(p.getName());

        plugin.snail.add(p.getName());

        // The kitrecieve text from config.yml starts the message, which continues with the kit
        // name.
        p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Snail " + ChatColor.GRAY + "kit!");

        PlayerInventory inv = p.getInventory();

        Utils.clearInv(p); // Clear Inv

        final ItemStack sword = new ItemStack(Material.STONE_SWORD);
        sword.addEnchantment(Enchantment.DAMAGE_ALL, 1);
        inv.addItem(sword);
        inv.setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
        inv.setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
        inv.setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
        inv.setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
        Utils.giveSoup(p);
        // With ehg set, slots 15 to 17 are overwritten with 64 bowls, 64 red mushrooms and 64
        // brown mushrooms.
        if (plugin.getConfig().getBoolean("ehg")) {

            ItemStack bowl = new ItemStack(Material.BOWL, 64);
            ItemStack red = new ItemStack(Material.RED_MUSHROOM, 64);
            ItemStack brown = new ItemStack(Material.BROWN_MUSHROOM, 64);
            inv.setItem(15, bowl);
            inv.setItem(16, red);
            inv.setItem(17, brown);
        }


        return true;
    }
}
