/*
 * Handles the Ninja kit command. A player with k.ninja who is not yet in plugin.used is added to
 * used and plugin.ninja. The player is then given a Sharpness II diamond sword, ten ender pearls,
 * Speed II, a full leather set dyed with one RGB value, soup and the optional ehg stacks. Checks
 * run in the order sender type, permission, then prior kit, and each failure sends its own message
 * and returns true without changing state.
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
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Ninja implements CommandExecutor, Listener {
	private Main plugin;

	public Ninja(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			return true;
		} else {
			Player p = (Player) sender;
			if (p.hasPermission("k.ninja")) {
				if (!plugin.used.contains(p.getName())) {
					plugin.used.add(p.getName());
					// plugin.ninja records this kit's holders separately from the general used
					// collection.
					plugin.ninja.add(p.getName());
					p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Ninja " + ChatColor.GRAY + "kit!");
					PlayerInventory inv = p.getInventory();
					Utils.clearInv(p);
					ItemStack wsword = new ItemStack(Material.DIAMOND_SWORD);
					// A single stack of one pearl is created once and passed to every addItem call
					// below.
					ItemStack enderpearl = new ItemStack(Material.ENDER_PEARL);
					// Sharpness II is within a sword's normal range, so the checked addEnchantment
					// works.
					wsword.addEnchantment(Enchantment.DAMAGE_ALL, 2);
					// The effect is applied before any items are added. 50000000 ticks is about
					// 694 hours, and amplifier 1 means Speed II.
					p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 50000000, 1));
					inv.addItem(wsword);
					// Ten calls add the pearls. Ender pearls stack to 16, so addItem can merge all
					// ten into one slot.
					inv.addItem(enderpearl);
					inv.addItem(enderpearl);
					inv.addItem(enderpearl);
					inv.addItem(enderpearl);
					inv.addItem(enderpearl);
					inv.addItem(enderpearl);
					inv.addItem(enderpearl);
					inv.addItem(enderpearl);
					inv.addItem(enderpearl);
					inv.addItem(enderpearl);
					ItemStack lhelmet = new ItemStack(Material.LEATHER_HELMET, 1);
					// Each leather piece repeats the same steps: cast, dye, setItemMeta, then set
					// the slot. All four use the same RGB value, and none is enchanted.
					LeatherArmorMeta lam = (LeatherArmorMeta) lhelmet.getItemMeta();
					lam.setColor(Color.fromRGB(0, 0, 0));
					lhelmet.setItemMeta(lam);
					inv.setHelmet(lhelmet);
					ItemStack lchest = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
					LeatherArmorMeta lch = (LeatherArmorMeta) lchest.getItemMeta();
					lch.setColor(Color.fromRGB(0, 0, 0));
					lchest.setItemMeta(lch);
					inv.setChestplate(lchest);
					ItemStack llegs = new ItemStack(Material.LEATHER_LEGGINGS, 1);
					LeatherArmorMeta leg = (LeatherArmorMeta) llegs.getItemMeta();
					leg.setColor(Color.fromRGB(0, 0, 0));
					llegs.setItemMeta(leg);
					inv.setLeggings(llegs);
					ItemStack lboots = new ItemStack(Material.LEATHER_BOOTS, 1);
					LeatherArmorMeta lbo = (LeatherArmorMeta) lboots.getItemMeta();
					lbo.setColor(Color.fromRGB(0, 0, 0));
					lboots.setItemMeta(lbo);
					inv.setBoots(lboots);
					Utils.giveSoup(p);
					// getBoolean returns false for a missing ehg key. When it is true, slots 15 to
					// 17 are replaced outright with stacks of 64.
					if (plugin.getConfig().getBoolean("ehg") == true) {
						ItemStack bowl = new ItemStack(Material.BOWL, 64);
						ItemStack red = new ItemStack(Material.RED_MUSHROOM, 64);
						ItemStack brown = new ItemStack(Material.BROWN_MUSHROOM, 64);
						inv.setItem(15, bowl);
						inv.setItem(16, red);
						inv.setItem(17, brown);

					}
				} else {
					// The refusal sends two lines and changes neither the inventory nor any
					// collection.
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
