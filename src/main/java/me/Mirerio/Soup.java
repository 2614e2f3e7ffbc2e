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
   * This inventory is created once when the class loads and is shared by every player. All viewers
   * see and change the same 54 slots, laid out as six rows of nine.
   */
  public static Inventory soups1 = Bukkit.createInventory(null, 54, ChatColor.RED+"Soup");
  
  
  @EventHandler
  public void onSoupsssss(PlayerInteractEvent e)
  {
    Player p = e.getPlayer();
    if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
      return;
    }
    // A right-click on a block guarantees a clicked block, so getClickedBlock is not null here.
    if ((e.getClickedBlock().getState() instanceof Sign))
    {
      Sign s = (Sign)e.getClickedBlock().getState();
      // The soup sign title is written to the first line by kitSigns
      if (s.getLine(0).equalsIgnoreCase(ChatColor.RED + "Soup"))
      {
        // The menu is refilled on every sign click, so soups taken by earlier players are back in
        // every slot before it opens. The display name and lore are each a single space.
        ItemStack filler = new ItemStack(Material.MUSHROOM_SOUP);
        ItemMeta fillermeta = filler.getItemMeta();
        fillermeta.setDisplayName(" ");
        ArrayList<String> fillerlore = new ArrayList<>();
        fillerlore.add(" ");
        fillermeta.setLore(fillerlore);
        filler.setItemMeta(fillermeta);
        soups1.setItem(0, filler);
        soups1.setItem(1, filler);
        soups1.setItem(2, filler);
        soups1.setItem(3, filler);
        soups1.setItem(4, filler);
        soups1.setItem(5, filler);
        soups1.setItem(6, filler);
        soups1.setItem(7, filler);
        soups1.setItem(8, filler);
        
        soups1.setItem(9, filler);
        soups1.setItem(10, filler);
        soups1.setItem(11, filler);
        soups1.setItem(12, filler);
        soups1.setItem(13, filler);
        soups1.setItem(14, filler);
        soups1.setItem(15, filler);
        soups1.setItem(16, filler);
        soups1.setItem(17, filler);
        
        soups1.setItem(18, filler);
        soups1.setItem(19, filler);
        soups1.setItem(20, filler);
        soups1.setItem(21, filler);
        soups1.setItem(22, filler);
        soups1.setItem(23, filler);
        soups1.setItem(24, filler);
        soups1.setItem(25, filler);
        soups1.setItem(26, filler);
        
        soups1.setItem(27, filler);
        soups1.setItem(28, filler);
        soups1.setItem(29, filler);
        soups1.setItem(30, filler);
        soups1.setItem(31, filler);
        soups1.setItem(32, filler);
        soups1.setItem(33, filler);
        soups1.setItem(34, filler);
        soups1.setItem(35, filler);
        
        soups1.setItem(36, filler);
        soups1.setItem(37, filler);
        soups1.setItem(38, filler);
        soups1.setItem(39, filler);
        soups1.setItem(40, filler);
        soups1.setItem(41, filler);
        soups1.setItem(42, filler);
        soups1.setItem(43, filler);
        soups1.setItem(44, filler);
        
        soups1.setItem(45, filler);
        soups1.setItem(46, filler);
        soups1.setItem(47, filler);
        soups1.setItem(48, filler);
        soups1.setItem(49, filler);
        soups1.setItem(50, filler);
        soups1.setItem(51, filler);
        soups1.setItem(52, filler);
        soups1.setItem(53, filler);
        p.openInventory(soups1);
      }
    }
  }
  
  @EventHandler
  public void kitSigns(SignChangeEvent e)
  {
    // The match ignores case, so "Soup" or "SOUP" also work. Lines 0 to 2 are replaced and line 3
    // keeps what the player wrote.
    if (e.getLine(0).equalsIgnoreCase("soup"))
    {
      e.setLine(0, ChatColor.RED + "Soup");
      e.setLine(1, ChatColor.GRAY + "Right click");
      e.setLine(2, ChatColor.GRAY + "For Soup");
    }
  }
}
