package me.Mirerio;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;

/** Starts the plugin from its plugin.yml in the stand-in host, as the launcher does. */
abstract class PluginTest {
	@TempDir
	File plugins;
	Host host;
	Main plugin;

	/** Starts with Vault; each line given is written to config.yml first, over the defaults. */
	Main start(String... configLines) throws Exception {
		return start(true, configLines);
	}

	Main start(boolean vault, String... configLines) throws Exception {
		if (configLines.length > 0) {
			File folder = new File(plugins, "KitPvP");
			folder.mkdirs();
			Files.write(new File(folder, "config.yml").toPath(), String.join("\n", configLines).getBytes());
		}
		host = new Host(vault);
		plugin = (Main) host.load(getClass().getClassLoader(), plugins);
		return plugin;
	}

	Player join(String name) {
		return host.join(name, true);
	}

	/** A player with only the permission nodes given. */
	Player joinWith(String name, String... nodes) {
		Player p = host.join(name, false);
		for (String node : nodes) {
			p.givePermission(node);
		}
		return p;
	}

	/** Four arrows take a player from full health to death. */
	void kill(String killer, String victim, int times) {
		for (int i = 0; i < 4 * times; i++) {
			host.shoot(killer, victim, "arrow");
		}
	}

	/** A line typed at the server console, and what the server printed meanwhile. */
	String console(String line) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			host.console(line);
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	static boolean told(Player p, String text) {
		for (String message : p.getMessages()) {
			if (ChatColor.stripColor(message).contains(text)) {
				return true;
			}
		}
		return false;
	}

	static void clearMessages(Player... players) {
		for (Player p : players) {
			p.getMessages().clear();
		}
	}

	String configFile() throws IOException {
		return new String(Files.readAllBytes(new File(plugins, "KitPvP/config.yml").toPath()));
	}
}
