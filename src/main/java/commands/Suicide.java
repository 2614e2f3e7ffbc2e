/*
 * Handles two commands that let a player choose a new kit. suicide removes the name from the
 * plugin's used collection, resets armor and kills the player. resetkit works only for names in
 * used: it clears armor, inventory and potion effects, turns off flight and shows the player to
 * everyone. It then removes the name from each per-kit and cooldown collection on the plugin, and
 * kills wolves in the player's world whose owner has that name. All of this state lives in plugin
 * collections keyed by player name, including the spectate collection that Spectate reads.
 */
package commands;

import me.Mirerio.Main;
import me.Mirerio.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.event.Listener;
import org.bukkit.potion.PotionEffect;

public class Suicide implements Listener, CommandExecutor {

	/**
	 * Holds the plugin whose name collections are cleared by both commands.
	 */
	private Main plugin;

	public Suicide(Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * Removes each active effect by its type, so no potion buff from the old kit carries over
	 * after resetkit.
	 */
	private void clearPots(Player p) {
		for (PotionEffect pot : p.getActivePotionEffects()) {
			p.removePotionEffect(pot.getType());
		}
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			return true;
		}
		Player p = (Player) sender;
		// Matches on the label the player typed, not cmd.getName(), so only the literal words
		// suicide and resetkit reach these branches; any other label falls through to return
		// false.
		if (label.equalsIgnoreCase("suicide")) {
			if (p.hasPermission("k.suicide")) {
				// Removing an absent name changes nothing, so a player with no kit is still killed
				// and told they may pick one.
				plugin.used.remove(p.getName());
				// Only armor is reset before the kill; the main inventory is left as it is.
				p.getInventory().setArmorContents(null);
				p.setHealth(0.0);
				p.sendMessage(ChatColor.GRAY + "You may now get a new kit!");
			} else {
				p.sendMessage(ChatColor.RED
						+ "You need permission node k.suicide to use this command!");
			}
			return true;
		}

		if (label.equalsIgnoreCase("resetkit")) {
			if (p.hasPermission("k.resetkit")) {
				// Without a kit the player only gets a message, and no state is touched.
				if (plugin.used.contains(p.getName())) {
					plugin.used.remove(p.getName());
					p.getInventory().setArmorContents(null);
					Utils.clearInv(p);
					clearPots(p);
					p.sendMessage(ChatColor.GRAY + "You may now get a new kit!");
					p.setAllowFlight(false);
					p.setFlying(false);
					// Shows the player to everyone online, which undoes the hiding done when
					// spectate mode was entered.
					for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
						pl.showPlayer(p);
					}
					
					// Each kit collection, and its cooldown collection where one exists, is
					// cleared of the name so no ability or timer carries over to the next kit. A
					// kit collection that is added to the plugin must also be added to this list,
					// or its state will survive a reset.
					if (plugin.used.contains(p.getName())) {
						plugin.used.remove(p.getName());
					}
					if (plugin.soldier.contains(p.getName())) {
						plugin.soldier.remove(p.getName());
					}
					if (plugin.prepgirl.contains(p.getName())) {
						plugin.prepgirl.remove(p.getName());
					}
					if (plugin.prepgirlcooldown.contains(p.getName())) {
						plugin.prepgirlcooldown.remove(p.getName());
					}
					if (plugin.ninja.contains(p.getName())) {
						plugin.ninja.remove(p.getName());
					}
					if (plugin.cheetah.contains(p.getName())) {
						plugin.cheetah.remove(p.getName());
					}
					if (plugin.cheetahcooldown.contains(p.getName())) {
						plugin.cheetahcooldown.remove(p.getName());
					}
					if (plugin.snowman.contains(p.getName())) {
						plugin.snowman.remove(p.getName());
					}
					if (plugin.snowz.contains(p.getName())) {
						plugin.snowz.remove(p.getName());
					}
					if (plugin.shark.contains(p.getName())) {
						plugin.shark.remove(p.getName());
					}
					if (plugin.poseidon.contains(p.getName())) {
						plugin.poseidon.remove(p.getName());
					}
					if (plugin.eagle.contains(p.getName())) {
						plugin.eagle.remove(p.getName());
					}
					if (plugin.eaglecooldown.contains(p.getName())) {
						plugin.eaglecooldown.remove(p.getName());
					}
					if (plugin.frog.contains(p.getName())) {
						plugin.frog.remove(p.getName());
					}
					if (plugin.frogcooldown.contains(p.getName())) {
						plugin.frogcooldown.remove(p.getName());
					}
					if (plugin.percy.contains(p.getName())) {
						plugin.percy.remove(p.getName());
					}
					if (plugin.tank.contains(p.getName())) {
						plugin.tank.remove(p.getName());
					}
					if (plugin.thor.contains(p.getName())) {
						plugin.thor.remove(p.getName());
					}
					if (plugin.thorcooldown.contains(p.getName())) {
						plugin.thorcooldown.remove(p.getName());
					}
					if (plugin.artemis.contains(p.getName())) {
						plugin.artemis.remove(p.getName());
					}
					if (plugin.ghost.contains(p.getName())) {
						plugin.ghost.remove(p.getName());
					}
					if (plugin.ghostcooldown.contains(p.getName())) {
						plugin.ghostcooldown.remove(p.getName());
					}
					if (plugin.hades.contains(p.getName())) {
						plugin.hades.remove(p.getName());
					}
					if (plugin.hadescooldown.contains(p.getName())) {
						plugin.hadescooldown.remove(p.getName());
					}
					if (plugin.apollo.contains(p.getName())) {
						plugin.apollo.remove(p.getName());
					}
					if (plugin.apollocooldown.contains(p.getName())) {
						plugin.apollocooldown.remove(p.getName());
					}
					if (plugin.switcher.contains(p.getName())) {
						plugin.switcher.remove(p.getName());
					}
					if (plugin.viper.contains(p.getName())) {
						plugin.viper.remove(p.getName());
					}
					if (plugin.snail.contains(p.getName())) {
						plugin.snail.remove(p.getName());
					}
					if (plugin.kangaroo.contains(p.getName())) {
						plugin.kangaroo.remove(p.getName());
					}
					if (plugin.bumblebee.contains(p.getName())) {
						plugin.bumblebee.remove(p.getName());
					}
					if (plugin.bumblebeecooldown.contains(p.getName())) {
						plugin.bumblebeecooldown.remove(p.getName());
					}
					// Clearing spectate here keeps it in step with the showPlayer loop above,
					// which already made the player visible.
					if (plugin.spectate.contains(p.getName())) {
						plugin.spectate.remove(p.getName());
					}
					if (plugin.hermes.contains(p.getName())) {
						plugin.hermes.remove(p.getName());
					}
					if (plugin.hermescooldown.contains(p.getName())) {
						plugin.hermescooldown.remove(p.getName());
					}
					if (plugin.wolverine.contains(p.getName())) {
						plugin.wolverine.remove(p.getName());
					}
					if (plugin.wolverinecooldown.contains(p.getName())) {
						plugin.wolverinecooldown.remove(p.getName());
					}
					if (p.isFlying()) {
						p.setAllowFlight(false);
						p.setFlying(false);
					}
					if (plugin.hercules.contains(p.getName())) {
						plugin.hercules.remove(p.getName());
					}
					if (plugin.herculescooldown.contains(p.getName())) {
						plugin.herculescooldown.remove(p.getName());
					}
					if (plugin.wither.contains(p.getName())) {
						plugin.wither.remove(p.getName());
					}
					if (plugin.grimreaper.contains(p.getName())) {
						plugin.grimreaper.remove(p.getName());
					}
					if (plugin.dionysus.contains(p.getName())) {
						plugin.dionysus.remove(p.getName());
					}
					if (plugin.dionysuscooldown.contains(p.getName())) {
						plugin.dionysuscooldown.remove(p.getName());
					}
					if (plugin.aphrodite.contains(p.getName())) {
						plugin.aphrodite.remove(p.getName());
					}
					if (plugin.aphroditecooldown.contains(p.getName())) {
						plugin.aphroditecooldown.remove(p.getName());
					}
					if (plugin.bartender.contains(p.getName())) {
						plugin.bartender.remove(p.getName());
					}
					if (plugin.terrorist.contains(p.getName())) {
						plugin.terrorist.remove(p.getName());
					}
					if (plugin.bomber.contains(p.getName())) {
						plugin.bomber.remove(p.getName());
					}
					if (plugin.ironman.contains(p.getName())) {
						plugin.ironman.remove(p.getName());
					}
					if (plugin.ironmancooldown.contains(p.getName())) {
						plugin.ironmancooldown.remove(p.getName());
					}
					if (plugin.zeus.contains(p.getName())) {
						plugin.zeus.remove(p.getName());
					}
					if (plugin.zeuscooldown.contains(p.getName())) {
						plugin.zeuscooldown.remove(p.getName());
					}
					if (plugin.stomper.contains(p.getName())) {
						plugin.stomper.remove(p.getName());
					}
					if (plugin.fisherman.contains(p.getName())) {
						plugin.fisherman.remove(p.getName());
					}
					if (plugin.luckyhit.contains(p.getName())) {
						plugin.luckyhit.remove(p.getName());
					}
					if (plugin.cyclops.contains(p.getName())) {
						plugin.cyclops.remove(p.getName());
					}
					if (plugin.zombie.contains(p.getName())) {
						plugin.zombie.remove(p.getName());
					}
					if (plugin.endermage.contains(p.getName())) {
						plugin.endermage.remove(p.getName());
					}
					// Scans only the player's current world, so wolves owned by this name in other
					// worlds are left alive.
					for (Entity ent : p.getWorld().getEntities()) {
						if (ent instanceof Wolf) {
							Wolf wolf = (Wolf) ent;
							// Untamed wolves have no owner, and this null check keeps getName from
							// being called on them.
							if (wolf.getOwner() != null) {
								if (wolf.getOwner().getName().equals(p.getName())) {
									wolf.setHealth(0.0);
								}
							}
						}
						
					}
					return true;
				} else {
					p.sendMessage(ChatColor.GRAY + "You must have a kit to do this command!");
					return true;
				}
			} else {
				p.sendMessage(ChatColor.RED
						+ "You must have the permission k.resetkit to use this command!");
			}
			// Reached after the permission message; true stops Bukkit from also printing the usage
			// text.
			return true;
		}
		// Labels other than suicide and resetkit return false, so Bukkit shows the usage text.
		return false;
	}

}
