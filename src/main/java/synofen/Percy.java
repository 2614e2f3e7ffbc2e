/*
 * Handles the Percy Jackson kit command. After the player, k.percy permission and plugin.used
 * checks, the name is added to used and plugin.percy and the kit is built. The kit is a stick
 * renamed Pen with one lore line, iron and chainmail armor with no enchantments, soup and the
 * optional ehg stacks. No potion effect is applied.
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
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class Percy implements CommandExecutor, Listener {
	private Main plugin;

	public Percy(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-player senders get only a message; true is returned so Bukkit prints no usage text.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			return true;
		} else {
			Player p = (Player) sender;
			if (p.hasPermission("k.percy")) {
				// The shared used collection blocks a second kit of any kind for this name.
				if (!plugin.used.contains(p.getName())) {
					plugin.used.add(p.getName());
					plugin.percy.add(p.getName());
					p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Percy Jackson " + ChatColor.GRAY + "kit!");
					PlayerInventory inv = p.getInventory();
					Utils.clearInv(p);
					ItemStack pen = new ItemStack(Material.STICK);
					// The display name and lore live on the meta, so they only take effect once
					// setItemMeta writes it back. The lore list holds a single line.
					ItemMeta penmeta = pen.getItemMeta();
					penmeta.setDisplayName(ChatColor.AQUA + "Pen");
					List<String> lore = new ArrayList<String>();
					lore.add(ChatColor.GRAY + "Right click for Riptide!");
					penmeta.setLore(lore);
					pen.setItemMeta(penmeta);
					inv.addItem(pen);
					ItemStack lhelmet = new ItemStack(Material.IRON_HELMET, 1);
					inv.setHelmet(lhelmet);
					// The one-argument constructor gives a stack of one, the same as the explicit
					// 1 on the helmet and boots.
					inv.setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
					inv.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
					ItemStack lboots = new ItemStack(Material.IRON_BOOTS, 1);
					inv.setBoots(lboots);
					Utils.giveSoup(p);
					// Missing ehg reads as false. When it is true, slots 15 to 17 are overwritten
					// after Utils.giveSoup has run.
					if (plugin.getConfig().getBoolean("ehg") == true) {
						ItemStack bowl = new ItemStack(Material.BOWL, 64);
						ItemStack red = new ItemStack(Material.RED_MUSHROOM, 64);
						ItemStack brown = new ItemStack(Material.BROWN_MUSHROOM, 64);
						inv.setItem(15, bowl);
						inv.setItem(16, red);
						inv.setItem(17, brown);
					}
				} else {
					// The refusal leaves the inventory and collections as they were.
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
