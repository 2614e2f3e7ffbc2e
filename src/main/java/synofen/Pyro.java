/*
 * Handles the Pyro kit command with the same player, permission (k.pyro) and used checks as the
 * other kits, but records the name only in the shared used collection, with no kit-specific one.
 * It then clears the inventory and gives a Fire Aspect diamond sword, a Flame and Infinity bow, a
 * single arrow, chainmail armor and soup, plus bowl and mushroom stacks when ehg is set.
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

public class Pyro implements CommandExecutor, Listener {
	private Main plugin;

	public Pyro(Main plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY
					+ "You must be a player to do this!");
			return true;
		}
		Player p = (Player) sender;
		if (!(p.hasPermission("k.pyro"))) {
			p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
			return true;
		}
		if (plugin.used.contains(p.getName())) {
			p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
			p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA
					+ "/suicide " + ChatColor.GRAY + "to remove your kit!");
			return true;
		}
		plugin.used.add(p.getName());

		p.sendMessage(ChatColor.GRAY
				+ plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA
				+ " Pyro " + ChatColor.GRAY + "kit!");
		PlayerInventory inv = p.getInventory();
		Utils.clearInv(p);
		ItemStack pvp = new ItemStack(Material.DIAMOND_SWORD);
		ItemStack bow = new ItemStack(Material.BOW);
		// Flame normally stops at level 1, so level 2 needs the unsafe call; Infinity 1 and Fire
		// Aspect 1 are valid levels and go through the checked addEnchantment, which throws on an
		// invalid level.
		bow.addUnsafeEnchantment(Enchantment.ARROW_FIRE, 2);
		bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
		pvp.addEnchantment(Enchantment.FIRE_ASPECT, 1);
		inv.addItem(pvp);
		inv.addItem(bow);
		inv.setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
		inv.setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
		inv.setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
		inv.setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
		Utils.giveSoup(p);
		// One arrow is enough because Infinity lets the bow fire without consuming it, but the bow
		// still needs an arrow present to shoot.
		inv.addItem(new ItemStack(Material.ARROW, 1));
		if(plugin.getConfig().getBoolean("ehg")){
			ItemStack bowl = new ItemStack(Material.BOWL, 64);
			ItemStack red = new ItemStack(Material.RED_MUSHROOM, 64);
			ItemStack brown = new ItemStack(Material.BROWN_MUSHROOM, 64);
			// These direct slot writes replace anything giveSoup or the arrow left in slots 15 to
			// 17.
			inv.setItem(15, bowl);
			inv.setItem(16, red);
			inv.setItem(17, brown);
		}
		return true;
	}
}
