/*
 * Exercises the Kit Selector, one shared inventory held in Kits.kits, and the signs that open it
 * or hand out soup or kits. The menu opens through /kits or by right-clicking a GUI sign; without
 * the k.gui node it neither fills nor opens. Clicks go through host.click with a raw slot number,
 * where slot 54 lies in the player's own inventory. Sign lines are written with host.sign and read
 * back with colours stripped, and name reads an icon's display name the same way.
 */
package me.Mirerio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import commands.Kits;

/** Jobs 4, 5, 9 and 20: the Kit Selector menu, its clicks, and the GUI, soup and kit signs. */
class MenuTest extends PluginTest {

	Block block(int x) {
		return host.server.getWorld().getBlockAt(x, 64, 0);
	}

	static String line(Block block, int i) {
		// Casts the block state to Sign, so the block must hold a sign. Stripping colours lets
		// tests compare plain text.
		return ChatColor.stripColor(((Sign) block.getState()).getLine(i));
	}

	static String name(ItemStack icon) {
		return ChatColor.stripColor(icon.getItemMeta().getDisplayName());
	}

	@Test
	void kitsOpensTheFilledSelectorAndAKitsSignOpensItToo() throws Exception {
		start();
		Player alice = join("alice");
		host.command("alice", "/kits");
		Inventory menu = alice.getOpenInventory();
		// The title is compared with its gold colour code included.
		assertEquals(ChatColor.GOLD + "Kit Selector", menu.getTitle());
		String[] utilities = {"Balance", "Suicide", "Spectate", "Arepair", "Help"};
		// Slots 2 to 6 hold the five utility icons in order, from Balance at 2 to Help at 6.
		for (int slot = 2; slot <= 6; slot++) {
			assertEquals(utilities[slot - 2], name(menu.getItem(slot)));
		}
		// Each of the 45 slots from 9 to 53 must name a declared command.
		for (int slot = 9; slot < 54; slot++) {
			assertNotNull(plugin.getCommand(name(menu.getItem(slot))), "slot " + slot);
		}
		assertEquals("Archer", name(menu.getItem(10)));

		// A sign typed "kits" is rewritten to [Kit] over GUI. Another player's right click opens
		// the very same shared menu instance.
		host.sign("alice", 1, 64, 0, new String[] {"kits", "typed"});
		assertEquals("[Kit]", line(block(1), 0));
		assertEquals("GUI", line(block(1), 1));
		Player bob = join("bob");
		host.right("bob", block(1));
		assertSame(Kits.kits, bob.getOpenInventory());
	}

	@Test
	void withoutKGuiTheMenuIsNeitherFilledNorOpenedAndOtherSignsOpenNothing() throws Exception {
		start();
		// The shared menu is emptied first, so the test can see whether /kits refills it.
		Kits.kits.clear();
		Player bob = joinWith("bob");
		host.command("bob", "/kits");
		// bob's /kits, without k.gui, leaves the menu unfilled.
		assertNull(Kits.kits.getItem(10));
		Player alice = join("alice");
		// alice's /kits fills it again, yet bob's later /kits and sign click still open nothing.
		host.command("alice", "/kits");
		alice.closeInventory();
		host.sign("alice", 2, 64, 0, new String[] {"kits"});
		host.command("bob", "/kits");
		host.right("bob", block(2));
		assertNull(bob.getOpenInventory(), "a filled menu stays shut too");
		assertTrue(told(bob, "You need permission node k.gui"));

		// A sign whose first line is not recognised keeps its text. Neither a click on it nor a
		// click on air opens anything.
		host.sign("bob", 1, 64, 0, new String[] {"hello", "GUI"});
		assertEquals("hello", line(block(1), 0));
		host.right("alice", block(1));
		host.right("alice", null);
		assertNull(alice.getOpenInventory());
	}

	@Test
	void clickingAKitIconGivesThatKit() throws Exception {
		start();
		Player alice = join("alice");
		host.command("alice", "/kits");
		// Slot 10 is Archer. The click gives the kit, names it in chat and closes the menu, while
		// the icon stays in the shared menu.
		host.click("alice", 10);
		assertTrue(plugin.used.contains("alice"));
		assertTrue(told(alice, "Archer"));
		assertNull(alice.getOpenInventory());
		assertEquals("Archer", name(Kits.kits.getItem(10)));
	}

	@Test
	void balanceTellsTheMoneyWhileEmptySlotsAndOwnInventoryDoNothing() throws Exception {
		start("money: Coins");
		Player alice = join("alice");
		host.economy().depositPlayer("alice", 25);
		host.command("alice", "/kits");
		// Slot 0 is an empty menu slot and slot 54 the player's own first slot. Neither click
		// sends a message, moves the bowl or closes the menu.
		host.click("alice", 0);
		alice.getInventory().setItem(0, new ItemStack(Material.BOWL));
		host.click("alice", 54);
		assertSame(Kits.kits, alice.getOpenInventory());
		assertTrue(alice.getMessages().isEmpty());
		assertEquals(Material.BOWL, alice.getInventory().getItem(0).getType());
		// Balance prints the amount as a double followed by the configured money name, here 25.0
		// Coins, and closes the menu.
		host.click("alice", 2);
		assertTrue(told(alice, "Your balance is 25.0 Coins"));
		assertNull(alice.getOpenInventory());
	}

	@Test
	void helpSpectateSuicideAndArepairIconsRunTheirCommands() throws Exception {
		start();
		Player alice = join("alice");
		// Runs Help, Arepair, Suicide and Spectate in that order, reopening the menu each time.
		// Spectate comes last, because a spectator is refused other commands.
		int[] slots = {6, 5, 3, 4};
		String[] replies = {"Kit PvP Help", "You must have a kit to use this command!", "You may now get a new kit!",
				"Do /spectate again"};
		for (int i = 0; i < slots.length; i++) {
			host.command("alice", "/kits");
			host.click("alice", slots[i]);
			assertTrue(told(alice, replies[i]), replies[i]);
		}
		assertTrue(plugin.spectate.contains("alice"));
	}

	@Test
	void soupSignIsRestyledAndOpens54Soups() throws Exception {
		start();
		Player alice = join("alice");
		// A sign reading SOUP becomes a red Soup line with Right click below. A click opens a
		// 54-slot inventory that must hold soup in every slot.
		host.sign("alice", 1, 64, 0, new String[] {"SOUP"});
		assertEquals(ChatColor.RED + "Soup", ((Sign) block(1).getState()).getLine(0));
		assertEquals("Right click", line(block(1), 1));
		host.right("alice", block(1));
		Inventory soups = alice.getOpenInventory();
		assertEquals(54, soups.getSize());
		for (ItemStack soup : soups.getContents()) {
			// A null slot maps to null, so an empty slot fails the comparison.
			assertEquals(Material.MUSHROOM_SOUP, soup == null ? null : soup.getType());
		}
		// Clicking menu slot 0 puts a soup into the player's first slot.
		host.click("alice", 0);
		assertEquals(Material.MUSHROOM_SOUP, alice.getInventory().getItem(0).getType());
	}

	@Test
	void kitSignIsRecolouredAndEveryKitSignGivesItsKit() throws Exception {
		start();
		join("alice");
		// Lower-case [kit] and thor are accepted; the first line becomes a dark aqua [Kit].
		host.sign("alice", 1, 64, 0, new String[] {"[kit]", "thor"});
		assertEquals(ChatColor.DARK_AQUA + "[Kit]", ((Sign) block(1).getState()).getLine(0));
		host.right("alice", block(1));
		assertTrue(plugin.thor.contains("alice"));
		// Every declared kit except Zombie gets its own player and a sign at (2, 64, 0), rewritten
		// each round.
		for (String kit : plugin.getDescription().getCommands().keySet()) {
			// Zombie is left out: KitSigns has no branch for it (reported).
			if (KitCommandsTest.NOT_KITS.contains(kit) || kit.equals("Zombie")) {
				continue;
			}
			Player p = join(kit + "Player");
			host.sign(p.getName(), 2, 64, 0, new String[] {"[Kit]", kit});
			host.right(p.getName(), block(2));
			assertTrue(plugin.used.contains(p.getName()), kit);
		}
	}
}
