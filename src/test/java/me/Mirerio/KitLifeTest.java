/*
 * Follows a kit from the moment it is taken to the moment it is lost. It covers soup purchases
 * with a cooldown, armour repair, spectator mode, suicide, resetkit, quitting and dying. Tests act
 * through commands and host actions, then check the plugin's lists, chat, the inventory, potion
 * effects and the economy balance. The lists include used, refill, spectate, kit lists such as
 * thor or hades, and hadescooldown. bare, atSpawn and wolvesOf read a player's state for the
 * assertions. Config lines passed to start (shame, resetkit) change behaviour, and one test calls
 * start a second time to switch settings partway.
 */
package me.Mirerio;

import static me.Mirerio.KitCommandsTest.count;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

/** Jobs 8, 10 to 13, 21 and 22, and issue 7: what a player does with a kit and how it ends. */
class KitLifeTest extends PluginTest {

	/** Nothing in the inventory, nothing worn. */
	static boolean bare(Player p) {
		// Joins the inventory contents with the worn armour; any non-null slot makes the result
		// false.
		return Stream.concat(Stream.of(p.getInventory().getContents()), Stream.of(p.getInventory().getArmorContents()))
				.allMatch(item -> item == null);
	}

	boolean atSpawn(Player p) {
		// Requires a distance of exactly 0, so the player must be on the spawn location itself.
		return p.getLocation().distance(host.server.getWorld().getSpawnLocation()) == 0;
	}

	int wolvesOf(Player owner) {
		int n = 0;
		for (Entity e : host.server.getWorld().getEntities()) {
			// Counts only live wolves whose owner is the very same Player object; dead wolves
			// still listed are skipped.
			if (e instanceof Wolf && ((Wolf) e).getOwner() == owner && !e.isDead()) {
				n++;
			}
		}
		return n;
	}

	@Test
	void soupSellsTwentyTwoSoupsThenWaits900Ticks() throws Exception {
		start();
		Player alice = join("alice");
		// 20 dollars pay for two purchases at 10 each, one now and one after the cooldown; a third
		// is then refused.
		host.economy().depositPlayer("alice", 20);
		host.command("alice", "/Knight");
		// Clearing the kit's own soup first means count shows only what /soup gives.
		alice.getInventory().clear();
		host.command("alice", "/soup");
		assertEquals(22, count(alice, Material.MUSHROOM_SOUP));
		assertEquals(10, host.economy().getBalance("alice"));
		// Without the shame setting, buying soup adds no effects.
		assertTrue(alice.getActivePotionEffects().isEmpty());
		alice.getInventory().clear();
		// 899 ticks is one short of the 900-tick cooldown, so /refill is refused and gives
		// nothing.
		host.tick(899);
		host.command("alice", "/refill");
		assertTrue(told(alice, "You can not do this yet!"));
		assertEquals(0, count(alice, Material.MUSHROOM_SOUP));
		// At 900 ticks the second purchase succeeds, taking the balance from 10 to 0.
		host.tick(1);
		host.command("alice", "/refill");
		assertEquals(22, count(alice, Material.MUSHROOM_SOUP));
		assertEquals(0, host.economy().getBalance("alice"));
		// The cooldown is waited out so that the refusal below can only come from the empty
		// balance.
		host.tick(900);
		alice.getInventory().clear();
		host.command("alice", "/soup");
		assertTrue(told(alice, "You do not have enough Dollars!"));
		assertEquals(0, count(alice, Material.MUSHROOM_SOUP), "no soup unpaid");
		// An unpaid request puts no one on the refill cooldown list.
		assertFalse(plugin.refill.contains("alice"));
	}

	@Test
	void shameAddsSlownessAndBlindnessAndKeepsTheCooldown() throws Exception {
		// shame adds Slowness and Blindness at amplifier 1 for 200 ticks. The list comparison also
		// depends on the order in which the effects are returned.
		start("shame: true");
		Player alice = join("alice");
		host.economy().depositPlayer("alice", 20);
		host.command("alice", "/Knight");
		alice.getInventory().clear();
		host.command("alice", "/soup");
		assertEquals(22, count(alice, Material.MUSHROOM_SOUP));
		List<String> effects = new ArrayList<>();
		for (PotionEffect effect : alice.getActivePotionEffects()) {
			effects.add(effect.getType() + " " + effect.getAmplifier() + " " + effect.getDuration());
		}
		assertEquals(List.of("SLOW 1 200", "BLINDNESS 1 200"), effects);
		// An immediate second /soup meets the cooldown even with money left.
		host.command("alice", "/soup");
		assertTrue(told(alice, "You can not do this yet!"));
		host.tick(900);
		alice.getInventory().clear();
		host.command("alice", "/soup");
		assertEquals(22, count(alice, Material.MUSHROOM_SOUP));
	}

	@Test
	void arepairRestoresWornArmour() throws Exception {
		start();
		Player alice = join("alice");
		join("bob");
		host.command("alice", "/Knight");
		// After one melee hit and one arrow, every worn piece must be at durability 2; /arepair
		// then sets them back to 0.
		host.hit("bob", "alice");
		host.shoot("bob", "alice", "arrow");
		for (ItemStack piece : alice.getInventory().getArmorContents()) {
			assertEquals(2, piece.getDurability(), piece.toString());
		}
		host.command("alice", "/arepair");
		for (ItemStack piece : alice.getInventory().getArmorContents()) {
			assertEquals(0, piece.getDurability(), piece.toString());
		}
		assertTrue(told(alice, "You have repaired your armour."));
	}

	@Test
	void soupArepairSuicideAndResetkitRefuseWithoutPermissionOrKit() throws Exception {
		start();
		// bob holds only k.knight: enough for the kit, not for the four commands that follow.
		Player bob = joinWith("bob", "k.knight");
		host.command("bob", "/Knight");
		// A worn helmet at durability 40 shows whether /arepair changed anything.
		bob.getInventory().getHelmet().setDurability((short) 40);
		// All four commands run before any check, so each assertion searches all replies for its
		// own refusal.
		for (String line : new String[] {"/soup", "/arepair", "/suicide", "/resetkit"}) {
			host.command("bob", line);
		}
		assertTrue(told(bob, "You need permission node k.soup"));
		assertTrue(told(bob, "You don't have permission to use this command."));
		assertTrue(told(bob, "You need permission node k.suicide"));
		assertTrue(told(bob, "You must have the permission k.resetkit"));
		assertFalse(plugin.refill.contains("bob"));
		assertEquals(40, bob.getInventory().getHelmet().getDurability());
		// Health at 20 shows /suicide did nothing, and bob still in used shows /resetkit did
		// nothing.
		assertEquals(20, bob.getHealth());
		assertTrue(plugin.used.contains("bob"));

		// alice has money but no kit. Each command must refuse on the missing kit, charge nothing
		// and add no cooldown.
		Player alice = join("alice");
		host.economy().depositPlayer("alice", 20);
		for (String line : new String[] {"/soup", "/arepair", "/resetkit"}) {
			host.command("alice", line);
		}
		assertTrue(told(alice, "You must have a kit to do this!"));
		assertTrue(told(alice, "You must have a kit to use this command!"));
		assertTrue(told(alice, "You must have a kit to do this command!"));
		assertFalse(told(alice, "You have repaired your armour."));
		assertEquals(0, count(alice, Material.MUSHROOM_SOUP));
		assertEquals(20, host.economy().getBalance("alice"));
		assertFalse(plugin.refill.contains("alice"));
		// /refill from the console meets the same player-only refusal as kit commands.
		assertTrue(console("/refill").contains("[CONSOLE] You must be a player to do this!"));
	}

	@Test
	void spectatorIsHiddenAndCanNeitherBeHurtHitDropNorTakeKits() throws Exception {
		start();
		Player alice = join("alice");
		Player bob = join("bob");
		host.command("bob", "/Knight");
		// /spectate turns on flight and hides alice from bob.
		host.command("alice", "/spectate");
		assertTrue(alice.isFlying());
		assertFalse(bob.canSee(alice));
		host.hit("bob", "alice");
		host.shoot("bob", "alice", "arrow");
		// Melee, arrow and fall damage all leave the spectator at 20.
		host.fall("alice", 10);
		assertEquals(20, alice.getHealth());
		// The spectator's own hit is cancelled and explained in chat.
		host.hit("alice", "bob");
		assertEquals(20, bob.getHealth());
		assertTrue(told(alice, "You are not allowed to hit players in"));
		alice.getInventory().setItem(0, new ItemStack(Material.BOWL));
		// The drop is refused, so the bowl stays in slot 0.
		host.drop("alice", 0);
		assertEquals(Material.BOWL, alice.getInventory().getItem(0).getType());
		// Kit and utility commands alike are refused in spectator mode, in both /Thor and /thor
		// spellings, and no kit is marked as used.
		for (String line : new String[] {"/Thor", "/thor", "/Knight", "/soup", "/suicide"}) {
			clearMessages(alice);
			host.command("alice", line);
			assertTrue(told(alice, "You cannot do this command in"), line);
		}
		assertFalse(plugin.used.contains("alice"));
		assertEquals(20, alice.getHealth());

		// Leaving spectator mode from (10, 70, 10) must end flight, show alice again and send her
		// to spawn. After that a kit can be taken.
		host.tp("alice", 10, 70, 10);
		host.command("alice", "/spectate");
		assertFalse(alice.getAllowFlight());
		assertTrue(bob.canSee(alice));
		assertTrue(atSpawn(alice));
		host.command("alice", "/Thor");
		assertTrue(plugin.used.contains("alice"));
	}

	@Test
	void spectateRefusedWhileHoldingAKitOrWithoutPermission() throws Exception {
		start();
		Player alice = join("alice");
		host.command("alice", "/Knight");
		// Holding a kit blocks /spectate.
		host.command("alice", "/spectate");
		assertTrue(told(alice, "You must not have a kit to go in"));
		joinWith("bob");
		// bob, joined through joinWith with no node, is refused. spectate staying empty also shows
		// alice was never added.
		host.command("bob", "/spectate");
		assertTrue(plugin.spectate.isEmpty());
		assertFalse(alice.getAllowFlight());
	}

	@Test
	void suicideKillsThePlayerAndFreesTheKit() throws Exception {
		start();
		Player alice = join("alice");
		host.command("alice", "/Thor");
		// Moving away first lets atSpawn show that /suicide sent her back to spawn.
		host.tp("alice", 10, 64, 10);
		host.command("alice", "/suicide");
		assertTrue(atSpawn(alice));
		assertFalse(plugin.used.contains("alice"));
		// The kit's own thor list is emptied along with used.
		assertFalse(plugin.thor.contains("alice"));
		assertTrue(told(alice, "You may now get a new kit!"));
		// The new Knight kit puts its diamond sword in slot 0.
		host.command("alice", "/Knight");
		assertEquals(Material.DIAMOND_SWORD, alice.getInventory().getItem(0).getType());
	}

	@Test
	void resetkitClearsKitEffectsFlightAndKillsOnlyTheOwnersWolves() throws Exception {
		start();
		Player alice = join("alice");
		Player bob = join("bob");
		host.command("alice", "/Hades");
		host.hold("alice", 2);
		host.right("alice", null);
		assertEquals(3, wolvesOf(alice));
		// A wolf owned by bob checks that /resetkit kills only alice's wolves.
		Wolf bobs = host.server.getWorld().spawn(bob.getLocation(), Wolf.class);
		bobs.setOwner(bob);
		// A Speed effect, flight and hiding are set by hand, so /resetkit must undo state that no
		// kit gave.
		alice.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1000, 0));
		alice.setAllowFlight(true);
		alice.setFlying(true);
		bob.hidePlayer(alice);
		host.command("alice", "/resetkit");
		assertTrue(told(alice, "You may now get a new kit!"));
		assertTrue(bare(alice));
		assertTrue(alice.getActivePotionEffects().isEmpty());
		assertFalse(alice.getAllowFlight());
		assertTrue(bob.canSee(alice));
		assertFalse(plugin.used.contains("alice"));
		assertFalse(plugin.hades.contains("alice"));
		assertFalse(plugin.hadescooldown.contains("alice"));
		assertEquals(0, wolvesOf(alice));
		assertEquals(1, wolvesOf(bob));
		// After Cyclops and /resetkit, the cyclops list must be empty, and a later Viper hit on
		// bob must cause no Blindness.
		host.command("alice", "/Cyclops");
		host.command("alice", "/resetkit");
		assertFalse(plugin.cyclops.contains("alice"));
		host.command("alice", "/Viper");
		host.hit("alice", "bob");
		assertTrue(bob.getActivePotionEffects().stream().noneMatch(e -> e.getType() == PotionEffectType.BLINDNESS));
	}

	@Test
	void leavingWithResetkitLosesKitItemsAndEffects() throws Exception {
		start();
		Player alice = join("alice");
		host.command("alice", "/Thor");
		// Moving away from spawn first lets the rejoin show she was returned there, bare, without
		// effects and off the thor list.
		host.tp("alice", 10, 64, 10);
		host.quit("alice");
		join("alice");
		assertTrue(bare(alice));
		assertTrue(alice.getActivePotionEffects().isEmpty());
		assertTrue(atSpawn(alice));
		assertFalse(plugin.thor.contains("alice"));
		host.command("alice", "/Knight");
		assertTrue(told(alice, "You have received the Knight kit!"));
	}

	@Test
	void leavingWithResetkitFalseKeepsKitItemsAndEffects() throws Exception {
		// With resetkit: false, the Thor axe in slot 1, the kit's effects and the thor and used
		// entries all survive a quit.
		start("resetkit: false");
		Player alice = join("alice");
		host.command("alice", "/Thor");
		host.quit("alice");
		join("alice");
		assertEquals(Material.IRON_AXE, alice.getInventory().getItem(1).getType());
		assertFalse(alice.getActivePotionEffects().isEmpty());
		assertTrue(plugin.thor.contains("alice"));
		host.command("alice", "/Knight");
		assertTrue(told(alice, "You have already received a kit!"));
	}

	@Test
	void aSpectatorIsResetOnLeavingAndOnJoining() throws Exception {
		// Even with resetkit: false, a spectator's flight, visibility, location and list entry are
		// reset on quit.
		start("resetkit: false");
		Player alice = join("alice");
		Player bob = join("bob");
		host.command("alice", "/spectate");
		host.tp("alice", 10, 70, 10);
		host.quit("alice");
		assertFalse(plugin.spectate.contains("alice"));
		assertFalse(alice.getAllowFlight());
		assertTrue(bob.canSee(alice));
		assertTrue(atSpawn(alice));

		// a name left in spectate from an earlier session
		plugin.spectate.add("alice");
		alice.setAllowFlight(true);
		alice.setFlying(true);
		bob.hidePlayer(alice);
		join("alice");
		assertFalse(plugin.spectate.contains("alice"));
		assertFalse(alice.getAllowFlight());
		assertTrue(bob.canSee(alice));

		// the shipped resetkit: true sweep also empties spectate on a quit
		start("resetkit: true");
		alice = join("alice");
		bob = join("bob");
		host.command("alice", "/spectate");
		host.quit("alice");
		assertFalse(alice.getAllowFlight());
		assertTrue(bob.canSee(alice));
	}

	@Test
	void deathClearsDropsAndEmptiesKitAndCooldownLists() throws Exception {
		start();
		join("alice");
		join("bob");
		host.economy().depositPlayer("bob", 20);
		host.command("bob", "/Hades");
		host.hold("bob", 2);
		host.right("bob", null);
		host.command("bob", "/soup");
		host.command("alice", "/Knight");
		// Three hits from alice's Knight kill bob. The death must drop no items and remove bob
		// from used, hades, hadescooldown and refill.
		for (int i = 0; i < 3; i++) {
			host.hit("alice", "bob");
		}
		assertTrue(host.server.getWorld().getEntities().stream().noneMatch(e -> e instanceof Item), "no drops");
		for (List<String> list : List.of(plugin.used, plugin.hades, plugin.hadescooldown, plugin.refill)) {
			assertFalse(list.contains("bob"));
		}
		assertTrue(plugin.used.contains("alice"));
		// bob can take Hades again and buy soup at once, because death removed him from refill.
		host.command("bob", "/Hades");
		clearMessages(host.player("bob"));
		host.command("bob", "/soup");
		assertTrue(told(host.player("bob"), "You have been given"));
	}

	/** Issue 7: Knight, served by Main.onCommand rather than a kit class, counts as a kit like the others. */
	@Test
	void knightIsOneKitUntilSuicideAndServesSoupArepairAndResetkit() throws Exception {
		start();
		Player alice = join("alice");
		host.command("alice", "/Knight");
		clearMessages(alice);
		// Knight counts in used, so Thor is refused and the thor list stays empty.
		host.command("alice", "/Thor");
		assertTrue(told(alice, "You have already received a kit!"));
		assertFalse(plugin.thor.contains("alice"));
		host.command("alice", "/suicide");
		clearMessages(alice);
		host.command("alice", "/Knight");
		assertTrue(told(alice, "You have received the Knight kit!"));

		alice.getInventory().clear();
		// 10 dollars is exactly one purchase.
		host.economy().depositPlayer("alice", 10);
		host.command("alice", "/soup");
		assertEquals(22, count(alice, Material.MUSHROOM_SOUP));
		host.command("alice", "/arepair");
		assertTrue(told(alice, "You have repaired your armour."));
		// /resetkit after Knight frees the kit and strips every item.
		host.command("alice", "/resetkit");
		assertFalse(plugin.used.contains("alice"));
		assertTrue(bare(alice));
	}
}
