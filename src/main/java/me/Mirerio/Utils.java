/*
 * Static inventory helpers that act on a given Player: one empties the inventory, the other hands
 * out a fixed batch of named soup.
 */
package me.Mirerio;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Utils
{
  private Main plugin;
  
  public Utils(Main instance)
  {
    this.plugin = instance;
  }
  
  public static void clearInv(Player p)
  {
    p.getInventory().clear();
  }
  
  /**
   * Builds one mushroom soup named in aqua and passes it to addItem 31 times. Mushroom soup does
   * not stack, so each soup needs its own free slot.
   */
  public static void giveSoup(Player p)
  {
    ItemStack soup = new ItemStack(Material.MUSHROOM_SOUP);
    ItemMeta soupmeta = soup.getItemMeta();
    soupmeta.setDisplayName(ChatColor.AQUA + "Soup");
    soup.setItemMeta(soupmeta);
    // addItem returns whatever did not fit, and that result is not used. With only 10 free slots,
    // the player therefore ends up with 10 soups, not 31.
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
    p.getInventory().addItem(soup);
    p.getInventory().addItem(soup);
    p.getInventory().addItem(soup);
    p.getInventory().addItem(soup);
    p.getInventory().addItem(soup);
    p.getInventory().addItem(soup);
    p.getInventory().addItem(soup);
    p.getInventory().addItem(soup);
    p.getInventory().addItem(soup);
  }
}
