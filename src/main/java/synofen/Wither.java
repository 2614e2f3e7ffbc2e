/*
 * Gives the calling player a named iron sword and four pieces of dyed leather armour, once per
 * name while that name stays in the plugin's shared used collection. onCommand turns away
 * non-players, players lacking k.wither and names already in used. Otherwise it records the name
 * in used and plugin.wither, announces the kit, calls Utils.clearInv and builds the gear.
 */
package synofen;

import me.Mirerio.Main;
import me.Mirerio.Utils;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class Wither implements CommandExecutor, Listener {

    private Main plugin;

    public Wither(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, final String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
            return true;
        }

        Player p = (Player) sender;

        if (!(p.hasPermission("k.wither"))) {
            p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
            return true;
        }

        if (plugin.used.contains(p.getName()) == true) {
            p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
            p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/suicide " + ChatColor.GRAY + "to remove your kit!");
            return true;
        }

        // Added before any item is built, so the check above refuses a repeat call even if
        // equipping stops partway.
        plugin.used.add(p.getName());

        plugin.wither.add(p.getName());

        p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Wither " + ChatColor.GRAY + "kit!");

        PlayerInventory inv = p.getInventory();

        // Runs before the kit is placed, so it cannot remove the new items.
        Utils.clearInv(p); // Clear Inv


        ItemStack withersword = new ItemStack(Material.IRON_SWORD);
        // The display name is kept in the meta, which takes effect only when setItemMeta writes it
        // back.
        ItemMeta witherswordmeta = withersword.getItemMeta();
        witherswordmeta.setDisplayName(ChatColor.DARK_RED + "Wither Sword");
        withersword.setItemMeta(witherswordmeta);
        inv.addItem(withersword);
        ItemStack lhelmet = new ItemStack(Material.LEATHER_HELMET, 1);
        // Leather armour carries LeatherArmorMeta, so the cast holds; RGB 0, 0, 0 is black, used
        // for all four pieces.
        LeatherArmorMeta lam = (LeatherArmorMeta) lhelmet.getItemMeta();
        lam.setColor(Color.fromRGB(0, 0, 0));
        lhelmet.setItemMeta(lam);
        inv.setHelmet(lhelmet);
        ItemStack lchest = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
        LeatherArmorMeta lch = (LeatherArmorMeta) lchest.getItemMeta();
        lch.setColor(Color.fromRGB(0, 0, 0));
        lchest.setItemMeta(lch);
        inv.setChestplate(lchest);
        ItemStack llegs = new ItemStack(Material.LEATHER_LEGGINGS, 1);
        LeatherArmorMeta leg = (LeatherArmorMeta) llegs.getItemMeta();
        leg.setColor(Color.fromRGB(0, 0, 0));
        llegs.setItemMeta(leg);
        inv.setLeggings(llegs);
        ItemStack lboots = new ItemStack(Material.LEATHER_BOOTS, 1);
        LeatherArmorMeta lbo = (LeatherArmorMeta) lboots.getItemMeta();
        lbo.setColor(Color.fromRGB(0, 0, 0));
        lboots.setItemMeta(lbo);
        inv.setBoots(lboots);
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


        // Returning true marks the command handled, so Bukkit shows no usage text.
        return true;
    }
}
