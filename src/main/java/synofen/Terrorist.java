/*
 * Gives the calling player a kit that holds a named bomb item, once per player name while that
 * name stays in the plugin's shared used collection. onCommand rejects non-players, then players
 * lacking k.terrorist, then names already in used, each with a message and no other change.
 * Otherwise it records the name in used and plugin.terrorist, announces the kit, calls
 * Utils.clearInv and builds the inventory.
 */
package synofen;

import java.util.ArrayList;
import java.util.List;

import me.Mirerio.Main;
import me.Mirerio.Utils;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class Terrorist implements CommandExecutor, Listener {

    private Main plugin;

    public Terrorist(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, final String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
            return true;
        }

        Player p = (Player) sender;

        if (!(p.hasPermission("k.terrorist"))) {
            p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
            return true;
        }

        if (plugin.used.contains(p.getName()) == true) {
            p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
            p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/suicide " + ChatColor.GRAY + "to remove your kit!");
            return true;
        }

        // Added before any item is built, so the check above blocks a second call even if
        // equipping stops partway.
        plugin.used.add(p.getName());

        plugin.terrorist.add(p.getName());

        p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Terrorist " + ChatColor.GRAY + "kit!");

        PlayerInventory inv = p.getInventory();

        Utils.clearInv(p); // Clear Inv


        ItemStack pvp = new ItemStack(Material.DIAMOND_SWORD);
        pvp.addEnchantment(Enchantment.DAMAGE_ALL, 1);
        // addItem fills the first slot that accepts the stack, so the sword is placed ahead of the
        // bomb that is added after it.
        inv.addItem(pvp);
        ItemStack bomb = new ItemStack(Material.GHAST_TEAR);
        // Name and lore live in the item meta, and edits take effect only once setItemMeta writes
        // the meta back onto the stack.
        ItemMeta bombmeta = bomb.getItemMeta();
        bombmeta.setDisplayName(ChatColor.AQUA + "Bomb");
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.GRAY + "Click to blow up!");
        bombmeta.setLore(lore);
        bomb.setItemMeta(bombmeta);
        inv.addItem(bomb);
        inv.setHelmet(new ItemStack(Material.GOLD_HELMET));
        inv.setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
        inv.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
        inv.setBoots(new ItemStack(Material.GOLD_BOOTS));
        Utils.giveSoup(p);
        // An absent key reads as false unless defaults supply it; when true, slots 15 to 17 are
        // overwritten with 64-item stacks.
        if (plugin.getConfig().getBoolean("ehg")) {

            ItemStack bowl = new ItemStack(Material.BOWL, 64);
            ItemStack red = new ItemStack(Material.RED_MUSHROOM, 64);
            ItemStack brown = new ItemStack(Material.BROWN_MUSHROOM, 64);
            inv.setItem(15, bowl);
            inv.setItem(16, red);
            inv.setItem(17, brown);
        }


        // Returning true on every path marks the command handled, so Bukkit never prints its usage
        // text.
        return true;
    }
}
