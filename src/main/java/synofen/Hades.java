/*
 * Handles the Hades kit command. It uses the same player, k.hades permission and plugin.used
 * checks as the other kits before recording the name in plugin.used and plugin.hades. It then
 * clears the inventory and builds the kit: an enchanted stone pickaxe, a named magma cream and
 * blaze rod with lore, and leather armour whose helmet is blue and whose other pieces are black.
 * Utils.giveSoup and the optional ehg stacks follow.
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

public class Hades implements CommandExecutor, Listener {
	
	private Main plugin;

	public Hades(Main plugin) {
		this.plugin = plugin;
	}
    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args)
    {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
            return true;
        }
        final Player p = (Player)sender;
		if (!p.hasPermission("k.hades")) {
			p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
			return true;
		}
        
		if(plugin.used.contains(p.getName())){
			p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
			p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/suicide " + ChatColor.GRAY + "to remove your kit!");
			return true;
		}
		
		plugin.used.add(p.getName());
		plugin.hades.add(p.getName());
		p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Hades " + ChatColor.GRAY + "kit!");
		
        PlayerInventory inv = p.getInventory();
        Utils.clearInv(p);
        final ItemStack wsword = new ItemStack(Material.STONE_PICKAXE);
        // addUnsafeEnchantment skips the item-type and level checks that addEnchantment performs,
        // so Sharpness 2 and Fire Aspect 1 go onto a pickaxe without being rejected.
        wsword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 2);
        wsword.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 1);
        final ItemStack wrath = new ItemStack(Material.MAGMA_CREAM);
        final ItemMeta wrathmeta = wrath.getItemMeta();
        wrathmeta.setDisplayName(ChatColor.AQUA + "Hells' Wrath");
        // A fresh list is built for each call, so the wrath and whistle items each carry their own
        // one-line lore.
        final List<String> lore = new ArrayList<String>();
        lore.add( ChatColor.GRAY + "Release Hells Wrath!");
        wrathmeta.setLore(lore);
        wrath.setItemMeta(wrathmeta);
        final ItemStack hadeswhistle = new ItemStack(Material.BLAZE_ROD);
        final ItemMeta hadesmeta = hadeswhistle.getItemMeta();
        hadesmeta.setDisplayName(ChatColor.AQUA + "HellHound Whistle");
        final List<String> hadeslore = new ArrayList<String>();
        hadeslore.add(ChatColor.GRAY + "Call the pack!");
        wrathmeta.setLore(lore);
        wrath.setItemMeta(wrathmeta);
        hadesmeta.setLore(hadeslore);
        hadeswhistle.setItemMeta(hadesmeta);
        inv.addItem(wsword);
        inv.addItem(wrath);
        inv.addItem(hadeswhistle);
        ItemStack lhelmet = new ItemStack(Material.LEATHER_HELMET,1);
        // The enchantment is added before getItemMeta is called, so the copied meta already
        // contains it; fetching the meta first and then setting it back would erase Fire
        // Protection 3.
        lhelmet.addUnsafeEnchantment(Enchantment.PROTECTION_FIRE, 3);
        LeatherArmorMeta lam = (LeatherArmorMeta)lhelmet.getItemMeta();
        // fromRGB(0, 0, 204) makes the helmet blue, while the chestplate, leggings and boots below
        // use 0, 0, 0 for black.
        lam.setColor(Color.fromRGB(0, 0, 204));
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
        // Unlike the unsafe calls, addEnchantment validates the item and level and throws
        // IllegalArgumentException on a mismatch; Protection 1 on boots passes that check.
        lboots.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
        LeatherArmorMeta lbo = (LeatherArmorMeta)lboots.getItemMeta();
        lbo.setColor(Color.fromRGB(0, 0, 0));
        lboots.setItemMeta(lbo);
        inv.setBoots(lboots);
        Utils.giveSoup(p);
		// Uses the same ehg branch as the other kits, overwriting slots 15 to 17 with 64 bowls and
		// 64 of each mushroom.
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
