/*
 * Gives the Dionysus kit when the sender is a player with "k.dionysus" whose name is not yet in
 * Main's shared used set; otherwise it sends a gray refusal and returns. On success the name is
 * added to used and dionysus, and the inventory is cleared. The kit is a plain stone sword, a vine
 * renamed "Vine", an unenchanted dyed leather helmet and chestplate, and soup. Mushroom and bowl
 * stacks are added when "ehg" is set.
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
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class Dionysus implements CommandExecutor, Listener{

	private Main plugin;

	public Dionysus(Main plugin){
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			return true;
		}
		
		Player p = (Player) sender;
		
		if (!p.hasPermission("k.dionysus")) {
			p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
			return true;
		}
		if (plugin.used.contains(p.getName())){
			p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
			p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/suicide " + ChatColor.GRAY + "to remove your kit!");
			return true;
		}
		
		// Recording the name first means later failures still leave the player blocked from
		// another kit.
		plugin.used.add(p.getName());
		plugin.dionysus.add(p.getName());
		
		p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Dionysus " + ChatColor.GRAY + "kit!");
		
		PlayerInventory inv = p.getInventory();
		Utils.clearInv(p);
		
		ItemStack wsword = new ItemStack(Material.STONE_SWORD);
		ItemStack vine = new ItemStack(Material.VINE);
		// Only the display name is changed, to aqua "Vine"; no lore is set. The meta copy must be
		// written back with setItemMeta.
		ItemMeta vinemeta = vine.getItemMeta();
		vinemeta.setDisplayName(ChatColor.AQUA + "Vine");
		vine.setItemMeta(vinemeta);
		// addItem fills the first free slot, so the sword lands before the vine.
		inv.addItem(wsword);
		inv.addItem(vine);
		
		ItemStack lhelmet = new ItemStack(Material.LEATHER_HELMET, 1);
	    // Only head and chest armour is given, both without enchantments. The helmet uses 25,51,0
	    // and the chestplate 51,0,25, each applied through the copied LeatherArmorMeta.
	    LeatherArmorMeta lam = (LeatherArmorMeta) lhelmet.getItemMeta();
	    lam.setColor(Color.fromRGB(25, 51, 0));
	    lhelmet.setItemMeta(lam);
	    inv.setHelmet(lhelmet);

	    ItemStack lchest = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
	    LeatherArmorMeta lch = (LeatherArmorMeta) lchest.getItemMeta();
	    lch.setColor(Color.fromRGB(51, 0, 25));
	    lchest.setItemMeta(lch);
	    inv.setChestplate(lchest);

	    Utils.giveSoup(p);
		// setItem on fixed slots 15 to 17 replaces whatever is there with full 64-item stacks.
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
