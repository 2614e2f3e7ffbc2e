/*
 * Handles the Prep Girl kit command. It proceeds only when the sender is a player, holds
 * k.prepgirl and has no name in the plugin's shared used collection. It then records the name in
 * both used and the plugin's prepgirl collection, clears the inventory, and equips an enchanted
 * stone sword, a named iron ingot and white leather armor. Soup comes from Utils.giveSoup, and
 * when the ehg config flag is true, three fixed slots are then overwritten with full stacks of
 * bowls and mushrooms.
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

public class PrepGirl implements CommandExecutor, Listener {
	/**
	 * Shared plugin instance whose used collection records who already holds a kit; every kit
	 * command in these classes reads and writes it by player name.
	 */
	private Main plugin;
	public PrepGirl(Main plugin){
		this.plugin = plugin;
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			return true;
		}
		Player p = (Player) sender;
		if (!(p.hasPermission("k.prepgirl"))) {
			p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
			return true;
		}
		// The name is added right after this check and before any item is built, so repeating the
		// command is refused here until something removes the name; the message points the player
		// to /suicide.
		if (plugin.used.contains(p.getName())) {
			p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
			p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA
					+ "/suicide " + ChatColor.GRAY + "to remove your kit!");
			return true;
		}
		plugin.used.add(p.getName());
		plugin.prepgirl.add(p.getName());
		
		p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Prep Girl "
				+ ChatColor.GRAY + "kit!");
		PlayerInventory inv = p.getInventory();
		Utils.clearInv(p);
		ItemStack wsword = new ItemStack(Material.STONE_SWORD);
		// addUnsafeEnchantment skips Bukkit's level and item checks, which Unbreaking 10 needs
		// because its normal maximum is 3.
		wsword.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		wsword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 3);
		ItemStack iphone = new ItemStack(Material.IRON_INGOT);
		ItemMeta iphonemeta = iphone.getItemMeta();
		iphonemeta.setDisplayName(ChatColor.AQUA + "iPhone");
		List<String> lore = new ArrayList<String>();
		lore.add(ChatColor.GRAY + "Wait, let me take a selfie!");
		iphonemeta.setLore(lore);
		// getItemMeta hands back a copy, so the display name and lore only reach the item through
		// this setItemMeta call.
		iphone.setItemMeta(iphonemeta);
		inv.addItem(wsword);
		inv.addItem(iphone);
		ItemStack lhelmet = new ItemStack(Material.LEATHER_HELMET, 1);
		// Protection 3 lies within that enchantment's normal range, so the checked addEnchantment
		// accepts it, while Unbreaking 10 on the next line needs the unsafe call.
		lhelmet.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
		lhelmet.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		// The cast holds because leather armor carries LeatherArmorMeta; fromRGB(255, 255, 255)
		// gives white, and the same get, color and write-back steps repeat for all four pieces.
		LeatherArmorMeta lam = (LeatherArmorMeta) lhelmet.getItemMeta();
		lam.setColor(Color.fromRGB(255, 255, 255));
		lhelmet.setItemMeta(lam);
		inv.setHelmet(lhelmet);
		ItemStack lchest = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
		lchest.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
		lchest.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		LeatherArmorMeta lch = (LeatherArmorMeta) lchest.getItemMeta();
		lch.setColor(Color.fromRGB(255, 255, 255));
		lchest.setItemMeta(lch);
		inv.setChestplate(lchest);
		ItemStack llegs = new ItemStack(Material.LEATHER_LEGGINGS, 1);
		llegs.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
		llegs.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		LeatherArmorMeta leg = (LeatherArmorMeta) llegs.getItemMeta();
		leg.setColor(Color.fromRGB(255, 255, 255));
		llegs.setItemMeta(leg);
		inv.setLeggings(llegs);
		ItemStack lboots = new ItemStack(Material.LEATHER_BOOTS, 1);
		lboots.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
		lboots.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		LeatherArmorMeta lbo = (LeatherArmorMeta) lboots.getItemMeta();
		lbo.setColor(Color.fromRGB(255, 255, 255));
		lboots.setItemMeta(lbo);
		inv.setBoots(lboots);
		Utils.giveSoup(p);
		// setItem replaces whatever sits in slots 15, 16 and 17, the right end of the first
		// storage row above the hotbar, so these stacks overwrite anything giveSoup placed there.
		if(plugin.getConfig().getBoolean("ehg")){
			ItemStack bowl = new ItemStack(Material.BOWL, 64);
			ItemStack red = new ItemStack(Material.RED_MUSHROOM, 64);
			ItemStack brown = new ItemStack(Material.BROWN_MUSHROOM, 64);
			inv.setItem(15, bowl);
			inv.setItem(16, red);
			inv.setItem(17, brown);
		}
		// Always returns true, even when the command is refused, so Bukkit never prints the
		// command's usage text.
		return true;
	}
}
