/*
 * Handles the Hermes kit command. After the player, k.hermes permission and plugin.used checks, it
 * records the name in plugin.used and plugin.hermes. It then gives a heavily enchanted iron
 * pickaxe, a named feather with lore, a gold helmet, white leather chestplate and leggings, and
 * chainmail boots. Soup and the optional ehg stacks follow.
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
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class Hermes implements CommandExecutor, Listener {
	
	private Main plugin;

	public Hermes(Main plugin) {
		this.plugin = plugin;
	}
    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args)
    {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
            return true;
        }
        final Player p = (Player)sender;
		if (!p.hasPermission("k.hermes")) {
			p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
			return true;
		}
        
		if(plugin.used.contains(p.getName())){
			p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
			p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/suicide " + ChatColor.GRAY + "to remove your kit!");
			return true;
		}
		
		plugin.used.add(p.getName());
		plugin.hermes.add(p.getName());
		p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Hermes " + ChatColor.GRAY + "kit!");
		
        PlayerInventory inv = p.getInventory();
        Utils.clearInv(p);
        final ItemStack wsword = new ItemStack(Material.IRON_PICKAXE);
        // Unbreaking 10 is above the level addEnchantment accepts, so the unsafe form is needed
        // here, as it is for Sharpness 4 on a pickaxe.
        wsword.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
        wsword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 4);
        final ItemStack shoes = new ItemStack(Material.FEATHER);
        final ItemMeta shoesmeta = shoes.getItemMeta();
        shoesmeta.setDisplayName(ChatColor.AQUA + "Flying Shoes");
        final List<String> lore = new ArrayList<String>();
        lore.add( ChatColor.GRAY + "Right click to Fly");
        shoesmeta.setLore(lore);
        shoes.setItemMeta(shoesmeta);
        // addItem places each stack in the first free slot, so after the clear the pickaxe comes
        // before the feather.
        inv.addItem(wsword);
        inv.addItem(shoes);
        ItemStack lhelmet = new ItemStack(Material.GOLD_HELMET,1);
        // The checked addEnchantment is used for the helmet, since Projectile Protection 2 is
        // valid on a gold helmet.
        lhelmet.addEnchantment(Enchantment.PROTECTION_PROJECTILE, 2);
        inv.setHelmet(lhelmet);
        ItemStack lchest = new ItemStack(Material.LEATHER_CHESTPLATE,1);
        // Enchanting before getItemMeta keeps Protection 2 in the meta copy that setItemMeta
        // writes back; reversing the order would drop the enchantment.
        lchest.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
        LeatherArmorMeta lch = (LeatherArmorMeta)lchest.getItemMeta();
        // fromRGB(255, 255, 255) dyes both the chestplate and the leggings white.
        lch.setColor(Color.fromRGB(255, 255, 255));
        lchest.setItemMeta(lch);
        inv.setChestplate(lchest);
        ItemStack llegs = new ItemStack(Material.LEATHER_LEGGINGS,1);
        llegs.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
        LeatherArmorMeta leg = (LeatherArmorMeta)llegs.getItemMeta();
        leg.setColor(Color.fromRGB(255, 255, 255));
        llegs.setItemMeta(leg);
        inv.setLeggings(llegs);
        ItemStack lboots = new ItemStack(Material.CHAINMAIL_BOOTS,1);
        // Feather Falling goes on through the unsafe call, so no item or level check is applied to
        // these chainmail boots.
        lboots.addUnsafeEnchantment(Enchantment.PROTECTION_FALL, 2);
        inv.setBoots(lboots);
        Utils.giveSoup(p);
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
