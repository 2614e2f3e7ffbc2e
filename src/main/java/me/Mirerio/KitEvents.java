/*
 * Listens for right-clicks on air, blocks and players, for fishing, hits, damage and deaths. For
 * each event it walks a run of separate checks, one per kit, that look up the player's name in
 * Main's per-kit lists and, for most abilities, in a per-kit cooldown list through ready. Because
 * the checks are independent ifs, one event can set off several abilities when a name sits in more
 * than one list. Wherever ready is used it is the last test in the condition, so a cooldown starts
 * only once the item and the list have matched.
 */
package me.Mirerio;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.Wolf;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * The kit abilities. Each acts only for a player whose name is in that kit's list in Main, and where
 * an item is named, only while the player holds it; two kits that share an item are told apart by
 * their lists. Durations are in ticks, 20 a second; amplifier 0 is level I.
 */
public class KitEvents implements Listener {

	private Main plugin;

	public KitEvents(Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * A cooldown as Refill keeps /soup's: a name on the list is refused, otherwise it goes on the list
	 * and a delayed task takes it off again after the given ticks.
	 */
	private boolean ready(final Player p, final List<String> cooldown, long ticks) {
		// A successful call starts the cooldown itself, so callers test it after every other
		// condition; ticks 600, for example, keeps the name listed for 30 seconds.
		if (cooldown.contains(p.getName())) {
			p.sendMessage(ChatColor.GRAY + "You can not do this yet!");
			return false;
		}
		cooldown.add(p.getName());
		// When the delay ends, the name is removed before the player is told, so a use right after
		// the message passes.
		plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			public void run() {
				cooldown.remove(p.getName());
				p.sendMessage(ChatColor.GRAY + "You can use your" + ChatColor.AQUA + " ability " + ChatColor.GRAY + "again!");
			}
		}, ticks);
		return true;
	}

	/** The other players within range blocks of p along each axis. */
	private List<Player> near(Player p, double range) {
		List<Player> players = new ArrayList<Player>();
		for (Entity ent : p.getNearbyEntities(range, range, range)) {
			if (ent instanceof Player) {
				players.add((Player) ent);
			}
		}
		return players;
	}

	private void effect(List<Player> players, PotionEffectType type, int ticks, int amplifier) {
		for (Player o : players) {
			o.addPotionEffect(new PotionEffect(type, ticks, amplifier));
		}
	}

	private static boolean inList(List<String> list, Player p) {
		return list.contains(p.getName());
	}

	@EventHandler
	public void onRightClick(PlayerInteractEvent e) {
		if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		final Player p = e.getPlayer();
		ItemStack hand = p.getItemInHand();
		// A null hand is read as AIR, so the Material comparisons below need no null checks.
		Material held = hand == null ? Material.AIR : hand.getType();
		boolean onBlock = e.getAction() == Action.RIGHT_CLICK_BLOCK;
		// onBlock is tested before getClickedBlock is used, since a click in the air has no block;
		// the bolt can fall at most once every 100 ticks, 5 seconds.
		if (held == Material.IRON_AXE && onBlock && inList(plugin.thor, p) && ready(p, plugin.thorcooldown, 100)) {
			p.getWorld().strikeLightning(e.getClickedBlock().getLocation());
		}
		// BLAZE_ROD is also the Hades wolf item below, so a name in both lists runs both checks,
		// each with its own cooldown list.
		if (held == Material.BLAZE_ROD && inList(plugin.zeus, p) && ready(p, plugin.zeuscooldown, 600)) {
			for (Player o : near(p, 5)) {
				o.getWorld().strikeLightning(o.getLocation());
			}
		}
		if (held == Material.FIREWORK && inList(plugin.kangaroo, p)) {
			// Cancelled, so no rocket is fired or used up.
			e.setCancelled(true);
			// The look direction scaled by 0.8 keeps some forward push while Y is forced to 1, so
			// the leap is mostly upward whatever the pitch.
			p.setVelocity(p.getLocation().getDirection().multiply(0.8).setY(1));
		}
		if (held == Material.WATER_LILY && inList(plugin.frog, p) && ready(p, plugin.frogcooldown, 100)) {
			p.setVelocity(new Vector(0, 1.5, 0));
		}
		if (held == Material.QUARTZ && inList(plugin.eagle, p) && ready(p, plugin.eaglecooldown, 200)) {
			// Doubling the direction and then fixing Y at 1 gives a longer forward launch than the
			// Kangaroo leap.
			p.setVelocity(p.getLocation().getDirection().multiply(2).setY(1));
		}
		// Percy has no cooldown, so every right-click with a stick pushes again.
		if (held == Material.STICK && inList(plugin.percy, p)) {
			p.setVelocity(p.getLocation().getDirection().multiply(2));
		}
		if (held == Material.IRON_INGOT && inList(plugin.ironman, p) && ready(p, plugin.ironmancooldown, 300)) {
			p.setVelocity(new Vector(0, 2, 0));
		}
		// Flight is allowed for 100 ticks, 5 seconds, and then taken away by a delayed task, while
		// the cooldown runs for 600 ticks.
		if (held == Material.FEATHER && inList(plugin.hermes, p) && ready(p, plugin.hermescooldown, 600)) {
			p.setAllowFlight(true);
			plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				public void run() {
					p.setAllowFlight(false);
				}
			}, 100L);
		}
		// Cheetah and Hercules both use SUGAR and are told apart only by their lists; amplifier 2
		// here is Speed III for 10 seconds.
		if (held == Material.SUGAR && inList(plugin.cheetah, p) && ready(p, plugin.cheetahcooldown, 600)) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 200, 2));
		}
		if (held == Material.SUGAR && inList(plugin.hercules, p) && ready(p, plugin.herculescooldown, 600)) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 200, 1));
			p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 200, 1));
		}
		if (held == Material.SULPHUR && inList(plugin.wolverine, p) && ready(p, plugin.wolverinecooldown, 600)) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 200, 1));
			p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 200, 0));
		}
		if (held == Material.PAPER && inList(plugin.ghost, p) && ready(p, plugin.ghostcooldown, 600)) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 200, 0));
		}
		if (held == Material.IRON_SWORD && inList(plugin.soldier, p) && ready(p, plugin.soldiercooldown, 600)) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 100, 0));
		}
		if (held == Material.POTION && inList(plugin.bartender, p)) {
			// Cancelled, so the potion is not drunk and stays in the hand.
			e.setCancelled(true);
			p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 200, 0));
			p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 200, 0));
		}
		if (held == Material.NETHER_STAR && inList(plugin.apollo, p) && ready(p, plugin.apollocooldown, 600)) {
			for (Player o : near(p, 5)) {
				o.setFireTicks(100);
			}
		}
		// Both Hades items pass the same hadescooldown list, so using either one starts the
		// 30-second wait for both.
		if (held == Material.MAGMA_CREAM && inList(plugin.hades, p) && ready(p, plugin.hadescooldown, 600)) {
			effect(near(p, 5), PotionEffectType.WITHER, 100, 0);
		}
		if (held == Material.BLAZE_ROD && inList(plugin.hades, p) && ready(p, plugin.hadescooldown, 600)) {
			for (int i = 0; i < 3; i++) {
				Wolf wolf = p.getWorld().spawn(p.getLocation(), Wolf.class);
				wolf.setTamed(true);
				wolf.setOwner(p);
			}
		}
		if (held == Material.VINE && inList(plugin.dionysus, p) && ready(p, plugin.dionysuscooldown, 600)) {
			effect(near(p, 5), PotionEffectType.CONFUSION, 200, 0);
		}
		if (held == Material.IRON_INGOT && inList(plugin.prepgirl, p) && ready(p, plugin.prepgirlcooldown, 600)) {
			effect(near(p, 5), PotionEffectType.BLINDNESS, 60, 0);
		}
		// This ability's cooldown list is plugin.bomber; the explosion at the player's feet has
		// power 3.
		if (held == Material.GHAST_TEAR && inList(plugin.terrorist, p) && ready(p, plugin.bomber, 600)) {
			p.getWorld().createExplosion(p.getLocation(), 3F);
		}
		if (held == Material.PORTAL && onBlock && inList(plugin.endermage, p) && ready(p, plugin.endermagecooldown, 600)) {
			// Adding 0.5 on X and Z and 1 on Y puts the arrival point at the centre of the clicked
			// block's top face.
			Location onto = e.getClickedBlock().getLocation().add(0.5, 1, 0.5);
			// Every other player within 20 blocks is pulled there, a wider range than the 5 used
			// by the other area abilities.
			for (Player o : near(p, 20)) {
				o.teleport(onto);
			}
		}
	}

	@EventHandler
	public void onRightClickPlayer(PlayerInteractEntityEvent e) {
		Player p = e.getPlayer();
		ItemStack hand = p.getItemInHand();
		if (e.getRightClicked() instanceof Player && hand != null && hand.getType() == Material.DEAD_BUSH
				&& inList(plugin.aphrodite, p) && ready(p, plugin.aphroditecooldown, 600)) {
			Player target = (Player) e.getRightClicked();
			target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100, 1));
			target.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 100, 0));
		}
	}

	@EventHandler
	public void onFish(PlayerFishEvent e) {
		if (e.getCaught() instanceof Player && inList(plugin.fisherman, e.getPlayer())) {
			// The hooked player is moved onto the fisherman's position.
			e.getCaught().teleport(e.getPlayer().getLocation());
		}
	}

	/** Hits and projectiles that land on a player. */
	@EventHandler
	public void onHit(EntityDamageByEntityEvent e) {
		if (!(e.getEntity() instanceof Player)) {
			return;
		}
		Player target = (Player) e.getEntity();
		// Projectile hits are handled here and return early, so the melee abilities below fire
		// only on direct hits.
		if (e.getDamager() instanceof Projectile) {
			Projectile shot = (Projectile) e.getDamager();
			if (!(shot.getShooter() instanceof Player)) {
				return;
			}
			Player p = (Player) shot.getShooter();
			if (shot instanceof Snowball && inList(plugin.switcher, p)) {
				// The shooter's location is saved before the first teleport, because that teleport
				// changes it and the target would otherwise be sent to its own spot.
				Location from = p.getLocation();
				p.teleport(target.getLocation());
				target.teleport(from);
			}
			if (shot instanceof Snowball && inList(plugin.snowman, p)) {
				target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 3));
			}
			if (shot instanceof Arrow && inList(plugin.bumblebee, p) && ready(p, plugin.bumblebeecooldown, 100)) {
				target.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 60, 0));
			}
			return;
		}
		if (!(e.getDamager() instanceof Player)) {
			return;
		}
		Player p = (Player) e.getDamager();
		if (inList(plugin.viper, p)) {
			target.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 60, 0));
		}
		if (inList(plugin.snail, p)) {
			target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 0));
		}
		if (inList(plugin.wither, p)) {
			target.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 60, 0));
		}
		if (inList(plugin.cyclops, p) && ready(p, plugin.cyclopscooldown, 200)) {
			target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 40, 0));
		}
		if (inList(plugin.zombie, p)) {
			// The contains check keeps duplicate names out of infected when a player is hit again
			// and again.
			if (!inList(plugin.infected, target)) {
				plugin.infected.add(target.getName());
			}
			target.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 200, 0));
		}
		// randomBetween1(1, 5) gives 1 to 4, so one hit in four is lucky.
		if (inList(plugin.luckyhit, p) && Main.randomBetween1(1, 5) == 1 && ready(p, plugin.luckyhitcooldown, 100)) {
			// Lucky hit and Shark both double the same damage, so they stack: 5 becomes 10, then
			// 20 in water.
			e.setDamage(e.getDamage() * 2);
			p.sendMessage(ChatColor.GOLD + "Lucky hit!");
		}
		// Only the block at the attacker's own position is tested for water.
		Material at = p.getLocation().getBlock().getType();
		if (inList(plugin.shark, p) && (at == Material.WATER || at == Material.STATIONARY_WATER)) {
			e.setDamage(e.getDamage() * 2);
		}
	}

	/** Damage a player takes from explosions and falls. */
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if (!(e.getEntity() instanceof Player)) {
			return;
		}
		Player p = (Player) e.getEntity();
		DamageCause cause = e.getCause();
		if ((cause == DamageCause.BLOCK_EXPLOSION || cause == DamageCause.ENTITY_EXPLOSION) && inList(plugin.tank, p)) {
			e.setCancelled(true);
		}
		if (cause == DamageCause.FALL && inList(plugin.ninja, p)) {
			e.setCancelled(true);
		}
		// Each other player within 5 blocks takes the full fall damage with the Stomper named as
		// its source, while the Stomper's own damage is capped at 4; a fall of 10 deals 10 to each
		// neighbour and 4 to the Stomper.
		if (cause == DamageCause.FALL && inList(plugin.stomper, p)) {
			for (Player o : near(p, 5)) {
				o.damage(e.getDamage(), p);
			}
			e.setDamage(Math.min(e.getDamage(), 4));
		}
	}

	@EventHandler
	public void onKill(PlayerDeathEvent e) {
		Player killer = e.getEntity().getKiller();
		// Comparing the killer with the dead player skips self-kills; the heal sets health to the
		// killer's maximum.
		if (killer != null && killer != e.getEntity() && inList(plugin.grimreaper, killer)) {
			killer.setHealth(killer.getMaxHealth());
		}
	}
}
