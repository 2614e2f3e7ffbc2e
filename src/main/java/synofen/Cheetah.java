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

public class Cheetah implements CommandExecutor, Listener{

	private Main plugin;

	public Cheetah(Main plugin){
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			return true;
		}
		
		Player p = (Player) sender;
		
		if (!p.hasPermission("k.cheetah")) {
			p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
			return true;
		}
		if (plugin.used.contains(p.getName())){
			p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
			p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/suicide " + ChatColor.GRAY + "to remove your kit!");
			return true;
		}
		
		plugin.used.add(p.getName());
		plugin.cheetah.add(p.getName());
		
		p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Cheetah " + ChatColor.GRAY + "kit!");
		
		PlayerInventory inv = p.getInventory();
		Utils.clearInv(p);

		ItemStack wsword = new ItemStack(Material.IRON_SWORD);
		// Unbreaking 10 exceeds the vanilla maximum of 3, so the unsafe method is used for both
		// enchantments.
		wsword.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		wsword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 1);
		ItemStack sugar = new ItemStack(Material.SUGAR);
		// Name and lore are set on the meta copy and only applied by setItemMeta. Each lore list
		// entry becomes one tooltip line, here a single gray line.
		ItemMeta sugarmeta = sugar.getItemMeta();
		sugarmeta.setDisplayName(ChatColor.AQUA + "Sugar Rush");
		List<String> lore = new ArrayList<String>();
		lore.add(ChatColor.GRAY + "Gain speed!");
		sugarmeta.setLore(lore);
		sugar.setItemMeta(sugarmeta);
		// addItem fills the first free slot, so adding the sword before the sugar gives the sword
		// the earlier slot.
		inv.addItem(wsword);
		inv.addItem(sugar);

		// The iron armour pieces are created without meta or enchantments.
		inv.setHelmet(new ItemStack(Material.IRON_HELMET));
		inv.setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
		inv.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
		inv.setBoots(new ItemStack(Material.IRON_BOOTS) );

	    Utils.giveSoup(p);
	    
		if (plugin.getConfig().getBoolean("ehg")){
			ItemStack bowl = new ItemStack(Material.BOWL, 64);
			ItemStack red = new ItemStack(Material.RED_MUSHROOM, 64);
			ItemStack brown = new ItemStack(Material.BROWN_MUSHROOM, 64);
			
			inv.setItem(15, bowl);
			// The slots are fixed indices and the bowl, red mushroom and brown mushroom stacks
			// replace anything already there.
			inv.setItem(16, red);
			inv.setItem(17, brown);
		}
		
		return true;
	}
	
}
