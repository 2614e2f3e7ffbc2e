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
 * Gives the Ghost kit through a command, once per player name until that name leaves plugin.used.
 * No event handlers are declared here.
 */
public class Ghost implements CommandExecutor, Listener  {
	
	private Main plugin;
	
	public Ghost(Main plugin) {
		this.plugin = plugin;
	}
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			// Returning true marks the command as handled, so Bukkit sends no usage text.
			return true;
		} 
		
		Player p = (Player) sender;
		// Ensure player has permission
		if (p.hasPermission("k.ghost")) {
			// If player is contained in array it means they already 
			// have gotten a kit so cancel the kit
			if (plugin.used.contains(p.getName())){
				p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
				p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA +   "/suicide " + ChatColor.GRAY + "to remove your kit!");
				return true;
			} else {
				// If player hasnt used a kit then add them
				// to the used array showing they have a kit
				plugin.used.add(p.getName());
				// The same name also goes into this kit's own list.
				plugin.ghost.add(p.getName());
			}
			p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Ghost " + ChatColor.GRAY + "kit!");
			PlayerInventory inv = p.getInventory();
			Utils.clearInv(p);
			
			ItemStack wsword = new ItemStack(Material.DIAMOND_SWORD);
			// Sharpness II is within the normal limit for a sword; the unsafe call just skips the
			// check.
			wsword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 2);
			
			ItemStack veil = new ItemStack(Material.PAPER);
			ItemMeta veilmeta = veil.getItemMeta();
			veilmeta.setDisplayName(ChatColor.AQUA + "Viel");
			List<String> lore = new ArrayList<String>();
			lore.add(ChatColor.GRAY + "Right click to vanish!");
			veilmeta.setLore(lore);
			veil.setItemMeta(veilmeta);
			// The sword is added first, so it takes the first free slot ahead of the paper.
			inv.addItem(wsword);
			inv.addItem(veil);
			
			// This kit wears no armour, and null empties each slot whatever it held before.
			inv.setHelmet(null);
			inv.setChestplate(null);
			inv.setLeggings(null);
			inv.setBoots(null);
			
			Utils.giveSoup(p);
			// If ehg is enabled in configuration file
			// give player bowls and mushrooms
			if (plugin.getConfig().getBoolean("ehg")) {
				ItemStack bowl = new ItemStack(Material.BOWL, 64);
				ItemStack red = new ItemStack(Material.RED_MUSHROOM, 64);
				ItemStack brown = new ItemStack(Material.BROWN_MUSHROOM, 64);
				// setItem replaces slots 15 to 17 outright with stacks of 64.
				inv.setItem(15, bowl);
				inv.setItem(16, red);
				inv.setItem(17, brown);
			}
		} else {
			// If player doesnt have permission
			// cancel the kit
			p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
			return true;
		}
		return true;
	}
}
