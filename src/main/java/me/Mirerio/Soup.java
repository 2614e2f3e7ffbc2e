/*
 * Hands out free soup through signs. soupSigns rewrites a sign whose first line is typed as "soup"
 * into a red title, and right-clicking a sign that carries that title refills a shared 54-slot
 * inventory with soup and opens it for the clicker. The two handlers are linked only by the red
 * "Soup" text that one writes and the other matches.
 */
package me.Mirerio;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Soup
  implements Listener
{
  private Main plugin;
  
  public Soup(Main instance)
  {
    this.plugin = instance;
  }
  
  /**
   * Created once when the class loads and shared by all players; 54 slots are six rows of nine,
   * and the null holder means no block or entity owns it. Items one viewer takes are gone for
   * everyone until the next sign click refills the slots.
   */
  public static Inventory soups = Bukkit.createInventory(null, 54, ChatColor.RED+"Soup");
  
  
  @EventHandler
  public void onSoupSignClick(PlayerInteractEvent e)
  {
    Player p = e.getPlayer();
    // Only right-clicks on a block pass, which also means getClickedBlock is not null below.
    if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
      return;
    }
    if ((e.getClickedBlock().getState() instanceof Sign))
    {
      Sign s = (Sign)e.getClickedBlock().getState();
      // The soup sign title is written to the first line by soupSigns
      if (s.getLine(0).equalsIgnoreCase(ChatColor.RED + "Soup"))
      {
        // Every slot gets this soup, whose name and lore are a single space. The slots are
        // rewritten on each click, so slots emptied since the last opening are full again.
        ItemStack filler = new ItemStack(Material.MUSHROOM_SOUP);
        ItemMeta fillermeta = filler.getItemMeta();
        fillermeta.setDisplayName(" ");
        ArrayList<String> fillerlore = new ArrayList<>();
        fillerlore.add(" ");
        fillermeta.setLore(fillerlore);
        filler.setItemMeta(fillermeta);
        soups.setItem(0, filler);
        soups.setItem(1, filler);
        soups.setItem(2, filler);
        soups.setItem(3, filler);
        soups.setItem(4, filler);
        soups.setItem(5, filler);
        soups.setItem(6, filler);
        soups.setItem(7, filler);
        soups.setItem(8, filler);
        
        soups.setItem(9, filler);
        soups.setItem(10, filler);
        soups.setItem(11, filler);
        soups.setItem(12, filler);
        soups.setItem(13, filler);
        soups.setItem(14, filler);
        soups.setItem(15, filler);
        soups.setItem(16, filler);
        soups.setItem(17, filler);
        
        soups.setItem(18, filler);
        soups.setItem(19, filler);
        soups.setItem(20, filler);
        soups.setItem(21, filler);
        soups.setItem(22, filler);
        soups.setItem(23, filler);
        soups.setItem(24, filler);
        soups.setItem(25, filler);
        soups.setItem(26, filler);
        
        soups.setItem(27, filler);
        soups.setItem(28, filler);
        soups.setItem(29, filler);
        soups.setItem(30, filler);
        soups.setItem(31, filler);
        soups.setItem(32, filler);
        soups.setItem(33, filler);
        soups.setItem(34, filler);
        soups.setItem(35, filler);
        
        soups.setItem(36, filler);
        soups.setItem(37, filler);
        soups.setItem(38, filler);
        soups.setItem(39, filler);
        soups.setItem(40, filler);
        soups.setItem(41, filler);
        soups.setItem(42, filler);
        soups.setItem(43, filler);
        soups.setItem(44, filler);
        
        soups.setItem(45, filler);
        soups.setItem(46, filler);
        soups.setItem(47, filler);
        soups.setItem(48, filler);
        soups.setItem(49, filler);
        soups.setItem(50, filler);
        soups.setItem(51, filler);
        soups.setItem(52, filler);
        soups.setItem(53, filler);
        // Opened only after all 54 slots are set, so the viewer never sees a partly filled grid.
        p.openInventory(soups);
      }
    }
  }
  
  @EventHandler
  public void soupSigns(SignChangeEvent e)
  {
    // Matches the player's typed text in any letter case. The fourth line is left as typed.
    if (e.getLine(0).equalsIgnoreCase("soup"))
    {
      // Must equal the title onSoupSignClick compares, colour code included, or the rewritten sign
      // will not open the inventory.
      e.setLine(0, ChatColor.RED + "Soup");
      e.setLine(1, ChatColor.GRAY + "Right click");
      e.setLine(2, ChatColor.GRAY + "For Soup");
    }
  }
}
