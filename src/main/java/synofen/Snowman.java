/*
 * Handles the Snowman kit command, gated by the player check, the k.snowman permission and the
 * shared used collection, and records the name in both used and the plugin's snowman collection.
 * It gives an iron sword with Unbreaking 10 and Sharpness 1, ten snowballs named Freeze Ball with
 * one lore line, and a jack-o'-lantern helmet with iron armor. Soup follows, plus the ehg stacks
 * when that flag is enabled.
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

public class Snowman implements CommandExecutor, Listener {
	private Main plugin;

	public Snowman(Main plugin) {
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
		if (!(p.hasPermission("k.snowman"))) {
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
		plugin.snowman.add(p.getName());

		p.sendMessage(ChatColor.GRAY
				+ plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA
				+ " Snowman " + ChatColor.GRAY + "kit!");
		PlayerInventory inv = p.getInventory();
		Utils.clearInv(p);
		ItemStack wsword = new ItemStack(Material.IRON_SWORD);
		wsword.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		// Sharpness 1 is a valid level but also goes through the unsafe call, which simply skips
		// the range check.
		wsword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 1);
		ItemStack freezeball = new ItemStack(Material.SNOW_BALL);
		ItemMeta freezeballmeta = freezeball.getItemMeta();
		freezeballmeta.setDisplayName(ChatColor.AQUA + "Freeze Ball");
		List<String> lore = new ArrayList<String>();
		lore.add(ChatColor.GRAY + "Freeze your opponents");
		freezeballmeta.setLore(lore);
		// The meta is written back before any copy is added, so every snowball given below carries
		// the Freeze Ball name and lore.
		freezeball.setItemMeta(freezeballmeta);
		inv.addItem(wsword);
		// addItem fills an existing similar stack where it can, so these ten calls pile onto the
		// first Freeze Ball, staying under the snowball stack limit of 16, rather than each taking
		// its own slot.
		inv.addItem(freezeball);
		inv.addItem(freezeball);
		inv.addItem(freezeball);
		inv.addItem(freezeball);
		inv.addItem(freezeball);
		inv.addItem(freezeball);
		inv.addItem(freezeball);
		inv.addItem(freezeball);
		inv.addItem(freezeball);
		inv.addItem(freezeball);
		// setHelmet accepts a non-armor block, so the jack-o'-lantern occupies the head slot.
		inv.setHelmet(new ItemStack(Material.JACK_O_LANTERN));
		inv.setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
		inv.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
		inv.setBoots(new ItemStack(Material.IRON_BOOTS));
		Utils.giveSoup(p);
		// With ehg true, slots 15 to 17 are overwritten with full stacks regardless of what
		// giveSoup or the items above placed there.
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
