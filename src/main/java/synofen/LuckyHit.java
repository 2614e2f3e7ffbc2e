/*
 * Handles the LuckyHit kit command with the same gate as its sibling kit commands: the sender must
 * be a player, hold k.luckyhit, and not already be in plugin.used. On success the name goes into
 * plugin.used and plugin.luckyhit, and Utils clears the inventory. The player then gets a plain
 * gold sword, Speed II, mixed gold and chainmail armor, soup and the optional ehg stacks.
 */
package synofen;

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
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LuckyHit implements CommandExecutor, Listener {
	private Main plugin;

	public LuckyHit(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-players get a message only; every path returns true, so Bukkit never shows usage
		// text.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			return true;
		} else {
			Player p = (Player) sender;
			if (p.hasPermission("k.luckyhit")) {
				if (!plugin.used.contains(p.getName())) {
					plugin.used.add(p.getName());
					// The shared used collection is what blocks a second kit, while luckyhit
					// records holders of this one.
					plugin.luckyhit.add(p.getName());
					p.sendMessage(
							ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " LuckyHit " + ChatColor.GRAY + "kit!");
					PlayerInventory inv = p.getInventory();
					Utils.clearInv(p);
					ItemStack wsword = new ItemStack(Material.GOLD_SWORD);
					inv.addItem(wsword);
					// 50000000 ticks is about 694 hours at 20 ticks per second, and amplifier 1 is
					// Speed II.
					p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 50000000, 1));
					ItemStack lhelmet = new ItemStack(Material.GOLD_HELMET, 1);
					// The helmet is left unenchanted, unlike the other three pieces.
					inv.setHelmet(lhelmet);
					ItemStack lchest = new ItemStack(Material.CHAINMAIL_CHESTPLATE, 1);
					// Unbreaking 10 exceeds the normal cap of 3, so only addUnsafeEnchantment
					// accepts it.
					lchest.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
					inv.setChestplate(lchest);
					ItemStack llegs = new ItemStack(Material.GOLD_LEGGINGS, 1);
					llegs.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
					inv.setLeggings(llegs);
					ItemStack lboots = new ItemStack(Material.CHAINMAIL_BOOTS, 1);
					lboots.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
					inv.setBoots(lboots);
					Utils.giveSoup(p);
					// A missing ehg key reads as false. When it is true, slots 15 to 17 are
					// overwritten with full stacks after Utils.giveSoup has run.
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
