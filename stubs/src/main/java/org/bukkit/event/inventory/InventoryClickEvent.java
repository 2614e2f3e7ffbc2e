// Stand-in for the game server API, not the real server: only what the plugin calls (see README).
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * A click in an open inventory view: raw slots below the top inventory's size are in it, the next 36
 * are the clicker's own inventory.
 */
public class InventoryClickEvent extends Event implements Cancellable {
    private final HumanEntity who;
    private final Inventory top;
    private final int rawSlot;

    public InventoryClickEvent(HumanEntity who, Inventory top, int rawSlot) {
        this.who = who;
        this.top = top;
        this.rawSlot = rawSlot;
    }

    public HumanEntity getWhoClicked() {
        return who;
    }

    /** The top inventory of the view. */
    public Inventory getInventory() {
        return top;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public Inventory getClickedInventory() {
        return rawSlot < top.getSize() ? top : who.getInventory();
    }

    public ItemStack getCurrentItem() {
        return getClickedInventory().getItem(rawSlot < top.getSize() ? rawSlot : rawSlot - top.getSize());
    }
}
