/*
 * Handles the Minotaur kit command. After the player and k.minotaur checks, a name absent from
 * plugin.used is added to it and the kit is handed out. Unlike the sibling kit commands, no
 * kit-specific collection is updated, so only plugin.used records the grant. The kit is a renamed
 * stone axe with Sharpness I, Speed II, a jack-o'-lantern worn as a helmet, dyed leather
 * chestplate and boots with no leggings, soup and the optional ehg stacks.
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
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Minotaur implements CommandExecutor, Listener {
	private Main plugin;

	public Minotaur(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-player senders are refused with a message; returning true suppresses Bukkit's usage
		// text.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			return true;
		} else {
			Player p = (Player) sender;
			if (p.hasPermission("k.minotaur")) {
				// Names already present fall to the refusal branch, which leaves the inventory
				// untouched.
				if (!plugin.used.contains(p.getName())) {
					plugin.used.add(p.getName());
					p.sendMessage(
							ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Minotaur " + ChatColor.GRAY + "kit!");
					PlayerInventory inv = p.getInventory();
					Utils.clearInv(p);
					ItemStack axe = new ItemStack(Material.STONE_AXE);
					// Enchantments live in the item's meta, so writing this meta back after
					// addEnchantment would drop Sharpness. Setting the name first avoids that.
					ItemMeta axemeta = axe.getItemMeta();
					axemeta.setDisplayName(ChatColor.GRAY + "Axe");
					axe.setItemMeta(axemeta);
					axe.addEnchantment(Enchantment.DAMAGE_ALL, 1);
					inv.addItem(axe);
					p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 50000000, 1));
					ItemStack lhelmet = new ItemStack(Material.JACK_O_LANTERN, 1);
					// A jack-o'-lantern is not armor, so Projectile Protection II can only be
					// applied with the unsafe method; addEnchantment would reject it.
					lhelmet.addUnsafeEnchantment(Enchantment.PROTECTION_PROJECTILE, 2);
					inv.setHelmet(lhelmet);
					ItemStack lchest = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
					LeatherArmorMeta lch = (LeatherArmorMeta) lchest.getItemMeta();
					// The chestplate and boots share the same RGB dye. No leggings are set, so
					// that slot stays as Utils.clearInv left it.
					lch.setColor(Color.fromRGB(51, 25, 0));
					lchest.setItemMeta(lch);
					inv.setChestplate(lchest);
					ItemStack lboots = new ItemStack(Material.LEATHER_BOOTS, 1);
					LeatherArmorMeta lbo = (LeatherArmorMeta) lboots.getItemMeta();
					lbo.setColor(Color.fromRGB(51, 25, 0));
					lboots.setItemMeta(lbo);
					inv.setBoots(lboots);
					Utils.giveSoup(p);
					// Missing ehg reads as false. When it is true, slots 15 to 17 are overwritten
					// with 64-item stacks after the soup is given.
					if (plugin.getConfig().getBoolean("ehg") == true) {
						ItemStack bowl = new ItemStack(Material.BOWL, 64);
						ItemStack red = new ItemStack(Material.RED_MUSHROOM, 64);
						ItemStack brown = new ItemStack(Material.BROWN_MUSHROOM, 64);
						inv.setItem(15, bowl);
						inv.setItem(16, red);
						inv.setItem(17, brown);
					}
				} else {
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
