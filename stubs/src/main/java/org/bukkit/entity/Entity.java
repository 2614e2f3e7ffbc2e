// Stand-in for the game server API, not the real server: only what the plugin calls (see README).
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.util.Vector;

public abstract class Entity {
    protected final Server server;
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private long burningUntil;
    protected boolean dead;

    protected Entity(Server server, Location location) {
        this.server = server;
        this.location = location.clone();
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Bukkit returns false and leaves a dead entity or one carrying a passenger where it is; this
     * stub always moves it.
     */
    public boolean teleport(Location to) {
        location = to.clone();
        System.out.println("* " + this + " is now at " + to);
        return true;
    }

    /** Entities of this world within x, y and z blocks of this one along each axis, this one left out. */
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> near = new ArrayList<>();
        for (Entity e : getWorld().getEntities()) {
            Location l = e.getLocation();
            if (e != this && Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y
                    && Math.abs(l.getZ() - location.getZ()) <= z) {
                near.add(e);
            }
        }
        return near;
    }

    public Vector getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
        System.out.println("* " + this + " is launched with velocity " + velocity);
    }

    public int getFireTicks() {
        return (int) Math.max(0, burningUntil - server.getScheduler().getCurrentTick());
    }

    public void setFireTicks(int ticks) {
        burningUntil = server.getScheduler().getCurrentTick() + ticks;
        if (ticks > 0) {
            System.out.println("* " + this + " burns for " + ticks + " ticks");
        }
    }

    public boolean isDead() {
        return dead;
    }
}
