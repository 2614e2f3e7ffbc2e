// Stand-in for the game server API, not the real server: only what the plugin calls (see README).
package org.bukkit.event;

/** The cancelled flag is kept here; only the events that implement Cancellable are meant to use it. */
public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
