/*
 * Tracks each player's kill streak in the plugin's shared kills map, keyed by player name, and
 * pays in-game currency at fixed streak milestones. Two handlers listen to the same death event.
 * onPlayerDeath credits the killer, and onDeath resets the victim to zero, so a streak lasts only
 * until its holder dies. Rewards go through Main's static econ handle and are announced to the
 * whole server. The paid player also gets a private message naming the currency from the "money"
 * config entry. Kills are only counted while the "killstreaks" config flag is true, but the reset
 * always runs.
 */
package me.Mirerio;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Killstreak implements Listener {
    
    /**
     * The owning plugin, used for its config and its kills map. This listener reads and writes
     * that map but never creates it.
     */
    private Main plugin;
    
    /**
     * Keeps the plugin reference so the config and the shared map are read fresh on each event.
     */
    public Killstreak(Main passedPlugin) {
        this.plugin = passedPlugin;
    }
    
    /**
     * Bukkit calls this for every player death. The victim is e.getEntity(), and the one credited
     * is that victim's killer.
     */
    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e) {
        // The flag is read again on every death, so changing "killstreaks" in the loaded config
        // takes effect without registering the listener again. While it is false no kills are
        // counted, yet onDeath still zeroes victims.
        if (plugin.getConfig().getBoolean("killstreaks")) {
            // getKiller is null for deaths not caused by a player, and instanceof is false for
            // null, so falls, mobs and other environmental deaths credit nobody.
            if (e.getEntity().getKiller() instanceof Player) {
                // This is the same object the method later reaches again through
                // e.getEntity().getKiller(), so both spellings of the name address the same map
                // key.
                Player killer = e.getEntity().getKiller();
                // A name already present is incremented, and a missing name starts at 1 in the
                // else branch. Because onDeath stores 0 for every player who dies, anyone who has
                // died before takes this branch, and 0 + 1 also gives 1, so both paths agree on a
                // first kill.
                if (plugin.kills.containsKey(killer.getName())) {
                    // Stores the new count before the milestone checks, which read it back from
                    // the map. For example, a stored 4 becomes 5 here and the first check below
                    // fires.
                    plugin.kills.put(e.getEntity().getKiller().getName(),
                        plugin.kills.get(killer.getName()) + 1);
                    // The Integer from the map is unboxed for the comparison. Only the exact
                    // values 5, 8, 10, 15, 20, 25, 30, 35, 40, 45 and 50 pay out, each once per
                    // streak as the count passes it. Counts in between, such as 6 or 9, and every
                    // count above 50 fall through with no message or payment.
                    if (plugin.kills.get(killer.getName()) == 5) {
                        // The broadcast reaches every online player. The private reward message
                        // follows, and it goes only to the killer.
                        Bukkit.broadcastMessage(ChatColor.AQUA + killer.getName()
                                + ChatColor.GRAY + " has a 5 killstreak!");
                        // Holders of the k.extra permission get double the standard reward at
                        // every milestone below 50, 40 instead of 20.
                        if (killer.hasPermission("k.extra")) {
                            killer.sendMessage(ChatColor.GRAY + "You have received "
                                    + ChatColor.AQUA + "40 " + plugin.getConfig().getString("money")
                                    + ChatColor.GRAY + " for reaching a 5 killstreak!");
                            // The deposit is made by player name with a hard-coded amount. That
                            // amount must match the figure in the message text above, because the
                            // two are written separately.
                            Main.econ.depositPlayer(killer.getName(), 40);
                        } else {
                            killer.sendMessage(ChatColor.GRAY + "You have received "
                                    + ChatColor.AQUA + "20 " + plugin.getConfig().getString("money")
                                    + ChatColor.GRAY + " for reaching a 5 killstreak!");
                            Main.econ.depositPlayer(killer.getName(), 20);
                        }
                    } else if (plugin.kills.get(killer.getName()) == 8) {
                        Bukkit.broadcastMessage(ChatColor.AQUA + killer.getName()
                                + ChatColor.GRAY + " has a 8 killstreak!");
                        if (killer.hasPermission("k.extra")) {
                            killer.sendMessage(ChatColor.GRAY + "You have received "
                                    + ChatColor.AQUA + "40 " + plugin.getConfig().getString("money")
                                    + ChatColor.GRAY + " for reaching a 8 killstreak!");
                            Main.econ.depositPlayer(killer.getName(), 40);
                        } else {
                            killer.sendMessage(ChatColor.GRAY + "You have received "
                                    + ChatColor.AQUA + "20 " + plugin.getConfig().getString("money")
                                    + ChatColor.GRAY + " for reaching a 8 killstreak!");
                            Main.econ.depositPlayer(killer.getName(), 20);
                        }
                    } else if (plugin.kills.get(killer.getName()) == 10) {
                        Bukkit.broadcastMessage(ChatColor.AQUA + killer.getName()
                                + ChatColor.GRAY + " has a 10 killstreak!");
                        if (killer.hasPermission("k.extra")) {
                            killer.sendMessage(ChatColor.GRAY + "You have received "
                                    + ChatColor.AQUA + "40 " + plugin.getConfig().getString("money")
                                    + ChatColor.GRAY + " for reaching a 10 killstreak!");
                            Main.econ.depositPlayer(killer.getName(), 40);
                        } else {
                            killer.sendMessage(ChatColor.GRAY + "You have received "
                                    + ChatColor.AQUA + "20 " + plugin.getConfig().getString("money")
                                    + ChatColor.GRAY + " for reaching a 10 killstreak!");
                            Main.econ.depositPlayer(killer.getName(), 20);
                        }
                    } else if (plugin.kills.get(killer.getName()) == 15) {
                        Bukkit.broadcastMessage(ChatColor.AQUA + killer.getName()
                                + ChatColor.GRAY + " has a 15 killstreak!");
                        if (killer.hasPermission("k.extra")) {
                            killer.sendMessage(ChatColor.GRAY + "You have received "
                                    + ChatColor.AQUA + "40 " + plugin.getConfig().getString("money")
                                    + ChatColor.GRAY + " for reaching a 15 killstreak!");
                            Main.econ.depositPlayer(killer.getName(), 40);
                        } else {
                            killer.sendMessage(ChatColor.GRAY + "You have received "
                                    + ChatColor.AQUA + "20 " + plugin.getConfig().getString("money")
                                    + ChatColor.GRAY + " for reaching a 15 killstreak!");
                            Main.econ.depositPlayer(killer.getName(), 20);
                        }
                    } else if (plugin.kills.get(killer.getName()) == 20) {
                        Bukkit.broadcastMessage(ChatColor.AQUA + killer.getName()
                                + ChatColor.GRAY + " has a 20 killstreak!");
                        if (killer.hasPermission("k.extra")) {
                            killer.sendMessage(ChatColor.GRAY + "You have received "
                                    + ChatColor.AQUA + "40 " + plugin.getConfig().getString("money")
                                    + ChatColor.GRAY + " for reaching a 20 killstreak!");
                            Main.econ.depositPlayer(killer.getName(), 40);
                        } else {
                            killer.sendMessage(ChatColor.GRAY + "You have received "
                                    + ChatColor.AQUA + "20 " + plugin.getConfig().getString("money")
                                    + ChatColor.GRAY + " for reaching a 20 killstreak!");
                            Main.econ.depositPlayer(killer.getName(), 20);
                        }
                    } else if (plugin.kills.get(killer.getName()) == 25) {
                        Bukkit.broadcastMessage(ChatColor.AQUA + killer.getName()
                                + ChatColor.GRAY + " has a 25 killstreak!");
                        if (killer.hasPermission("k.extra")) {
                            killer.sendMessage(ChatColor.GRAY + "You have received "
                                    + ChatColor.AQUA + "40 " + plugin.getConfig().getString("money")
                                    + ChatColor.GRAY + " for reaching a 25 killstreak!");
                            Main.econ.depositPlayer(killer.getName(), 40);
                        } else {
                            killer.sendMessage(ChatColor.GRAY + "You have received "
                                    + ChatColor.AQUA + "20 " + plugin.getConfig().getString("money")
                                    + ChatColor.GRAY + " for reaching a 25 killstreak!");
                            Main.econ.depositPlayer(killer.getName(), 20);
                        }
                    } else if (plugin.kills.get(killer.getName()) == 30) {
                        Bukkit.broadcastMessage(ChatColor.AQUA + killer.getName()
                                + ChatColor.GRAY + " has a 30 killstreak!");
                        if (killer.hasPermission("k.extra")) {
                            killer.sendMessage(ChatColor.GRAY + "You have received "
                                    + ChatColor.AQUA + "40 " + plugin.getConfig().getString("money")
                                    + ChatColor.GRAY + " for reaching a 30 killstreak!");
                            Main.econ.depositPlayer(killer.getName(), 40);
                        } else {
                            killer.sendMessage(ChatColor.GRAY + "You have received "
                                    + ChatColor.AQUA + "20 " + plugin.getConfig().getString("money")
                                    + ChatColor.GRAY + " for reaching a 30 killstreak!");
                            Main.econ.depositPlayer(killer.getName(), 20);
                        }
                    } else if (plugin.kills.get(killer.getName()) == 35) {
                        Bukkit.broadcastMessage(ChatColor.AQUA + killer.getName()
                                + ChatColor.GRAY + " has a 35 killstreak!");
                        if (killer.hasPermission("k.extra")) {
                            killer.sendMessage(ChatColor.GRAY + "You have received "
                                    + ChatColor.AQUA + "40 " + plugin.getConfig().getString("money")
                                    + ChatColor.GRAY + " for reaching a 35 killstreak!");
                            Main.econ.depositPlayer(killer.getName(), 40);
                        } else {
                            killer.sendMessage(ChatColor.GRAY + "You have received "
                                    + ChatColor.AQUA + "20 " + plugin.getConfig().getString("money")
                                    + ChatColor.GRAY + " for reaching a 35 killstreak!");
                            Main.econ.depositPlayer(killer.getName(), 20);
                        }
                    } else if (plugin.kills.get(killer.getName()) == 40) {
                        Bukkit.broadcastMessage(ChatColor.AQUA + killer.getName()
                                + ChatColor.GRAY + " has a 40 killstreak!");
                        if (killer.hasPermission("k.extra")) {
                            killer.sendMessage(ChatColor.GRAY + "You have received "
                                    + ChatColor.AQUA + "40 " + plugin.getConfig().getString("money")
                                    + ChatColor.GRAY + " for reaching a 40 killstreak!");
                            Main.econ.depositPlayer(killer.getName(), 40);
                        } else {
                            killer.sendMessage(ChatColor.GRAY + "You have received "
                                    + ChatColor.AQUA + "20 " + plugin.getConfig().getString("money")
                                    + ChatColor.GRAY + " for reaching a 40 killstreak!");
                            Main.econ.depositPlayer(killer.getName(), 20);
                        }
                    } else if (plugin.kills.get(killer.getName()) == 45) {
                        Bukkit.broadcastMessage(ChatColor.AQUA + killer.getName()
                                + ChatColor.GRAY + " has a 45 killstreak!");
                        if (killer.hasPermission("k.extra")) {
                            killer.sendMessage(ChatColor.GRAY + "You have received "
                                    + ChatColor.AQUA + "40 " + plugin.getConfig().getString("money")
                                    + ChatColor.GRAY + " for reaching a 45 killstreak!");
                            Main.econ.depositPlayer(killer.getName(), 40);
                        } else {
                            killer.sendMessage(ChatColor.GRAY + "You have received "
                                    + ChatColor.AQUA + "20 " + plugin.getConfig().getString("money")
                                    + ChatColor.GRAY + " for reaching a 45 killstreak!");
                            Main.econ.depositPlayer(killer.getName(), 20);
                        }
                    } else if (plugin.kills.get(killer.getName()) == 50) {
                        Bukkit.broadcastMessage(ChatColor.AQUA + killer.getName()
                                + ChatColor.GRAY + " has a 50 killstreak!");
                        killer.sendMessage(ChatColor.GRAY + "You have received "
                                + ChatColor.AQUA + "500 " + plugin.getConfig().getString("money")
                                + ChatColor.GRAY + " for reaching a 50 killstreak!");
                        Main.econ.depositPlayer(killer.getName(), 500);
                    }
                } else {
                    // A name not yet in the map starts its streak at 1 here, so a fifth straight
                    // kill still lands exactly on the 5 milestone.
                    plugin.kills.put((e.getEntity().getKiller().getName()), 1);
                }
            }
        }
    }
    
    /**
     * This runs on the same PlayerDeathEvent as onPlayerDeath. The two handlers write different
     * keys, the victim's and the killer's, so for distinct players their relative order does not
     * change the result.
     */
    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        Player p = e.getEntity();
        // Stores 0 rather than removing the key, so the victim's next kill goes through the
        // increment branch. For example, a player at 7 who dies is reset to 0 and needs eight more
        // kills to reach the 8 milestone. This happens whether or not the "killstreaks" flag is
        // on.
        plugin.kills.put(p.getName(), 0);
    }
}
