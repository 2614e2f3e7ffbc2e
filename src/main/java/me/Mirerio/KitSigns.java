/*
 * Turns signs into kit selectors. Writing "[Kit]" on a sign's first line colors that header, and
 * right-clicking any sign whose second line names a known kit runs that kit's command as the
 * clicking player. The sign stores nothing beyond its text. The mapping from sign text to command
 * lives entirely in the chain of name checks in onSignClick, and kit delivery with its own rules
 * is left to the dispatched commands.
 */
package me.Mirerio;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class KitSigns implements Listener {
    
    private Main plugin;
    
    public KitSigns(Main passedPlugin) {
        this.plugin = passedPlugin;
    }
    
    /**
     * Fires when a player finishes editing a sign, before the text is applied, so setLine changes
     * what gets stored on the sign.
     */
    @EventHandler
    public void kitSigns(SignChangeEvent e) {
        // The match ignores case, so "[kit]" or "[KIT]" is also rewritten to "[Kit]" with the dark
        // aqua prefix.
        if (e.getLine(0).equalsIgnoreCase("[Kit]")) {
            e.setLine(0, ChatColor.DARK_AQUA + "[Kit]");
        }
    }
    
    @EventHandler
    public void onSignClick(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        // Left clicks, clicks on air and physical actions such as stepping on plates stop here.
        // Only a right click on a block goes on, which also means getClickedBlock below returns a
        // block.
        if (!(e.getAction()).equals(Action.RIGHT_CLICK_BLOCK)) {
            return;
        }
        // Only sign blocks are handled, and any other block the player right-clicks is ignored
        // without a message.
        if (e.getClickedBlock().getState() instanceof Sign) {
            Sign s = (Sign) e.getClickedBlock().getState();
            // Reads the second line (index 1), not the "[Kit]" header, and strips color codes so a
            // colored name still matches. The first line is not checked here, so the second line
            // alone decides which command runs.
            String line = ChatColor.stripColor(s.getLine(1));
            // Each check is a separate if rather than else-if. The names all differ even when case
            // is ignored, so at most one command runs per click. For example, "knight" and
            // "KNIGHT" both dispatch "knight". Adding a kit means adding one more check with a
            // new, distinct name.
            if (line.equalsIgnoreCase("Knight")) {
                // dispatchCommand runs the command with the player as sender, just as if they had
                // typed it, so any checks that command makes on its sender still apply.
                Bukkit.dispatchCommand(p, "knight");
            }
            if (line.equalsIgnoreCase("Archer")) {
                Bukkit.dispatchCommand(p, "Archer");
            }
            if (line.equalsIgnoreCase("Soldier")) {
                Bukkit.dispatchCommand(p, "soldier");
            }
            if (line.equalsIgnoreCase("Shark")) {
                Bukkit.dispatchCommand(p, "shark");
            }
            if (line.equalsIgnoreCase("Percy")) {
                Bukkit.dispatchCommand(p, "percy");
            }
            if (line.equalsIgnoreCase("Cheetah")) {
                Bukkit.dispatchCommand(p, "cheetah");
            }
            if (line.equalsIgnoreCase("Rhino")) {
                Bukkit.dispatchCommand(p, "rhino");
            }
            if (line.equalsIgnoreCase("Wither")) {
                Bukkit.dispatchCommand(p, "wither");
            }
            if (line.equalsIgnoreCase("Poseidon")) {
                Bukkit.dispatchCommand(p, "poseidon");
            }
            if (line.equalsIgnoreCase("Strafe")) {
                Bukkit.dispatchCommand(p, "strafe");
            }
            if (line.equalsIgnoreCase("Eagle")) {
                Bukkit.dispatchCommand(p, "eagle");
            }
            if (line.equalsIgnoreCase("Tank")) {
                Bukkit.dispatchCommand(p, "tank");
            }
            if (line.equalsIgnoreCase("Hercules")) {
                Bukkit.dispatchCommand(p, "hercules");
            }
            // Multi-word kit names must appear on the sign without spaces, such as "GrimReaper",
            // because the whole stripped line is compared. "Grim Reaper" would match nothing.
            if (line.equalsIgnoreCase("GrimReaper")) {
                Bukkit.dispatchCommand(p, "grimreaper");
            }
            if (line.equalsIgnoreCase("Dionysus")) {
                Bukkit.dispatchCommand(p, "dionysus");
            }
            if (line.equalsIgnoreCase("Bartender")) {
                Bukkit.dispatchCommand(p, "bartender");
            }
            if (line.equalsIgnoreCase("PrepGirl")) {
                Bukkit.dispatchCommand(p, "prepgirl");
            }
            if (line.equalsIgnoreCase("Frog")) {
                Bukkit.dispatchCommand(p, "frog");
            }
            if (line.equalsIgnoreCase("Pyro")) {
                Bukkit.dispatchCommand(p, "pyro");
            }
            if (line.equalsIgnoreCase("Snowman")) {
                Bukkit.dispatchCommand(p, "snowman");
            }
            if (line.equalsIgnoreCase("Viper")) {
                Bukkit.dispatchCommand(p, "viper");
            }
            if (line.equalsIgnoreCase("Snail")) {
                Bukkit.dispatchCommand(p, "snail");
            }
            if (line.equalsIgnoreCase("Demeter")) {
                Bukkit.dispatchCommand(p, "demeter");
            }
            if (line.equalsIgnoreCase("Aphrodite")) {
                Bukkit.dispatchCommand(p, "aphrodite");
            }
            if (line.equalsIgnoreCase("Bomber")) {
                Bukkit.dispatchCommand(p, "bomber");
            }
            if (line.equalsIgnoreCase("Ninja")) {
                Bukkit.dispatchCommand(p, "ninja");
            }
            if (line.equalsIgnoreCase("Bumblebee")) {
                Bukkit.dispatchCommand(p, "bumblebee");
            }
            if (line.equalsIgnoreCase("Ghost")) {
                Bukkit.dispatchCommand(p, "ghost");
            }
            if (line.equalsIgnoreCase("Artemis")) {
                Bukkit.dispatchCommand(p, "artemis");
            }
            if (line.equalsIgnoreCase("Apollo")) {
                Bukkit.dispatchCommand(p, "apollo");
            }
            if (line.equalsIgnoreCase("Ares")) {
                Bukkit.dispatchCommand(p, "ares");
            }
            if (line.equalsIgnoreCase("Minotaur")) {
                Bukkit.dispatchCommand(p, "minotaur");
            }
            if (line.equalsIgnoreCase("Terrorist")) {
                Bukkit.dispatchCommand(p, "terrorist");
            }
            if (line.equalsIgnoreCase("Switcher")) {
                Bukkit.dispatchCommand(p, "switcher");
            }
            if (line.equalsIgnoreCase("Kangaroo")) {
                Bukkit.dispatchCommand(p, "kangaroo");
            }
            if (line.equalsIgnoreCase("Thor")) {
                Bukkit.dispatchCommand(p, "thor");
            }
            if (line.equalsIgnoreCase("Cyclops")) {
                Bukkit.dispatchCommand(p, "cyclops");
            }
            if (line.equalsIgnoreCase("Hades")) {
                Bukkit.dispatchCommand(p, "hades");
            }
            if (line.equalsIgnoreCase("Hermes")) {
                Bukkit.dispatchCommand(p, "hermes");
            }
            if (line.equalsIgnoreCase("Wolverine")) {
                Bukkit.dispatchCommand(p, "wolverine");
            }
            if (line.equalsIgnoreCase("Cactus")) {
                Bukkit.dispatchCommand(p, "cactus");
            }
            if (line.equalsIgnoreCase("IronMan")) {
                Bukkit.dispatchCommand(p, "ironman");
            }
            if (line.equalsIgnoreCase("Zeus")) {
                Bukkit.dispatchCommand(p, "zeus");
            }
            if (line.equalsIgnoreCase("Endermage")) {
                Bukkit.dispatchCommand(p, "endermage");
            }
            if (line.equalsIgnoreCase("Stomper")) {
                Bukkit.dispatchCommand(p, "stomper");
            }
            if (line.equalsIgnoreCase("LuckyHit")) {
                Bukkit.dispatchCommand(p, "luckyhit");
            }
            if (line.equalsIgnoreCase("Fisherman")) {
                Bukkit.dispatchCommand(p, "fisherman");
            }
        }
    }
}
