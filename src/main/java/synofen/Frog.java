/*
 * Handles the Frog kit command. A player who has k.frog and is not in used is recorded in used and
 * frog. The inventory then goes through Utils.clearInv, and the player receives a stone sword, a
 * named lily pad item, dark green protective leather armour and soup. With the ehg flag on, bowls
 * and mushrooms are also given. Otherwise the sender is only told why the kit was refused.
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

public class Frog implements CommandExecutor, Listener  {
	
	private Main plugin;
	
	public Frog(Main plugin) {
		this.plugin = plugin;
	}
	
	
	/**
	 * The permission check wraps the rest of the method, with its refusal in the final else
	 * branch, so the granting path sits inside the if.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			return true;
		} 
		
		Player p = (Player) sender;
		// Ensure player has permission
		if (p.hasPermission("k.frog")) {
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
				// Both collections must be updated together: used blocks further kits, and frog
				// records which kit this player took.
				plugin.frog.add(p.getName());
			}
			p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Frog " + ChatColor.GRAY + "kit!");
			PlayerInventory inv = p.getInventory();
			Utils.clearInv(p);
			
			ItemStack wsword = new ItemStack(Material.STONE_SWORD);
			// Both enchantments use the unsafe call. Unbreaking 10 exceeds the normal maximum of
			// 3, while sharpness 2 would also pass the checked call.
			wsword.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
			wsword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 2);
			
			ItemStack lily = new ItemStack(Material.WATER_LILY);
			ItemMeta lilymeta = lily.getItemMeta();
			lilymeta.setDisplayName(ChatColor.AQUA + "Mighty Jump");
			List<String> lore = new ArrayList<String>();
			lore.add(ChatColor.GRAY + "Right click to hop");
			lilymeta.setLore(lore);
			lily.setItemMeta(lilymeta);
			// addItem fills the first free slot each time, so adding the sword before the lily
			// puts the sword first.
			inv.addItem(wsword);
			inv.addItem(lily);
			
			ItemStack lhelmet = new ItemStack(Material.LEATHER_HELMET,1);
			// The enchantment is added before the meta is fetched, so the meta written back after
			// dyeing still carries the protection.
			lhelmet.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
			LeatherArmorMeta lam = (LeatherArmorMeta)lhelmet.getItemMeta();
			// Dark green (0, 102, 0) is used for all four pieces.
			lam.setColor(Color.fromRGB(0, 102, 0));
			lhelmet.setItemMeta(lam);
			inv.setHelmet(lhelmet);
			
			ItemStack lchest = new ItemStack(Material.LEATHER_CHESTPLATE,1);
			lchest.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
			LeatherArmorMeta lch = (LeatherArmorMeta)lchest.getItemMeta();
			lch.setColor(Color.fromRGB(0, 102, 0));
			lchest.setItemMeta(lch);
			inv.setChestplate(lchest);
			
			ItemStack llegs = new ItemStack(Material.LEATHER_LEGGINGS,1);
			llegs.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
			LeatherArmorMeta leg = (LeatherArmorMeta)llegs.getItemMeta();
			leg.setColor(Color.fromRGB(0, 102, 0));
			llegs.setItemMeta(leg);
			inv.setLeggings(llegs);
			
			ItemStack lboots = new ItemStack(Material.LEATHER_BOOTS,1);
			lboots.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
			LeatherArmorMeta lbo = (LeatherArmorMeta)lboots.getItemMeta();
			lbo.setColor(Color.fromRGB(0, 102, 0));
			lboots.setItemMeta(lbo);
			inv.setBoots(lboots);
			
			Utils.giveSoup(p);
			// If ehg is enabled in configuration file
			// give player bowls and mushrooms
			if (plugin.getConfig().getBoolean("ehg")) {
				ItemStack bowl = new ItemStack(Material.BOWL, 64);
				ItemStack red = new ItemStack(Material.RED_MUSHROOM, 64);
				ItemStack brown = new ItemStack(Material.BROWN_MUSHROOM, 64);
				// Slots 15 to 17 are fixed storage slots, and any item already there is replaced.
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
