/*
 * Plays whole fights through the host and checks the plugin's kill rewards: economy balance,
 * player level, chat lines, and which inventory slots may be dropped. Each test starts the plugin,
 * sometimes with config.yml lines over the defaults, then joins players and lands hits or arrows,
 * and kill() fires four arrows per kill. Messages are compared with colour codes stripped.
 */
package me.Mirerio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** Jobs 17 to 19: kill rewards, killstreaks and the no-drop rules. */
class RewardsTest extends PluginTest {

	double balance(String name) {
		return host.economy().getBalance(name);
	}

	/**
	 * Streak broadcasts received so far, in order and colourless; a message counts when its raw
	 * text contains "has a ".
	 */
	static List<String> streaks(Player p) {
		List<String> said = new ArrayList<>();
		for (String message : p.getMessages()) {
			if (message.contains("has a ")) {
				said.add(ChatColor.stripColor(message));
			}
		}
		return said;
	}

	@Test
	void killerIsPaidCreditsAndLevelsTrackKills() throws Exception {
		start();
		Player alice = join("alice");
		Player bob = join("bob");
		// Three Knight hits kill bob, so exactly one 10 Dollar reward follows.
		host.command("alice", "/Knight");
		for (int i = 0; i < 3; i++) {
			host.hit("alice", "bob");
		}
		assertEquals(10, balance("alice"));
		assertTrue(told(alice, "You got 10 Dollars for killing bob."));
		assertTrue(told(bob, "You were killed by alice"));
		// Level tracks kills: 1, then 2, then 0 once alice dies, while bob's one kill gives him
		// level 1.
		assertEquals(1, alice.getLevel());
		kill("alice", "bob", 1);
		assertEquals(2, alice.getLevel());
		kill("bob", "alice", 1);
		assertEquals(0, alice.getLevel());
		assertEquals(1, bob.getLevel());
		assertEquals(10, balance("bob"));
	}

	@Test
	void expFalseLeavesLevelsAlone() throws Exception {
		start("exp: false");
		Player alice = join("alice");
		join("bob");
		kill("alice", "bob", 1);
		assertEquals(0, alice.getLevel());
		alice.setLevel(3);
		kill("bob", "alice", 1);
		assertEquals(3, alice.getLevel());
	}

	@Test
	void aSelfKillOrADeathWithoutKillerPaysNothing() throws Exception {
		start();
		Player alice = join("alice");
		// Six self-kills pass the first streak mark of 5 yet pay nothing.
		for (int i = 0; i < 6; i++) {
			kill("alice", "alice", 1);
		}
		assertTrue(told(alice, "You killed yourself, so you don't get credits"));
		assertEquals(0, balance("alice"));
		assertEquals(0, alice.getLevel());
		assertTrue(streaks(alice).isEmpty());
		// A fall death has no killer, so the balance stays 0.
		host.fall("alice", 30);
		assertEquals(0, balance("alice"));
		assertEquals(20, alice.getHealth());
	}

	@Test
	void killstreaksAreBroadcastAndPaidAt5_8_10_15AndEveryFiveTo50() throws Exception {
		start();
		// With no nodes, alice lacks k.extra and gets the plain streak pay.
		joinWith("alice");
		Player bob = join("bob");
		List<String> heard = new ArrayList<>();
		for (int kills = 1; kills <= 50; kills++) {
			// Cleared before each kill, so each broadcast is tagged with the kill that caused it.
			clearMessages(bob);
			kill("alice", "bob", 1);
			for (String said : streaks(bob)) {
				heard.add(kills + ": " + said);
			}
		}
		List<String> expected = new ArrayList<>();
		for (int n : new int[] {5, 8, 10, 15, 20, 25, 30, 35, 40, 45, 50}) {
			expected.add(n + ": alice has a " + n + " killstreak!");
		}
		assertEquals(expected, heard);
		// 50 kills at 10 make 500, ten payments of 20 make 200, plus 500 more: 1200.
		assertEquals(50 * 10 + 10 * 20 + 500, balance("alice"));
	}

	@Test
	void kExtraDoublesTheStreakPayAndADeathStartsTheStreakAgain() throws Exception {
		start();
		Player alice = joinWith("alice", "k.extra");
		join("bob");
		kill("alice", "bob", 5);
		// Five kills pay 50; the 5 streak pays 40, twice the plain 20.
		assertEquals(5 * 10 + 40, balance("alice"));
		assertTrue(told(alice, "You have received 40 Dollars for reaching a 5 killstreak!"));
		// Bob's kill restarts alice's streak but keeps her money; otherwise the next four kills
		// would reach 9 and broadcast the 8.
		kill("bob", "alice", 1);
		clearMessages(alice);
		kill("alice", "bob", 4);
		assertTrue(streaks(alice).isEmpty());
		kill("alice", "bob", 1);
		assertEquals(List.of("alice has a 5 killstreak!"), streaks(alice));
		// Ten kills give 100 and the two 5 streaks give 80.
		assertEquals(10 * 10 + 2 * 40, balance("alice"));
	}

	@Test
	void killstreaksFalseBroadcastsAndPaysNoStreak() throws Exception {
		start("killstreaks: false");
		join("alice");
		Player bob = join("bob");
		kill("alice", "bob", 8);
		assertTrue(streaks(bob).isEmpty());
		// Only 10 per kill is paid: 80 for eight.
		assertEquals(8 * 10, balance("alice"));
	}

	@Test
	void listedItemsAndSoupStayButBowlsDrop() throws Exception {
		start("ehg: true");
		Player alice = join("alice");
		host.command("alice", "/Knight");
		host.drop("alice", 0);
		assertTrue(told(alice, "You can not drop this!"));
		assertNotNull(alice.getInventory().getItem(0));
		clearMessages(alice);
		host.drop("alice", 1);
		assertTrue(told(alice, "You are only allowed to drop bowls!"));
		assertFalse(told(alice, "You can not drop this!"));
		assertNotNull(alice.getInventory().getItem(1));
		host.drop("alice", 15);
		assertNull(alice.getInventory().getItem(15));
	}

	@Test
	void dropanythingLetsTheRestDropButNotListedItems() throws Exception {
		// With dropanything the bowls rule is gone, but slot 0 and an anvil placed in slot 2 still
		// stay.
		start("dropanything: true", "ehg: true");
		Player alice = join("alice");
		host.command("alice", "/Knight");
		host.drop("alice", 0);
		assertNotNull(alice.getInventory().getItem(0));
		alice.getInventory().setItem(2, new ItemStack(Material.ANVIL));
		host.drop("alice", 2);
		assertNotNull(alice.getInventory().getItem(2), "an item listed before dropanything's handler stays too");
		host.drop("alice", 1);
		assertNull(alice.getInventory().getItem(1));
		host.drop("alice", 15);
		assertNull(alice.getInventory().getItem(15));
		assertFalse(told(alice, "You are only allowed to drop bowls!"));
	}
}
