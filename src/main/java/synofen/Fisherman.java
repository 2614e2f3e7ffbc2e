/*
 * Handles the Fisherman kit command. A player who passes the permission and used checks is
 * recorded in both used and fisherman collections. The player then gets a knockback iron sword, a
 * named fishing rod, a black leather helmet with iron and diamond armour, and soup. When ehg is
 * enabled, stacks of bowls and mushrooms go into storage slots 15 to 17.
 */
package synofen;

import java.util.ArrayList;
import java.util.List;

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
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class Fisherman implements CommandExecutor, Listener  {
	
	private Main plugin;
	
	public Fisherman(Main plugin) {
		this.plugin = plugin;
	}
	
	
	/**
	 * Every branch returns true. Refusals for console senders, missing permission or an existing
	 * kit just send a message and stop before the inventory is touched.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.DARK_GRAY + "You must be a player to do this!");
			return true;
		} 
		
		Player p = (Player) sender;
		// Ensure player has permission
		if (!p.hasPermission("k.fisherman")) {
			// If player doesnt have permission
			// cancel the kit
			p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
			return true;
		}
		
		
		// If player is contained in array it means they already have gotten a kit so cancel the kit
		if (plugin.used.contains(p.getName())) {
			p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
			p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA +   "/suicide " + ChatColor.GRAY + "to remove your kit!");
			return true;
		} else {
			// If player hasnt used a kit then add them
			// to the used array showing they have a kit
			plugin.used.add(p.getName());
			// Recording the player before equipping means a second call is refused by the contains
			// check above.
			plugin.fisherman.add(p.getName());
		}
		p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Fisherman " + ChatColor.GRAY + "kit!");
		PlayerInventory inv = p.getInventory();
		
		// Clear Inventory
		Utils.clearInv(p);
		
		// Sword
		ItemStack pvp = new ItemStack(Material.IRON_SWORD);
		// Knockback 1 is a valid enchantment for swords, so the checked addEnchantment call does
		// not throw.
		pvp.addEnchantment(Enchantment.KNOCKBACK, 1);
		inv.addItem(pvp);
		
		// Rod
		ItemStack rod = new ItemStack(Material.FISHING_ROD);
		// The rod's three lore entries each show as one tooltip line, in the order they are added.
		ItemMeta rodmeta = rod.getItemMeta();
		rodmeta.setDisplayName(ChatColor.AQUA + "Fishing Rod");
		List<String> lore = new ArrayList<String>();
		lore.add(ChatColor.GRAY + "Reel in players");
		lore.add(ChatColor.GRAY + "to teleport them");
		lore.add(ChatColor.GRAY + "to your location!");
		rodmeta.setLore(lore);
		rod.setItemMeta(rodmeta);
		inv.addItem(rod);
		
		ItemStack lhelmet = new  ItemStack(Material.LEATHER_HELMET,1);
		LeatherArmorMeta lam = (LeatherArmorMeta)lhelmet.getItemMeta();	
		// An RGB value of (0, 0, 0) dyes the leather helmet black.
		lam.setColor(Color.fromRGB(0,0,0));
		lhelmet.setItemMeta(lam);
		// Unbreaking 3 is the normal maximum, so no unsafe call is needed.
		lhelmet.addEnchantment(Enchantment.DURABILITY, 3);
		inv.setHelmet(lhelmet);
		
		ItemStack fchest = new ItemStack(Material.IRON_CHESTPLATE);
		fchest.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
		inv.setChestplate(fchest);
		
		// The leggings and boots carry no enchantments or meta, so they are set straight from new
		// stacks.
		inv.setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
		inv.setBoots(new ItemStack(Material.IRON_BOOTS));
		
		Utils.giveSoup(p);
		// If ehg is enabled in configuration file
		// give player bowls and mushrooms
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
