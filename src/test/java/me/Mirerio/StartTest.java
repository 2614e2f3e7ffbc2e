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

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** Job 1: the start, with and without Vault. */
class StartTest extends PluginTest {

	@Test
	void enablesWithVaultWritingConfigAndRegisteringCommandsAndListeners() throws Exception {
		start();
		assertTrue(plugin.isEnabled());
		assertSame(host.economy(), Main.econ);
		assertTrue(configFile().contains("kitrecieve:"));
		for (String name : plugin.getDescription().getCommands().keySet()) {
			assertNotNull(plugin.getCommand(name), name);
		}
	}

	@Test
	void keepsAnEditedConfigAndReadsMissingKeysFromTheDefaults() throws Exception {
		start("credits: 99");
		assertEquals("credits: 99", configFile());
		assertEquals(99, plugin.getConfig().getInt("credits"));
		assertEquals("Dollars", plugin.getConfig().getString("money"));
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
		logger.addHandler(handler);
		try {
			start(false);
		} finally {
			logger.removeHandler(handler);
		}
		assertFalse(plugin.isEnabled());
		assertEquals(Level.SEVERE, records.get(0).getLevel());
		assertEquals("[KitPvP] - Disabled due to no Vault dependency found!", records.get(0).getMessage());
		assertFalse(new File(plugins, "KitPvP/config.yml").exists());
		Player alice = join("alice");
		host.command("alice", "/Knight");
		assertTrue(told(alice, "Unknown command"));
		assertTrue(alice.getInventory().getItem(0) == null);
	}
}
