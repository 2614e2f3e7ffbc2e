/*
 * Hands out the Stomper kit once the sender is a player, holds k.stomper and is not in
 * plugin.used. It records the name in used and in plugin.stomper, the list KitEvents reads to pass
 * fall damage on to nearby players. It gives an unenchanted diamond sword, iron armour and soup.
 */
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
 * Command handler for the Stomper kit. A player may hold only one kit at a time, tracked by name in
 * plugin.used. A fall hurts the players it lands beside (KitEvents).
 */
public class Stomper implements CommandExecutor, Listener {

    private Main plugin;

    public Stomper(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, final String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
            return true;
        }

        Player p = (Player) sender;

        if (!(p.hasPermission("k.stomper"))) {
            p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
            return true;
        }

        // Refused players keep their current kit and are pointed to /suicide to drop it.
        if (plugin.used.contains(p.getName()) == true) {
            p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
            p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/suicide " + ChatColor.GRAY + "to remove your kit!");
            return true;
        }

        plugin.used.add(p.getName());

        // With the name in this list, a fall deals its damage to each other player within 5 blocks
        // and caps the Stomper's own damage at 4.
        plugin.stomper.add(p.getName());

        p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Stomper " + ChatColor.GRAY + "kit!");

        PlayerInventory inv = p.getInventory();

        Utils.clearInv(p); // Clear Inv

        final ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
        inv.addItem(sword);
        inv.setHelmet(new ItemStack(Material.IRON_HELMET));
        inv.setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
        inv.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
        ItemStack boots = new ItemStack(Material.IRON_BOOTS);
        // PROTECTION_FALL is Feather Falling, and level 4 is its highest level, which
        // addEnchantment accepts.
        boots.addEnchantment(Enchantment.PROTECTION_FALL, 4);
        inv.setBoots(boots);
        Utils.giveSoup(p);
        // When ehg is true, slots 15, 16 and 17 are overwritten with 64 bowls, 64 red mushrooms
        // and 64 brown mushrooms.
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
