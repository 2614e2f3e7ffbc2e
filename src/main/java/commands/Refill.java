/*
 * Sells a refill of mushroom soup for the soup and refill commands. onCommand checks for a player,
 * the label and the k.soup permission, then calls soup. soup works with two name sets on the
 * plugin: used for players who hold a kit and refill for players on cooldown. It charges the
 * config's soup price through Main.econ. A purchase adds the name to refill, and a task scheduled
 * 900 ticks later removes it, so the refill can be bought once per that span.
 */
package commands;

import me.Mirerio.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Refill implements Listener, CommandExecutor {
	
	private Main plugin;
	
	public Refill(Main plugin) {
		this.plugin = plugin;
	}
	

	/**
	 * Steps run in a fixed order: kit check, then cooldown check, then the charge, then cooldown
	 * start and items. Only after both checks pass does the player pay, and only a player who paid
	 * receives anything.
	 */
	public void soup(final Player p){
		// The same one-soup stack is passed to every addItem call, each call adding one soup to
		// the inventory.
		ItemStack soup = new ItemStack(Material.MUSHROOM_SOUP);
		ItemMeta soupmeta = soup.getItemMeta();
		soupmeta.setDisplayName(ChatColor.AQUA + "Soup");
		soup.setItemMeta(soupmeta);
		if (!plugin.used.contains(p.getName())){
			p.sendMessage(ChatColor.GRAY + "You must have a kit to do this!");
			return;
		}
		// refill holds names still on cooldown; a name goes in only after the charge succeeds, so
		// a failed payment starts no cooldown.
		if(plugin.refill.contains(p.getName())){
			p.sendMessage(ChatColor.GRAY + "You can not do this yet!");
			return;
		}else{
			// The charge is keyed by player name and uses the integer config value soup; a failed
			// transaction returns before any item or cooldown.
			if (!Main.econ.withdrawPlayer(p.getName(), plugin.getConfig().getInt("soup")).transactionSuccess()) {
				p.sendMessage(ChatColor.GRAY + "You do not have enough " + plugin.getConfig().getString("money") + "!");
				return;
			}
			plugin.refill.add(p.getName());
		}
		// The shame option picks between two branches that differ only in the extra potion effects
		// and the wording of the price message; both give the same soups and schedule the same
		// cooldown.
		if (plugin.getConfig().getBoolean("shame") == true){
			// 200 ticks is 10 seconds at 20 ticks per second; amplifier 1 is effect level II.
			p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 200, 1));
			p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 200, 1));
			p.getInventory().addItem(soup);
			p.getInventory().addItem(soup);
			p.getInventory().addItem(soup);
			p.getInventory().addItem(soup);
			p.getInventory().addItem(soup);
			p.getInventory().addItem(soup);
			p.getInventory().addItem(soup);
			p.getInventory().addItem(soup);
			p.getInventory().addItem(soup);
			p.getInventory().addItem(soup);
			p.getInventory().addItem(soup);
			p.getInventory().addItem(soup);
			p.getInventory().addItem(soup);
			p.getInventory().addItem(soup);
			p.getInventory().addItem(soup);
			p.getInventory().addItem(soup);
			p.getInventory().addItem(soup);
			p.getInventory().addItem(soup);
			p.getInventory().addItem(soup);
			p.getInventory().addItem(soup);
			p.getInventory().addItem(soup);
			p.getInventory().addItem(soup);
			p.sendMessage(ChatColor.GRAY + "You have been given" + ChatColor.AQUA + " 24 soups" + ChatColor.GRAY + " for " + plugin.getConfig().getInt("soup") + " Dollars!!");
			p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1, 0);
			// 900 ticks is 45 seconds. The task runs on the main server thread, and p is final so
			// the anonymous Runnable can capture it.
			plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				public void run() {
					// This removal is what ends the cooldown; nothing else in this class takes a
					// name out of refill.
					plugin.refill.remove(p.getName());
					p.sendMessage(ChatColor.GRAY + "You can now use" + ChatColor.AQUA + " /soup " + ChatColor.GRAY + "again!");
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 0);
					
					
				}							
				}, 900L);
			return;
		}else{
		p.getInventory().addItem(soup);
		p.getInventory().addItem(soup);
		p.getInventory().addItem(soup);
		p.getInventory().addItem(soup);
		p.getInventory().addItem(soup);
		p.getInventory().addItem(soup);
		p.getInventory().addItem(soup);
		p.getInventory().addItem(soup);
		p.getInventory().addItem(soup);
		p.getInventory().addItem(soup);
		p.getInventory().addItem(soup);
		p.getInventory().addItem(soup);
		p.getInventory().addItem(soup);
		p.getInventory().addItem(soup);
		p.getInventory().addItem(soup);
		p.getInventory().addItem(soup);
		p.getInventory().addItem(soup);
		p.getInventory().addItem(soup);
		p.getInventory().addItem(soup);
		p.getInventory().addItem(soup);
		p.getInventory().addItem(soup);
		p.getInventory().addItem(soup);
		p.sendMessage(ChatColor.GRAY + "You have been given" + ChatColor.AQUA + " 24 soups" + ChatColor.GRAY + " for " + plugin.getConfig().getInt("soup") + " " + plugin.getConfig().getString("money"));
		p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1, 0);
		// Same cooldown as the shame branch; without this task the name would stay in refill and
		// every later purchase would be refused.
		plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			public void run() {
				plugin.refill.remove(p.getName());
				p.sendMessage(ChatColor.GRAY + "You can now use" + ChatColor.AQUA + " /soup " + ChatColor.GRAY + "again!");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 0);
				
				
			}							
			}, 900L);
		}
	}


	/**
	 * Returns true on every path, including the console refusal, so Bukkit never prints usage for
	 * these commands.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			return true;
		}
		Player p = (Player) sender;
		// The label decides, so only the typed names soup and refill, in any case, reach the
		// permission check.
		if(label.equalsIgnoreCase("soup") || label.equalsIgnoreCase("refill")){
			if(p.hasPermission("k.soup")){
				soup(p);
			}else{
				p.sendMessage(ChatColor.RED + "You need permission node k.soup to use this command!");
				
			}
		}
		return true;
	}

}
