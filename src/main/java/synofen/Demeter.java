/*
 * Gives the Demeter kit behind the same gate as the other kits: the sender is a player with
 * "k.demeter", and its name is not already in Main's used set. The name is added to used and to
 * Main's hermes set, and the inventory is cleared. The player receives a stone hoe with Unbreaking
 * X and Sharpness IV, four Unbreaking X leather armour pieces, and soup. The armour is green
 * except for a red chestplate. Bowl and mushroom stacks are added when "ehg" is true.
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

public class Demeter implements CommandExecutor, Listener{

	private Main plugin;

	public Demeter(Main plugin){
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			return true;
		}
		
		Player p = (Player) sender;
		
		if (!p.hasPermission("k.demeter")) {
			p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
			return true;
		}
		if (plugin.used.contains(p.getName())){
			p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
			p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/suicide " + ChatColor.GRAY + "to remove your kit!");
			return true;
		}
		
		plugin.used.add(p.getName());
		// The set written here is plugin.hermes, the same field name any other code reading Main
		// would see for this player.
		plugin.hermes.add(p.getName());
		
		// The prefix comes from the "kitrecieve" config entry and the kit name is appended in
		// aqua.
		p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Demeter " + ChatColor.GRAY + "kit!");
		
		PlayerInventory inv = p.getInventory();
		Utils.clearInv(p);
		
		ItemStack wsword = new ItemStack(Material.STONE_HOE);
		// Both enchantments go through the unsafe method. Unbreaking 10 is above the vanilla cap
		// of 3, and the checked addEnchantment rejects Sharpness on a hoe, so it would throw
		// there.
		wsword.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		wsword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 4);
		inv.addItem(wsword);
		
		ItemStack lhelmet = new ItemStack(Material.LEATHER_HELMET, 1);
	    lhelmet.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
	    lhelmet.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
	    // The colour is set on the meta copy and only applies after setItemMeta. The cast is valid
	    // because leather armour uses LeatherArmorMeta.
	    LeatherArmorMeta lam = (LeatherArmorMeta) lhelmet.getItemMeta();
	    lam.setColor(Color.fromRGB(0, 51, 0));
	    lhelmet.setItemMeta(lam);
	    inv.setHelmet(lhelmet);

	    ItemStack lchest = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
	    lchest.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
	    lchest.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
	    LeatherArmorMeta lch = (LeatherArmorMeta) lchest.getItemMeta();
	    // The chestplate is the one piece with a different colour, 152,0,0; the other three use
	    // 0,51,0.
	    lch.setColor(Color.fromRGB(152, 0, 0));
	    lchest.setItemMeta(lch);
	    inv.setChestplate(lchest);
	    
	    ItemStack llegs = new ItemStack(Material.LEATHER_LEGGINGS, 1);
	    llegs.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
	    llegs.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
	    LeatherArmorMeta leg = (LeatherArmorMeta) llegs.getItemMeta();
	    leg.setColor(Color.fromRGB(0, 51, 0));
	    llegs.setItemMeta(leg);
	    inv.setLeggings(llegs);
	    
	    ItemStack lboots = new ItemStack(Material.LEATHER_BOOTS, 1);
	    lboots.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
	    lboots.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
	    LeatherArmorMeta lbo = (LeatherArmorMeta) lboots.getItemMeta();
	    lbo.setColor(Color.fromRGB(0, 51, 0));
	    lboots.setItemMeta(lbo);
	    inv.setBoots(lboots);

	    Utils.giveSoup(p);
		// When "ehg" is true, 64 bowls and 64 of each mushroom overwrite slots 15, 16 and 17 in
		// main storage.
		if (plugin.getConfig().getBoolean("ehg")){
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
