/*
 * Handles the kangaroo kit command. A player sender with permission k.kangaroo whose name is not
 * yet in plugin.used is added to both plugin.used and plugin.kangaroo, told through the configured
 * kitrecieve text, and then equipped. Equipment is built in a fixed order: Utils.clearInv, the
 * sword and named firework, speed and jump effects, four dyed and enchanted leather armor pieces,
 * Utils.giveSoup, and last the optional ehg stacks. Each failed check sends its own message and
 * returns true without changing any state.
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
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Kangaroo implements CommandExecutor, Listener {
	/**
	 * Plugin instance that holds the shared name collections and the configuration read on each
	 * command.
	 */
	private Main plugin;

	public Kangaroo(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and other non-player senders get a message and nothing else. Returning true on
		// every path keeps Bukkit from printing the command's usage text.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			return true;
		} else {
			Player p = (Player) sender;
			if (p.hasPermission("k.kangaroo")) {
				// Names are stored, not player objects, so this test matches on the string from
				// getName.
				if (!plugin.used.contains(p.getName())) {
					plugin.used.add(p.getName());
					plugin.kangaroo.add(p.getName());
					// If kitrecieve is absent from the config, getString gives null and the
					// concatenation prints the word null.
					p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Kangaroo " + ChatColor.GRAY + "kit!");
					PlayerInventory inv = p.getInventory();
					Utils.clearInv(p);
					ItemStack wsword = new ItemStack(Material.IRON_SWORD);
					// Unbreaking 10 is past that enchantment's normal maximum of 3, so the unsafe
					// variant is needed; addEnchantment would throw IllegalArgumentException for
					// it.
					wsword.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
					wsword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 1);
					ItemStack rocket = new ItemStack(Material.FIREWORK);
					ItemMeta rocketmeta = rocket.getItemMeta();
					rocketmeta.setDisplayName(ChatColor.AQUA + "Kangaroo Rocket");
					List<String> lore = new ArrayList<String>();
					lore.add(ChatColor.GRAY + "Click to jump high!");
					rocketmeta.setLore(lore);
					rocket.setItemMeta(rocketmeta);
					inv.addItem(wsword);
					inv.addItem(rocket);
					// Duration is in ticks: 50000000 / 20 = 2,500,000 seconds, about 694 hours.
					// Amplifiers count from zero, so 1 gives Speed II and the jump amplifier 2
					// below gives Jump Boost III.
					p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 50000000, 1));
					p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 50000000, 2));
					ItemStack lhelmet = new ItemStack(Material.LEATHER_HELMET, 1);
					// The cast holds because leather armor carries LeatherArmorMeta. The dye only
					// applies once the meta is written back with setItemMeta, and all four pieces
					// repeat this pattern with the same RGB values.
					LeatherArmorMeta lam = (LeatherArmorMeta) lhelmet.getItemMeta();
					lam.setColor(Color.fromRGB(153, 76, 0));
					lhelmet.setItemMeta(lam);
					// Protection II is within armor's normal range, so the checked addEnchantment
					// accepts it.
					lhelmet.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
					inv.setHelmet(lhelmet);
					ItemStack lchest = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
					LeatherArmorMeta lch = (LeatherArmorMeta) lchest.getItemMeta();
					lch.setColor(Color.fromRGB(153, 76, 0));
					lchest.setItemMeta(lch);
					lchest.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
					inv.setChestplate(lchest);
					ItemStack llegs = new ItemStack(Material.LEATHER_LEGGINGS, 1);
					LeatherArmorMeta leg = (LeatherArmorMeta) llegs.getItemMeta();
					leg.setColor(Color.fromRGB(153, 76, 0));
					llegs.setItemMeta(leg);
					llegs.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
					inv.setLeggings(llegs);
					ItemStack lboots = new ItemStack(Material.LEATHER_BOOTS, 1);
					LeatherArmorMeta lbo = (LeatherArmorMeta) lboots.getItemMeta();
					lbo.setColor(Color.fromRGB(153, 76, 0));
					lboots.setItemMeta(lbo);
					lboots.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
					inv.setBoots(lboots);
					// Soup comes after armor and weapons but before the ehg block, so anything in
					// slots 15 to 17 at that point is replaced below.
					Utils.giveSoup(p);
					// getBoolean returns false when ehg is missing, so the extra stacks appear
					// only if the config sets it to true.
					if (plugin.getConfig().getBoolean("ehg") == true) {
						ItemStack bowl = new ItemStack(Material.BOWL, 64);
						ItemStack red = new ItemStack(Material.RED_MUSHROOM, 64);
						ItemStack brown = new ItemStack(Material.BROWN_MUSHROOM, 64);
						// setItem overwrites the slot outright rather than merging, which leaves
						// full stacks of 64.
						inv.setItem(15, bowl);
						inv.setItem(16, red);
						inv.setItem(17, brown);
					}
				} else {
					// The refusal leaves the inventory and every collection untouched.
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
