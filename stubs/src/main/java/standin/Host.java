// Stand-in host, not the real server: it plays the server and the players' clients (see README).
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.PluginCommand;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.projectiles.ProjectileSource;

/**
 * A server with, unless left out, a plugin named Vault serving an in-memory Economy, and the plugin
 * under play. Each verb makes the event a real server would, then the server's own consequence.
 */
public class Host {
    public final Server server = new Server();
    private final Map<String, Player> known = new HashMap<>();

    public Host(boolean withVault) {
        Bukkit.setServer(server);
        if (withVault) {
            JavaPlugin vault = new JavaPlugin();
            vault.init(server, new PluginDescriptionFile("Vault", "net.milkbowl.vault.Vault"), null, null);
            server.getPluginManager().addPlugin(vault);
            vault.setEnabled(true);
            server.getServicesManager().register(Economy.class, new MemoryEconomy(), vault);
        }
    }

    /** Loads the plugin whose plugin.yml the loader holds, with its data folder under pluginsFolder, and enables it. */
    public JavaPlugin load(ClassLoader loader, File pluginsFolder) throws IOException, ReflectiveOperationException {
        PluginDescriptionFile description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IllegalArgumentException("No plugin.yml found");
            }
            description = new PluginDescriptionFile(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(server, description, new File(pluginsFolder, description.getName()), loader);
        server.getPluginManager().addPlugin(plugin);
        description.getCommands().forEach((name, aliases) -> server.registerCommand(new PluginCommand(name, aliases, plugin)));
        plugin.setEnabled(true);
        System.out.println("* " + description.getName() + (plugin.isEnabled() ? " enabled" : " is disabled"));
        return plugin;
    }

    /** The economy the Vault stand-in serves, or null without Vault. */
    public Economy economy() {
        RegisteredServiceProvider<Economy> rsp = server.getServicesManager().getRegistration(Economy.class);
        return rsp == null ? null : rsp.getProvider();
    }

    public Player player(String name) {
        Player p = server.getPlayer(name);
        if (p == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return p;
    }

    private void call(Event event) {
        server.getPluginManager().callEvent(event);
    }

    /** A player joins at spawn the first time; one who comes back keeps what the server kept. */
    public Player join(String name, boolean op) {
        Player p = known.computeIfAbsent(name.toLowerCase(), n -> new Player(server, name, server.getWorld().getSpawnLocation(), op));
        server.addPlayer(p);
        System.out.println("* " + name + " joined");
        call(new PlayerJoinEvent(p));
        return p;
    }

    public void perm(String name, String node) {
        player(name).givePermission(node);
    }

    /** A typed line such as "/kit thor": the preprocess event, then the command unless it was cancelled. */
    public void command(String name, String line) {
        Player p = player(name);
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(p, line);
        call(event);
        if (!event.isCancelled()) {
            server.dispatchCommand(p, line.substring(1));
        }
    }

    /** A line such as "/viper" typed at the server console. */
    public void console(String line) {
        server.dispatchCommand(server.getConsoleSender(), line.substring(1));
    }

    public void hold(String name, int slot) {
        player(name).getInventory().setHeldItemSlot(slot);
    }

    /** Right-click the air (block null) or a block; unless cancelled, a rocket flies off or a potion is drunk. */
    public void right(String name, Block block) {
        Player p = player(name);
        ItemStack item = p.getItemInHand();
        PlayerInteractEvent event = new PlayerInteractEvent(p, block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, item, block);
        call(event);
        // The item is used up at once on the click here. On a real server a potion is drunk over a
        // short time and is used up only when that ends.
        if (!event.isCancelled() && item != null && (item.getType() == Material.FIREWORK || item.getType() == Material.POTION)) {
            System.out.println("* " + name + " uses up a " + item.getType());
            if (item.getAmount() > 1) {
                item.setAmount(item.getAmount() - 1);
            } else {
                p.getInventory().setItem(p.getInventory().getHeldItemSlot(), null);
            }
        }
    }

    public void left(String name) {
        Player p = player(name);
        call(new PlayerInteractEvent(p, Action.LEFT_CLICK_AIR, p.getItemInHand(), null));
    }

    public void use(String name, String other) {
        call(new PlayerInteractEntityEvent(player(name), player(other)));
    }

    /** A melee hit with the held item: 1 by hand, more for swords and axes by tier, 1.25 a Sharpness level. */
    public void hit(String name, String other) {
        Player p = player(name);
        ItemStack item = p.getItemInHand();
        double damage = 1;
        if (item != null) {
            String type = item.getType().name();
            int tier = type.startsWith("DIAMOND_") ? 3 : type.startsWith("IRON_") ? 2 : type.startsWith("STONE_") ? 1 : 0;
            damage += type.endsWith("_SWORD") ? 3 + tier : type.endsWith("_AXE") ? 2 + tier : 0;
            damage += 1.25 * item.getEnchantments().getOrDefault(Enchantment.DAMAGE_ALL, 0);
        }
        player(other).hurt(damage, p, DamageCause.ENTITY_ATTACK);
    }

    private static class Shot extends Entity implements Projectile {
        private final Player shooter;

        Shot(Server server, Player shooter) {
            super(server, shooter.getLocation());
            this.shooter = shooter;
        }

        @Override
        public ProjectileSource getShooter() {
            return shooter;
        }

        @Override
        public String toString() {
            return shooter.getName() + "'s " + (this instanceof Arrow ? "arrow" : "snowball");
        }
    }

    private static class ShotArrow extends Shot implements Arrow {
        ShotArrow(Server server, Player shooter) {
            super(server, shooter);
        }
    }

    private static class ShotSnowball extends Shot implements Snowball {
        ShotSnowball(Server server, Player shooter) {
            super(server, shooter);
        }
    }

    /** An arrow (6 damage) or a snowball (none) from one player hits another. */
    public void shoot(String name, String other, String kind) {
        boolean arrow = kind.equalsIgnoreCase("arrow");
        if (!arrow && !kind.equalsIgnoreCase("snowball")) {
            throw new IllegalArgumentException("Shoot an arrow or a snowball, not " + kind);
        }
        Entity shot = arrow ? new ShotArrow(server, player(name)) : new ShotSnowball(server, player(name));
        // An arrow always does 6 damage here, while a real arrow's damage depends on its speed.
        player(other).hurt(arrow ? 6 : 0, shot, DamageCause.PROJECTILE);
    }

    public void fish(String name, String other) {
        call(new PlayerFishEvent(player(name), player(other)));
    }

    /** A fall does 1 damage a block past the third. */
    public void fall(String name, int blocks) {
        Player p = player(name);
        if (blocks > 3) {
            p.hurt(blocks - 3, null, DamageCause.FALL);
        }
    }

    public void tp(String name, double x, double y, double z) {
        player(name).teleport(new Location(server.getWorld(), x, y, z));
    }

    public void block(int x, int y, int z, Material type) {
        server.getWorld().getBlockAt(x, y, z).setType(type);
    }

    /** A player places a sign and writes four lines; the sign keeps what the listeners leave. */
    public void sign(String name, int x, int y, int z, String[] text) {
        Block block = server.getWorld().getBlockAt(x, y, z);
        block.setType(Material.SIGN_POST);
        String[] lines = {"", "", "", ""};
        System.arraycopy(text, 0, lines, 0, Math.min(4, text.length));
        SignChangeEvent event = new SignChangeEvent(block, player(name), lines);
        call(event);
        Sign sign = (Sign) block.getState();
        for (int i = 0; i < 4; i++) {
            sign.setLine(i, event.isCancelled() ? "" : event.getLine(i));
        }
        System.out.println("* the sign at " + x + " " + y + " " + z + " reads: " + String.join(" | ", event.getLines()).replaceAll("\u00A7.", ""));
    }

    public void drop(String name, int slot) {
        Player p = player(name);
        ItemStack item = p.getInventory().getItem(slot);
        if (item == null) {
            throw new IllegalArgumentException(name + " has nothing in slot " + slot);
        }
        PlayerDropItemEvent event = new PlayerDropItemEvent(p, new Item(server, p.getLocation(), item));
        call(event);
        if (event.isCancelled()) {
            System.out.println("* " + name + " keeps " + item);
        } else {
            p.getInventory().setItem(slot, null);
            System.out.println("* " + name + " drops " + item);
        }
    }

    /** A click in the open inventory; unless cancelled, an item clicked in the top part moves to the player. */
    public void click(String name, int rawSlot) {
        Player p = player(name);
        Inventory top = p.getOpenInventory();
        if (top == null) {
            throw new IllegalArgumentException(name + " has no inventory open");
        }
        InventoryClickEvent event = new InventoryClickEvent(p, top, rawSlot);
        call(event);
        ItemStack item = event.getCurrentItem();
        // Here every click on an item in the top part that is not cancelled moves the whole stack
        // into the player's inventory. On a real server what a click does depends on its kind,
        // such as left, right or shift, and on what the cursor holds.
        if (!event.isCancelled() && item != null && event.getClickedInventory() == top) {
            top.setItem(rawSlot, null);
            p.getInventory().addItem(item);
            System.out.println("* " + name + " takes " + item);
        }
    }

    public void quit(String name) {
        Player p = player(name);
        call(new PlayerQuitEvent(p));
        p.closeInventory();
        server.removePlayer(p);
        System.out.println("* " + name + " left");
    }

    public void tick(long ticks) {
        server.getScheduler().tick(ticks);
    }

    public void show(String name) {
        Player p = player(name);
        List<String> hiddenFrom = new ArrayList<>();
        for (Player other : server.getOnlinePlayers()) {
            if (other != p && !other.canSee(p)) {
                hiddenFrom.add(other.getName());
            }
        }
        System.out.println(name + ": health " + p.getHealth() + "/" + p.getMaxHealth() + ", level " + p.getLevel() + ", at " + p.getLocation()
                + ", flight " + (p.isFlying() ? "on" : p.getAllowFlight() ? "allowed" : "off") + ", fire " + p.getFireTicks()
                + ", velocity " + p.getVelocity() + (hiddenFrom.isEmpty() ? "" : ", hidden from " + hiddenFrom));
        for (PotionEffect effect : p.getActivePotionEffects()) {
            System.out.println("  effect " + effect);
        }
        if (economy() != null) {
            System.out.println("  balance " + economy().getBalance(name));
        }
        System.out.println("  held slot " + p.getInventory().getHeldItemSlot());
        list("inventory", p.getInventory().getContents());
        ItemStack[] armour = p.getInventory().getArmorContents();
        System.out.println("  armour: helmet " + armour[3] + ", chestplate " + armour[2] + ", leggings " + armour[1] + ", boots " + armour[0]);
        if (p.getOpenInventory() != null) {
            list("open \"" + p.getOpenInventory().getTitle().replaceAll("\u00A7.", "") + "\"", p.getOpenInventory().getContents());
        }
    }

    /** Prints the filled slots, a run of like stacks on one line. */
    private static void list(String heading, ItemStack[] items) {
        System.out.println("  " + heading + ":");
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                int end = i;
                while (end + 1 < items.length && items[end + 1] != null && items[end + 1].isSimilar(items[i])
                        && items[end + 1].getAmount() == items[i].getAmount()) {
                    end++;
                }
                System.out.println("    " + (end == i ? "" + i : i + "-" + end) + ": " + items[i]);
                i = end;
            }
        }
    }
}
