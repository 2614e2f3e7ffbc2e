// Stand-in for the game server API, not the real server: only what the plugin calls (see README).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;

/** An item lying in the world, such as one a player drops. */
public class Item extends Entity {
    private final ItemStack stack;

    public Item(Server server, Location location, ItemStack stack) {
        super(server, location);
        this.stack = stack;
    }

    public ItemStack getItemStack() {
        return stack;
    }

    @Override
    public String toString() {
        return "item " + stack;
    }
}
