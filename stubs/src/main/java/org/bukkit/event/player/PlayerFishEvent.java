// Stand-in for the game server API, not the real server: only what the plugin calls (see README).
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/** Fired when a player's fishing rod hooks an entity. */
public class PlayerFishEvent extends PlayerEvent implements Cancellable {
    private final Entity caught;

    public PlayerFishEvent(Player player, Entity caught) {
        super(player);
        this.caught = caught;
    }

    public Entity getCaught() {
        return caught;
    }
}
