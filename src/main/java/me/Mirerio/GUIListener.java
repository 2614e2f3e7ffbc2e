package me.Mirerio;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Answers clicks in the shared Kit Selector menu that commands.Kits fills. A click in the menu is
 * cancelled, so it cannot be looted; a click on an icon closes it and does what the icon says.
 */
public class GUIListener implements Listener {

	private Main plugin;

	public GUIListener(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onKitSelectorClick(InventoryClickEvent e) {
		// Other menus, such as the soup sign's, are left alone.
		if (!e.getInventory().getTitle().equals(ChatColor.GOLD + "Kit Selector")) {
			return;
		}
		// Raw slots past the menu's size are the player's own inventory below it.
		if (e.getRawSlot() < 0 || e.getRawSlot() >= e.getInventory().getSize()) {
			return;
		}
		e.setCancelled(true);
		ItemStack icon = e.getCurrentItem();
		if (icon == null || !icon.hasItemMeta() || !icon.getItemMeta().hasDisplayName()) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
		p.closeInventory();
		String name = ChatColor.stripColor(icon.getItemMeta().getDisplayName());
		if (name.equals("Balance")) {
			p.sendMessage(ChatColor.GRAY + "Your balance is " + ChatColor.AQUA + Main.econ.getBalance(p.getName()) + " " + plugin.getConfig().getString("money"));
		} else if (name.equals("Help")) {
			Bukkit.dispatchCommand(p, "sk help");
		} else {
			// Kit icons are named after their kit command, and Spectate, Suicide and Arepair after
			// theirs, so each command's own permission and one-kit checks apply.
			Bukkit.dispatchCommand(p, name);
		}
	}
}
