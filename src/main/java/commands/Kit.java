package commands;

import me.Mirerio.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Kit implements CommandExecutor {
	
	private Main plugin;
	
	public Kit(Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * Prints the description of one kit, read from the config key named after that kit.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		CommandSender p = sender;
		// Both the kit and kitinfo commands are handled here.
		if(cmd.getName().equalsIgnoreCase("kit") || cmd.getName().equalsIgnoreCase("kitinfo")){
			// With no argument, every check below fails on args.length == 1, so the method ends at
			// the final return.
			if(args.length == 0){
				p.sendMessage(ChatColor.RED + "Please specify a kit  to see it's description!");
			}
			// Kit names match case-insensitively, and each kit reads the config key of the same
			// name in lower case. No space is added between "/Apollo" and the config text, so the
			// value must begin with its own separator. For example, " - fire arrows" shows as
			// "/Apollo - fire arrows". A missing key yields null, and string concatenation prints
			// it as "null".
			if (args.length == 1 && args[0].equalsIgnoreCase("apollo")){
				p.sendMessage(ChatColor.GOLD + "/Apollo" + ChatColor.GRAY + plugin.getConfig().getString("apollo"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("fisherman")){
				p.sendMessage(ChatColor.GOLD + "/Fisherman" + ChatColor.GRAY + plugin.getConfig().getString("fisherman"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("luckyhit")){
				p.sendMessage(ChatColor.GOLD + "/Luckyhit" + ChatColor.GRAY + plugin.getConfig().getString("luckyhit"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("minotaur")){
				p.sendMessage(ChatColor.GOLD + "/Minotaur" + ChatColor.GRAY + plugin.getConfig().getString("minotaur"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("endermage")){
				p.sendMessage(ChatColor.GOLD + "/Endermage" + ChatColor.GRAY + plugin.getConfig().getString("endermage"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("stomper")){
				p.sendMessage(ChatColor.GOLD + "/Stomper" + ChatColor.GRAY + plugin.getConfig().getString("stomper"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("cactus")){
				p.sendMessage(ChatColor.GOLD + "/Cactus" + ChatColor.GRAY + plugin.getConfig().getString("cactus"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("ironman")){
				p.sendMessage(ChatColor.GOLD + "/Ironman" + ChatColor.GRAY + plugin.getConfig().getString("ironman"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("zeus")){
				p.sendMessage(ChatColor.GOLD + "/Zeus" + ChatColor.GRAY + plugin.getConfig().getString("zeus"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("hermes")){
				p.sendMessage(ChatColor.GOLD + "/Hermes" + ChatColor.GRAY + plugin.getConfig().getString("hermes"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("grimreaper")){
				p.sendMessage(ChatColor.GOLD + "/Grimreaper" + ChatColor.GRAY + plugin.getConfig().getString("grimreaper"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("dionysus")){
				p.sendMessage(ChatColor.GOLD + "/Dionysus" + ChatColor.GRAY + plugin.getConfig().getString("dionysus"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("hercules")){
				p.sendMessage(ChatColor.GOLD + "/Hercules" + ChatColor.GRAY + plugin.getConfig().getString("hercules"));
				return true;
			}
			// equalsIgnoreCase makes the capital T irrelevant. The config key read is still lower
			// case "terrorist".
			if (args.length == 1 && args[0].equalsIgnoreCase("Terrorist")){
				p.sendMessage(ChatColor.GOLD + "/Terrorist" + ChatColor.GRAY + plugin.getConfig().getString("terrorist"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("wither")){
				p.sendMessage(ChatColor.GOLD + "/Wither" + ChatColor.GRAY + plugin.getConfig().getString("wither"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("aphrodite")){
				p.sendMessage(ChatColor.GOLD + "/Aphrodite" + ChatColor.GRAY + plugin.getConfig().getString("aphrodite"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("demeter")){
				p.sendMessage(ChatColor.GOLD + "/Demeter" + ChatColor.GRAY + plugin.getConfig().getString("demeter"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("wolverine")){
				p.sendMessage(ChatColor.GOLD + "/Wolverine" + ChatColor.GRAY + plugin.getConfig().getString("wolverine"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("knight")){
				p.sendMessage(ChatColor.GOLD + "/Knight" + ChatColor.GRAY + plugin.getConfig().getString("knight"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("archer")){
				p.sendMessage(ChatColor.GOLD + "/Archer" + ChatColor.GRAY + plugin.getConfig().getString("archer"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("soldier")){
				p.sendMessage(ChatColor.GOLD + "/Soldier" + ChatColor.GRAY + plugin.getConfig().getString("soldier"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("bartender")){
				p.sendMessage(ChatColor.GOLD + "/Bartender" + ChatColor.GRAY + plugin.getConfig().getString("bartender"));
				return true;
			}
			// The shown name is "PrepGirl", but both the typed argument and the config key are
			// "prepgirl".
			if (args.length == 1 && args[0].equalsIgnoreCase("prepgirl")){
				p.sendMessage(ChatColor.GOLD + "/PrepGirl" + ChatColor.GRAY + plugin.getConfig().getString("prepgirl"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("ninja")){
				p.sendMessage(ChatColor.GOLD + "/Ninja" + ChatColor.GRAY + plugin.getConfig().getString("ninja"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("snowman")){
				p.sendMessage(ChatColor.GOLD + "/Snowman" + ChatColor.GRAY + plugin.getConfig().getString("snowman"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("cheetah")){
				p.sendMessage(ChatColor.GOLD + "/Cheetah" + ChatColor.GRAY + plugin.getConfig().getString("cheetah"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("rhino")){
				p.sendMessage(ChatColor.GOLD + "/Rhino" + ChatColor.GRAY + plugin.getConfig().getString("rhino"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("shark")){
				p.sendMessage(ChatColor.GOLD + "/Shark" + ChatColor.GRAY + plugin.getConfig().getString("shark"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("poseidon")){
				p.sendMessage(ChatColor.GOLD + "/Poseidon" + ChatColor.GRAY + plugin.getConfig().getString("poseidon"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("ares")){
				p.sendMessage(ChatColor.GOLD + "/Ares" + ChatColor.GRAY + plugin.getConfig().getString("ares"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("eagle")){
				p.sendMessage(ChatColor.GOLD + "/Eagle" + ChatColor.GRAY + plugin.getConfig().getString("eagle"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("percy")){
				p.sendMessage(ChatColor.GOLD + "/Percy" + ChatColor.GRAY + plugin.getConfig().getString("percy"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("tank")){
				p.sendMessage(ChatColor.GOLD + "/Tank" + ChatColor.GRAY + plugin.getConfig().getString("tank"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("thor")){
				p.sendMessage(ChatColor.GOLD + "/Thor" + ChatColor.GRAY + plugin.getConfig().getString("thor"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("hades")){
				p.sendMessage(ChatColor.GOLD + "/Hades" + ChatColor.GRAY + plugin.getConfig().getString("hades"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("artemis")){
				p.sendMessage(ChatColor.GOLD + "/Artemis" + ChatColor.GRAY + plugin.getConfig().getString("artemis"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("pyro")){
				p.sendMessage(ChatColor.GOLD + "/Pyro" + ChatColor.GRAY + plugin.getConfig().getString("pyro"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("ghost")){
				p.sendMessage(ChatColor.GOLD + "/Ghost" + ChatColor.GRAY + plugin.getConfig().getString("ghost"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("switcher")){
				p.sendMessage(ChatColor.GOLD + "/Switcher" + ChatColor.GRAY + plugin.getConfig().getString("switcher"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("snail")){
				p.sendMessage(ChatColor.GOLD + "/Snail" + ChatColor.GRAY + plugin.getConfig().getString("snail"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("viper")){
				p.sendMessage(ChatColor.GOLD + "/Viper" + ChatColor.GRAY + plugin.getConfig().getString("viper"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("kangaroo")){
				p.sendMessage(ChatColor.GOLD + "/Kangaroo" + ChatColor.GRAY + plugin.getConfig().getString("kangaroo"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("strafe")){
				p.sendMessage(ChatColor.GOLD + "/Strafe" + ChatColor.GRAY + plugin.getConfig().getString("strafe"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("bumblebee")){
				p.sendMessage(ChatColor.GOLD + "/Bumblebee" + ChatColor.GRAY + plugin.getConfig().getString("bumblebee"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("frog")){
				p.sendMessage(ChatColor.GOLD + "/Frog" + ChatColor.GRAY + plugin.getConfig().getString("frog"));
				return true;
			}
			// A new kit needs its own block here and a matching config entry; nothing is generated
			// from the KitType enum.
			if (args.length == 1 && args[0].equalsIgnoreCase("cyclops")){
				p.sendMessage(ChatColor.GOLD + "/Cyclops" + ChatColor.GRAY + plugin.getConfig().getString("cyclops"));
				return true;
			}
		}
		// Unknown kit names and calls with more than one argument end here.
		return false;
	}

}
