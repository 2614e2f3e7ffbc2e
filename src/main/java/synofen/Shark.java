/*
 * Handles the Shark kit command. It rejects non-players, players without k.shark and players
 * already in the shared used collection, then adds the name to both used and the plugin's shark
 * collection. Afterwards it clears the inventory and equips a Sharpness 2 stone sword and an
 * unenchanted two-color leather armor set. Soup follows, and when the ehg flag is true, bowl and
 * mushroom stacks go into slots 15 to 17.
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

public class Shark implements CommandExecutor, Listener {
	private Main plugin;

	public Shark(Main plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			return true;
		}
		Player p = (Player) sender;
		if (!(p.hasPermission("k.shark"))) {
			p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
			return true;
		}
		if (plugin.used.contains(p.getName())) {
			p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
			p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA
					+ "/suicide " + ChatColor.GRAY + "to remove your kit!");
			return true;
		}
		// Both names are recorded before the inventory is touched, and nothing in this method
		// removes them, so a later call stops at the used check above.
		plugin.used.add(p.getName());
		plugin.shark.add(p.getName());

		p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA
				+ " Shark " + ChatColor.GRAY + "kit!");
		PlayerInventory inv = p.getInventory();
		Utils.clearInv(p);
		ItemStack wsword = new ItemStack(Material.STONE_SWORD);
		// Sharpness 2 is within the normal range, so the checked addEnchantment is used; none of
		// the armor pieces below receive enchantments.
		wsword.addEnchantment(Enchantment.DAMAGE_ALL, 2);
		inv.addItem(wsword);
		ItemStack lhelmet = new ItemStack(Material.LEATHER_HELMET, 1);
		// Each leather piece goes through get meta, set color and write meta back, because
		// getItemMeta returns a copy; the helmet and leggings share one RGB value, the chestplate
		// and boots the other.
		LeatherArmorMeta lam = (LeatherArmorMeta) lhelmet.getItemMeta();
		lam.setColor(Color.fromRGB(0, 0, 153));
		lhelmet.setItemMeta(lam);
		inv.setHelmet(lhelmet);
		ItemStack lchest = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
		LeatherArmorMeta lch = (LeatherArmorMeta) lchest.getItemMeta();
		lch.setColor(Color.fromRGB(192, 192, 192));
		lchest.setItemMeta(lch);
		inv.setChestplate(lchest);
		ItemStack llegs = new ItemStack(Material.LEATHER_LEGGINGS, 1);
		LeatherArmorMeta leg = (LeatherArmorMeta) llegs.getItemMeta();
		leg.setColor(Color.fromRGB(0, 0, 153));
		llegs.setItemMeta(leg);
		inv.setLeggings(llegs);
		ItemStack lboots = new ItemStack(Material.LEATHER_BOOTS, 1);
		LeatherArmorMeta lbo = (LeatherArmorMeta) lboots.getItemMeta();
		lbo.setColor(Color.fromRGB(192, 192, 192));
		lboots.setItemMeta(lbo);
		inv.setBoots(lboots);
		Utils.giveSoup(p);
		// When ehg is true, these setItem calls replace whatever occupies slots 15, 16 and 17,
		// including any soup placed by giveSoup.
		if(plugin.getConfig().getBoolean("ehg")){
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
