/*
 * Gives the Cyclops kit after checking three things: the sender is a player, holds "k.cyclops",
 * and is absent from Main's shared used set. The name is added to used and cyclops, and the
 * inventory is cleared. The player then gets a Sharpness II, Knockback IV stone axe, long
 * Blindness III, a dispenser in the helmet slot, and dark green leather leggings and boots. Soup
 * and, when "ehg" is set, bowl and mushroom stacks follow; no chestplate is given.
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
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Cyclops implements CommandExecutor, Listener{

	private Main plugin;

	public Cyclops(Main plugin){
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			return true;
		}
		
		Player p = (Player) sender;
		
		if (!p.hasPermission("k.cyclops")) {
			p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
			return true;
		}
		if (plugin.used.contains(p.getName())){
			p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
			p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/suicide " + ChatColor.GRAY + "to remove your kit!");
			return true;
		}
		
		// Both sets are updated before any item is made, so the player counts as kitted even if a
		// later step throws.
		plugin.used.add(p.getName());
		plugin.cyclops.add(p.getName());
		
		p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Cyclops " + ChatColor.GRAY + "kit!");
		
		PlayerInventory inv = p.getInventory();
		Utils.clearInv(p);
		
		ItemStack wsword = new ItemStack(Material.STONE_AXE);
		// Sharpness II is within the vanilla limit and passes the checked call, while Knockback 4
		// is above the maximum of 2 and needs addUnsafeEnchantment.
		wsword.addEnchantment(Enchantment.DAMAGE_ALL, 2);
		wsword.addUnsafeEnchantment(Enchantment.KNOCKBACK, 4);
		inv.addItem(wsword);
		
		// 50000000 ticks is about 29 days at 20 ticks per second. Amplifier 2 is level III since
		// amplifiers start at zero.
		p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 50000000, 2));
	    
		// setHelmet takes any item, so a dispenser block fills the head slot.
		ItemStack lhelmet = new ItemStack(Material.DISPENSER);
	    inv.setHelmet(lhelmet);
	    
	    ItemStack llegs = new ItemStack(Material.LEATHER_LEGGINGS, 1);
	    llegs.addEnchantment(Enchantment.THORNS, 2);
	    llegs.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
	    // The leggings carry Thorns II and Protection II. Their colour (25,51,0) is copied back
	    // via setItemMeta, because getItemMeta hands out a copy.
	    LeatherArmorMeta leg = (LeatherArmorMeta) llegs.getItemMeta();
	    leg.setColor(Color.fromRGB(25, 51, 0));
	    llegs.setItemMeta(leg);
	    inv.setLeggings(llegs);
	    
	    ItemStack lboots = new ItemStack(Material.LEATHER_BOOTS, 1);
	    // The boots get the same colour but no enchantments.
	    LeatherArmorMeta lbo = (LeatherArmorMeta) lboots.getItemMeta();
	    lbo.setColor(Color.fromRGB(25, 51, 0));
	    lboots.setItemMeta(lbo);
	    inv.setBoots(lboots);
	    
	    Utils.giveSoup(p);

		if (plugin.getConfig().getBoolean("ehg")){
			ItemStack bowl = new ItemStack(Material.BOWL, 64);
			ItemStack red = new ItemStack(Material.RED_MUSHROOM, 64);
			ItemStack brown = new ItemStack(Material.BROWN_MUSHROOM, 64);
			
			// Slots 15 to 17 sit in main storage, and setItem overwrites any stack already in
			// them.
			inv.setItem(15, bowl);
			inv.setItem(16, red);
			inv.setItem(17, brown);
		}
		
		return true;
	}
	
}
