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

/**
 * Command executor and listener for spectate mode. A player is in spectate mode exactly when their
 * name is in plugin.spectate, and every handler here checks that set by name.
 */
public class Spectate implements CommandExecutor, Listener {

	private Main plugin;

	public Spectate(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onSpectateDrop(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		// Only players in the spectate set are blocked from dropping items. Everyone else drops
		// normally.
		if (plugin.spectate.contains(p.getName())) {
			e.setCancelled(true);
			p.sendMessage(ChatColor.GRAY + "You cannot drop items while in" + ChatColor.AQUA + " Spectate Mode.");
		}
	}
	
	@EventHandler
	public void onSpectateHit(EntityDamageEvent e) {
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			// Every damage cause is cancelled for a spectating player, not only explosions.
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
			// This is a case-sensitive substring test over the whole command line, arguments
			// included. Any command whose text contains one of these words anywhere is cancelled
			// for a spectator, even if it is not a kit command.
			if (e.getMessage().contains("knight") || e.getMessage().contains("archer") || e.getMessage().contains("strafe") || e.getMessage().contains("apollo") || e.getMessage().contains("ares") || e.getMessage().contains("artemis") || e.getMessage().contains("bartender") || e.getMessage().contains("bumblebee") || e.getMessage().contains("cheetah") || e.getMessage().contains("cyclops") || e.getMessage().contains("eagle") || e.getMessage().contains("fisherman") || e.getMessage().contains("frog") || e.getMessage().contains("ghost") || e.getMessage().contains("hades") || e.getMessage().contains("kangaroo") || e.getMessage().contains("may") || e.getMessage().contains("ninja") || e.getMessage().contains("percy") || e.getMessage().contains("soup") || e.getMessage().contains("refill") || e.getMessage().contains("poseidon") || e.getMessage().contains("pyro") || e.getMessage().contains("rhino") || e.getMessage().contains("shark") || e.getMessage().contains("snail") || e.getMessage().contains("snowman") || e.getMessage().contains("soldier") || e.getMessage().contains("stomper") || e.getMessage().contains("switcher") || e.getMessage().contains("tank") || e.getMessage().contains("thor") || e.getMessage().contains("viper") || e.getMessage().contains("wither") || e.getMessage().contains("terrorist") || e.getMessage().contains("bomber") || e.getMessage().contains("dionysus") || e.getMessage().contains("grimreaper") || e.getMessage().contains("wolverine") || e.getMessage().contains("hermes") || e.getMessage().contains("demeter") || e.getMessage().contains("Aphrodite") || e.getMessage().contains("minotaur") || e.getMessage().contains("cactus") || e.getMessage().contains("ironman") || e.getMessage().contains("zeus") || e.getMessage().contains("resetkit") || e.getMessage().contains("luckyhit") || e.getMessage().contains("stomper") || e.getMessage().contains("endermage") || e.getMessage().contains("kits") || e.getMessage().contains("resetkit") || e.getMessage().contains("fisherman") || e.getMessage().contains("zombie") || e.getMessage().contains("suicide")) {
				e.setCancelled(true);
				p.sendMessage(ChatColor.GRAY + "You cannot do this command in" + ChatColor.AQUA + " Specate Mode.");
			}
		}
	}
	
	@EventHandler
	public void onSpectatePvp(EntityDamageByEntityEvent e) {
		// This handler covers only player-on-player hits, and only the damager is checked. Damage
		// taken by a spectating victim is already cancelled in onSpectateHit.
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
		// The cast assumes the sender is a player.
		Player p = (Player) sender;

		if (cmd.getName().equalsIgnoreCase("spectate")) {
			if (p.hasPermission("p.spectate")) {
				// A player who holds a kit is refused before the toggle, in either direction.
				if (plugin.used.contains(p.getName())) {
					p.sendMessage(ChatColor.GRAY + "You must not have a kit to go in §bSpectate mode");
					return true;
				}
				// Membership in the set decides the direction. Present means leave, absent means
				// enter.
				if (plugin.spectate.contains(p.getName())) {
					plugin.spectate.remove(p.getName());
					// Shows the player again to everyone online, reversing the hidePlayer calls
					// made on entry.
					for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
						pl.showPlayer(p);
					}
					p.sendMessage(ChatColor.GRAY + "You are no longer in" + ChatColor.AQUA + " Spectate Mode. §7Go PvP now!");
					p.setAllowFlight(false);
					p.setFlying(false);
					// Leaving spectate mode always sends the player to their current world's
					// spawn.
					p.teleport(p.getWorld().getSpawnLocation());
					return false;

				} else {
					// Added to the set before hiding, so the listeners above apply from this point
					// on.
					plugin.spectate.add(p.getName());
					for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
						pl.hidePlayer(p);
					}
					p.sendMessage(ChatColor.GRAY + "You are now in" + ChatColor.AQUA + " Specate Mode." + ChatColor.GRAY + " Do /spectate again to get out of it.");
					// Armor and inventory are wiped on entry. Nothing in this class restores them
					// on leaving.
					p.getInventory().setArmorContents(null);
					Utils.clearInv(p);
					p.setAllowFlight(true);
					p.setFlying(true);
				}

				return false;
			}
		}

		return false;
	}

}
