/*
 * Handles the Endermage kit command in the same order as the other kit classes: check that the
 * sender is a player, check permission, check the used collection, record the player, then equip.
 * The kit is an iron sword, a named portal item, a full set of violet leather armour and a
 * long-lasting Speed effect, plus soup. When the ehg config flag is on, stacks of bowls and
 * mushrooms are added as well. Each refusal sends a message and returns early.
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
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Endermage implements CommandExecutor, Listener  {
	
	private Main plugin;
	
	public Endermage(Main plugin) {
		this.plugin = plugin;
	}
	
	
	/**
	 * Early returns keep the refusals flat: the permission check runs before the used check, so a
	 * player without permission is never told they already have a kit.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.DARK_GRAY + "You must be a player to do this!");
			return true;
		} 
		
		Player p = (Player) sender;
		// Ensure player has permission
		if (!p.hasPermission("k.endermage")) {
			// If player doesnt have permission
			// cancel the kit
			p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
			return true;
		}
		
		
		// If player is contained in array it means they already have gotten a kit so cancel the kit
		if (plugin.used.contains(p.getName())) {
			p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
			p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA +   "/suicide " + ChatColor.GRAY + "to remove your kit!");
			return true;
		} else {
			// If player hasnt used a kit then add them
			// to the used array showing they have a kit
			plugin.used.add(p.getName());
			// The name goes into both the shared used collection, which blocks further kits, and
			// this kit's own endermage collection.
			plugin.endermage.add(p.getName());
		}
		p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Endermage " + ChatColor.GRAY + "kit!");
		PlayerInventory inv = p.getInventory();
		
		// Clear Inventory
		Utils.clearInv(p);
		
		// Sword
		ItemStack pvp = new ItemStack(Material.IRON_SWORD);
		// Sharpness 1 is within the normal range for a sword, so the checked addEnchantment call
		// is enough here.
		pvp.addEnchantment(Enchantment.DAMAGE_ALL, 1);
		inv.addItem(pvp);
		
		// Portal
		ItemStack rod = new ItemStack(Material.PORTAL);
		// The display name and the single lore line are set on the meta, which then has to be
		// written back with setItemMeta before the item is added.
		ItemMeta rodmeta = rod.getItemMeta();
		rodmeta.setDisplayName(ChatColor.AQUA + "Endermage Portal");
		List<String> lore = new ArrayList<String>();
		lore.add(ChatColor.GRAY + "Place to teleport players to the portal!");
		rodmeta.setLore(lore);
		rod.setItemMeta(rodmeta);
		inv.addItem(rod);
		
		ItemStack lhelmet = new  ItemStack(Material.LEATHER_HELMET,1);
		LeatherArmorMeta lam = (LeatherArmorMeta)lhelmet.getItemMeta();	
		// All four armour pieces get the same violet colour (100, 0, 255). Each one writes its
		// meta back before the enchantment is added, so the colour and the protection both stay on
		// the item.
		lam.setColor(Color.fromRGB(100,0,255));
		lhelmet.setItemMeta(lam);
		lhelmet.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
		inv.setHelmet(lhelmet);
		
		ItemStack lchest = new  ItemStack(Material.LEATHER_CHESTPLATE,1);
		LeatherArmorMeta lch = (LeatherArmorMeta)lchest.getItemMeta();	
		lch.setColor(Color.fromRGB(100,0,255));
		lchest.setItemMeta(lch);
		lchest.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
		inv.setChestplate(lchest);
		
		ItemStack llegs = new  ItemStack(Material.LEATHER_LEGGINGS,1);
		LeatherArmorMeta leg = (LeatherArmorMeta)llegs.getItemMeta();	
		leg.setColor(Color.fromRGB(100,0,255));
		llegs.setItemMeta(leg);
		llegs.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
		inv.setLeggings(llegs);
		
		ItemStack lboots = new  ItemStack(Material.LEATHER_BOOTS,1);
		LeatherArmorMeta lbo = (LeatherArmorMeta)lboots.getItemMeta();	
		lbo.setColor(Color.fromRGB(100,0,255));
		lboots.setItemMeta(lbo);
		lboots.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
		inv.setBoots(lboots);
		
		// The duration is counted in ticks: 50,000,000 ticks divided by 20 per second is 2,500,000
		// seconds, about 694 hours, so it lasts for practically the whole session. Amplifier 0
		// means Speed I.
		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 50000000, 0));
		Utils.giveSoup(p);
		// If ehg is enabled in configuration file
		// give player bowls and mushrooms
		if (plugin.getConfig().getBoolean("ehg")) {
			ItemStack bowl = new ItemStack(Material.BOWL, 64);
			ItemStack red = new ItemStack(Material.RED_MUSHROOM, 64);
			ItemStack brown = new ItemStack(Material.BROWN_MUSHROOM, 64);
			// These slots are written directly and overwrite any soup or other item that is
			// already there.
			inv.setItem(15, bowl);
			inv.setItem(16, red);
			inv.setItem(17, brown);
		}
		return true;
	}
}
