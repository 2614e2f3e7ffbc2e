/*
 * Handles the zombie kit command. It first checks that the sender is a player who holds k.zombie
 * and has not already taken a kit. It then records the player's name in the plugin's shared used
 * and zombie sets, clears the inventory and equips the kit. The used set is what blocks a second
 * kit, so it is written before any item is given. Every path returns true, so Bukkit never shows
 * the command's usage text.
 */
package synofen;

import me.Mirerio.Main;
import me.Mirerio.Utils;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class Zombie implements CommandExecutor, Listener {
    
    private Main plugin;
    
    public Zombie(Main passedPlugin) {
        plugin = passedPlugin;
    }
    
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "You must be a player to use this.");
            return true;
        }
        
        Player p = (Player) sender;
        
        if (!p.hasPermission("k.zombie")) {
            p.sendMessage(ChatColor.GRAY + "You don't own this kit.");
            return true;
        }
        
        // A name already in used gets only the reminder messages. No items change and the zombie
        // set is left as it is.
        if (plugin.used.contains(p.getName())) {
            p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
            p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/suicide " + ChatColor.GRAY + "to remove your kit!");
            return true;
        } else {
        	plugin.used.add(p.getName());
        }
        
        // Records this kit choice by name in the plugin-wide zombie set, which is kept apart from
        // used.
        plugin.zombie.add(p.getName());
        
        Utils.clearInv(p);
        p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Zombie " + ChatColor.GRAY + "kit!");
        
        // skull data value 2 is the zombie head
        ItemStack zombiehead = new ItemStack(Material.SKULL_ITEM,1,(short)2);
        
        PlayerInventory inv = p.getInventory();
        
        ItemStack sword = new ItemStack(Material.IRON_SWORD);
        // DAMAGE_UNDEAD is the Smite enchantment. The unsafe variant applies level 1 without the
        // usual checks on item type and level.
        sword.addUnsafeEnchantment(Enchantment.DAMAGE_UNDEAD, 1);
        inv.addItem(sword);
        inv.setHelmet(zombiehead);
        
        ItemStack lchest = new ItemStack(Material.LEATHER_CHESTPLATE,1);
        LeatherArmorMeta lch = (LeatherArmorMeta) lchest.getItemMeta();
        // The same dark green, RGB 0, 51, 0, is set on all three leather pieces, so changing the
        // color means editing all three calls.
        lch.setColor(Color.fromRGB(0, 51, 0));
        lchest.setItemMeta(lch);
        p.getInventory().setChestplate(lchest);
        
        ItemStack llegs = new ItemStack(Material.LEATHER_LEGGINGS,1);
        LeatherArmorMeta leg = (LeatherArmorMeta) llegs.getItemMeta();
        leg.setColor(Color.fromRGB(0, 51, 0));
        llegs.setItemMeta(leg);
        p.getInventory().setLeggings(llegs);
        
        ItemStack lboots = new ItemStack(Material.LEATHER_BOOTS,1);
        LeatherArmorMeta lbo = (LeatherArmorMeta) lboots.getItemMeta();
        lbo.setColor(Color.fromRGB(0, 51, 0));
        lboots.setItemMeta(lbo);
        p.getInventory().setBoots(lboots);
        
        Utils.giveSoup(p);
        
        // With "ehg" enabled, main-inventory slots 15 to 17 get full stacks of bowls and both
        // mushrooms, the ingredients of mushroom stew. setItem replaces whatever those slots held,
        // including anything giveSoup placed there just before.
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
