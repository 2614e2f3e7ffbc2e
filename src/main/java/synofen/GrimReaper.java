/*
 * Handles the Grim Reaper kit command. A player who holds the k.grimreaper permission and is not
 * yet in plugin.used is added to both plugin.used and plugin.grimreaper. Their inventory is then
 * rebuilt with a renamed iron sword, four black leather armour pieces and whatever Utils.giveSoup
 * adds. The used list is shared by every kit command here, so it must be checked and filled in
 * that order to stop a player from taking a second kit.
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

public class GrimReaper implements CommandExecutor, Listener {
	
	private Main plugin;

	public GrimReaper(Main plugin) {
		this.plugin = plugin;
	}
    /**
     * Returns true on every path, refusals included, so Bukkit never prints the command's usage
     * text; a refusal is reported only by the chat message.
     */
    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args)
    {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
            return true;
        }
        final Player p = (Player)sender;
		if (!p.hasPermission("k.grimreaper")) {
			p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
			return true;
		}
        
		// Looks up the player name string, the same key that this and the other kit commands add
		// to plugin.used.
		if(plugin.used.contains(p.getName())){
			p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
			p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/suicide " + ChatColor.GRAY + "to remove your kit!");
			return true;
		}
		
		plugin.used.add(p.getName());
		plugin.grimreaper.add(p.getName());
		// If the kitrecieve key is missing, getString gives null, and string concatenation prints
		// it as the word null.
		p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Grim Reaper " + ChatColor.GRAY + "kit!");
		
        PlayerInventory inv = p.getInventory();
        Utils.clearInv(p);
        final ItemStack scythe = new ItemStack(Material.IRON_SWORD);
        // getItemMeta returns a copy, so the renamed meta must be written back with setItemMeta or
        // the name is lost.
        final ItemMeta scythemeta = scythe.getItemMeta();
        scythemeta.setDisplayName(ChatColor.DARK_RED + "Scythe");
        scythe.setItemMeta(scythemeta);
        inv.addItem(scythe);
        ItemStack lhelmet = new ItemStack(Material.LEATHER_HELMET,1);
        // Leather armour carries LeatherArmorMeta in Bukkit, so the cast holds; fromRGB(0, 0, 0)
        // dyes each of the four pieces black.
        LeatherArmorMeta lam = (LeatherArmorMeta)lhelmet.getItemMeta();
        lam.setColor(Color.fromRGB(0, 0, 0));
        lhelmet.setItemMeta(lam);
        inv.setHelmet(lhelmet);
        ItemStack lchest = new ItemStack(Material.LEATHER_CHESTPLATE,1);
        LeatherArmorMeta lch = (LeatherArmorMeta)lchest.getItemMeta();
        lch.setColor(Color.fromRGB(0, 0, 0));
        lchest.setItemMeta(lch);
        inv.setChestplate(lchest);
        ItemStack llegs = new ItemStack(Material.LEATHER_LEGGINGS,1);
        LeatherArmorMeta leg = (LeatherArmorMeta)llegs.getItemMeta();
        leg.setColor(Color.fromRGB(0, 0, 0));
        llegs.setItemMeta(leg);
        inv.setLeggings(llegs);
        ItemStack lboots = new ItemStack(Material.LEATHER_BOOTS,1);
        LeatherArmorMeta lbo = (LeatherArmorMeta)lboots.getItemMeta();
        lbo.setColor(Color.fromRGB(0, 0, 0));
        lboots.setItemMeta(lbo);
        inv.setBoots(lboots);
        Utils.giveSoup(p);
		// When ehg is true, main inventory slots 15, 16 and 17 get stacks of 64 bowls, red
		// mushrooms and brown mushrooms, replacing what was there; a missing key reads as false.
		if (plugin.getConfig().getBoolean("ehg")) {
			ItemStack bowl = new ItemStack(Material.BOWL,64);
			ItemStack red = new ItemStack(Material.RED_MUSHROOM,64);
			ItemStack brown = new ItemStack(Material.BROWN_MUSHROOM,64);
			inv.setItem(15, bowl);
			inv.setItem(16, red);
			inv.setItem(17, brown);
		}
        return true;
    }
}
