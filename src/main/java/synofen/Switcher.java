/*
 * Handles the Switcher kit command, gated like the other kits by the player check, the k.switcher
 * permission and the shared used collection, and records the name in both used and the plugin's
 * switcher collection. It builds a snowball named Switcher Ball with three lore lines. It then
 * gives a Sharpness 1 diamond sword, four of those balls, iron armor and soup, plus the ehg stacks
 * when enabled.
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

public class Switcher implements CommandExecutor, Listener {
	private Main plugin;
	public Switcher(Main plugin){
		this.plugin = plugin;
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			return true;
		}
		Player p = (Player) sender;
		if (!(p.hasPermission("k.switcher"))) {
			p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
			return true;
		}
		if (plugin.used.contains(p.getName())) {
			p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
			p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA
					+ "/suicide " + ChatColor.GRAY + "to remove your kit!");
			return true;
		}
		// used is keyed by player name, so the check above and this add match on p.getName().
		plugin.used.add(p.getName());
		plugin.switcher.add(p.getName());
		p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA
				+ " Switcher " + ChatColor.GRAY + "kit!");
		PlayerInventory inv = p.getInventory();
		Utils.clearInv(p);
		ItemStack switcher = new ItemStack(Material.SNOW_BALL);
		ItemMeta switchmeta = switcher.getItemMeta();
		switchmeta.setDisplayName(ChatColor.AQUA + "Switcher Ball");
		List<String> lore = new ArrayList<String>();
		lore.add(ChatColor.GRAY + "Switch positions with");
		lore.add(ChatColor.GRAY + "your opponents by hitting them");
		lore.add(ChatColor.GRAY + "with a switcher ball!");
		switchmeta.setLore(lore);
		// The meta is written back before the four addItem calls, so each ball carries the name
		// and lore, and as similar items they merge into one stack of four.
		switcher.setItemMeta(switchmeta);
		ItemStack pvp = new ItemStack(Material.DIAMOND_SWORD);
		// Sharpness 1 is a valid level, so the checked addEnchantment is enough here.
		pvp.addEnchantment(Enchantment.DAMAGE_ALL, 1);
		inv.addItem(pvp);
		inv.addItem(switcher);
		inv.addItem(switcher);
		inv.addItem(switcher);
		inv.addItem(switcher);
		inv.setHelmet(new ItemStack(Material.IRON_HELMET));
		inv.setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
		inv.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
		inv.setBoots(new ItemStack(Material.IRON_BOOTS));
		Utils.giveSoup(p);
		// With ehg true, these writes overwrite slots 15 to 17 no matter what giveSoup placed
		// there.
		if(plugin.getConfig().getBoolean("ehg")){
			ItemStack bowl = new ItemStack(Material.BOWL, 64);
			ItemStack red = new ItemStack(Material.RED_MUSHROOM, 64);
			ItemStack brown = new ItemStack(Material.BROWN_MUSHROOM, 64);
			inv.setItem(15, bowl);
			inv.setItem(16, red);
			inv.setItem(17, brown);
		}
		// Always returns true, so a refused or completed call never triggers Bukkit's usage
		// message.
		return true;
	}

}
