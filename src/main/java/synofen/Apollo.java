/*
 * Equips a player with the Apollo kit when they run its command: a sharpened diamond sword, a
 * named nether star and full gold armour. onCommand checks that the sender is a player, has the
 * permission and is not already in the plugin's shared used collection. It then adds the name to
 * used and to the apollo collection, clears the inventory and hands out the items. The optional
 * mushroom refill is read from config on every call.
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

public class Apollo implements CommandExecutor, Listener{

	private  Main plugin;
	
	public Apollo(Main plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Every path returns true, so Bukkit never shows usage text; each refusal is a chat message
	 * followed by an early return.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			return true;
		}

		Player p = (Player) sender;

		if (!p.hasPermission("k.apollo")) {
			p.sendMessage(ChatColor.GRAY
					+ "You do not own this kit!");
			return true;
		}
		
		// This is the same name-keyed guard every kit in this package uses. A name already present
		// means another kit was given earlier.
		if(plugin.used.contains(p.getName())) {
			p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
			p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/suicide " + ChatColor.GRAY + "to remove your kit!");
			return true;
		}
		
		// Registration precedes equipping, so the name sits in both collections before any item is
		// created.
		plugin.used.add(p.getName());
		plugin.apollo.add(p.getName());
		p.sendMessage(ChatColor.GRAY + this.plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Apollo " + ChatColor.GRAY + "kit!");

		PlayerInventory inv = p.getInventory();
		
		Utils.clearInv(p);
		ItemStack pvp = new ItemStack(Material.DIAMOND_SWORD);
		// addEnchantment is checked against the enchantment's maximum level; Sharpness at level 1
		// is within range.
		pvp.addEnchantment(Enchantment.DAMAGE_ALL, 1);
		
		ItemStack sun = new ItemStack(Material.NETHER_STAR);
		ItemMeta sunmeta = sun.getItemMeta();
		sunmeta.setDisplayName(ChatColor.AQUA + "Sun");
		// setLore replaces any existing lore with this one-line list.
		List<String> lore = new ArrayList<String>();
		lore.add(ChatColor.GRAY + "Power of the sun!");
		sunmeta.setLore(lore);
		sun.setItemMeta(sunmeta);
		
		inv.addItem(pvp);
		inv.addItem(sun);
		

		// These are fresh stacks with no meta. Each setter replaces whatever occupies that armour
		// slot.
		inv.setHelmet(new ItemStack(Material.GOLD_HELMET));
		inv.setChestplate(new ItemStack(Material.GOLD_CHESTPLATE));
		inv.setLeggings(new ItemStack(Material.GOLD_LEGGINGS));
		inv.setBoots(new ItemStack(Material.GOLD_BOOTS));

		Utils.giveSoup(p);
		
		// This is false when the key is missing. When true, slots 15 to 17 are overwritten with 64
		// bowls and 64 of each mushroom, after giveSoup has run.
		if(plugin.getConfig().getBoolean("ehg")) {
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
