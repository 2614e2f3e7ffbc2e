// Stand-in for the game server API, not the real server: only what the plugin calls (see README).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;

public class Wolf extends LivingEntity {
    private AnimalTamer owner;
    private boolean tamed;

    public Wolf(Server server, Location location) {
        super(server, location, 8);
    }

    public AnimalTamer getOwner() {
        return owner;
    }

    public void setOwner(AnimalTamer owner) {
        this.owner = owner;
    }

    public void setTamed(boolean tamed) {
        this.tamed = tamed;
    }

    @Override
    public String toString() {
        return owner == null ? "a wolf" : owner.getName() + "'s wolf";
    }
}
