/*
 * Repairs a player's worn armour on command. A player with the k.repair permission who is in the
 * plugin's used set has each worn piece reset to durability 0, which is full condition. Console
 * senders are refused before the cast to Player.
 */
package commands;

import me.Mirerio.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

public class Arepair implements CommandExecutor {
	
	private Main plugin;
	
	public Arepair(Main plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			return true;
		}
		Player p = (Player) sender;
		// The typed label is matched, not cmd.getName(), so an alias other than arepair does
		// nothing and still returns true.
		if(label.equalsIgnoreCase("arepair")){
			if(p.hasPermission("k.repair")){
				if (!plugin.used.contains(p.getName())){
					p.sendMessage(ChatColor.RED + "You must have a kit to use this command!");
					return true;
				}
				PlayerInventory inv = p.getInventory();
				// Each slot needs a non-null item whose material name holds a fragment, e.g.
				// DIAMOND_HELMET lowercases to diamond_helmet and passes.
				if(inv.getHelmet() != null && inv.getHelmet().getType().toString().toLowerCase().contains("helmet")){
					inv.getHelmet().setDurability((short) 0);
					}
					if(inv.getChestplate() != null && inv.getChestplate().getType().toString().toLowerCase().contains("chest")){
					inv.getChestplate().setDurability((short) 0);
					}
					if(inv.getLeggings() != null && inv.getLeggings().getType().toString().toLowerCase().contains("leg")){
					inv.getLeggings().setDurability((short) 0);
					}
					if(inv.getBoots() != null && inv.getBoots().getType().toString().toLowerCase().contains("boot")){
					inv.getBoots().setDurability((short) 0);
					}
					p.sendMessage(ChatColor.GRAY + "You have repaired your armour.");
			}else{
				p.sendMessage(ChatColor.RED + "You don't have permission to use this command.");
				
			
			}
		}
		return true;
		}
}
