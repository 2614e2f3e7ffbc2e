/*
 * Equips a player with the Bartender kit: an iron sword, a potion item named Beer, and mixed iron,
 * leather, chainmail and diamond armour. onCommand rejects non-players, players without the
 * permission and names already in the plugin's shared used collection. It then adds the name to
 * both used and the bartender collection before clearing and refilling the inventory. The mushroom
 * refill depends on the ehg config flag.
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

public class Bartender implements CommandExecutor, Listener{

	
	private Main plugin;
	
	public Bartender(Main plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Each return is true, so refusals surface only as chat messages, never as Bukkit usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			return true;
		}

		Player p = (Player) sender;

		if (!p.hasPermission("k.bartender")) {
			p.sendMessage(ChatColor.GRAY
					+ "You do not own this kit!");
			return true;
		}
		
		// This is the same name-keyed one-kit guard used by every kit in this package.
		if(plugin.used.contains(p.getName())) {
			p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
			p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/suicide " + ChatColor.GRAY + "to remove your kit!");
			return true;
		}
		

		// The name goes into both collections before any item is created.
		plugin.used.add(p.getName());
		plugin.bartender.add(p.getName());
		p.sendMessage(ChatColor.GRAY + this.plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Bartender " + ChatColor.GRAY + "kit!");
		
		PlayerInventory inv = p.getInventory();
		
		Utils.clearInv(p);
		
		ItemStack wsword = new ItemStack(Material.IRON_SWORD);
		// Only a display name is set on this potion; no potion data or effects are assigned here.
		// Unlike the other kit items, the name carries no colour code.
		ItemStack beer = new ItemStack(Material.POTION);
		ItemMeta beermeta = beer.getItemMeta();
		beermeta.setDisplayName("Beer");
		beer.setItemMeta(beermeta);
		
		inv.addItem(wsword);
		inv.addItem(beer);
		
		ItemStack lhelmet = new ItemStack(Material.IRON_HELMET, 1);
		inv.setHelmet(lhelmet);
		
		ItemStack lchest = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
		LeatherArmorMeta lch = (LeatherArmorMeta) lchest.getItemMeta();
		// All three components are 0, the lowest value fromRGB accepts.
		lch.setColor(Color.fromRGB(0, 0, 0));
		lchest.setItemMeta(lch);
		inv.setChestplate(lchest);
		
		ItemStack llegs = new ItemStack(Material.CHAINMAIL_LEGGINGS, 1);
		// This is unsafe because level 10 is above Unbreaking's cap of 3, which addEnchantment
		// would refuse.
		llegs.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		inv.setLeggings(llegs);
		
		ItemStack lboots = new ItemStack(Material.DIAMOND_BOOTS, 1);
		inv.setBoots(lboots);
		
		Utils.giveSoup(p);
		
		// This is false when the key is missing. When true, slots 15 to 17 are replaced with full
		// stacks after giveSoup has run.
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
