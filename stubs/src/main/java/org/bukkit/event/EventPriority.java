// Stand-in for the game server API, not the real server: only what the plugin calls (see README).
package org.bukkit.event;

/** Handlers of a lower priority are called first. */
public enum EventPriority {
    LOWEST, NORMAL
}
