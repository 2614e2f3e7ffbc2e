/*
 * Prints one kit's description for the kit and kitinfo commands. The single argument is compared
 * case-insensitively against a fixed run of kit names. The first match sends a gold slash-name
 * followed by gray text read from the plugin config under that name's lowercase key, then returns
 * at once, so at most one description is sent. Any other argument count, or a name with no block,
 * ends in false, which Bukkit answers with the command's usage text.
 */
package commands;

import me.Mirerio.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Keeps only the plugin reference, used to read config values; no state is held between calls.
 */
public class Kit implements CommandExecutor {
	
	private Main plugin;
	
	public Kit(Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * No Player check is made, so the console can read descriptions too; nothing here depends on
	 * the sender type.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// cmd.getName() is the registered name, so any alias resolving to kit or kitinfo reaches
		// the same lookup, unlike the label match in Arepair.
		if(cmd.getName().equalsIgnoreCase("kit") || cmd.getName().equalsIgnoreCase("kitinfo")){
			// With no argument the prompt is sent but control continues; every later test needs
			// length 1, so none match and the method returns false, adding the usage text after
			// the prompt.
			if(args.length == 0){
				sender.sendMessage(ChatColor.RED + "Please specify a kit  to see it's description!");
			}
			// Every test repeats args.length == 1, so /kit apollo extra, with two arguments, skips
			// all blocks even though the first word matches.
			if (args.length == 1 && args[0].equalsIgnoreCase("apollo")){
				// No separator is added between the name and the config text, so any space or
				// punctuation after /Apollo must come from the config value itself.
				sender.sendMessage(ChatColor.GOLD + "/Apollo" + ChatColor.GRAY + plugin.getConfig().getString("apollo"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("fisherman")){
				sender.sendMessage(ChatColor.GOLD + "/Fisherman" + ChatColor.GRAY + plugin.getConfig().getString("fisherman"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("luckyhit")){
				// The config is read on each match rather than cached here, so whatever
				// getConfig() holds at call time is what the sender sees.
				sender.sendMessage(ChatColor.GOLD + "/Luckyhit" + ChatColor.GRAY + plugin.getConfig().getString("luckyhit"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("minotaur")){
				sender.sendMessage(ChatColor.GOLD + "/Minotaur" + ChatColor.GRAY + plugin.getConfig().getString("minotaur"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("endermage")){
				sender.sendMessage(ChatColor.GOLD + "/Endermage" + ChatColor.GRAY + plugin.getConfig().getString("endermage"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("stomper")){
				sender.sendMessage(ChatColor.GOLD + "/Stomper" + ChatColor.GRAY + plugin.getConfig().getString("stomper"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("cactus")){
				sender.sendMessage(ChatColor.GOLD + "/Cactus" + ChatColor.GRAY + plugin.getConfig().getString("cactus"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("ironman")){
				sender.sendMessage(ChatColor.GOLD + "/Ironman" + ChatColor.GRAY + plugin.getConfig().getString("ironman"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("zeus")){
				sender.sendMessage(ChatColor.GOLD + "/Zeus" + ChatColor.GRAY + plugin.getConfig().getString("zeus"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("hermes")){
				sender.sendMessage(ChatColor.GOLD + "/Hermes" + ChatColor.GRAY + plugin.getConfig().getString("hermes"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("grimreaper")){
				sender.sendMessage(ChatColor.GOLD + "/Grimreaper" + ChatColor.GRAY + plugin.getConfig().getString("grimreaper"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("dionysus")){
				sender.sendMessage(ChatColor.GOLD + "/Dionysus" + ChatColor.GRAY + plugin.getConfig().getString("dionysus"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("hercules")){
				sender.sendMessage(ChatColor.GOLD + "/Hercules" + ChatColor.GRAY + plugin.getConfig().getString("hercules"));
				return true;
			}
			// The literal Terrorist is capitalised, but equalsIgnoreCase lets terrorist or
			// TERRORIST match equally; the config key read is still the lowercase terrorist.
			if (args.length == 1 && args[0].equalsIgnoreCase("Terrorist")){
				sender.sendMessage(ChatColor.GOLD + "/Terrorist" + ChatColor.GRAY + plugin.getConfig().getString("terrorist"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("wither")){
				sender.sendMessage(ChatColor.GOLD + "/Wither" + ChatColor.GRAY + plugin.getConfig().getString("wither"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("aphrodite")){
				sender.sendMessage(ChatColor.GOLD + "/Aphrodite" + ChatColor.GRAY + plugin.getConfig().getString("aphrodite"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("demeter")){
				sender.sendMessage(ChatColor.GOLD + "/Demeter" + ChatColor.GRAY + plugin.getConfig().getString("demeter"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("wolverine")){
				sender.sendMessage(ChatColor.GOLD + "/Wolverine" + ChatColor.GRAY + plugin.getConfig().getString("wolverine"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("knight")){
				sender.sendMessage(ChatColor.GOLD + "/Knight" + ChatColor.GRAY + plugin.getConfig().getString("knight"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("archer")){
				sender.sendMessage(ChatColor.GOLD + "/Archer" + ChatColor.GRAY + plugin.getConfig().getString("archer"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("soldier")){
				sender.sendMessage(ChatColor.GOLD + "/Soldier" + ChatColor.GRAY + plugin.getConfig().getString("soldier"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("bartender")){
				sender.sendMessage(ChatColor.GOLD + "/Bartender" + ChatColor.GRAY + plugin.getConfig().getString("bartender"));
				return true;
			}
			// The shown text uses mixed-case PrepGirl while the config key stays lowercase
			// prepgirl; the two strings are independent, so editing one leaves the other
			// unchanged.
			if (args.length == 1 && args[0].equalsIgnoreCase("prepgirl")){
				sender.sendMessage(ChatColor.GOLD + "/PrepGirl" + ChatColor.GRAY + plugin.getConfig().getString("prepgirl"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("ninja")){
				sender.sendMessage(ChatColor.GOLD + "/Ninja" + ChatColor.GRAY + plugin.getConfig().getString("ninja"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("snowman")){
				sender.sendMessage(ChatColor.GOLD + "/Snowman" + ChatColor.GRAY + plugin.getConfig().getString("snowman"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("cheetah")){
				sender.sendMessage(ChatColor.GOLD + "/Cheetah" + ChatColor.GRAY + plugin.getConfig().getString("cheetah"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("rhino")){
				sender.sendMessage(ChatColor.GOLD + "/Rhino" + ChatColor.GRAY + plugin.getConfig().getString("rhino"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("shark")){
				sender.sendMessage(ChatColor.GOLD + "/Shark" + ChatColor.GRAY + plugin.getConfig().getString("shark"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("poseidon")){
				sender.sendMessage(ChatColor.GOLD + "/Poseidon" + ChatColor.GRAY + plugin.getConfig().getString("poseidon"));
				return true;
			}
			// Comparisons are whole-word, so a prefix such as are will not reach ares or any other
			// name; the argument must spell the full kit name.
			if (args.length == 1 && args[0].equalsIgnoreCase("ares")){
				sender.sendMessage(ChatColor.GOLD + "/Ares" + ChatColor.GRAY + plugin.getConfig().getString("ares"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("eagle")){
				sender.sendMessage(ChatColor.GOLD + "/Eagle" + ChatColor.GRAY + plugin.getConfig().getString("eagle"));
				return true;
			}
			// For example /kitinfo PERCY passes the length test, matches percy ignoring case,
			// sends /Percy plus the config value under percy and returns true before any later
			// block is tried.
			if (args.length == 1 && args[0].equalsIgnoreCase("percy")){
				sender.sendMessage(ChatColor.GOLD + "/Percy" + ChatColor.GRAY + plugin.getConfig().getString("percy"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("tank")){
				sender.sendMessage(ChatColor.GOLD + "/Tank" + ChatColor.GRAY + plugin.getConfig().getString("tank"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("thor")){
				sender.sendMessage(ChatColor.GOLD + "/Thor" + ChatColor.GRAY + plugin.getConfig().getString("thor"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("hades")){
				sender.sendMessage(ChatColor.GOLD + "/Hades" + ChatColor.GRAY + plugin.getConfig().getString("hades"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("artemis")){
				sender.sendMessage(ChatColor.GOLD + "/Artemis" + ChatColor.GRAY + plugin.getConfig().getString("artemis"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("pyro")){
				sender.sendMessage(ChatColor.GOLD + "/Pyro" + ChatColor.GRAY + plugin.getConfig().getString("pyro"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("ghost")){
				sender.sendMessage(ChatColor.GOLD + "/Ghost" + ChatColor.GRAY + plugin.getConfig().getString("ghost"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("switcher")){
				sender.sendMessage(ChatColor.GOLD + "/Switcher" + ChatColor.GRAY + plugin.getConfig().getString("switcher"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("snail")){
				sender.sendMessage(ChatColor.GOLD + "/Snail" + ChatColor.GRAY + plugin.getConfig().getString("snail"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("viper")){
				sender.sendMessage(ChatColor.GOLD + "/Viper" + ChatColor.GRAY + plugin.getConfig().getString("viper"));
				return true;
			}
			// No two blocks test the same name, so their order only sets how many comparisons run
			// before a match; the reply for any name does not depend on it.
			if (args.length == 1 && args[0].equalsIgnoreCase("kangaroo")){
				sender.sendMessage(ChatColor.GOLD + "/Kangaroo" + ChatColor.GRAY + plugin.getConfig().getString("kangaroo"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("strafe")){
				sender.sendMessage(ChatColor.GOLD + "/Strafe" + ChatColor.GRAY + plugin.getConfig().getString("strafe"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("bumblebee")){
				sender.sendMessage(ChatColor.GOLD + "/Bumblebee" + ChatColor.GRAY + plugin.getConfig().getString("bumblebee"));
				return true;
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("frog")){
				sender.sendMessage(ChatColor.GOLD + "/Frog" + ChatColor.GRAY + plugin.getConfig().getString("frog"));
				return true;
			}
			// A new kit needs its own block here and a matching config entry; nothing is generated
			// from the KitType enum.
			if (args.length == 1 && args[0].equalsIgnoreCase("cyclops")){
				// This is the last test; a name that matches nothing falls out of the outer if to
				// the final return.
				sender.sendMessage(ChatColor.GOLD + "/Cyclops" + ChatColor.GRAY + plugin.getConfig().getString("cyclops"));
				return true;
			}
		}
		// Reached for a different command name, a wrong argument count or an unknown kit; false
		// makes Bukkit send the usage text registered for the command.
		return false;
	}

}
