/*
 * Handles the Iron Man kit command. After the player, k.ironman permission and plugin.used checks,
 * it records the name in plugin.used and plugin.ironman. It clears the inventory and gives a
 * Sharpness 1 iron sword, a named iron ingot with lore, and a full set of plain iron armour. Soup
 * and the optional ehg stacks follow.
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

public class IronMan implements CommandExecutor, Listener {
	
	private Main plugin;

	public IronMan(Main plugin) {
		this.plugin = plugin;
	}
    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args)
    {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
            return true;
        }
        final Player p = (Player)sender;
		if (!p.hasPermission("k.ironman")) {
			p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
			return true;
		}
        
		// The shared used list blocks this kit for anyone who already took any kit that adds to
		// the same list.
		if(plugin.used.contains(p.getName())){
			p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
			p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/suicide " + ChatColor.GRAY + "to remove your kit!");
			return true;
		}
		
		plugin.used.add(p.getName());
		plugin.ironman.add(p.getName());
		p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Iron Man " + ChatColor.GRAY + "kit!");
		
        PlayerInventory inv = p.getInventory();
        Utils.clearInv(p);
        final ItemStack wsword = new ItemStack(Material.IRON_SWORD);
        // The unsafe call is used even though Sharpness 1 is a normal level for a sword, so the
        // result would be the same with addEnchantment.
        wsword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL,1);
        final ItemStack fuel = new ItemStack(Material.IRON_INGOT);
        final ItemMeta fuelmeta = fuel.getItemMeta();
        fuelmeta.setDisplayName(ChatColor.AQUA + "Fuel");
        // The lore list has one grey line and is attached through the meta copy, which must be
        // passed back with setItemMeta at the next steps.
        final List<String> lore = new ArrayList<String>();
        lore.add( ChatColor.GRAY + "Right click to Fuel Up");
        fuelmeta.setLore(lore);
        fuel.setItemMeta(fuelmeta);
        inv.addItem(wsword);
        inv.addItem(fuel);
        // No meta is needed for the armour, since iron pieces take no dye or name here, so new
        // stacks go straight into the four armour slots.
        inv.setHelmet(new ItemStack(Material.IRON_HELMET,1));
        inv.setChestplate(new ItemStack(Material.IRON_CHESTPLATE,1));
        inv.setLeggings(new ItemStack(Material.IRON_LEGGINGS,1));
        inv.setBoots(new ItemStack(Material.IRON_BOOTS,1));
        Utils.giveSoup(p);
		// When ehg is set, slots 15 to 17 receive 64 bowls and 64 of each mushroom, overwriting
		// anything giveSoup or addItem put there.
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
