// Stand-in for the game server API, not the real server: only what the plugin calls (see README).
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.projectiles.ProjectileSource;

/**
 * Listed messages are kept only by this stub (see getMessages). Sounds only print: location,
 * volume and pitch are ignored, and no one else hears them.
 */
public class Player extends HumanEntity implements ProjectileSource {
    private final Set<String> permissions = new HashSet<>();
    private final Set<String> hidden = new HashSet<>();
    private final List<String> messages = new ArrayList<>();
    private final boolean op;
    private boolean allowFlight, flying;
    private int level;

    public Player(Server server, String name, Location location, boolean op) {
        super(server, name, location);
        this.op = op;
    }

    /** Grants one permission node (the host's part; a permissions plugin would do this). */
    public void givePermission(String node) {
        permissions.add(node.toLowerCase());
    }

    @Override
    public boolean hasPermission(String node) {
        return op || permissions.contains(node.toLowerCase());
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + getName() + "] " + ChatColor.stripColor(message));
    }

    /** Every message this player has been sent, colour codes kept. */
    public List<String> getMessages() {
        return messages;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
        if (!allowFlight) {
            flying = false;
        }
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean flying) {
        if (flying && !allowFlight) {
            throw new IllegalArgumentException("Cannot make " + getName() + " fly without allow-flight");
        }
        this.flying = flying;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void hidePlayer(Player other) {
        hidden.add(other.getName());
    }

    public void showPlayer(Player other) {
        hidden.remove(other.getName());
    }

    public boolean canSee(Player other) {
        return !hidden.contains(other.getName());
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println("* " + getName() + " hears " + sound);
    }

    /** Death: the event with the inventory as drops, what it leaves falling there, then a respawn at the world spawn with nothing. */
    @Override
    protected void die() {
        List<ItemStack> drops = new ArrayList<>();
        for (ItemStack item : getInventory().getContents()) {
            if (item != null) {
                drops.add(item);
            }
        }
        for (ItemStack item : getInventory().getArmorContents()) {
            if (item != null) {
                drops.add(item);
            }
        }
        System.out.println("* " + getName() + " died" + (getKiller() == null ? "" : ", killed by " + getKiller().getName()));
        PlayerDeathEvent event = new PlayerDeathEvent(this, drops);
        server.getPluginManager().callEvent(event);
        for (ItemStack item : event.getDrops()) {
            getWorld().dropItem(getLocation(), item);
        }
        getInventory().clear();
        getInventory().setArmorContents(null);
        for (PotionEffect effect : getActivePotionEffects()) {
            removePotionEffect(effect.getType());
        }
        setFireTicks(0);
        forgetKiller();
        setHealth(getMaxHealth());
        teleport(getWorld().getSpawnLocation());
    }
}
