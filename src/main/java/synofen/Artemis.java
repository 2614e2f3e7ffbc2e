/*
 * Equips a player with the Artemis kit: a named bow with Power, Infinity and Unbreaking, one
 * arrow, full chainmail, and Speed plus Night Vision effects. onCommand applies the same three
 * guards as the other kits, namely player sender, permission and absence from the plugin's shared
 * used collection. It then records the name in used only, clears the inventory and gives the
 * items. Unlike Archer, no sword is given.
 */
package synofen;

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
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Artemis implements CommandExecutor, Listener{

	private Main plugin;
	
	public Artemis(Main plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Every path returns true, so Bukkit's usage message never appears.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			return true;
		}

		Player p = (Player) sender;

		if (!p.hasPermission("k.artemis")) {
			p.sendMessage(ChatColor.GRAY
					+ "You do not own this kit!");
			return true;
		}
		
		if(plugin.used.contains(p.getName())) {
			p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
			p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/suicide " + ChatColor.GRAY + "to remove your kit!");
			return true;
		}
		
		// This registration happens before equipping and covers only used; no Artemis-specific
		// collection is touched.
		plugin.used.add(p.getName());
		p.sendMessage(ChatColor.GRAY + this.plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Artemis " + ChatColor.GRAY + "kit!");

		PlayerInventory inv = p.getInventory();
		
		Utils.clearInv(p);

		ItemStack archerbow = new ItemStack(Material.BOW);
		ItemMeta archermeta = archerbow.getItemMeta();
		archermeta.setDisplayName(ChatColor.AQUA + "Hunting Bow");
		// The name is stored first; the enchantments that follow modify the stack without
		// replacing its meta.
		archerbow.setItemMeta(archermeta);

		archerbow.addEnchantment(Enchantment.ARROW_DAMAGE, 3);
		archerbow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
		// This is the unsafe variant, because level 10 exceeds Unbreaking's cap of 3, which
		// addEnchantment would reject.
		archerbow.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		inv.addItem(archerbow);
		// Both effects last 50,000,000 ticks, about 29 days at 20 ticks per second, at amplifier
		// 1, which is level II.
		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 50000000, 1));
		p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 50000000, 1));
		
		inv.setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
		inv.setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
		inv.setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
		inv.setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
		
		
		Utils.giveSoup(p);

		// One arrow suffices with Infinity on the bow. It goes into the first free slot left after
		// giveSoup.
		inv.addItem(new ItemStack(Material.ARROW));
		
		// This is off when the key is absent. Slots 15 to 17 are overwritten with 64 bowls, 64 red
		// mushrooms and 64 brown mushrooms.
		if(plugin.getConfig().getBoolean("ehg")) {
			ItemStack bowl = new ItemStack(Material.BOWL, 64);
			ItemStack red = new ItemStack(Material.RED_MUSHROOM, 64);
			ItemStack brown = new ItemStack(Material.BROWN_MUSHROOM, 64);
			
			inv.setItem(15, bowl);
			inv.setItem(16, red);
			inv.setItem(17, brown);
		}

		return true;
	}
	
}
