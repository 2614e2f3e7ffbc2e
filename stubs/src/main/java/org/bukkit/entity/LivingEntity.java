// Stand-in for the game server API, not the real server: only what the plugin calls (see README).
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public abstract class LivingEntity extends Entity {
    private double health;
    private final double maxHealth;
    private Player killer;
    /** Each effect with the tick at which it ends. */
    private final Map<PotionEffectType, Object[]> effects = new LinkedHashMap<>();

    protected LivingEntity(Server server, Location location, double maxHealth) {
        super(server, location);
        this.health = maxHealth;
        this.maxHealth = maxHealth;
    }

    public double getHealth() {
        return health;
    }

    public double getMaxHealth() {
        return maxHealth;
    }

    /** Health 0 is death. */
    public void setHealth(double health) {
        if (health < 0 || health > maxHealth) {
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", not " + health);
        }
        this.health = health;
        if (health == 0 && !dead) {
            die();
        }
    }

    public void damage(double amount) {
        hurt(amount, null, DamageCause.CUSTOM);
    }

    public void damage(double amount, Entity source) {
        hurt(amount, source, DamageCause.ENTITY_ATTACK);
    }

    /**
     * The host's damage path: the damage event goes to the listeners, and unless one cancels it, the
     * damage they leave is taken. A player who dealt it, directly or by a projectile, becomes the killer.
     */
    public boolean hurt(double amount, Entity damager, DamageCause cause) {
        EntityDamageEvent event = damager == null ? new EntityDamageEvent(this, cause, amount)
                : new EntityDamageByEntityEvent(damager, this, cause, amount);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled() || dead) {
            System.out.println("* " + this + " is not hurt (" + cause + ")");
            return false;
        }
        Object source = damager instanceof Projectile ? ((Projectile) damager).getShooter() : damager;
        if (source instanceof Player) {
            killer = (Player) source;
        }
        double left = Math.max(0, health - event.getDamage());
        System.out.println("* " + this + " takes " + event.getDamage() + " damage (" + cause + "), health " + left);
        setHealth(left);
        return true;
    }

    public Player getKiller() {
        return killer;
    }

    protected void forgetKiller() {
        killer = null;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), new Object[] {effect, server.getScheduler().getCurrentTick() + effect.getDuration()});
        System.out.println("* " + this + " gets " + effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    /** The effects still running, each with the ticks it has left. */
    public Collection<PotionEffect> getActivePotionEffects() {
        long now = server.getScheduler().getCurrentTick();
        effects.values().removeIf(e -> (long) e[1] <= now);
        List<PotionEffect> active = new ArrayList<>();
        for (Object[] e : effects.values()) {
            PotionEffect effect = (PotionEffect) e[0];
            active.add(new PotionEffect(effect.getType(), (int) ((long) e[1] - now), effect.getAmplifier()));
        }
        return active;
    }

    protected void die() {
        dead = true;
        System.out.println("* " + this + " dies");
    }
}
