/*
 * Stops players from throwing away kit items. Each method marked @EventHandler receives every
 * PlayerDropItemEvent, compares the dropped stack's Material with one fixed type and, on a match,
 * cancels the drop and sends a gray chat line. onPlayerDropAnything works the other way round:
 * unless the config flag dropanything is true, it cancels every drop except a bowl. The handlers
 * share nothing but the plugin reference used for that flag, and none of them un-cancels, so once
 * any handler cancels a drop, it stays blocked.
 */
package me.Mirerio;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

/**
 * Bukkit calls these handlers only after an instance is registered with the plugin manager. Each
 * public method with the annotation and one event parameter becomes its own handler.
 */
public class NoDrop
  implements Listener
{
  /**
   * Read on every drop by onPlayerDropAnything, so the dropanything value that applies is whatever
   * the plugin's loaded config holds at that moment.
   */
  private Main plugin;
  
  public NoDrop(Main instance)
  {
    this.plugin = instance;
  }
  
  @EventHandler
  public void onPlayerDropDiamond(PlayerDropItemEvent event)
  {
    Player p = event.getPlayer();
    // Material is an enum, so equals tests the type alone and ignores name, lore and amount; a
    // stack of five is blocked just like a single item.
    if (event.getItemDrop().getItemStack().getType().equals(Material.DIAMOND_SWORD))
    {
      p.sendMessage(ChatColor.GRAY + "You can not drop this!");
      event.setCancelled(true);
    }
  }
  
  @EventHandler
  public void onPlayerDropAnything(PlayerDropItemEvent e)
  {
    Player p = e.getPlayer();
    // No handler in this class tests BOWL, so bowls are the one type this class never blocks.
    if (!e.getItemDrop().getItemStack().getType().equals(Material.BOWL)) {
      // Bukkit's getBoolean returns false for a missing key with no default, so a config lacking
      // dropanything takes the cancelling branch.
      if (this.plugin.getConfig().getBoolean("dropanything")) {
        // The drop is left as it is: Bukkit fixes no order among these handlers, so un-cancelling
        // here could undo a listed item's own handler. Anything not listed drops.
      } else {
        e.setCancelled(true);
        p.sendMessage(ChatColor.GRAY + "You are only allowed to drop bowls!");
      }
    }
  }
  
  @EventHandler
  public void onPlayerDropBow(PlayerDropItemEvent event)
  {
    Player p = event.getPlayer();
    if (event.getItemDrop().getItemStack().getType().equals(Material.BOW))
    {
      p.sendMessage(ChatColor.GRAY + "You can not drop this!");
      event.setCancelled(true);
    }
  }
  
  @EventHandler
  public void onPlayerDropMagma(PlayerDropItemEvent event)
  {
    Player p = event.getPlayer();
    if (event.getItemDrop().getItemStack().getType().equals(Material.MAGMA_CREAM))
    {
      p.sendMessage(ChatColor.GRAY + "You can not drop this!");
      event.setCancelled(true);
    }
  }
  
  @EventHandler
  public void onPlayerDropPaper(PlayerDropItemEvent event)
  {
    Player p = event.getPlayer();
    if (event.getItemDrop().getItemStack().getType().equals(Material.PAPER))
    {
      p.sendMessage(ChatColor.GRAY + "You can not drop this!");
      event.setCancelled(true);
    }
  }
  
  @EventHandler
  public void onPlayerDropIronIngot(PlayerDropItemEvent event)
  {
    Player p = event.getPlayer();
    if (event.getItemDrop().getItemStack().getType().equals(Material.IRON_INGOT))
    {
      p.sendMessage(ChatColor.GRAY + "You can not drop this!");
      event.setCancelled(true);
    }
  }
  
  @EventHandler
  public void onPlayerDropIron(PlayerDropItemEvent event)
  {
    Player p = event.getPlayer();
    if (event.getItemDrop().getItemStack().getType().equals(Material.IRON_SWORD))
    {
      p.sendMessage(ChatColor.GRAY + "You can not drop this!");
      event.setCancelled(true);
    }
  }
  
  @EventHandler
  public void onPlayerDropStone(PlayerDropItemEvent event)
  {
    Player p = event.getPlayer();
    if (event.getItemDrop().getItemStack().getType().equals(Material.STONE_SWORD))
    {
      p.sendMessage(ChatColor.GRAY + "You can not drop this!");
      event.setCancelled(true);
    }
  }
  
  @EventHandler
  public void onPlayerDropWOOD(PlayerDropItemEvent event)
  {
    Player p = event.getPlayer();
    if (event.getItemDrop().getItemStack().getType().equals(Material.WOOD_SWORD))
    {
      p.sendMessage(ChatColor.GRAY + "You can not drop this!");
      event.setCancelled(true);
    }
  }
  
  @EventHandler
  public void onPlayerDropJelly(PlayerDropItemEvent event)
  {
    Player p = event.getPlayer();
    if (event.getItemDrop().getItemStack().getType().equals(Material.SLIME_BALL))
    {
      p.sendMessage(ChatColor.GRAY + "You can not drop this!");
      event.setCancelled(true);
    }
  }
  
  @EventHandler
  public void onPlayerDropKangaroo(PlayerDropItemEvent event)
  {
    Player p = event.getPlayer();
    // FIREWORK is matched by type only, so a firework is blocked whatever its colours or flight
    // settings.
    if (event.getItemDrop().getItemStack().getType().equals(Material.FIREWORK))
    {
      p.sendMessage(ChatColor.GRAY + "You can not drop this!");
      event.setCancelled(true);
    }
  }
  
  @EventHandler
  public void onPlayerDropHOE(PlayerDropItemEvent event)
  {
    Player p = event.getPlayer();
    if (event.getItemDrop().getItemStack().getType().equals(Material.WOOD_HOE))
    {
      p.sendMessage(ChatColor.GRAY + "You can not drop this!");
      event.setCancelled(true);
    }
  }
  
  @EventHandler
  public void onPlayerDropFish(PlayerDropItemEvent event)
  {
    Player p = event.getPlayer();
    if (event.getItemDrop().getItemStack().getType().equals(Material.FISHING_ROD))
    {
      p.sendMessage(ChatColor.GRAY + "You can not drop this!");
      event.setCancelled(true);
    }
  }
  
  @EventHandler
  public void onPlayerDropGOLD(PlayerDropItemEvent event)
  {
    Player p = event.getPlayer();
    if (event.getItemDrop().getItemStack().getType().equals(Material.GOLD_SWORD))
    {
      p.sendMessage(ChatColor.GRAY + "You can not drop this!");
      event.setCancelled(true);
    }
  }
  
  @EventHandler
  public void onPlayerDropPearl(PlayerDropItemEvent event)
  {
    Player p = event.getPlayer();
    // Only dropping a pearl is blocked here; throwing one is an interaction and does not raise a
    // PlayerDropItemEvent.
    if (event.getItemDrop().getItemStack().getType().equals(Material.ENDER_PEARL))
    {
      p.sendMessage(ChatColor.GRAY + "You can not drop this!");
      event.setCancelled(true);
    }
  }
  
  @EventHandler
  public void onPlayerDropAnvil(PlayerDropItemEvent event)
  {
    Player p = event.getPlayer();
    if (event.getItemDrop().getItemStack().getType().equals(Material.ANVIL))
    {
      p.sendMessage(ChatColor.GRAY + "You can not drop this!");
      event.setCancelled(true);
    }
  }
  
  @EventHandler
  public void onPlayerDropRedstone(PlayerDropItemEvent event)
  {
    Player p = event.getPlayer();
    if (event.getItemDrop().getItemStack().getType().equals(Material.REDSTONE_TORCH_ON))
    {
      p.sendMessage(ChatColor.GRAY + "You can not drop this!");
      event.setCancelled(true);
    }
  }
  
  @EventHandler
  public void onPlayerDropPowder(PlayerDropItemEvent event)
  {
    Player p = event.getPlayer();
    if (event.getItemDrop().getItemStack().getType().equals(Material.SULPHUR))
    {
      p.sendMessage(ChatColor.GRAY + "You can not drop this!");
      event.setCancelled(true);
    }
  }
  
  @EventHandler
  public void onPlayerDropFeather(PlayerDropItemEvent event)
  {
    Player p = event.getPlayer();
    if (event.getItemDrop().getItemStack().getType().equals(Material.FEATHER))
    {
      p.sendMessage(ChatColor.GRAY + "You can not drop this!");
      event.setCancelled(true);
    }
  }
  
  @EventHandler
  public void onPlayerDropSnowball(PlayerDropItemEvent event)
  {
    Player p = event.getPlayer();
    if (event.getItemDrop().getItemStack().getType().equals(Material.SNOW_BALL))
    {
      p.sendMessage(ChatColor.GRAY + "You can not drop this!");
      event.setCancelled(true);
    }
  }
  
  @EventHandler
  public void onPlayerDropAxe(PlayerDropItemEvent event)
  {
    Player p = event.getPlayer();
    if (event.getItemDrop().getItemStack().getType().equals(Material.WOOD_AXE))
    {
      p.sendMessage(ChatColor.GRAY + "You can not drop this!");
      event.setCancelled(true);
    }
  }
  
  @EventHandler
  public void onPlayerDropStar(PlayerDropItemEvent event)
  {
    Player p = event.getPlayer();
    if (event.getItemDrop().getItemStack().getType().equals(Material.NETHER_STAR))
    {
      p.sendMessage(ChatColor.GRAY + "You can not drop this!");
      event.setCancelled(true);
    }
  }
  
  @EventHandler
  public void onPlayerDropGhast(PlayerDropItemEvent event)
  {
    Player p = event.getPlayer();
    if (event.getItemDrop().getItemStack().getType().equals(Material.GHAST_TEAR))
    {
      p.sendMessage(ChatColor.GRAY + "You can not drop this!");
      event.setCancelled(true);
    }
  }
  
  @EventHandler
  public void onPlayerDropPortal(PlayerDropItemEvent event)
  {
    Player p = event.getPlayer();
    if (event.getItemDrop().getItemStack().getType().equals(Material.PORTAL))
    {
      p.sendMessage(ChatColor.GRAY + "You can not drop this!");
      event.setCancelled(true);
    }
  }
  
  @EventHandler
  public void onPlayerDropInk(PlayerDropItemEvent event)
  {
    Player p = event.getPlayer();
    // INK_SACK also carries the dye colours as data values, and only the Material is compared, so
    // every dye is blocked, not just ink.
    if (event.getItemDrop().getItemStack().getType().equals(Material.INK_SACK))
    {
      p.sendMessage(ChatColor.GRAY + "You can not drop this!");
      event.setCancelled(true);
    }
  }
  
  @EventHandler
  public void onPlayerDropCompass(PlayerDropItemEvent event)
  {
    Player p = event.getPlayer();
    // To lock another item, copy one of these handlers with its Material. The catch-all already
    // treats every non-bowl type the same and needs no change.
    if (event.getItemDrop().getItemStack().getType().equals(Material.COMPASS))
    {
      p.sendMessage(ChatColor.GRAY + "You can not drop this!");
      event.setCancelled(true);
    }
  }
}
