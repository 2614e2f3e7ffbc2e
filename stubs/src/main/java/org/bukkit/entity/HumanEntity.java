// Stand-in for the game server API, not the real server: only what the plugin calls (see README).
package org.bukkit.entity;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public abstract class HumanEntity extends LivingEntity implements CommandSender, AnimalTamer {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory(this);
    private Inventory open;

    protected HumanEntity(Server server, String name, Location location) {
        super(server, location, 20);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public void openInventory(Inventory inventory) {
        open = inventory;
        System.out.println("* " + name + " opens " + ChatColor.stripColor(inventory.getTitle()));
    }

    /** The inventory shown above the player's own, or null while none is open. */
    public Inventory getOpenInventory() {
        return open;
    }

    public void closeInventory() {
        open = null;
    }

    @Override
    public String toString() {
        return name;
    }
}
