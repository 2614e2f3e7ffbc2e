/*
 * Handles the Poseidon kit command. A player with k.poseidon whose name is not yet in plugin.used
 * is added to used and to plugin.shark. The player is then given an iron sword renamed Trident
 * with lore and Sharpness I, a leather helmet and leggings dyed with one RGB value, diamond
 * chestplate and boots, soup and the optional ehg stacks. No potion effect is applied, and every
 * path returns true.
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

public class Poseidon implements CommandExecutor, Listener {
	private Main plugin;

	public Poseidon(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-player senders get a message only; returning true suppresses Bukkit's usage text.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			return true;
		} else {
			Player p = (Player) sender;
			if (p.hasPermission("k.poseidon")) {
				if (!plugin.used.contains(p.getName())) {
					plugin.used.add(p.getName());
					// This kit's holders are recorded in plugin.shark.
					plugin.shark.add(p.getName());
					p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Poseidon " + ChatColor.GRAY + "kit!");
					PlayerInventory inv = p.getInventory();
					Utils.clearInv(p);
					ItemStack trident = new ItemStack(Material.IRON_SWORD);
					// The name and lore are written back with setItemMeta before Sharpness is
					// added. Enchantments are stored in the meta, so reversing the order would
					// drop the enchantment.
					ItemMeta tridentmeta = trident.getItemMeta();
					tridentmeta.setDisplayName(ChatColor.AQUA + "Trident");
					List<String> lore = new ArrayList<String>();
					lore.add(ChatColor.GRAY + "Poseidons' Trident");
					tridentmeta.setLore(lore);
					trident.setItemMeta(tridentmeta);
					trident.addEnchantment(Enchantment.DAMAGE_ALL, 1);
					inv.addItem(trident);
					ItemStack lhelmet = new ItemStack(Material.LEATHER_HELMET, 1);
					LeatherArmorMeta lam = (LeatherArmorMeta) lhelmet.getItemMeta();
					// The helmet and leggings are dyed with the same RGB value; the cast holds
					// because both are leather armor.
					lam.setColor(Color.fromRGB(0, 0, 204));
					lhelmet.setItemMeta(lam);
					inv.setHelmet(lhelmet);
					// The diamond pieces go on as plain single-item stacks with no dye or
					// enchantment.
					inv.setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
					ItemStack llegs = new ItemStack(Material.LEATHER_LEGGINGS, 1);
					LeatherArmorMeta leg = (LeatherArmorMeta) llegs.getItemMeta();
					leg.setColor(Color.fromRGB(0, 0, 204));
					llegs.setItemMeta(leg);
					inv.setLeggings(llegs);
					inv.setBoots(new ItemStack(Material.DIAMOND_BOOTS));
					Utils.giveSoup(p);
					// A missing ehg key reads as false. When it is true, full stacks replace
					// whatever slots 15 to 17 hold after the soup.
					if (plugin.getConfig().getBoolean("ehg") == true) {
						ItemStack bowl = new ItemStack(Material.BOWL, 64);
						ItemStack red = new ItemStack(Material.RED_MUSHROOM, 64);
						ItemStack brown = new ItemStack(Material.BROWN_MUSHROOM, 64);
						inv.setItem(15, bowl);
						inv.setItem(16, red);
						inv.setItem(17, brown);
					}
				} else {
					// The refusal leaves the inventory and every collection unchanged.
					p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
					p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/suicide " + ChatColor.GRAY + "to remove your kit!");
					return true;
				}
			} else {
				p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
				return true;
			}
		}
		return true;
	}

}
