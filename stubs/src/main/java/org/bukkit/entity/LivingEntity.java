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
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public abstract class LivingEntity extends Entity {
    private double health;
    private final double maxHealth;
    private Player killer;
    private long killerHurtAt;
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

    public void damage(double amount, Entity source) {
        hurt(amount, source, DamageCause.ENTITY_ATTACK);
    }

    /**
     * The host's damage path: the damage event goes to the listeners, and unless one cancels it, the
     * damage they leave is taken. A player who dealt it, directly or by a projectile, becomes the killer.
     * Worn armour absorbs all but a fall, and wears by a quarter of the damage, at least 1.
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
            killerHurtAt = server.getScheduler().getCurrentTick();
        }
        if (this instanceof HumanEntity && cause != DamageCause.FALL) {
            for (ItemStack piece : ((HumanEntity) this).getInventory().getArmorContents()) {
                if (piece != null) {
                    piece.setDurability((short) (piece.getDurability() + Math.max(1, (int) (event.getDamage() / 4))));
                }
            }
        }
        double left = Math.max(0, health - event.getDamage());
        System.out.println("* " + this + " takes " + event.getDamage() + " damage (" + cause + "), health " + left);
        setHealth(left);
        return true;
    }

    /** The last player who hurt this one, while fewer than 100 ticks have passed since. */
    public Player getKiller() {
        return server.getScheduler().getCurrentTick() - killerHurtAt < 100 ? killer : null;
    }

    protected void forgetKiller() {
        killer = null;
    }

    /** An effect of a type already running is refused, and the running one left alone. */
    public boolean addPotionEffect(PotionEffect effect) {
        Object[] running = effects.get(effect.getType());
        if (running != null && (long) running[1] > server.getScheduler().getCurrentTick()) {
            System.out.println("* " + this + " already has " + running[0]);
            return false;
        }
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
