/*
 * Gives the calling player a kit of enchanted gear, a named axe and a long speed effect, once per
 * name while that name stays in the plugin's shared used collection. onCommand rejects
 * non-players, players lacking k.thor and names already in used. Otherwise it records the name in
 * used and plugin.thor, announces the kit and calls Utils.clearInv. It then adds two weapons,
 * applies the effect and fills each armour slot with dyed, enchanted leather.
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
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Thor implements CommandExecutor, Listener {

    private Main plugin;

    public Thor(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, final String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
            return true;
        }

        Player p = (Player) sender;

        if (!(p.hasPermission("k.thor"))) {
            p.sendMessage(ChatColor.GRAY + "You do not own this kit!");
            return true;
        }

        if (plugin.used.contains(p.getName()) == true) {
            p.sendMessage(ChatColor.GRAY + "You have already received a kit!");
            p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/suicide " + ChatColor.GRAY + "to remove your kit!");
            return true;
        }

        // Recorded before any item is built, so a later call is refused here even if equipping
        // stops partway.
        plugin.used.add(p.getName());

        plugin.thor.add(p.getName());

        p.sendMessage(ChatColor.GRAY + plugin.getConfig().getString("kitrecieve") + ChatColor.AQUA + " Thor " + ChatColor.GRAY + "kit!");

        PlayerInventory inv = p.getInventory();

        Utils.clearInv(p); // Clear Inv


        final ItemStack wsword = new ItemStack(Material.IRON_SWORD);

        // addUnsafeEnchantment skips Bukkit's level limit; unbreaking stops at 3, so the plain
        // addEnchantment would throw at level 10.
        wsword.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
        wsword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 1);
        ItemStack hammer = new ItemStack(Material.IRON_AXE);
        ItemMeta hammermeta = hammer.getItemMeta();
        hammermeta.setDisplayName(ChatColor.AQUA + "Thor Hammer");
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.GRAY + "Click to call down lightning!");
        hammermeta.setLore(lore);
        hammer.setItemMeta(hammermeta);
        inv.addItem(wsword);
        inv.addItem(hammer);
        // Duration is in ticks: 50,000,000 / 20 per second = 2,500,000 seconds, about 694 hours;
        // amplifier 0 is level I.
        p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 50000000, 0));
        ItemStack lhelmet = new ItemStack(Material.LEATHER_HELMET, 1);
        // The cast holds because leather armour items carry LeatherArmorMeta; the colour is red
        // 255, green 255, blue 155, the same for all four pieces.
        LeatherArmorMeta lam = (LeatherArmorMeta) lhelmet.getItemMeta();
        lam.setColor(Color.fromRGB(255, 255, 155));
        lhelmet.setItemMeta(lam);
        // Enchanting after setItemMeta matters: writing back the meta taken earlier would replace
        // the enchantments and drop this protection.
        lhelmet.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
        inv.setHelmet(lhelmet);
        ItemStack lchest = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
        LeatherArmorMeta lch = (LeatherArmorMeta) lchest.getItemMeta();
        lch.setColor(Color.fromRGB(255, 255, 155));
        lchest.setItemMeta(lch);
        lchest.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
        inv.setChestplate(lchest);
        ItemStack llegs = new ItemStack(Material.LEATHER_LEGGINGS, 1);
        LeatherArmorMeta leg = (LeatherArmorMeta) llegs.getItemMeta();
        leg.setColor(Color.fromRGB(255, 255, 155));
        llegs.setItemMeta(leg);
        llegs.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
        inv.setLeggings(llegs);
        ItemStack lboots = new ItemStack(Material.LEATHER_BOOTS, 1);
        LeatherArmorMeta lbo = (LeatherArmorMeta) lboots.getItemMeta();
        lbo.setColor(Color.fromRGB(255, 255, 155));
        lboots.setItemMeta(lbo);
        lboots.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
        inv.setBoots(lboots);
        Utils.giveSoup(p);
        // An absent key reads as false unless defaults supply it; when true, slots 15 to 17
        // receive 64-item stacks, overwriting what is there.
        if (plugin.getConfig().getBoolean("ehg")) {

            ItemStack bowl = new ItemStack(Material.BOWL, 64);
            ItemStack red = new ItemStack(Material.RED_MUSHROOM, 64);
            ItemStack brown = new ItemStack(Material.BROWN_MUSHROOM, 64);
            inv.setItem(15, bowl);
            inv.setItem(16, red);
            inv.setItem(17, brown);
        }


        // Returning true on every path marks the command handled, so Bukkit never prints its usage
        // text.
        return true;
    }
}
