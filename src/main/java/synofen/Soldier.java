/*
 * Hands out the Soldier kit after checking, in order, that the sender is a player, holds k.soldier
 * and is not already in plugin.used. It then adds the name to used and to plugin.soldier and fills
 * the cleared inventory. The sword's name and lore are only a label: KitEvents starts the
 * Resistance ability for any IRON_SWORD held by a name in plugin.soldier.
 */
package synofen;

import java.util.ArrayList;
import java.util.List;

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
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Command handler for the Soldier kit. A player may hold only one kit at a time, tracked by name in
 * plugin.used. Right-clicking the sword gives Resistance (KitEvents).
 */
public class Soldier implements CommandExecutor, Listener {

    private Main plugin;

    public Soldier(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, final String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
            return true;
        }

        Player p = (Player) sender;

        if (!(p.hasPermission("k.soldier"))) {
            p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
            return true;
        }

        if (plugin.used.contains(p.getName()) == true) {
            p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
            p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/suicide " + ChatColor.GRAY + "to remove your kit!");
            return true;
        }

        plugin.used.add(p.getName());

        plugin.soldier.add(p.getName());

        p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Soldier " + ChatColor.GRAY + "kit!");

        PlayerInventory inv = p.getInventory();

        Utils.clearInv(p); // Clear Inv

        final ItemStack sword = new ItemStack(Material.IRON_SWORD);
        sword.addEnchantment(Enchantment.DAMAGE_ALL, 1);
        // The meta is edited on its own and applies only once setItemMeta stores it back, so the
        // name and lore need that later call.
        ItemMeta swordmeta = sword.getItemMeta();
        swordmeta.setDisplayName(ChatColor.AQUA + "Soldier Sword");
        // Lore is a list with one entry per tooltip line; here it holds a single grey line.
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.GRAY + "Right click to raise your guard!");
        swordmeta.setLore(lore);
        sword.setItemMeta(swordmeta);
        inv.addItem(sword);
        inv.setHelmet(new ItemStack(Material.IRON_HELMET));
        inv.setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
        inv.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
        inv.setBoots(new ItemStack(Material.IRON_BOOTS));
        Utils.giveSoup(p);
        // With ehg set, slots 15 to 17 get full stacks of bowls and of both mushrooms, replacing
        // their contents.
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
