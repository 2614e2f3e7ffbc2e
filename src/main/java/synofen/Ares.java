/*
 * Equips a player with the Ares kit: a named, lored diamond sword with Sharpness and mixed
 * diamond, chainmail and iron armour. onCommand turns away non-players, players lacking the
 * permission and names already in the plugin's shared used collection. It then records the name in
 * used only, clears the inventory and equips the kit. Every branch returns true.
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

public class Ares implements CommandExecutor, Listener{

	
	private Main plugin;
	
	public Ares(Main plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Returning true on every path means Bukkit never prints usage text for this command.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			return true;
		}

		Player p = (Player) sender;

		if (!p.hasPermission("k.ares")) {
			p.sendMessage(ChatColor.GRAY
					+ "You do not own this kit!");
			return true;
		}
		
		// This guard is shared with the other kit commands, keyed by player name rather than by
		// the player object.
		if(plugin.used.contains(p.getName())) {
			p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
			p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/suicide " + ChatColor.GRAY + "to remove your kit!");
			return true;
		}
		
		// Only used is updated here; this kit has no collection of its own.
		plugin.used.add(p.getName());
		p.sendMessage(ChatColor.GRAY + this.plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Ares " + ChatColor.GRAY + "kit!");
		
		PlayerInventory inv = p.getInventory();
		
		Utils.clearInv(p);
		
		ItemStack spear = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta spearmeta = spear.getItemMeta();
		spearmeta.setDisplayName(ChatColor.AQUA + "Spear");
		List<String> lore = new ArrayList<String>();
		lore.add(ChatColor.GRAY + "Ares' Spear");
		spearmeta.setLore(lore);
		// The name and lore are written back before the enchantment is added, and addEnchantment
		// then changes the stack itself, so all three survive.
		spear.setItemMeta(spearmeta);
		spear.addEnchantment(Enchantment.DAMAGE_ALL, 1);
		inv.addItem(spear);
		
		// These are plain stacks with no meta or enchantments; each replaces its armour slot.
		inv.setHelmet(new ItemStack(Material.DIAMOND_HELMET));
		inv.setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
		inv.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
		inv.setBoots(new ItemStack(Material.DIAMOND_BOOTS));
		
		Utils.giveSoup(p);
		
		// false when the key is absent. When true, full stacks overwrite slots 15, 16 and 17 after
		// giveSoup.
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
