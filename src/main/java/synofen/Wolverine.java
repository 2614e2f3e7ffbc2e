/*
 * Gives the calling player a gold sword, a named gunpowder item and mixed iron and leather armour,
 * once per name while that name stays in the plugin's shared used collection. onCommand turns away
 * non-players, players lacking k.wolverine and names already in used. Otherwise it records the
 * name in used and plugin.wolverine, announces the kit, calls Utils.clearInv and builds the
 * inventory.
 */
package synofen;

import java.util.ArrayList;
import java.util.List;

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

public class Wolverine implements CommandExecutor, Listener {

    private Main plugin;

    public Wolverine(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, final String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
            return true;
        }

        Player p = (Player) sender;

        if (!(p.hasPermission("k.wolverine"))) {
            p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
            return true;
        }

        if (plugin.used.contains(p.getName()) == true) {
            p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
            p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/suicide " + ChatColor.GRAY + "to remove your kit!");
            return true;
        }

        // Added before any item is built, so a repeat call is refused even if equipping stops
        // partway.
        plugin.used.add(p.getName());

        plugin.wolverine.add(p.getName());

        p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Wolverine " + ChatColor.GRAY + "kit!");

        PlayerInventory inv = p.getInventory();

        Utils.clearInv(p); // Clear Inv


        ItemStack wsword = new ItemStack(Material.GOLD_SWORD);
        ItemStack fury = new ItemStack(Material.SULPHUR);
        // Name and lore are held in the meta and reach the stack only through the setItemMeta call
        // below.
        ItemMeta furymeta = fury.getItemMeta();
        furymeta.setDisplayName(ChatColor.AQUA + "Fury");
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.GRAY + "Releash the fury!");
        furymeta.setLore(lore);
        fury.setItemMeta(furymeta);
        // addItem fills the first slot that accepts each stack, so the sword goes in before the
        // named item.
        inv.addItem(wsword);
        inv.addItem(fury);
        ItemStack lhelmet = new ItemStack(Material.IRON_HELMET, 1);
        inv.setHelmet(lhelmet);
        // Only the chestplate is leather, so only it is cast to LeatherArmorMeta; RGB 255, 255, 0
        // gives yellow.
        ItemStack lchest = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
        LeatherArmorMeta lch = (LeatherArmorMeta) lchest.getItemMeta();
        lch.setColor(Color.fromRGB(255, 255, 0));
        lchest.setItemMeta(lch);
        inv.setChestplate(lchest);
        ItemStack llegs = new ItemStack(Material.IRON_LEGGINGS, 1);
        inv.setLeggings(llegs);
        ItemStack lboots = new ItemStack(Material.IRON_BOOTS, 1);
        inv.setBoots(lboots);
        Utils.giveSoup(p);
        // An absent key reads as false unless defaults supply it; when true, slots 15 to 17
        // receive 64-item stacks, replacing their contents.
        if (plugin.getConfig().getBoolean("ehg")) {

            ItemStack bowl = new ItemStack(Material.BOWL, 64);
            ItemStack red = new ItemStack(Material.RED_MUSHROOM, 64);
            ItemStack brown = new ItemStack(Material.BROWN_MUSHROOM, 64);
            inv.setItem(15, bowl);
            inv.setItem(16, red);
            inv.setItem(17, brown);
        }


        // Returning true marks the command handled, so no usage text appears.
        return true;
    }
}
