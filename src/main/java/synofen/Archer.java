/*
 * Equips a player with the Archer kit: a stone sword, a heavily enchanted named bow, one arrow,
 * dyed leather armour and a long Speed effect. onCommand checks, in order, that the sender is a
 * player, holds the permission and has no entry in the plugin's shared used collection. Unlike
 * Aphrodite, Apollo and Bartender, it records the name only in used, with no kit-specific
 * collection. The mushroom refill depends on the ehg config flag.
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
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Archer implements CommandExecutor, Listener{

	private Main plugin;

	public Archer(Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * Every branch returns true, so refusals never trigger Bukkit's usage message.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY
					+ "You must be a player to do this!");
			return true;
		}

		Player p = (Player) sender;

		if (!p.hasPermission("k.archer")) {
			p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
			return true;
		}

		// A name already in used blocks this kit, including one given by a different kit command.
		if (plugin.used.contains(p.getName())) {
			p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
			p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/suicide "
					+ ChatColor.GRAY + "to remove your kit!");
			return true;
		}

		// This is the only registration this kit makes. It happens before the inventory is
		// touched.
		plugin.used.add(p.getName());
		p.sendMessage(ChatColor.GRAY + this.plugin.getConfig().getString("kitrecieve")
				+ ChatColor.AQUA + " Archer " + ChatColor.GRAY + "kit!");

		PlayerInventory inv = p.getInventory();

		Utils.clearInv(p);

		ItemStack wsword = new ItemStack(Material.STONE_SWORD);

		ItemStack archerbow = new ItemStack(Material.BOW);
		ItemMeta archermeta = archerbow.getItemMeta();
		archermeta.setDisplayName(ChatColor.AQUA + "Bow");
		// The display name is written first; the enchantments below act on the stack itself, so
		// they do not discard the name.
		archerbow.setItemMeta(archermeta);

		archerbow.addEnchantment(Enchantment.ARROW_DAMAGE, 3);
		archerbow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
		// addUnsafeEnchantment skips the level-cap check that addEnchantment enforces. Unbreaking
		// normally caps at 3, so level 10 would be rejected by addEnchantment.
		archerbow.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		inv.addItem(wsword);
		inv.addItem(archerbow);
		// The duration is in ticks: 50,000,000 / 20 = 2,500,000 seconds, roughly 29 days.
		// Amplifier 1 means level II because amplifiers start at 0.
		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 50000000, 1));

		ItemStack lhelmet = new ItemStack(Material.LEATHER_HELMET, 1);
		LeatherArmorMeta lam = (LeatherArmorMeta) lhelmet.getItemMeta();
		// The helmet and boots share this colour, while the chest and leggings each get their own.
		// Each value must lie between 0 and 255.
		lam.setColor(Color.fromRGB(51, 25, 0));
		lhelmet.setItemMeta(lam);
		inv.setHelmet(lhelmet);

		ItemStack lchest = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
		LeatherArmorMeta lch = (LeatherArmorMeta) lchest.getItemMeta();

		lch.setColor(Color.fromRGB(11, 64, 0));
		lchest.setItemMeta(lch);
		inv.setChestplate(lchest);

		ItemStack llegs = new ItemStack(Material.LEATHER_LEGGINGS, 1);
		LeatherArmorMeta leg = (LeatherArmorMeta) llegs.getItemMeta();

		leg.setColor(Color.fromRGB(200, 190, 100));
		llegs.setItemMeta(leg);
		inv.setLeggings(llegs);

		ItemStack lboots = new ItemStack(Material.LEATHER_BOOTS, 1);
		LeatherArmorMeta lbo = (LeatherArmorMeta) lboots.getItemMeta();
		lbo.setColor(Color.fromRGB(51, 25, 0));
		lboots.setItemMeta(lbo);
		inv.setBoots(lboots);

		Utils.giveSoup(p);

		// A single arrow is enough, because the bow's Infinity lets it fire without using the
		// arrow up. It is added after giveSoup, so it takes whatever free slot remains.
		inv.addItem(new ItemStack(Material.ARROW));
		
		// The refill is skipped when the key is absent. Slots 15 to 17 are set directly, replacing
		// anything placed there earlier in this method.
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
