/*
 * Builds and opens a shared 54-slot kit selector menu, and ties that menu to signs placed in the
 * world. The command handler turns away non-players and checks the k.gui permission. It then
 * writes five utility icons into the top row and forty-five kit icons into slots 9 to 53 of one
 * static inventory, and opens it for the player. Two event handlers work as a pair: kitSigns turns
 * a newly written sign whose first line reads kits into a formatted kit sign, and onSignClick
 * turns a right-click on a sign whose second line is gray GUI into the kits command, run as the
 * clicking player. The only state is the static inventory, which each permitted call fills again
 * and then opens.
 */
package commands;

import java.util.ArrayList;

import me.Mirerio.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Acts both as a command executor and as an event listener. The sign handler reaches the menu only
 * by dispatching the kits command, so it works only while that command is routed to this executor.
 */
public class Kits implements CommandExecutor, Listener{
    private Main plugin;
    public Kits(Main plugin) {
        this.plugin = plugin;
    }
    /**
     * One inventory, created when the class loads, with no holder attached and shared by every
     * player and every instance of this class. Its 54 slots form six rows of nine, so slot s sits
     * in row s / 9 and column s % 9; slot 22, for example, is row 2, column 4. Because there is
     * only one object, anyone who has it open sees changes made by later calls.
     */
    public static Inventory kits = Bukkit.createInventory(null, 54, ChatColor.GOLD + "Kit Selector");

    /**
     * Returns true on every path, which tells Bukkit the command was handled, so Bukkit never adds
     * the command's usage text. Non-players and players without k.gui each get a message. Only
     * permitted players reach the slot-filling block and then the openInventory call at the end.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The sender must be a Player; any other sender is told so before the permission check.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
            // Returning here means the Player cast below never sees a console or command-block
            // sender.
            return true;
        }
        // This cast cannot throw ClassCastException, because every non-player sender has already
        // returned above.
        Player p = (Player)sender;
        // Only this branch fills the slots and opens the inventory below.
        if(p.hasPermission("k.gui"))
        {
            //Kit icons
            ItemStack spectate = new ItemStack(Material.WOOL,1, (short) 14);
            // Every icon follows the same steps: build the stack, take its ItemMeta, set a gold
            // display name and a one-line red lore, then write the meta back with setItemMeta. The
            // write-back is needed because edits to the meta object do not reach the stack on
            // their own; without it the slot would hold a plain, unnamed item.
            ItemMeta spectatemeta = spectate.getItemMeta();
            // The ChatColor prefix becomes part of the name string, so the stored name starts with
            // a colour code.
            spectatemeta.setDisplayName(ChatColor.GOLD + "Spectate");
            ArrayList<String> spectatelore = new ArrayList<String>();
            // Lore is a list of lines, and each icon in this menu gets exactly one line.
            spectatelore.add(ChatColor.RED + "Click for Spectate Mode.");
            spectatemeta.setLore(spectatelore);
            spectate.setItemMeta(spectatemeta);
            // Slot 4 is the middle of the nine top-row columns, so Spectate sits at the centre and
            // the other utility icons are placed symmetrically around it.
            kits.setItem(4, spectate);

            // The third constructor argument is the item's data value, which picks a variant of
            // the same material. Each utility icon passes a different value while all of them use
            // wool.
            ItemStack suicide = new ItemStack(Material.WOOL,1, (short) 15);
            ItemMeta suicidemeta = spectate.getItemMeta();
            suicidemeta.setDisplayName(ChatColor.GOLD + "Suicide");
            ArrayList<String> suicidelore = new ArrayList<String>();
            suicidelore.add(ChatColor.RED + "Click to suicide!");
            suicidemeta.setLore(suicidelore);
            suicide.setItemMeta(suicidemeta);
            // Slot 3 is directly left of Spectate.
            kits.setItem(3, suicide);

            ItemStack balance = new ItemStack(Material.WOOL,1, (short) 4);
            ItemMeta balancemeta = spectate.getItemMeta();
            balancemeta.setDisplayName(ChatColor.GOLD + "Balance");
            ArrayList<String> balancelore = new ArrayList<String>();
            balancelore.add(ChatColor.RED + "Click to see your balance!");
            balancemeta.setLore(balancelore);
            balance.setItemMeta(balancemeta);
            // Slot 2 is the leftmost utility icon. Slots 0 and 1 of the top row are never
            // assigned, so they stay empty.
            kits.setItem(2, balance);

            ItemStack repair = new ItemStack(Material.WOOL,1, (short) 7);
            ItemMeta repairmeta = spectate.getItemMeta();
            repairmeta.setDisplayName(ChatColor.GOLD + "Arepair");
            ArrayList<String> repairlore = new ArrayList<String>();
            repairlore.add(ChatColor.RED + "Click to repair your armor!");
            repairmeta.setLore(repairlore);
            repair.setItemMeta(repairmeta);
            // Slot 5 mirrors Suicide on the right-hand side of Spectate.
            kits.setItem(5, repair);

            ItemStack help = new ItemStack(Material.WOOL,1, (short) 3);
            ItemMeta helpmeta = spectate.getItemMeta();
            helpmeta.setDisplayName(ChatColor.GOLD + "Help");
            ArrayList<String> helplore = new ArrayList<String>();
            helplore.add(ChatColor.RED + "Click for help!");
            helpmeta.setLore(helplore);
            help.setItemMeta(helpmeta);
            // Slot 6 closes the utility block at columns 2 to 6. Slots 7 and 8 are never assigned,
            // so the top row holds exactly these five icons.
            kits.setItem(6, help);

//Kits

            ItemStack knight = new ItemStack(Material.DIAMOND_SWORD);
            // Kit icons run in strict order from slot 9, the first column of the second row, one
            // slot per kit, up to slot 53. Forty-five kits fill those forty-five slots exactly. A
            // new kit therefore needs a freed slot, because index 54 is past the last slot of a
            // 54-slot inventory.
            ItemMeta knightmeta = knight.getItemMeta();
            knightmeta.setDisplayName(ChatColor.GOLD + "Knight");
            ArrayList<String> knightlore = new ArrayList<String>();
            knightlore.add(ChatColor.RED + "Choose the Knight kit.");
            knightmeta.setLore(knightlore);
            knight.setItemMeta(knightmeta);
            // Knight opens the second row: slot 9 is 1 * 9 + 0.
            kits.setItem(9, knight);

            ItemStack archer = new ItemStack(Material.BOW);
            ItemMeta archermeta = archer.getItemMeta();
            archermeta.setDisplayName(ChatColor.GOLD + "Archer");
            ArrayList<String> archerlore = new ArrayList<String>();
            archerlore.add(ChatColor.RED + "Choose the Archer kit.");
            archermeta.setLore(archerlore);
            archer.setItemMeta(archermeta);
            kits.setItem(10, archer);

            ItemStack soldier = new ItemStack(Material.IRON_SWORD);
            ItemMeta soldiermeta = soldier.getItemMeta();
            soldiermeta.setDisplayName(ChatColor.GOLD + "Soldier");
            ArrayList<String> soldierlore = new ArrayList<String>();
            soldierlore.add(ChatColor.RED + "Choose the Soldier kit.");
            soldiermeta.setLore(soldierlore);
            soldier.setItemMeta(soldiermeta);
            kits.setItem(11, soldier);

            ItemStack shark = new ItemStack(Material.BEACON);
            ItemMeta sharkmeta = shark.getItemMeta();
            sharkmeta.setDisplayName(ChatColor.GOLD + "Shark");
            ArrayList<String> sharklore = new ArrayList<String>();
            sharklore.add(ChatColor.RED + "Choose the Shark kit.");
            sharkmeta.setLore(sharklore);
            shark.setItemMeta(sharkmeta);
            kits.setItem(12, shark);

            ItemStack pyro = new ItemStack(Material.FLINT_AND_STEEL);
            ItemMeta pyrometa = pyro.getItemMeta();
            pyrometa.setDisplayName(ChatColor.GOLD + "Pyro");
            ArrayList<String> pyrolore = new ArrayList<String>();
            pyrolore.add(ChatColor.RED + "Choose the Pyro kit.");
            pyrometa.setLore(pyrolore);
            pyro.setItemMeta(pyrometa);
            kits.setItem(13, pyro);

            ItemStack percy = new ItemStack(Material.STICK);
            ItemMeta percymeta = percy.getItemMeta();
            percymeta.setDisplayName(ChatColor.GOLD + "Percy");
            ArrayList<String> percylore = new ArrayList<String>();
            percylore.add(ChatColor.RED + "Choose the Percy kit.");
            percymeta.setLore(percylore);
            percy.setItemMeta(percymeta);
            kits.setItem(14, percy);

            ItemStack cheetah = new ItemStack(Material.SUGAR);
            ItemMeta cheetahmeta = cheetah.getItemMeta();
            cheetahmeta.setDisplayName(ChatColor.GOLD + "Cheetah");
            ArrayList<String> cheetahlore = new ArrayList<String>();
            cheetahlore.add(ChatColor.RED + "Choose the Cheetah kit.");
            cheetahmeta.setLore(cheetahlore);
            cheetah.setItemMeta(cheetahmeta);
            kits.setItem(15, cheetah);

            ItemStack wither = new ItemStack(Material.NETHER_STAR);
            ItemMeta withermeta = wither.getItemMeta();
            withermeta.setDisplayName(ChatColor.GOLD + "Wither");
            ArrayList<String> witherlore = new ArrayList<String>();
            witherlore.add(ChatColor.RED + "Choose the Wither kit.");
            withermeta.setLore(witherlore);
            wither.setItemMeta(withermeta);
            kits.setItem(16, wither);

            ItemStack cactus = new ItemStack(Material.CACTUS);
            ItemMeta cactusmeta = cactus.getItemMeta();
            cactusmeta.setDisplayName(ChatColor.GOLD + "Cactus");
            ArrayList<String> cactuslore = new ArrayList<String>();
            cactuslore.add(ChatColor.RED + "Choose the Cactus kit.");
            cactusmeta.setLore(cactuslore);
            cactus.setItemMeta(cactusmeta);
            kits.setItem(17, cactus);

            ItemStack poseidon = new ItemStack(Material.WATER_BUCKET);
            ItemMeta poseidonmeta = poseidon.getItemMeta();
            poseidonmeta.setDisplayName(ChatColor.GOLD + "Poseidon");
            ArrayList<String> poseidonlore = new ArrayList<String>();
            poseidonlore.add(ChatColor.RED + "Choose the Poseidon kit.");
            poseidonmeta.setLore(poseidonlore);
            poseidon.setItemMeta(poseidonmeta);
            // Slot 18 = 2 * 9 is the first slot of the third row, so Poseidon opens that row.
            kits.setItem(18, poseidon);

            // Potion icons pass a data value to choose which potion the stack shows. Each potion
            // kit passes its own value, and the values are used exactly as given.
            ItemStack strafe = new ItemStack(Material.POTION, 1, (short) 16418);
            ItemMeta strafemeta = strafe.getItemMeta();
            strafemeta.setDisplayName(ChatColor.GOLD + "Strafe");
            ArrayList<String> strafelore = new ArrayList<String>();
            strafelore.add(ChatColor.RED + "Choose the Strafe kit.");
            strafemeta.setLore(strafelore);
            strafe.setItemMeta(strafemeta);
            kits.setItem(19, strafe);

            ItemStack eagle = new ItemStack(Material.QUARTZ);
            ItemMeta eaglemeta = eagle.getItemMeta();
            eaglemeta.setDisplayName(ChatColor.GOLD + "Eagle");
            ArrayList<String> eaglelore = new ArrayList<String>();
            eaglelore.add(ChatColor.RED + "Choose the Eagle kit.");
            eaglemeta.setLore(eaglelore);
            eagle.setItemMeta(eaglemeta);
            kits.setItem(20, eagle);

            ItemStack tank = new ItemStack(Material.TNT);
            ItemMeta tankmeta = tank.getItemMeta();
            tankmeta.setDisplayName(ChatColor.GOLD + "Tank");
            ArrayList<String> tanklore = new ArrayList<String>();
            tanklore.add(ChatColor.RED + "Choose the Tank kit.");
            tankmeta.setLore(tanklore);
            tank.setItemMeta(tankmeta);
            kits.setItem(21, tank);

            ItemStack hercules = new ItemStack(Material.POTION, 1, (short) 8265);
            ItemMeta herculesmeta = hercules.getItemMeta();
            herculesmeta.setDisplayName(ChatColor.GOLD + "Hercules");
            ArrayList<String> herculeslore = new ArrayList<String>();
            herculeslore.add(ChatColor.RED + "Choose the Hercules kit.");
            herculesmeta.setLore(herculeslore);
            hercules.setItemMeta(herculesmeta);
            kits.setItem(22, hercules);

            ItemStack grimreaper = new ItemStack(Material.POTION, 1, (short) 8193);
            ItemMeta grimreapermeta = grimreaper.getItemMeta();
            grimreapermeta.setDisplayName(ChatColor.GOLD + "GrimReaper");
            ArrayList<String> grimreaperlore = new ArrayList<String>();
            grimreaperlore.add(ChatColor.RED + "Choose the GrimReaper kit.");
            grimreapermeta.setLore(grimreaperlore);
            grimreaper.setItemMeta(grimreapermeta);
            kits.setItem(23, grimreaper);

            ItemStack dionysus = new ItemStack(Material.VINE);
            ItemMeta dionysusmeta = dionysus.getItemMeta();
            dionysusmeta.setDisplayName(ChatColor.GOLD + "Dionysus");
            ArrayList<String> dionysuslore = new ArrayList<String>();
            dionysuslore.add(ChatColor.RED + "Choose the Dionysus kit.");
            dionysusmeta.setLore(dionysuslore);
            dionysus.setItemMeta(dionysusmeta);
            kits.setItem(24, dionysus);

            // This potion passes no data value, so the stack keeps the default value of zero.
            ItemStack bartender = new ItemStack(Material.POTION);
            ItemMeta bartendermeta = bartender.getItemMeta();
            bartendermeta.setDisplayName(ChatColor.GOLD + "Bartender");
            ArrayList<String> bartenderlore = new ArrayList<String>();
            bartenderlore.add(ChatColor.RED + "Choose the Bartender kit.");
            bartendermeta.setLore(bartenderlore);
            bartender.setItemMeta(bartendermeta);
            kits.setItem(25, bartender);

            ItemStack prepgirl = new ItemStack(Material.IRON_INGOT);
            ItemMeta prepgirlmeta = prepgirl.getItemMeta();
            prepgirlmeta.setDisplayName(ChatColor.GOLD + "PrepGirl");
            ArrayList<String> prepgirllore = new ArrayList<String>();
            prepgirllore.add(ChatColor.RED + "Choose the PrepGirl kit.");
            prepgirlmeta.setLore(prepgirllore);
            prepgirl.setItemMeta(prepgirlmeta);
            kits.setItem(26, prepgirl);

            ItemStack frog = new ItemStack(Material.WATER_LILY);
            ItemMeta frogmeta = frog.getItemMeta();
            frogmeta.setDisplayName(ChatColor.GOLD + "Frog");
            ArrayList<String> froglore = new ArrayList<String>();
            froglore.add(ChatColor.RED + "Choose the Frog kit.");
            frogmeta.setLore(froglore);
            frog.setItemMeta(frogmeta);
            // Slot 27 = 3 * 9 begins the fourth row.
            kits.setItem(27, frog);

            ItemStack snowman = new ItemStack(Material.JACK_O_LANTERN);
            ItemMeta snowmanmeta = snowman.getItemMeta();
            snowmanmeta.setDisplayName(ChatColor.GOLD + "Snowman");
            ArrayList<String> snowmanlore = new ArrayList<String>();
            snowmanlore.add(ChatColor.RED + "Choose the Snowman kit.");
            snowmanmeta.setLore(snowmanlore);
            snowman.setItemMeta(snowmanmeta);
            kits.setItem(28, snowman);

            ItemStack viper = new ItemStack(Material.POTION, 1, (short) 8228);
            ItemMeta vipermeta = viper.getItemMeta();
            vipermeta.setDisplayName(ChatColor.GOLD + "Viper");
            ArrayList<String> viperlore = new ArrayList<String>();
            viperlore.add(ChatColor.RED + "Choose the Viper kit.");
            vipermeta.setLore(viperlore);
            viper.setItemMeta(vipermeta);
            kits.setItem(29, viper);

            ItemStack snail = new ItemStack(Material.POTION, 1, (short) 8202);
            ItemMeta snailmeta = snail.getItemMeta();
            snailmeta.setDisplayName(ChatColor.GOLD + "Snail");
            ArrayList<String> snaillore = new ArrayList<String>();
            snaillore.add(ChatColor.RED + "Choose the Snail kit.");
            snailmeta.setLore(snaillore);
            snail.setItemMeta(snailmeta);
            kits.setItem(30, snail);

            ItemStack demeter = new ItemStack(Material.STONE_HOE);
            ItemMeta demetermeta = demeter.getItemMeta();
            demetermeta.setDisplayName(ChatColor.GOLD + "Demeter");
            ArrayList<String> demeterlore = new ArrayList<String>();
            demeterlore.add(ChatColor.RED + "Choose the Demeter kit.");
            demetermeta.setLore(demeterlore);
            demeter.setItemMeta(demetermeta);
            kits.setItem(31, demeter);

            ItemStack aphrodite = new ItemStack(Material.DEAD_BUSH);
            ItemMeta aphroditemeta = aphrodite.getItemMeta();
            aphroditemeta.setDisplayName(ChatColor.GOLD + "Aphrodite");
            ArrayList<String> aphroditelore = new ArrayList<String>();
            aphroditelore.add(ChatColor.RED + "Choose the Aphrodite kit.");
            aphroditemeta.setLore(aphroditelore);
            aphrodite.setItemMeta(aphroditemeta);
            kits.setItem(32, aphrodite);

            ItemStack ninja = new ItemStack(Material.ENDER_PEARL);
            ItemMeta ninjameta = ninja.getItemMeta();
            ninjameta.setDisplayName(ChatColor.GOLD + "Ninja");
            ArrayList<String> ninjalore = new ArrayList<String>();
            ninjalore.add(ChatColor.RED + "Choose the Ninja kit.");
            ninjameta.setLore(ninjalore);
            ninja.setItemMeta(ninjameta);
            kits.setItem(33, ninja);

            ItemStack bumblebee = new ItemStack(Material.ARROW);
            ItemMeta bumblemeta = bumblebee.getItemMeta();
            bumblemeta.setDisplayName(ChatColor.GOLD + "Bumblebee");
            ArrayList<String> bumblelore = new ArrayList<String>();
            bumblelore.add(ChatColor.RED + "Choose the Bumblebee kit.");
            bumblemeta.setLore(bumblelore);
            bumblebee.setItemMeta(bumblemeta);
            kits.setItem(34, bumblebee);

            ItemStack thor = new ItemStack(Material.IRON_AXE);
            ItemMeta thormeta = thor.getItemMeta();
            thormeta.setDisplayName(ChatColor.GOLD + "Thor");
            ArrayList<String> thorlore = new ArrayList<String>();
            thorlore.add(ChatColor.RED + "Choose the Thor kit.");
            thormeta.setLore(thorlore);
            thor.setItemMeta(thormeta);
            kits.setItem(35, thor);

            ItemStack ghost = new ItemStack(Material.PAPER);
            ItemMeta ghostmeta = ghost.getItemMeta();
            ghostmeta.setDisplayName(ChatColor.GOLD + "Ghost");
            ArrayList<String> ghostlore = new ArrayList<String>();
            ghostlore.add(ChatColor.RED + "Choose the Ghost kit.");
            ghostmeta.setLore(ghostlore);
            ghost.setItemMeta(ghostmeta);
            // Slot 36 = 4 * 9 begins the fifth row.
            kits.setItem(36, ghost);

            ItemStack artemis = new ItemStack(Material.CHAINMAIL_HELMET);
            ItemMeta artemismeta = ghost.getItemMeta();
            artemismeta.setDisplayName(ChatColor.GOLD + "Artemis");
            ArrayList<String> artemislore = new ArrayList<String>();
            artemislore.add(ChatColor.RED + "Choose the Artemis kit.");
            artemismeta.setLore(artemislore);
            artemis.setItemMeta(artemismeta);
            kits.setItem(37, artemis);

            ItemStack apollo = new ItemStack(Material.GOLD_CHESTPLATE);
            ItemMeta apollometa = apollo.getItemMeta();
            apollometa.setDisplayName(ChatColor.GOLD + "Apollo");
            ArrayList<String> apollolore = new ArrayList<String>();
            apollolore.add(ChatColor.RED + "Choose the Apollo kit.");
            apollometa.setLore(apollolore);
            apollo.setItemMeta(apollometa);
            kits.setItem(38, apollo);

            // No data value is given here, so the skull uses the default variant, zero.
            ItemStack ares = new ItemStack(Material.SKULL_ITEM);
            ItemMeta aresmeta = ares.getItemMeta();
            aresmeta.setDisplayName(ChatColor.GOLD + "Ares");
            ArrayList<String> areslore = new ArrayList<String>();
            areslore.add(ChatColor.RED + "Choose the Ares kit.");
            aresmeta.setLore(areslore);
            ares.setItemMeta(aresmeta);
            kits.setItem(39, ares);

            ItemStack minotaur = new ItemStack(Material.STONE_AXE);
            ItemMeta minotaurmeta = minotaur.getItemMeta();
            minotaurmeta.setDisplayName(ChatColor.GOLD + "Minotaur");
            ArrayList<String> minotaurlore = new ArrayList<String>();
            minotaurlore.add(ChatColor.RED + "Choose the Minotaur kit.");
            minotaurmeta.setLore(minotaurlore);
            minotaur.setItemMeta(minotaurmeta);
            kits.setItem(40, minotaur);

            ItemStack terrorist = new ItemStack(Material.GHAST_TEAR);
            ItemMeta terroristmeta = terrorist.getItemMeta();
            terroristmeta.setDisplayName(ChatColor.GOLD + "Terrorist");
            ArrayList<String> terroristlore = new ArrayList<String>();
            terroristlore.add(ChatColor.RED + "Choose the Terrorist kit.");
            terroristmeta.setLore(terroristlore);
            terrorist.setItemMeta(terroristmeta);
            kits.setItem(41, terrorist);

            ItemStack switcher = new ItemStack(Material.SNOW_BALL);
            ItemMeta switchermeta = switcher.getItemMeta();
            switchermeta.setDisplayName(ChatColor.GOLD + "Switcher");
            ArrayList<String> switcherlore = new ArrayList<String>();
            switcherlore.add(ChatColor.RED + "Choose the Switcher kit.");
            switchermeta.setLore(switcherlore);
            switcher.setItemMeta(switchermeta);
            kits.setItem(42, switcher);

            ItemStack kangaroo = new ItemStack(Material.FIREWORK);
            ItemMeta kangaroometa = kangaroo.getItemMeta();
            kangaroometa.setDisplayName(ChatColor.GOLD + "Kangaroo");
            ArrayList<String> kangaroolore = new ArrayList<String>();
            kangaroolore.add(ChatColor.RED + "Choose the Kangaroo kit.");
            kangaroometa.setLore(kangaroolore);
            kangaroo.setItemMeta(kangaroometa);
            kits.setItem(43, kangaroo);

            ItemStack zeus = new ItemStack(Material.BLAZE_ROD);
            ItemMeta zeusmeta = zeus.getItemMeta();
            zeusmeta.setDisplayName(ChatColor.GOLD + "Zeus");
            ArrayList<String> zeuslore = new ArrayList<String>();
            zeuslore.add(ChatColor.RED + "Choose the Zeus kit.");
            zeusmeta.setLore(zeuslore);
            zeus.setItemMeta(zeusmeta);
            kits.setItem(44, zeus);

            ItemStack cyclops = new ItemStack(Material.DISPENSER);
            ItemMeta cyclopsmeta = cyclops.getItemMeta();
            cyclopsmeta.setDisplayName(ChatColor.GOLD + "Cyclops");
            ArrayList<String> cyclopslore = new ArrayList<String>();
            cyclopslore.add(ChatColor.RED + "Choose the Cyclops kit.");
            cyclopsmeta.setLore(cyclopslore);
            cyclops.setItemMeta(cyclopsmeta);
            // Slot 45 = 5 * 9 begins the sixth and last row.
            kits.setItem(45, cyclops);

            ItemStack hades = new ItemStack(Material.MAGMA_CREAM);
            ItemMeta hadesmeta = hades.getItemMeta();
            hadesmeta.setDisplayName(ChatColor.GOLD + "Hades");
            ArrayList<String> hadeslore = new ArrayList<String>();
            hadeslore.add(ChatColor.RED + "Choose the Hades kit.");
            hadesmeta.setLore(hadeslore);
            hades.setItemMeta(hadesmeta);
            kits.setItem(46, hades);

            ItemStack hermes = new ItemStack(Material.FEATHER);
            ItemMeta hermesmeta = hermes.getItemMeta();
            hermesmeta.setDisplayName(ChatColor.GOLD + "Hermes");
            ArrayList<String> hermeslore = new ArrayList<String>();
            hermeslore.add(ChatColor.RED + "Choose the Hermes kit.");
            hermesmeta.setLore(hermeslore);
            hermes.setItemMeta(hermesmeta);
            kits.setItem(47, hermes);

            ItemStack wolverine = new ItemStack(Material.SULPHUR);
            ItemMeta wolverinemeta = wolverine.getItemMeta();
            wolverinemeta.setDisplayName(ChatColor.GOLD + "Wolverine");
            ArrayList<String> wolverinelore = new ArrayList<String>();
            wolverinelore.add(ChatColor.RED + "Choose the Wolverine kit.");
            wolverinemeta.setLore(wolverinelore);
            wolverine.setItemMeta(wolverinemeta);
            kits.setItem(48, wolverine);

            ItemStack ironman = new ItemStack(Material.IRON_CHESTPLATE);
            ItemMeta ironmanmeta = ironman.getItemMeta();
            ironmanmeta.setDisplayName(ChatColor.GOLD + "IronMan");
            ArrayList<String> ironmanlore = new ArrayList<String>();
            ironmanlore.add(ChatColor.RED + "Choose the IronMan kit.");
            ironmanmeta.setLore(ironmanlore);
            ironman.setItemMeta(ironmanmeta);
            kits.setItem(49, ironman);

            ItemStack endermage = new ItemStack(Material.EYE_OF_ENDER);
            ItemMeta endermagemeta = endermage.getItemMeta();
            endermagemeta.setDisplayName(ChatColor.GOLD + "Endermage");
            ArrayList<String> endermagelore = new ArrayList<String>();
            endermagelore.add(ChatColor.RED + "Choose the Endermage kit.");
            endermagemeta.setLore(endermagelore);
            endermage.setItemMeta(endermagemeta);
            kits.setItem(50, endermage);

            ItemStack stomper = new ItemStack(Material.ANVIL);
            ItemMeta stompermeta = stomper.getItemMeta();
            stompermeta.setDisplayName(ChatColor.GOLD + "Stomper");
            ArrayList<String> stomperlore = new ArrayList<String>();
            stomperlore.add(ChatColor.RED + "Choose the Stomper kit.");
            stompermeta.setLore(stomperlore);
            stomper.setItemMeta(stompermeta);
            kits.setItem(51, stomper);

            ItemStack rhino = new ItemStack(Material.BONE);
            ItemMeta rhinometa = rhino.getItemMeta();
            rhinometa.setDisplayName(ChatColor.GOLD + "Rhino");
            ArrayList<String> rhinolore = new ArrayList<String>();
            rhinolore.add(ChatColor.RED + "Choose the Rhino kit.");
            rhinometa.setLore(rhinolore);
            rhino.setItemMeta(rhinometa);
            kits.setItem(52, rhino);

            ItemStack luckyhit = new ItemStack(Material.GOLD_INGOT);
            ItemMeta luckymeta = luckyhit.getItemMeta();
            luckymeta.setDisplayName(ChatColor.GOLD + "LuckyHit");
            ArrayList<String> luckylore = new ArrayList<String>();
            luckylore.add(ChatColor.RED + "Choose the LuckyHit kit.");
            luckymeta.setLore(luckylore);
            luckyhit.setItemMeta(luckymeta);
            // Slot 53 = 54 - 1 is the final slot, the bottom-right corner (row 5, column 8). Every
            // slot below the top row is now filled, with no gaps.
            kits.setItem(53, luckyhit);

            ItemStack filler = new ItemStack(Material.STAINED_GLASS_PANE);
            ItemMeta fillermeta = filler.getItemMeta();
            fillermeta.setDisplayName(" ");
            ArrayList<String> fillerlore = new ArrayList<String>();
            fillerlore.add(" ");
            fillermeta.setLore(fillerlore);
            filler.setItemMeta(fillermeta);

        } else {
            // Without k.gui the menu stays shut, whatever the shared inventory already holds.
            p.sendMessage(ChatColor.RED + "You need permission node k.gui to use this command!");
            // Returning true rather than false stops Bukkit from adding its own usage message
            // after this denial text.
            return true;
        }
        // Opens the one shared inventory, not a per-player copy, so two players with the menu open
        // look at the same slots. Each call writes the same icons to the same slots, so refilling
        // while another player is viewing leaves the contents unchanged.
        p.openInventory(kits);
        return true;
    }

    /**
     * Runs when a player finishes editing a sign. A first line of kits in any letter case, such as
     * KITS or Kits, turns the whole sign into a kit sign. Any other text leaves the sign as the
     * player typed it.
     */
    @EventHandler
    public void kitSigns(SignChangeEvent e) {
        if (e.getLine(0).equalsIgnoreCase("kits")) {
            e.setLine(0, ChatColor.DARK_AQUA + "[Kit]");
            // This is the line onSignClick checks. The gray colour code is stored as part of the
            // text, so both the colour and the word must stay exactly as set here for clicks to
            // open the menu.
            e.setLine(1, ChatColor.GRAY + "GUI");
            e.setLine(2, ChatColor.GRAY + "Inventory");
            // The last line is decoration only; nothing in the shown handlers reads it back.
            e.setLine(3, ChatColor.DARK_AQUA + "==============");
        }
    }

    /**
     * Turns a right-click on a kit sign into the kits command. It runs for every interaction a
     * player makes, so it returns early on anything that is not a right-click on a sign.
     */
    @EventHandler
    public void onSignClick(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        // Left clicks, clicks in the air and physical actions such as stepping on pressure plates
        // all stop here. For RIGHT_CLICK_BLOCK the clicked block is always set, and the calls
        // below depend on that.
        if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        // getState returns a snapshot of the block's state. Only sign blocks pass this test.
        if (e.getClickedBlock().getState() instanceof Sign) {
            Sign s = (Sign) e.getClickedBlock().getState();

            if (s.getLine(1).equalsIgnoreCase(ChatColor.GRAY + "GUI")) {
                // Sends the command through the server's normal dispatch, as if the player had
                // typed /kits, so the player's permissions are checked again. When this class
                // handles kits, a player without k.gui gets the denial message instead of the
                // menu. The click event is left uncancelled, so other handling of the interaction
                // still takes place.
                Bukkit.dispatchCommand(p, "kits");
            }
        }

    }
}
