/*
 * Handles the Hercules kit command. After the player, k.hercules permission and plugin.used
 * checks, it records the name in plugin.used and plugin.hercules. The kit is lighter than the
 * others: a named sugar item and an orange leather chestplate, plus soup and a long Strength
 * effect.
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
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Hercules implements CommandExecutor, Listener {
	
	private Main plugin;

	public Hercules(Main plugin) {
		this.plugin = plugin;
	}
    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args)
    {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
            return true;
        }
        final Player p = (Player)sender;
		if (!p.hasPermission("k.hercules")) {
			p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
			return true;
		}
        
		if(plugin.used.contains(p.getName())){
			p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
			p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/suicide " + ChatColor.GRAY + "to remove your kit!");
			return true;
		}
		
		plugin.used.add(p.getName());
		plugin.hercules.add(p.getName());
		// This message is sent before the inventory changes, so the player sees it even if a later
		// step throws.
		p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Hercules " + ChatColor.GRAY + "kit!");
		
        PlayerInventory inv = p.getInventory();
        Utils.clearInv(p);
        final ItemStack adrenaline = new ItemStack(Material.SUGAR);
        final ItemMeta adrenalinemeta = adrenaline.getItemMeta();
        adrenalinemeta.setDisplayName(ChatColor.AQUA + "Adrenaline");
        adrenaline.setItemMeta(adrenalinemeta);
        inv.addItem(adrenaline);
        ItemStack lchest = new ItemStack(Material.LEATHER_CHESTPLATE,1);
        LeatherArmorMeta lch = (LeatherArmorMeta)lchest.getItemMeta();
        // fromRGB(255, 153, 51) dyes the chestplate orange; only the chest slot is set here, and
        // no helmet, leggings or boots are placed.
        lch.setColor(Color.fromRGB(255, 153, 51));
        lchest.setItemMeta(lch);
        inv.setChestplate(lchest);
        Utils.giveSoup(p);
        // The amplifier is zero-based, so 1 means Strength II; the duration is in ticks, and at 20
        // ticks per second 10000000 lasts about 500000 seconds.
        p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 10000000, 1));
		// With ehg true, the same three 64-item stacks of bowls and mushrooms replace the contents
		// of slots 15 to 17.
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
