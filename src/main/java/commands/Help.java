package commands;

import me.Mirerio.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Serves /sk. "/sk help" sends the help menu, one line per entry of the "help" list in config.yml.
 */
public class Help implements CommandExecutor {

	private Main plugin;

	public Help(Main plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (args.length == 1 && args[0].equalsIgnoreCase("help")) {
			// Each line may use & colour codes, as the kitlist value does.
			for (String line : plugin.getConfig().getStringList("help")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', line));
			}
			return true;
		}
		sender.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/sk help " + ChatColor.GRAY + "to see the help menu!");
		return true;
	}

}
