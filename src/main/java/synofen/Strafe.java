/*
 * Handles the Strafe kit command. After the player, k.strafe permission and used checks, it
 * records the name only in the shared used collection. It gives a Sharpness 1 diamond sword, iron
 * armor with an Unbreaking 10 chainmail chestplate, and a long Speed effect applied straight to
 * the player. Soup follows, and when ehg is true, bowl and mushroom stacks as well.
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

public class Strafe implements CommandExecutor, Listener {
	private Main plugin;

	public Strafe(Main plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			return true;
		}
		Player p = (Player) sender;
		if (!(p.hasPermission("k.strafe"))) {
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
				+ " Strafe " + ChatColor.GRAY + "kit!");
		PlayerInventory inv = p.getInventory();
		Utils.clearInv(p);
		ItemStack pvp = new ItemStack(Material.DIAMOND_SWORD);
		pvp.addEnchantment(Enchantment.DAMAGE_ALL, 1);
		inv.addItem(pvp);
		inv.setHelmet(new ItemStack(Material.IRON_HELMET));
		ItemStack strafechest = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
		// Duration is in ticks: 50,000,000 at 20 per second is 2,500,000 seconds, roughly 29 days;
		// amplifier 1 means Speed II, since amplifier 0 is level I.
		PotionEffect strafe = new PotionEffect(PotionEffectType.SPEED, 50000000, 1);
		// The effect is added after Utils.clearInv has already run, so that call cannot strip it
		// here, and it stays on the player rather than on the chestplate.
		p.addPotionEffect(strafe);
		// Unbreaking 10 exceeds the normal maximum of 3, hence the unsafe call.
		strafechest.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		inv.setChestplate(strafechest);
		inv.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
		inv.setBoots(new ItemStack(Material.IRON_BOOTS));
		Utils.giveSoup(p);
		// When ehg is true, setItem replaces whatever sits in slots 15, 16 and 17, including
		// anything giveSoup put there.
		if(plugin.getConfig().getBoolean("ehg")){
			ItemStack bowl = new ItemStack(Material.BOWL, 64);
			ItemStack red = new ItemStack(Material.RED_MUSHROOM, 64);
			ItemStack brown = new ItemStack(Material.BROWN_MUSHROOM, 64);
			inv.setItem(15, bowl);
			inv.setItem(16, red);
			inv.setItem(17, brown);
		}
		// Returns true on every path, so Bukkit never shows the usage text.
		return true;
	}
}
