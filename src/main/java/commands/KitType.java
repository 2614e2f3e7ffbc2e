/*
 * Describes kits as enum constants whose bodies supply the three abstract methods: give fills the
 * player's inventory, getPermission returns the node, getName the display name. Knight is the only
 * constant here, and a new kit needs all three.
 */
package commands;

import me.Mirerio.Utils;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public enum KitType {
	
	Knight{
		public void give(Player p){
			Utils.clearInv(p);
			PlayerInventory inv = p.getInventory();
			ItemStack pvp = new ItemStack(Material.DIAMOND_SWORD);
			// DAMAGE_ALL is Sharpness; addEnchantment checks the level and item type, and level 1
			// on a sword is within range.
			pvp.addEnchantment(Enchantment.DAMAGE_ALL, 1);
			inv.addItem(pvp);
			inv.setHelmet(new ItemStack(Material.IRON_HELMET));
			inv.setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
			inv.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
			inv.setBoots(new ItemStack(Material.IRON_BOOTS));
			Utils.giveSoup(p);
			
		}
		
		public String getPermission(){
			return "k.knight";
			
		}
		public String getName(){
			return "Knight";
			
		}
	};
	public abstract void give(Player p);
	public abstract String getPermission();
	public abstract String getName();
	
	

}
