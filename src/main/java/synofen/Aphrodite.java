/*
 * Equips a player with the Aphrodite kit when they run its command, hold its permission and have
 * no kit yet. The single onCommand method runs three guards, then records the player's name in the
 * plugin's shared used collection and its aphrodite collection, announces the kit, empties the
 * inventory and fills the hand, armour and optional mushroom slots. Every kit command in this
 * package checks used, so these commands share the one-kit-per-name rule.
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
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class Aphrodite implements CommandExecutor, Listener{

	private Main plugin;
	
	public Aphrodite(Main plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Every branch returns true, so Bukkit never falls back to printing the command's usage text;
	 * refusals are reported by chat message instead.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		// Console and command blocks are turned away before the cast below, which would otherwise
		// throw ClassCastException.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			return true;
		}

		Player p = (Player) sender;

		if (!p.hasPermission("k.aphrodite")) {
			p.sendMessage(ChatColor.GRAY
					+ "You do not own this kit!");
			return true;
		}
		
		// Players are keyed by name. Because this runs after the permission test, a player without
		// the permission gets that message even if they already hold a kit.
		if(plugin.used.contains(p.getName())) {
			p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
			p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/suicide " + ChatColor.GRAY + "to remove your kit!");
			return true;
		}
		
		// The name is registered before anything is equipped, so from here on the used check
		// refuses every other kit command in this package for this name.
		plugin.used.add(p.getName());
		plugin.aphrodite.add(p.getName());
		p.sendMessage(ChatColor.GRAY + this.plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Aphrodite " + ChatColor.GRAY + "kit!");
		
		PlayerInventory inv = p.getInventory();
		
		// This runs before the first addItem, so the kit lands in an emptied inventory. addItem
		// fills free slots in call order: sword first, then bush.
		Utils.clearInv(p);
		
		ItemStack wsword = new ItemStack(Material.STONE_SWORD);
		
		ItemStack bush = new ItemStack(Material.DEAD_BUSH);
		ItemMeta bushmeta = bush.getItemMeta();
		bushmeta.setDisplayName(ChatColor.AQUA + "Right click a player with this!");
		bush.setItemMeta(bushmeta);
		
		inv.addItem(wsword);
		inv.addItem(bush);

		ItemStack lhelmet = new ItemStack(Material.GOLD_HELMET, 1);
		lhelmet.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
		inv.setHelmet(lhelmet);
		
		// Both enchantments go on before getItemMeta, so the dyed meta copy already holds them and
		// setItemMeta writes them back with the colour.
		ItemStack lchest = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
		lchest.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
		lchest.addEnchantment(Enchantment.THORNS, 1);
		LeatherArmorMeta lch = (LeatherArmorMeta) lchest.getItemMeta();
		// fromRGB takes components from 0 to 255. The chest, leggings and boots share this colour,
		// while the helmet is gold and undyed.
		lch.setColor(Color.fromRGB(153, 0, 0));
		lchest.setItemMeta(lch);
		inv.setChestplate(lchest);
		
		ItemStack llegs = new ItemStack(Material.LEATHER_LEGGINGS, 1);
		// enchant before copying the meta so setItemMeta keeps it
		llegs.addEnchantment(Enchantment.DURABILITY, 3);
		LeatherArmorMeta leg = (LeatherArmorMeta) llegs.getItemMeta();
		
		leg.setColor(Color.fromRGB(153, 0, 0));
		llegs.setItemMeta(leg);
		inv.setLeggings(llegs);
		
		ItemStack lboots = new ItemStack(Material.LEATHER_BOOTS, 1);
		LeatherArmorMeta lbo = (LeatherArmorMeta) lboots.getItemMeta();
		lbo.setColor(Color.fromRGB(153, 0, 0));
		lboots.setItemMeta(lbo);
		inv.setBoots(lboots);
		
		Utils.giveSoup(p);
		
		// getBoolean yields false when the key is absent, so the refill is opt-in. setItem
		// overwrites slots 15, 16 and 17 in the main storage rows whatever giveSoup put there,
		// each with a full stack of 64.
		if(plugin.getConfig().getBoolean("ehg")) {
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
