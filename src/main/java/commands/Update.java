/*
 * Prints a two-page changelog for the update command to any sender holding k.update. Because there
 * is no Player check, the console can also run it. With no arguments, page one is sent. With
 * exactly one argument, "2" sends page two and anything else gets a refusal message. Two or more
 * arguments, a missing permission or another label all return false, so Bukkit shows the usage
 * text.
 */
package commands;

import me.Mirerio.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;

public class Update implements CommandExecutor, Listener {

	private Main plugin;

	public Update(Main plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Matches the typed label, so aliases of the command do not reach the pages.
		if (label.equalsIgnoreCase("update")) {
			if (sender.hasPermission("k.update")) {
				// A bare /update always shows page one, and the last line of that page tells how
				// to reach page two.
				if (args.length == 0) {
					sender.sendMessage(ChatColor.GRAY
							+ "----------§6Updates (1/2) §7----------");
					sender.sendMessage("§bUpdate 1.0: §eReleased plugin on spigotmc.org | Report all bugs on Plugin Page");
					sender.sendMessage("§bUpdate 1.1: §eAdded a toggle for /spectate, Fixed Fall Damage Error.");
					sender.sendMessage("§bUpdate 1.1.1: §eFixed PermissionsEx Error");
					sender.sendMessage("§bUpdate 1.1.2: §eOn GhostHit Bug");
					sender.sendMessage("§bUpdate 1.2: §eAdded in a Kit GUI with /kits (perm nodes on Spigot Page!) Added Suicide Command.");
					sender.sendMessage("§bUpdate 1.3: §eRedid the GUI. Configurable /kitlist, and kit recieve messages.");
					sender.sendMessage("§bUpdate 1.3.1: §eBug fixes. Fixed /resetkit. Added Open GUI kit sign.");
					sender.sendMessage("§bUpdate 1.3.2: §eGUI fix. Editable amount of credits per kill. Config Option to disable killstreak announcements");
					sender.sendMessage("Do /update 2 : to see the second page of updates.");
					return true;
				}
				if (args.length == 1) {
					// Case-insensitive, but "2" is the only page accepted here; typing 1 does not
					// show page one again.
					if (args[0].equalsIgnoreCase("2")) {
						sender.sendMessage(ChatColor.GRAY
								+ "----------§6Updates (2/2) §7----------");
						sender.sendMessage("§bUpdate 1.3.3: §eEnable/Disable fall damage in config. Added a Shame option in config. Help Menu fix. Another resetkit fix.");
						sender.sendMessage("§bUpdate 1.4: §eAdded Stomper and Endermage. Editable help menu and kit descriptions (Check config).");
						sender.sendMessage("§bUpdate 1.4.1: §eAdded LuckyHit Kit. Revamped EHG System. \n Support in kitlist. Added Rhino into the GUI.");
						sender.sendMessage("§bUpdate 1.4.2: §eBug fixes. LuckyHit Fix.");
						sender.sendMessage("§bUpdate 1.4.3: §eAdded perm node k.extra to give extra credits for killstreaks. Added special abilities to Percy kit. Revamped Cyclops kit.");
						sender.sendMessage("§bUpdate 1.5: §eAdded a config option for the old percy kit. Added a page 2 of /update. Added exp to track killstreak. Added /report. Added the Fisherman Kit. Added a FULL customizable help menu. Changed PvP to Knight.");
						sender.sendMessage("§bUpdate 1.5.1: §eBug fixes. LuckyHit Fix. Endermage fix. Wolf Fix. Kit Sign fix. See ReadMe. GUI Fix. Prepped for full custom GUI, next update. ResetKit fix. Added removing kits, items, potion effects, and armour when a player leaves and rejoins.");
						sender.sendMessage("§bUpdate 1.5.2: §eBug fixes. Kit Event Fixes. Fixed kits so you can't use special abilities in a no-pvp or spawn area. Prepped for NEW upcoming content.");
						sender.sendMessage("§bUpdate 1.6: §eAdded Zombie Kit. Added cooldown for soldier kit. Added config option for removing kits, armors, etc when leaving and rejoining. Added config option for removing armor in your inventory. Prepped for new kit system for GUI and kitlist. Prepped for messages.yml.");
						sender.sendMessage("§bUpdate 1.6.1: §eSmall Update: Implemented New Kit System, Only with Knight (Check bugs), Added new config option for dropping. Fixed Spectate bug with kits.");
					} else {
						// Any other single argument, for example 3, gets this message instead of a
						// page.
						sender.sendMessage(ChatColor.RED + "You don't have permission to look at this.");
					}
					// Both outcomes of a single argument count as handled, so no usage text
					// follows.
					return true;
				}
			}
		}

		// Reached for other labels, for a sender without k.update, or for two or more arguments.
		return false;
	}
}
