/*
 * Shows the kit list to senders holding k.kitlist: the kit names come from the config's kitlist
 * entry, followed by two fixed lines. Any sender type may use it.
 */
package commands;

import me.Mirerio.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class KitList implements CommandExecutor {
	
	private Main plugin;
	
	public KitList(Main plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("kitlist")){
			if(sender.hasPermission("k.kitlist")){
				// translateAlternateColorCodes turns & codes in the config text into § colour
				// codes; the fixed lines already use § directly.
				sender.sendMessage("§3Kits: " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("kitlist")));
				sender.sendMessage("§b/Spectate /Soup /Arepair");
				sender.sendMessage("§3/sk help");
			
			}else{
				sender.sendMessage(ChatColor.RED + "You need permission node k.kitlist to use this command!");
				
			}
		}
		// True even when permission is denied or the name differs, so Bukkit never adds usage text
		// here.
		return true;
	}

}
