/*
 * Gives the Cactus kit after the same three checks as the other kit commands: the sender is a
 * player, holds "k.cactus", and is not yet in Main's used set. Unlike most of the other kits here,
 * it adds the name only to used and to no kit-specific set. It then clears the inventory and hands
 * out a Sharpness II diamond sword, permanent Speed II, a cactus block worn as a helmet, and
 * chainmail with Thorns and Unbreaking. Soup and the optional "ehg" stacks follow.
 */
package synofen;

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
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Cactus implements CommandExecutor, Listener{

	private Main plugin;

	public Cactus(Main plugin){
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			return true;
		}
		
		Player p = (Player) sender;
		
		if (!p.hasPermission("k.cactus")) {
			p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
			return true;
		}
		if (plugin.used.contains(p.getName())){
			p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
			p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/suicide " + ChatColor.GRAY + "to remove your kit!");
			return true;
		}
		
		// Marking the name before building items means a failure below still counts as a received
		// kit.
		plugin.used.add(p.getName());
		
		p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Cactus " + ChatColor.GRAY + "kit!");
		
		PlayerInventory inv = p.getInventory();
		Utils.clearInv(p);
		
		ItemStack wsword = new ItemStack(Material.DIAMOND_SWORD);
		// Sharpness II is within the vanilla limit, so the checked addEnchantment is enough here.
		wsword.addEnchantment(Enchantment.DAMAGE_ALL, 2);
		inv.addItem(wsword);
		
		// Duration is in ticks: 50000000 at 20 ticks per second is 2,500,000 seconds, about 29
		// days. Amplifier 1 means level II because amplifiers count from zero.
		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 50000000, 1));
	    
		// setHelmet accepts any item, so a non-armour block can occupy the head slot.
		ItemStack lhelmet = new ItemStack(Material.CACTUS, 1);
	    inv.setHelmet(lhelmet);
	    
	    ItemStack lchest = new ItemStack(Material.CHAINMAIL_CHESTPLATE, 1);
	    // Unbreaking 10 and Thorns 4 are above the vanilla maximums, so the unsafe variant is
	    // needed; addEnchantment would throw IllegalArgumentException. Leggings and boots get
	    // Thorns 3 instead of 4.
	    lchest.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
	    lchest.addUnsafeEnchantment(Enchantment.THORNS, 4);
	    inv.setChestplate(lchest);
	    
	    ItemStack llegs = new ItemStack(Material.CHAINMAIL_LEGGINGS, 1);
	    llegs.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
	    llegs.addUnsafeEnchantment(Enchantment.THORNS, 3);
	    inv.setLeggings(llegs);
	    
	    ItemStack lboots = new ItemStack(Material.CHAINMAIL_BOOTS, 1);
	    lboots.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
	    lboots.addUnsafeEnchantment(Enchantment.THORNS, 3);
	    inv.setBoots(lboots);
	    
	    Utils.giveSoup(p);

		if (plugin.getConfig().getBoolean("ehg")){
			ItemStack bowl = new ItemStack(Material.BOWL, 64);
			ItemStack red = new ItemStack(Material.RED_MUSHROOM, 64);
			ItemStack brown = new ItemStack(Material.BROWN_MUSHROOM, 64);
			
			// These stacks overwrite whatever already sits in slots 15 to 17.
			inv.setItem(15, bowl);
			inv.setItem(16, red);
			inv.setItem(17, brown);
		}
		
		return true;
	}
	
}
