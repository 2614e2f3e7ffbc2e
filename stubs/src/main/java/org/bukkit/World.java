// Stand-in for the game server API, not the real server: only what the plugin calls (see README).
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;

/** One flat world held in memory: blocks by position (air unless set), and the entities in it. */
public class World {
    private final Server server;
    private final Map<String, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public World(Server server) {
        this.server = server;
    }

    public Location getSpawnLocation() {
        return new Location(this, 0.5, 64, 0.5);
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(this, x, y, z));
    }

    /** The online players in this world, then every other entity in it. */
    public List<Entity> getEntities() {
        List<Entity> all = new ArrayList<>();
        for (Player p : server.getOnlinePlayers()) {
            if (p.getWorld() == this) {
                all.add(p);
            }
        }
        entities.removeIf(Entity::isDead);
        all.addAll(entities);
        return all;
    }

    /** An item falls on the ground, such as a dead player's drop. */
    public void dropItem(Location location, ItemStack item) {
        entities.add(new Item(server, location, item));
        System.out.println("* " + item.getType() + " x" + item.getAmount() + " drops at " + location);
    }

    public <T extends Entity> T spawn(Location location, Class<T> type) {
        if (type != Wolf.class) {
            throw new UnsupportedOperationException("The stand-in spawns wolves only, not " + type.getSimpleName());
        }
        T entity = type.cast(new Wolf(server, location));
        entities.add(entity);
        System.out.println("* a wolf appears at " + location);
        return entity;
    }

    /** Lightning deals 5 damage to every living entity within 3 blocks of the strike. */
    public void strikeLightning(Location location) {
        System.out.println("* lightning strikes at " + location);
        for (Entity e : getEntities()) {
            if (e instanceof LivingEntity && e.getLocation().distance(location) <= 3) {
                ((LivingEntity) e).hurt(5, null, DamageCause.LIGHTNING);
            }
        }
    }

    /** An explosion of a given power hurts living entities within twice that many blocks, less with distance. */
    public boolean createExplosion(Location location, float power) {
        System.out.println("* an explosion of power " + power + " at " + location);
        for (Entity e : getEntities()) {
            double distance = e.getLocation().distance(location);
            if (e instanceof LivingEntity && distance <= 2 * power) {
                ((LivingEntity) e).hurt(Math.round(4 * power * (1 - distance / (2 * power))), null, DamageCause.BLOCK_EXPLOSION);
            }
        }
        return true;
    }
}
