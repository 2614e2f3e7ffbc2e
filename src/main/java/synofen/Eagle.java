/*
 * Handles the Eagle kit command. A player who has the k.eagle permission and is not yet in the
 * plugin's used collection is recorded there and in the eagle collection. Then Utils.clearInv runs
 * and the player gets an enchanted quartz item, iron and dyed leather armour, soup and, when the
 * ehg flag is set, bowls and mushrooms. Console senders, players without the permission and
 * players who already hold a kit only receive a message.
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

public class Eagle implements CommandExecutor, Listener  {
	
	private Main plugin;
	
	public Eagle(Main plugin) {
		this.plugin = plugin;
	}
	
	
	/**
	 * Every path returns true, so Bukkit never shows the command's usage text. Any refusal reaches
	 * the sender as a chat message instead.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			return true;
		} 
		
		Player p = (Player) sender;
		// Ensure player has permission
		if (p.hasPermission("k.eagle")) {
			// If player is contained in array it means they already 
			// have gotten a kit so cancel the kit
			if (plugin.used.contains(p.getName())){
				p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
				p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA +   "/suicide " + ChatColor.GRAY + "to remove your kit!");
				return true;
			} else {
				// If player hasnt used a kit then add them
				// to the used array showing they have a kit
				plugin.used.add(p.getName());
				// Adding the name to used is what makes the contains check above refuse any later
				// kit command.
				plugin.eagle.add(p.getName());
			}
			p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Eagle " + ChatColor.GRAY + "kit!");
			PlayerInventory inv = p.getInventory();
			Utils.clearInv(p);
			
			ItemStack wings = new ItemStack(Material.QUARTZ);
			// addUnsafeEnchantment skips Bukkit's level and item-type checks. That is needed here
			// because sharpness 6 is above the normal maximum of 5 and quartz is not a weapon, so
			// the checked call would throw.
			wings.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 6);
			ItemMeta wingsmeta = wings.getItemMeta();
			wingsmeta.setDisplayName(ChatColor.AQUA + "Wings");
			List<String> lore = new ArrayList<String>();
			lore.add(ChatColor.GRAY + "The power of an eagle");
			wingsmeta.setLore(lore);
			wings.setItemMeta(wingsmeta);
			inv.addItem(wings);
			
			ItemStack lhelmet = new ItemStack(Material.IRON_HELMET, 1);
			inv.setHelmet(lhelmet);
			
			ItemStack lchest = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
			lchest.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
			// Protection 3 is in range, so the checked call is enough for it. Unbreaking 10
			// exceeds the normal maximum of 3 and needs the unsafe call.
			lchest.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
			LeatherArmorMeta lch = (LeatherArmorMeta)lchest.getItemMeta();
			// The dye colour, here brown (153, 76, 0), only takes effect once the casted meta is
			// written back with setItemMeta.
			lch.setColor(Color.fromRGB(153, 76, 0));
			lchest.setItemMeta(lch);
			inv.setChestplate(lchest);
			
			ItemStack llegs = new ItemStack(Material.LEATHER_LEGGINGS, 1);
			llegs.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
			llegs.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
			LeatherArmorMeta leg = (LeatherArmorMeta)llegs.getItemMeta();
			leg.setColor(Color.fromRGB(153, 76, 0));
			llegs.setItemMeta(leg);
			inv.setLeggings(llegs);
			
			ItemStack lboots = new ItemStack(Material.IRON_BOOTS, 1);
			lboots.addUnsafeEnchantment(Enchantment.PROTECTION_FALL, 4);
			inv.setBoots(lboots);
			
			Utils.giveSoup(p);
			// If ehg is enabled in configuration file
			// give player bowls and mushrooms
			if (plugin.getConfig().getBoolean("ehg")) {
				ItemStack bowl = new ItemStack(Material.BOWL, 64);
				ItemStack red = new ItemStack(Material.RED_MUSHROOM, 64);
				ItemStack brown = new ItemStack(Material.BROWN_MUSHROOM, 64);
				// setItem fills the fixed storage slots 15 to 17 and replaces whatever is there,
				// unlike addItem, which takes the first free slot.
				inv.setItem(15, bowl);
				inv.setItem(16, red);
				inv.setItem(17, brown);
			}
			
		} else {
			// If player doesnt have permission
			// cancel the kit
			p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
			return true;
		}
		return true;
	}
}
