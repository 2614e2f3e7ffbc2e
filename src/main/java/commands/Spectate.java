/*
 * Runs a spectate mode that is tracked by the plugin's shared spectate collection of player names.
 * The /spectate command adds or removes the sender's name, hides or shows them to every online
 * player, and grants or revokes flight. The four listeners check that same collection on each
 * event to block item drops, all damage taken, hits on other players and kit-related commands.
 * Entry and exit are both refused while the name is in the plugin's used collection. Suicide's
 * resetkit also removes names from spectate, so the two classes share this state.
 */
package commands;

import me.Mirerio.Main;
import me.Mirerio.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;

public class Spectate implements CommandExecutor, Listener {

	/**
	 * Plugin instance whose spectate and used name collections are read and changed here; it is
	 * set once in the constructor.
	 */
	private Main plugin;

	public Spectate(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onSpectateDrop(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		// Membership is keyed by player name, so the same String that onCommand added is what is
		// looked up on each event.
		if (plugin.spectate.contains(p.getName())) {
			e.setCancelled(true);
			p.sendMessage(ChatColor.GRAY + "You cannot drop items while in" + ChatColor.AQUA + " Spectate Mode.");
		}
	}
	
	@EventHandler
	public void onSpectateHit(EntityDamageEvent e) {
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if (plugin.spectate.contains(p.getName())) {
				e.setCancelled(true);
				if (e.getCause().equals(EntityDamageEvent.DamageCause.ENTITY_EXPLOSION)) {
					e.setCancelled(true);
				} else if (e.getCause().equals(EntityDamageEvent.DamageCause.BLOCK_EXPLOSION)) {
					e.setCancelled(true);
				}
			}
		}
	}

	@EventHandler
	public void onSpectateMode(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		if (plugin.spectate.contains(p.getName())) {
			// This is a substring test over the whole command line in lower case, arguments
			// included, so /Thor is caught as /thor is. Any command whose text contains one of these
			// words anywhere is cancelled for a spectator, even if it is not a kit command.
			String message = e.getMessage().toLowerCase();
			// For example, "/spectate" alone passes, but "/msg tank hi" is cancelled because the
			// line contains "tank".
			if (message.contains("knight") || message.contains("archer") || message.contains("strafe") || message.contains("apollo") || message.contains("ares") || message.contains("artemis") || message.contains("bartender") || message.contains("bumblebee") || message.contains("cheetah") || message.contains("cyclops") || message.contains("eagle") || message.contains("fisherman") || message.contains("frog") || message.contains("ghost") || message.contains("hades") || message.contains("kangaroo") || message.contains("may") || message.contains("ninja") || message.contains("percy") || message.contains("soup") || message.contains("refill") || message.contains("poseidon") || message.contains("pyro") || message.contains("rhino") || message.contains("shark") || message.contains("snail") || message.contains("snowman") || message.contains("soldier") || message.contains("stomper") || message.contains("switcher") || message.contains("tank") || message.contains("thor") || message.contains("viper") || message.contains("wither") || message.contains("terrorist") || message.contains("bomber") || message.contains("dionysus") || message.contains("grimreaper") || message.contains("wolverine") || message.contains("hermes") || message.contains("demeter") || message.contains("aphrodite") || message.contains("minotaur") || message.contains("cactus") || message.contains("ironman") || message.contains("zeus") || message.contains("resetkit") || message.contains("luckyhit") || message.contains("stomper") || message.contains("endermage") || message.contains("kits") || message.contains("resetkit") || message.contains("fisherman") || message.contains("zombie") || message.contains("suicide")) {
				e.setCancelled(true);
				p.sendMessage(ChatColor.GRAY + "You cannot do this command in" + ChatColor.AQUA + " Specate Mode.");
			}
		}
	}
	
	@EventHandler
	public void onSpectatePvp(EntityDamageByEntityEvent e) {
		// Only the damager is checked here: a spectator striking a player is blocked and told why,
		// while hits landing on a spectator are cancelled by onSpectateHit. A shot arrow does not
		// match, because the damager is then the projectile and not a Player.
		if (e.getDamager() instanceof Player && e.getEntity() instanceof Player) {
			Player p = (Player) e.getDamager();
			if (plugin.spectate.contains(p.getName())) {
				e.setCancelled(true);
				p.sendMessage(ChatColor.GRAY + "You are not allowed to hit players in" + ChatColor.AQUA + " Spectate Mode.");
			}
		}
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Console and command blocks get a message and a true result, so Bukkit does not also
		// print the usage text.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			return true;
		}
		Player p = (Player) sender;

		// Compares the registered command name, so every alias configured for spectate reaches
		// this branch as well.
		if (cmd.getName().equalsIgnoreCase("spectate")) {
			if (p.hasPermission("p.spectate")) {
				// This check runs before the toggle, so a player holding a kit can neither enter
				// nor leave spectate mode.
				if (plugin.used.contains(p.getName())) {
					p.sendMessage(ChatColor.GRAY + "You must not have a kit to go in §bSpectate mode");
					return true;
				}
				if (plugin.spectate.contains(p.getName())) {
					plugin.spectate.remove(p.getName());
					// Reverses the hidePlayer calls made on entry for each player online now.
					for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
						pl.showPlayer(p);
					}
					p.sendMessage(ChatColor.GRAY + "You are no longer in" + ChatColor.AQUA + " Spectate Mode. §7Go PvP now!");
					p.setAllowFlight(false);
					p.setFlying(false);
					// On leaving, the player is sent to the world spawn rather than staying where
					// they flew.
					p.teleport(p.getWorld().getSpawnLocation());
					return true;

				} else {
					plugin.spectate.add(p.getName());
					for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
						// Hiding only reaches players online at this moment; nothing here hides
						// the spectator from players who join later.
						pl.hidePlayer(p);
					}
					p.sendMessage(ChatColor.GRAY + "You are now in" + ChatColor.AQUA + " Specate Mode." + ChatColor.GRAY + " Do /spectate again to get out of it.");
					// Armor and inventory are emptied before flight is granted, and nothing is
					// stored, so the leave branch gives back no items.
					p.getInventory().setArmorContents(null);
					Utils.clearInv(p);
					p.setAllowFlight(true);
					p.setFlying(true);
				}

				return true;
			}
			p.sendMessage(ChatColor.RED + "You need permission node p.spectate to use this command!");
			return true;
		}

		// A false result for other command names lets Bukkit show the usage text.
		return false;
	}

}
