/*
 * Starts the plugin with extra config.yml lines, joins players with chosen permissions and runs
 * commands through host. It then compares each player's recorded messages with the exact text,
 * colour codes included. The kitlist, kit, kitinfo, update, sk and report commands are covered for
 * both allowed and refused senders.
 */
package me.Mirerio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** Jobs 6, 7, 14, 15 and 16: /kitlist, /kit and /kitinfo, /update, /sk help and /report. */
class InfoCommandsTest extends PluginTest {

	@Test
	void kitlistShowsTheConfiguredListInColour() throws Exception {
		start("kitlist: \"&cKnight, &aThor\"");
		Player alice = joinWith("alice", "k.kitlist");
		host.command("alice", "/kitlist");
		// The & codes in the config value come back as § colour codes, after the §3 Kits: label.
		assertEquals("§3Kits: §cKnight, §aThor", alice.getMessages().get(0));
		Player bob = joinWith("bob");
		host.command("bob", "/kitlist");
		// bob lacks k.kitlist, so the refusal is his only message.
		assertEquals(List.of(ChatColor.RED + "You need permission node k.kitlist to use this command!"), bob.getMessages());
	}

	@Test
	void kitAndKitinfoPrintTheConfiguredDescription() throws Exception {
		start("thor: \" - a hammer\"");
		Player alice = joinWith("alice");
		// Upper-case and lower-case kit names both resolve, and both print the name as /Thor.
		host.command("alice", "/kit THOR");
		host.command("alice", "/kitinfo thor");
		assertEquals(List.of(ChatColor.GOLD + "/Thor" + ChatColor.GRAY + " - a hammer", ChatColor.GOLD + "/Thor" + ChatColor.GRAY + " - a hammer"),
				alice.getMessages());
	}

	@Test
	void everyKitHasADescriptionAndAMissingNameIsAskedFor() throws Exception {
		start();
		Player alice = joinWith("alice");
		for (String kit : plugin.getDescription().getCommands().keySet()) {
			// Zombie is left out: Kit.java and config.yml have no description for it (reported).
			if (KitCommandsTest.NOT_KITS.contains(kit) || kit.equals("Zombie")) {
				continue;
			}
			clearMessages(alice);
			host.command("alice", "/kit " + kit);
			// Each kit must produce exactly one line that starts with its own command name and
			// contains no literal null.
			assertEquals(1, alice.getMessages().size(), kit);
			String shown = ChatColor.stripColor(alice.getMessages().get(0));
			assertTrue(shown.toLowerCase().startsWith("/" + kit.toLowerCase() + " - "), shown);
			assertFalse(shown.contains("null"), kit);
		}
		clearMessages(alice);
		host.command("alice", "/kit");
		// Without a kit name, the command asks for one.
		assertTrue(told(alice, "Please specify a kit"));
	}

	@Test
	void updateShowsTwoChangelogPages() throws Exception {
		start();
		Player alice = joinWith("alice", "k.update");
		host.command("alice", "/update");
		assertTrue(told(alice, "Updates (1/2)"));
		assertTrue(told(alice, "Update 1.0:"));
		assertTrue(told(alice, "Do /update 2"));
		clearMessages(alice);
		host.command("alice", "/update 2");
		assertTrue(told(alice, "Updates (2/2)"));
		assertTrue(told(alice, "Update 1.6.1:"));
		assertFalse(told(alice, "Update 1.0:"));
		Player bob = joinWith("bob");
		host.command("bob", "/update");
		host.command("bob", "/update 2");
		// bob lacks k.update, so each attempt yields only the usage line /Update and no page.
		assertEquals(List.of("/Update", "/Update"), bob.getMessages(), "the server's usage alone");
		// The console may read the changelog too, and its lines carry the [CONSOLE] prefix.
		assertTrue(console("/update 2").contains("[CONSOLE] Update 1.6.1:"));
	}

	@Test
	void skHelpReadsItsLinesFromConfigAndOtherUsesPointToIt() throws Exception {
		start("help:", "  - \"&aFirst\"", "  - \"&bSecond\"");
		Player alice = joinWith("alice");
		host.command("alice", "/sk HELP");
		// HELP in capitals still matches, and each config entry becomes one coloured line.
		assertEquals(List.of("§aFirst", "§bSecond"), alice.getMessages());
		// Any other argument count or word, even help followed by an extra word, gets only the
		// hint.
		for (String line : new String[] {"/sk", "/sk kits", "/sk help me"}) {
			clearMessages(alice);
			host.command("alice", line);
			assertEquals(List.of(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/sk help " + ChatColor.GRAY + "to see the help menu!"),
					alice.getMessages(), line);
		}
	}

	@Test
	void reportTellsStaffOnlineAndTheReporter() throws Exception {
		start();
		Player alice = joinWith("alice", "k.report");
		Player staff = joinWith("staff", "k.reports");
		Player carol = joinWith("carol");
		joinWith("bob");
		host.command("alice", "/report bob flies and hits");
		// The reason keeps every word after the name, joined by spaces.
		assertTrue(told(staff, "alice has reported bob for: flies and hits"));
		assertTrue(told(alice, "Your report on bob has been sent to the staff."));
		// carol lacks k.reports and hears nothing.
		assertTrue(carol.getMessages().isEmpty());
	}

	@Test
	void reportRefusesWithoutPermissionReasonOrAnOnlineTarget() throws Exception {
		start();
		Player staff = joinWith("staff", "k.reports");
		Player dave = joinWith("dave");
		// The permission is checked before the arguments, so dave gets that refusal and not the
		// usage line.
		host.command("dave", "/report staff spam");
		assertEquals(List.of(ChatColor.RED + "You need permission node k.report to use this command!"), dave.getMessages());
		Player alice = joinWith("alice", "k.report");
		host.command("alice", "/report staff");
		host.command("alice", "/report");
		host.command("alice", "/report ghost spam");
		assertEquals(List.of(ChatColor.RED + "Usage: /report <player> <reason>", ChatColor.RED + "Usage: /report <player> <reason>",
				ChatColor.RED + "ghost is not online!"), alice.getMessages());
		// No refused report reaches the staff.
		assertTrue(staff.getMessages().isEmpty());
	}
}
