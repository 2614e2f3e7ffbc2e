/*
 * Checks the sender's k.report permission, then the argument count, then that the named player is
 * online, and stops at the first failure with one red message. Only then does it join the reason,
 * broadcast it to online holders of k.reports and confirm to the sender.
 */
package commands;

import java.util.Arrays;

import me.Mirerio.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Serves /report PLAYER REASON. Every online player with k.reports is told who reported whom and why.
 */
public class Report implements CommandExecutor {

	private Main plugin;

	public Report(Main plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!sender.hasPermission("k.report")) {
			sender.sendMessage(ChatColor.RED + "You need permission node k.report to use this command!");
			return true;
		}
		// One argument alone, as in "/report bob", has no reason and is refused.
		if (args.length < 2) {
			sender.sendMessage(ChatColor.RED + "Usage: /report <player> <reason>");
			return true;
		}
		Player target = Bukkit.getPlayer(args[0]);
		if (target == null) {
			sender.sendMessage(ChatColor.RED + args[0] + " is not online!");
			return true;
		}
		// Every word after the player's name belongs to the reason.
		String reason = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
		// The sender gets this line too when they hold k.reports.
		for (Player staff : Bukkit.getOnlinePlayers()) {
			if (staff.hasPermission("k.reports")) {
				staff.sendMessage(ChatColor.AQUA + sender.getName() + ChatColor.GRAY + " has reported " + ChatColor.AQUA + target.getName() + ChatColor.GRAY + " for: " + ChatColor.RED + reason);
			}
		}
		sender.sendMessage(ChatColor.GRAY + "Your report on " + ChatColor.AQUA + target.getName() + ChatColor.GRAY + " has been sent to the staff.");
		return true;
	}

}
