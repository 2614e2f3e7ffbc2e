/*
 * Drives kit abilities in a simulated server. Each test starts the plugin, gives players kits with
 * kit(), places them along the x axis, and acts through the host's hold, right, use, hit, shoot,
 * fall and fish calls. It then checks health, velocity, position, potion effects or spawned
 * wolves. effect finds one potion type among a player's active effects. assertEffect compares a
 * one-based level against the zero-based amplifier, and kill keeps hitting until the death message
 * shows. Tests that depend on range, such as Stomper's, set distances through the x values given
 * to kit().
 */
package me.Mirerio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

/** Issue 6: the kit abilities of KitEvents, each taken through its kit command and a player's verb. */
class KitEventsTest extends PluginTest {

	/** Joins a player, moves them and gives them a kit (null for none). */
	Player kit(String name, String kit, double x) {
		// The player joins, is teleported to (x, 64, 0), and only then gets the kit.
		Player p = join(name);
		host.tp(name, x, 64, 0);
		if (kit != null) {
			// A null kit leaves a bare bystander or target.
			host.command(name, "/" + kit);
		}
		return p;
	}

	static PotionEffect effect(Player p, PotionEffectType type) {
		// Returns the first active effect of the type, or null. Tests use the null to show that an
		// ability did not fire.
		for (PotionEffect e : p.getActivePotionEffects()) {
			if (e.getType() == type) {
				return e;
			}
		}
		return null;
	}

	static void assertEffect(Player p, PotionEffectType type, int level, int ticks) {
		PotionEffect e = effect(p, type);
		assertNotNull(e, p.getName() + " has no " + type);
		// Level 2 means amplifier 1.
		assertEquals(level - 1, e.getAmplifier(), type.toString());
		// At 20 ticks a second, 100 ticks is five seconds.
		assertEquals(ticks, e.getDuration(), type.toString());
	}

	void kill(String killer, String victim) {
		// Hits at most 20 times and stops as soon as the victim is told of the death. The
		// assertion after the loop fails if 20 hits never killed.
		for (int i = 0; i < 20 && !told(host.player(victim), "You were killed by " + killer); i++) {
			host.hit(killer, victim);
		}
		assertTrue(told(host.player(victim), "You were killed by " + killer));
	}

	List<Wolf> wolves() {
		List<Wolf> wolves = new ArrayList<>();
		// Collects wolves of any owner; tests check ownership separately.
		for (Entity e : host.server.getWorld().getEntities()) {
			if (e instanceof Wolf) {
				wolves.add((Wolf) e);
			}
		}
		return wolves;
	}

	@Test
	void rightClickingTheKitItemUsesTheAbility() throws Exception {
		start();
		Player roo = kit("roo", "Kangaroo", 20);
		host.hold("roo", 1);
		host.right("roo", null);
		// Kangaroo's right click sets a vertical velocity of exactly 1.
		assertEquals(1, roo.getVelocity().getY());
		assertEquals(Material.FIREWORK, roo.getItemInHand().getType(), "the rocket is not used up");

		Player hermes = kit("hermes", "Hermes", 30);
		host.hold("hermes", 1);
		host.right("hermes", null);
		assertTrue(hermes.getAllowFlight());
		// Flight granted by Hermes must be gone after 100 ticks.
		host.tick(100);
		assertFalse(hermes.getAllowFlight());

		kit("aphrodite", "Aphrodite", 40);
		Player carol = kit("carol", null, 41);
		host.hold("aphrodite", 1);
		host.use("aphrodite", "carol");
		assertEffect(carol, PotionEffectType.SLOW, 2, 100);
		assertEffect(carol, PotionEffectType.WEAKNESS, 1, 100);
	}

	@Test
	void meleeHitsPoisonForViperAndDoubleForSharkInWater() throws Exception {
		start();
		kit("viper", "Viper", 0.5);
		Player bob = kit("bob", null, 0.5);
		host.hit("viper", "bob");
		assertEffect(bob, PotionEffectType.POISON, 1, 60);

		kit("shark", "Shark", 20.5);
		Player dry = kit("dry", null, 20.5);
		Player wet = kit("wet", null, 20.5);
		host.hit("shark", "dry");
		// Water at (20, 64, 0) is placed only after the dry hit, so the same shark hit lands once
		// on land and once in water. If dry loses 2 health, wet must lose 4.
		host.block(20, 64, 0, Material.WATER);
		host.hit("shark", "wet");
		assertEquals(2 * (20 - dry.getHealth()), 20 - wet.getHealth());
	}

	@Test
	void projectilesSwitchPlacesAndPoison() throws Exception {
		start();
		Player switcher = kit("switcher", "Switcher", 0.5);
		Player bob = kit("bob", null, 10);
		host.shoot("switcher", "bob", "snowball");
		// The snowball swaps places: the switcher moves to bob's x of 10, and bob to 0.5.
		assertEquals(10, switcher.getLocation().getX());
		assertEquals(0.5, bob.getLocation().getX());

		kit("bee", "Bumblebee", 20);
		Player carol = kit("carol", null, 20);
		host.shoot("bee", "carol", "arrow");
		assertEffect(carol, PotionEffectType.POISON, 1, 60);
	}

	@Test
	void fallAndExplosionDamage() throws Exception {
		start();
		Player ninja = kit("ninja", "Ninja", 50);
		// A 13-block fall is worth 10 damage, as the Stomper case shows; Ninja takes none of it.
		host.fall("ninja", 13);
		assertEquals(20, ninja.getHealth());

		Player stomper = kit("stomper", "Stomper", 0.5);
		// near is 4 blocks from the stomper (4.5 - 0.5) and far is 5.5 (6 - 0.5). The stomp must
		// reach the first and not the second.
		Player near = kit("near", null, 4.5);
		Player far = kit("far", null, 6);
		host.fall("stomper", 13);
		assertEquals(10, near.getHealth(), "the fall's 10 damage is passed on");
		assertEquals(20, far.getHealth());
		// The stomper drops from 20 to 16, while near takes the whole 10.
		assertEquals(16, stomper.getHealth(), "capped at 4");

		Player bomber = kit("bomber", "Terrorist", 30);
		Player tank = kit("tank", "Tank", 31);
		Player other = kit("other", null, 31);
		host.hold("bomber", 1);
		// Terrorist's right click explodes. tank stands at the same x as other yet keeps 20
		// health.
		host.right("bomber", null);
		assertTrue(other.getHealth() < 20, "the explosion happened");
		assertEquals(20, tank.getHealth());
	}

	@Test
	void theRodPullsTheHookedPlayerToTheFisherman() throws Exception {
		start();
		Player fisher = kit("fisher", "Fisherman", 0.5);
		Player bob = kit("bob", null, 15);
		host.hold("fisher", 1);
		// fish hooks bob at x 15, and the pull must leave bob at exactly the fisherman's x.
		host.fish("fisher", "bob");
		assertEquals(fisher.getLocation().getX(), bob.getLocation().getX());
	}

	@Test
	void grimReaperIsHealedByAKill() throws Exception {
		start();
		Player reaper = kit("reaper", "GrimReaper", 0.5);
		Player bob = kit("bob", null, 0.5);
		// bob's hit takes the reaper to 19 first, so the kill has health to restore, bringing it
		// back to 20.
		host.hit("bob", "reaper");
		assertEquals(19, reaper.getHealth());
		kill("reaper", "bob");
		assertEquals(20, reaper.getHealth());
	}

	@Test
	void aCooldownRefusesASecondUseAndLiftsAfterItsTicks() throws Exception {
		start();
		Player thor = kit("thor", "Thor", 0.5);
		Player bob = kit("bob", null, 10);
		host.hold("thor", 1);
		// Two clicks with no tick between them: the first strikes bob's block, the second meets
		// the cooldown.
		host.right("thor", host.server.getWorld().getBlockAt(10, 64, 0));
		host.right("thor", host.server.getWorld().getBlockAt(10, 64, 0));
		assertTrue(told(thor, "You can not do this yet!"));
		// At 99 ticks the cooldown still holds, so bob has taken one 5-point strike (20 to 15).
		host.tick(99);
		host.right("thor", host.server.getWorld().getBlockAt(10, 64, 0));
		assertEquals(15, bob.getHealth(), "one strike in the first 99 ticks");
		// The 100th tick lifts the cooldown, and a second strike takes bob to 10.
		host.tick(1);
		host.right("thor", host.server.getWorld().getBlockAt(10, 64, 0));
		assertEquals(10, bob.getHealth(), "a second strike at 100 ticks");
	}

	@Test
	void anAbilityActsOnlyForItsKitsList() throws Exception {
		start();
		// Thor's first slot is an IRON_SWORD, Soldier's item: no Resistance for Thor, and no lightning.
		Player thor = kit("thor", "Thor", 0.5);
		Player bob = kit("bob", null, 0.5);
		// Slot 0 holds the iron sword. Thor's right click with it must give neither Soldier's
		// Resistance nor lightning at bob's block.
		host.hold("thor", 0);
		host.right("thor", host.server.getWorld().getBlockAt(0, 64, 0));
		assertNull(effect(thor, PotionEffectType.DAMAGE_RESISTANCE));
		assertEquals(20, bob.getHealth());
		Player soldier = kit("soldier", "Soldier", 20);
		host.hold("soldier", 0);
		host.right("soldier", null);
		assertEffect(soldier, PotionEffectType.DAMAGE_RESISTANCE, 1, 100);

		// A hit by a kit other than Viper poisons nobody; a kill heals no killer but a GrimReaper.
		host.hit("bob", "thor");
		host.hit("thor", "bob");
		assertNull(effect(bob, PotionEffectType.POISON));
		kill("thor", "bob");
		// thor stays at 19.
		assertEquals(19, thor.getHealth());
	}

	@Test
	void kitsSharingAnItemAreToldApartByTheirList() throws Exception {
		start();
		// IronMan and PrepGirl stand together and use the same slot. Each right click must run
		// only its own kit's ability.
		Player ironman = kit("ironman", "IronMan", 0.5);
		Player prep = kit("prep", "PrepGirl", 0.5);
		host.hold("ironman", 1);
		host.right("ironman", null);
		// IronMan's launch gives a vertical velocity of 2 and blinds no one nearby.
		assertEquals(2, ironman.getVelocity().getY());
		assertNull(effect(prep, PotionEffectType.BLINDNESS));
		host.hold("prep", 1);
		host.right("prep", null);
		// PrepGirl's click blinds IronMan for 60 ticks and launches no one, leaving her velocity
		// at 0.
		assertEffect(ironman, PotionEffectType.BLINDNESS, 1, 60);
		assertEquals(0, prep.getVelocity().getY());

		Player zeus = kit("zeus", "Zeus", 20.5);
		Player hades = kit("hades", "Hades", 24);
		host.hold("zeus", 1);
		host.right("zeus", null);
		// Zeus strikes hades 3.5 blocks away for 5 damage, spares himself and spawns no wolves.
		assertEquals(15, hades.getHealth(), "struck");
		assertEquals(20, zeus.getHealth());
		assertTrue(wolves().isEmpty());
		// Hades uses slot 2 and spawns three wolves owned by hades, without striking zeus.
		host.hold("hades", 2);
		host.right("hades", null);
		assertEquals(20, zeus.getHealth(), "not struck");
		assertEquals(3, wolves().size());
		for (Wolf wolf : wolves()) {
			assertEquals(hades, wolf.getOwner());
		}
	}
}
