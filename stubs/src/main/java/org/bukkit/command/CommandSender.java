// Stand-in for the game server API, not the real server: only what the plugin calls (see README).
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String node);

    String getName();
}
