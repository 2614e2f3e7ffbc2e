/*
 * Equips the calling player with a fixed gear set through a command, at most once while their name
 * stays in the plugin's shared used collection. onCommand checks in turn that the sender is a
 * player, holds k.tank and is absent from used. Only then does it record the name in used and
 * plugin.tank, announce the kit, call Utils.clearInv and fill the inventory.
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

public class Tank implements CommandExecutor, Listener {

    private Main plugin;

    public Tank(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, final String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
            return true;
        }

        Player p = (Player) sender;

        if (!(p.hasPermission("k.tank"))) {
            p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
            return true;
        }

        if (plugin.used.contains(p.getName()) == true) {
            p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
            p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/suicide " + ChatColor.GRAY + "to remove your kit!");
            return true;
        }

        // The name is recorded before any item is built, so a repeat call is refused even if
        // equipping stops partway.
        plugin.used.add(p.getName());

        plugin.tank.add(p.getName());

        p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Tank " + ChatColor.GRAY + "kit!");

        PlayerInventory inv = p.getInventory();

        // Runs before any item is placed, so it cannot remove the kit's own items.
        Utils.clearInv(p); // Clear Inv


        final ItemStack pvp = new ItemStack(Material.DIAMOND_SWORD);
        final ItemStack tank = new ItemStack(Material.IRON_CHESTPLATE);

        pvp.addEnchantment(Enchantment.DAMAGE_ALL, 1);
        inv.addItem(pvp);
        inv.setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
        inv.setChestplate(tank);
        inv.setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
        inv.setBoots(new ItemStack(Material.IRON_BOOTS));
        Utils.giveSoup(p);
        // A missing key reads as false unless defaults supply one; when true, setItem overwrites
        // storage slots 15 to 17 with full 64-item stacks.
        if (plugin.getConfig().getBoolean("ehg")) {

            ItemStack bowl = new ItemStack(Material.BOWL, 64);
            ItemStack red = new ItemStack(Material.RED_MUSHROOM, 64);
            ItemStack brown = new ItemStack(Material.BROWN_MUSHROOM, 64);
            inv.setItem(15, bowl);
            inv.setItem(16, red);
            inv.setItem(17, brown);
        }


        // Returning true on every path tells Bukkit the command was handled, so its usage text is
        // never shown.
        return true;
    }
}
