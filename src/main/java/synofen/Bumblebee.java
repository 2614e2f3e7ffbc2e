/*
 * Handles the command that hands a player the BumbleBee kit. The sender must be a Player, hold
 * "k.bumbleBee" and not yet be in Main's shared used set; otherwise a gray message is sent and
 * nothing changes. On success the name goes into both used and bumblebee, and the inventory is
 * cleared. The player then gets a bow, black and yellow Protection III leather armour, soup and
 * one arrow, plus bowls and mushrooms when the "ehg" config flag is true.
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

public class Bumblebee implements CommandExecutor, Listener{

	private Main plugin;

	public Bumblebee(Main plugin){
		this.plugin = plugin;
	}
	
	/**
	 * Every branch returns true, so Bukkit never prints the command's usage text, even when the
	 * request is refused.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			return true;
		}
		
		Player p = (Player) sender;
		
		if (!p.hasPermission("k.bumbleBee")) {
			p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
			return true;
		}
		// used is shared by every kit command in this package, so a name added by any of them
		// blocks this kit too.
		if (plugin.used.contains(p.getName())){
			p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
			p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/suicide " + ChatColor.GRAY + "to remove your kit!");
			return true;
		}
		
		// Names are recorded before any item is built, so an exception later in the method still
		// leaves the player marked as having a kit.
		plugin.used.add(p.getName());
		plugin.bumblebee.add(p.getName());
		
		// The config value "kitrecieve" is used as the message prefix; the kit name is appended in
		// aqua.
		p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " BumbleBee " + ChatColor.GRAY + "kit!");
		
		PlayerInventory inv = p.getInventory();
		Utils.clearInv(p);
		
		// The variable holds a bow. addUnsafeEnchantment skips Bukkit's level and applicability
		// checks. Infinity only lets the bow fire while at least one arrow is in the inventory,
		// which is why a single arrow is added further down.
		ItemStack wsword = new ItemStack(Material.BOW);
		wsword.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 3);
		wsword.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 1);
		inv.addItem(wsword);
		
		ItemStack lhelmet = new ItemStack(Material.LEATHER_HELMET, 1);
	    lhelmet.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
	    // getItemMeta returns a copy, so the colour only takes effect once setItemMeta writes it
	    // back. The cast holds because leather armour items carry LeatherArmorMeta.
	    LeatherArmorMeta lam = (LeatherArmorMeta) lhelmet.getItemMeta();
	    lam.setColor(Color.fromRGB(0, 0, 0));
	    lhelmet.setItemMeta(lam);
	    inv.setHelmet(lhelmet);

	    ItemStack lchest = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
	    lchest.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
	    LeatherArmorMeta lch = (LeatherArmorMeta) lchest.getItemMeta();
	    // RGB 255,255,51 is yellow; the chestplate and boots use it, while the helmet and leggings
	    // are black (0,0,0).
	    lch.setColor(Color.fromRGB(255, 255, 51));
	    lchest.setItemMeta(lch);
	    inv.setChestplate(lchest);
	    
	    ItemStack llegs = new ItemStack(Material.LEATHER_LEGGINGS, 1);
	    llegs.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
	    LeatherArmorMeta leg = (LeatherArmorMeta) llegs.getItemMeta();
	    leg.setColor(Color.fromRGB(0, 0, 0));
	    llegs.setItemMeta(leg);
	    inv.setLeggings(llegs);
	    
	    ItemStack lboots = new ItemStack(Material.LEATHER_BOOTS, 1);
	    lboots.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
	    LeatherArmorMeta lbo = (LeatherArmorMeta) lboots.getItemMeta();
	    lbo.setColor(Color.fromRGB(255, 255, 51));
	    lboots.setItemMeta(lbo);
	    inv.setBoots(lboots);
		
	    Utils.giveSoup(p);
	    inv.addItem(new ItemStack(Material.ARROW));
	    
		if (plugin.getConfig().getBoolean("ehg")){
			ItemStack bowl = new ItemStack(Material.BOWL, 64);
			ItemStack red = new ItemStack(Material.RED_MUSHROOM, 64);
			ItemStack brown = new ItemStack(Material.BROWN_MUSHROOM, 64);
			
			// setItem replaces whatever stack is already in slots 15 to 17, which lie in main
			// storage rather than the hotbar (0 to 8).
			inv.setItem(15, bowl);
			inv.setItem(16, red);
			inv.setItem(17, brown);
		}
		
		return true;
	}
	
}
