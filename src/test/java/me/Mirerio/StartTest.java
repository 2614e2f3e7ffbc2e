/*
 * Checks the plugin's start. With Vault, onEnable must enable it, hand Main.econ the host's
 * economy, write config.yml, and register its command executors and listeners; each assertion's
 * message names the part whose effect it checks. Without Vault it must log a SEVERE record first,
 * disable itself, and leave commands unknown and no config file behind.
 */
package me.Mirerio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

import commands.Kits;

/** Job 1: the start, with and without Vault. */
class StartTest extends PluginTest {

	/** Each step answers only through a command executor or a listener that Main registered. */
	@Test
	void enablesWithVaultWritingConfigAndRegisteringCommandsAndListeners() throws Exception {
		start();
		assertTrue(plugin.isEnabled());
		assertSame(host.economy(), Main.econ);
		assertTrue(configFile().contains("kitrecieve:"));
		Player alice = join("alice");
		Player bob = join("bob");
		Player carol = join("carol");
		host.command("alice", "/Viper");
		assertTrue(told(alice, "You have received the Viper kit!"), "Viper's own executor");
		host.drop("alice", 0);
		assertTrue(told(alice, "You can not drop this!"), "NoDrop");
		// Carol turns spectator first, so her /Thor is refused by the Spectate handler rather than
		// run.
		host.command("carol", "/spectate");
		host.command("carol", "/Thor");
		assertTrue(told(carol, "You cannot do this command in"), "Spectate");
		// One hit after taking Viper poisons bob, the KitEvents listener's work.
		host.hit("alice", "bob");
		assertNotNull(KitEventsTest.effect(bob, PotionEffectType.POISON), "KitEvents");
		kill("alice", "bob", 5);
		assertTrue(told(alice, "You got 10 Dollars for killing bob."), "Main");
		assertTrue(told(bob, "alice has a 5 killstreak!"), "Killstreak");
		// Three one-line signs at x 0, 1 and 2; the first two are rewritten on placement, and the
		// third opens the kits menu when right-clicked.
		String[] signs = {"[kit]", "soup", "kits"};
		for (int x = 0; x < 3; x++) {
			host.sign("bob", x, 64, 0, new String[] {signs[x]});
		}
		World world = host.server.getWorld();
		assertEquals("[Kit]", MenuTest.line(world.getBlockAt(0, 64, 0), 0), "KitSigns");
		assertEquals("Soup", MenuTest.line(world.getBlockAt(1, 64, 0), 0), "Soup");
		host.right("bob", world.getBlockAt(2, 64, 0));
		assertSame(Kits.kits, bob.getOpenInventory(), "the Kits listener");
		// Slot 2 of that menu answers with the balance.
		host.click("bob", 2);
		assertTrue(told(bob, "Your balance is"), "GUIListener");
	}

	@Test
	void withoutVaultLogsSevereAndDisablesItself() throws Exception {
		List<LogRecord> records = new ArrayList<>();
		Logger logger = Logger.getLogger("KitPvP");
		Handler handler = new Handler() {
			public void publish(LogRecord r) {
				records.add(r);
			}

			public void flush() {
			}

			public void close() {
			}
		};
		// Logger.getLogger gives this same shared logger to later tests, so the handler is removed
		// in finally even if start fails.
		logger.addHandler(handler);
		try {
			start(false);
		} finally {
			logger.removeHandler(handler);
		}
		assertFalse(plugin.isEnabled());
		assertEquals(Level.SEVERE, records.get(0).getLevel());
		assertEquals("[KitPvP] - Disabled due to no Vault dependency found!", records.get(0).getMessage());
		// No config.yml is written when Vault is missing.
		assertFalse(new File(plugins, "KitPvP/config.yml").exists());
		Player alice = join("alice");
		host.command("alice", "/Knight");
		assertTrue(told(alice, "Unknown command"));
		assertTrue(alice.getInventory().getItem(0) == null);
	}
}
