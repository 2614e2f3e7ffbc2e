/*
 * Checks the kit commands declared in the plugin description. kits() takes every declared command
 * name and removes the utility names in NOT_KITS. Each test then runs every remaining name as "/"
 * + name for a fresh player. Results are read from plugin lists (used, snail), from chat via told
 * and from the inventory, where count sums one material over all slots. Each test calls start
 * before joining anyone, and the ehg test passes a config line to start.
 */
package me.Mirerio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** Job 2: every kit command of plugin.yml, Knight (Main.onCommand) and the synofen classes alike. */
class KitCommandsTest extends PluginTest {
	/**
	 * Names removed from the declared commands to leave only kits. A new utility command must be
	 * added here, or the count of 47 and every loop over kits() will change. removeAll matches by
	 * equals, so case counts, as with "Spectate" and "Update".
	 */
	static final Set<String> NOT_KITS = Set.of("kits", "kitlist", "soup", "kit", "kitinfo", "Spectate", "Update", "Arepair", "sk",
			"suicide", "resetkit", "Report");

	List<String> kits() {
		// The key set is copied into a new list, so removeAll works on the copy and not on the
		// description's map.
		List<String> kits = new ArrayList<>(plugin.getDescription().getCommands().keySet());
		kits.removeAll(NOT_KITS);
		return kits;
	}

	static int count(Player p, Material type) {
		int n = 0;
		// Null slots are skipped, and stacks of one type are summed, so stacks of 1 and 21 give
		// 22.
		for (ItemStack item : p.getInventory().getContents()) {
			if (item != null && item.getType() == type) {
				n += item.getAmount();
			}
		}
		return n;
	}

	@Test
	void everyKitCommandGivesItsKitOnceAndRefusesASecond() throws Exception {
		start();
		// Pins the number of kit commands. Adding a kit, or a utility command left out of
		// NOT_KITS, changes it.
		assertEquals(47, kits().size());
		for (String kit : kits()) {
			// A new player per kit, named after it, so no earlier use is recorded for that name.
			Player p = join(kit + "Player");
			host.command(p.getName(), "/" + kit);
			assertTrue(plugin.used.contains(p.getName()), kit);
			assertTrue(told(p, "You have received the"), kit);
			assertNotNull(p.getInventory().getItem(0), kit);
			assertTrue(count(p, Material.MUSHROOM_SOUP) > 0, kit);
			// In Bukkit an executor that returns false sends the command's usage, which here would
			// appear as the bare "/" + kit text. Its absence shows the command returned true.
			assertFalse(p.getMessages().contains("/" + kit), kit + ": a kit given is no misuse");
			// Clears chat so the second call's checks see only its own reply.
			clearMessages(p);
			host.command(p.getName(), "/" + kit);
			// The second use is refused because used already holds the name, and no new kit
			// message is sent.
			assertTrue(told(p, "You have already received a kit!"), kit);
			assertFalse(told(p, "You have received the"), kit);
		}
	}

	@Test
	void snailListsItsHolderForItsAbility() throws Exception {
		start();
		join("alice");
		host.command("alice", "/Snail");
		assertTrue(plugin.snail.contains("alice"));
	}

	@Test
	void ehgPutsFullMushroomStacksInSlots15To17() throws Exception {
		// With "ehg: true", slots 15 to 17 are expected to hold bowls, a 64-item stack and brown
		// mushrooms for every kit.
		start("ehg: true");
		for (String kit : kits()) {
			Player p = join(kit + "Player");
			host.command(p.getName(), "/" + kit);
			assertEquals(Material.BOWL, p.getInventory().getItem(15).getType(), kit);
			assertEquals(64, p.getInventory().getItem(16).getAmount(), kit);
			assertEquals(Material.BROWN_MUSHROOM, p.getInventory().getItem(17).getType(), kit);
		}
	}

	@Test
	void refusedWithoutPermissionAndForTheConsole() throws Exception {
		start();
		Player bob = joinWith("bob");
		// Knight and Soldier give different refusals: one says the kit cannot be used, the other
		// that it is not owned.
		host.command("bob", "/Knight");
		assertTrue(told(bob, "You are unable to use this kit!"));
		host.command("bob", "/Soldier");
		assertTrue(told(bob, "You do not own this kit!"));
		// Neither refusal may mark bob as used or put anything in slot 0.
		assertFalse(plugin.used.contains("bob"));
		assertTrue(bob.getInventory().getItem(0) == null);
		// The text console gives back must hold the prefixed refusal, because kit commands need a
		// player sender.
		assertTrue(console("/Viper").contains("[CONSOLE] You must be a player to do this!"));
	}
}
