// Stand-in for the game server API, not the real server: only what the plugin calls (see README).
package org.bukkit.command;

import org.bukkit.ChatColor;

/** The server console: it holds every permission and prints what it is told. */
public class ConsoleCommandSender implements CommandSender {
    @Override
    public void sendMessage(String message) {
        System.out.println("[CONSOLE] " + ChatColor.stripColor(message));
    }

    @Override
    public boolean hasPermission(String node) {
        return true;
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }
}
