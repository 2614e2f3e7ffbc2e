/*
 * Runs a kit plugin for a Bukkit server that needs Vault for money: players take one kit each
 * through commands, earn credits for kills and lose kit state when they die or leave. onEnable
 * first resolves the Vault Economy into the static econ, then registers the command executors and
 * event listeners and passes each one this object. Shared state is a set of public name lists and
 * maps that the kit, command and listener classes read and change through that reference. Every
 * list is keyed by player name, and the death and quit handlers take a name out of each list so
 * that a new kit can be given afterwards.
 */
package me.Mirerio;

import commands.Arepair;
import commands.Help;
import commands.Kit;
import commands.KitList;
import commands.Kits;
import commands.KitType;
import commands.Refill;
import commands.Report;
import commands.Spectate;
import commands.Suicide;
import commands.Update;

import synofen.Aphrodite;
import synofen.Apollo;
import synofen.Archer;
import synofen.Ares;
import synofen.Artemis;
import synofen.Bartender;
import synofen.Bumblebee;
import synofen.Cactus;
import synofen.Cheetah;
import synofen.Cyclops;
import synofen.Demeter;
import synofen.Dionysus;
import synofen.Eagle;
import synofen.Endermage;
import synofen.Fisherman;
import synofen.Frog;
import synofen.Ghost;
import synofen.GrimReaper;
import synofen.Hades;
import synofen.Hercules;
import synofen.Hermes;
import synofen.IronMan;
import synofen.Kangaroo;
import synofen.LuckyHit;
import synofen.Minotaur;
import synofen.Ninja;
import synofen.Percy;
import synofen.Poseidon;
import synofen.PrepGirl;
import synofen.Pyro;
import synofen.Rhino;
import synofen.Shark;
import synofen.Snail;
import synofen.Snowman;
import synofen.Soldier;
import synofen.Stomper;
import synofen.Strafe;
import synofen.Switcher;
import synofen.Tank;
import synofen.Terrorist;
import synofen.Thor;
import synofen.Viper;
import synofen.Wither;
import synofen.Wolverine;
import synofen.Zeus;
import synofen.Zombie;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

public class Main extends JavaPlugin implements Listener{
	
	/**
	 * Holds the player name and the KitType that onCommand last gave that player. It is
	 * package-private, so only classes in me.Mirerio can reach it.
	 */
	Map<String, KitType> currentKit = new HashMap<String, KitType>();
	
	/**
	 * Holds the names of players who currently have a kit. onCommand checks this list before
	 * giving a kit and adds the name afterwards. onDeathRemoveKit and, when resetkit is on,
	 * onQuitRemoveKit take the name out again.
	 */
	public List<String> used = new ArrayList<String>();

	/**
	 * From here down to soldiercooldown, each list holds player names, and both cleanup handlers
	 * clear a name from every one of them. That is why a new list must also be added to
	 * onDeathRemoveKit and onQuitRemoveKit, or its entries will survive death and leaving.
	 */
	public List<String> refill = new ArrayList <String>();
	public List<String> refillcooldown = new ArrayList <String>();
	
	public List<String> soldier = new ArrayList<String>();
	
	public List<String> prepgirl = new ArrayList<String>();
	public List<String> prepgirlcooldown = new ArrayList<String>();
	
	public List<String> ninja = new ArrayList<String>();
	
	public List<String> cheetah = new ArrayList<String>();
	public List<String> cheetahcooldown = new ArrayList<String>();
	
	public List<String> snowman = new ArrayList<String>();
	public List<String> snowz = new ArrayList<String>();
	
	public List<String> shark = new ArrayList<String>();
	public List<String> poseidon = new ArrayList<String>();
	
	public List<String> eagle = new ArrayList<String>();
	public List<String> eaglecooldown = new ArrayList<String>();
	
	public List<String> frog = new ArrayList<String>();
	public List<String> frogcooldown = new ArrayList<String>();

	public List<String> percy = new ArrayList<String>();
	
	public List<String> tank = new ArrayList<String>();
	
	public List<String> thor = new ArrayList<String>();
	public List<String> thorcooldown = new ArrayList<String>();
	
	public List<String> artemis = new ArrayList<String>();

	public List<String> ghost = new ArrayList<String>();
	public List<String> ghostcooldown = new ArrayList<String>();
	
	public List<String> hades = new ArrayList<String>();
	public List<String> hadescooldown = new ArrayList<String>();
	
	public List<String> apollo = new ArrayList<String>();
	public List<String> apollocooldown = new ArrayList<String>();
	
	public List<String> switcher = new ArrayList<String>();
	
	public List<String> viper = new ArrayList<String>();
	
	public List<String> snail = new ArrayList<String>();

	public List<String> kangaroo = new ArrayList<String>();
	
	public List<String> bumblebee = new ArrayList<String>();
	public List<String> bumblebeecooldown = new ArrayList<String>();
	
	public List<String> spectate = new ArrayList<String>();
	
	public List<String> hermes = new ArrayList<String>();
	public List<String> hermescooldown = new ArrayList<String>();
	
	public List<String> wolverine = new ArrayList<String>();
	public List<String> wolverinecooldown = new ArrayList<String>();
	
	public List<String> hercules = new ArrayList<String>();
	public List<String> herculescooldown = new ArrayList<String>();
	
	public List<String> wither = new ArrayList<String>();
	
	public List<String> grimreaper = new ArrayList<String>();
	
	public List<String> dionysus = new ArrayList<String>();
	public List<String> dionysuscooldown = new ArrayList<String>();

	public List<String> aphrodite = new ArrayList<String>();
	public List<String> aphroditecooldown = new ArrayList<String>();
	
	public List<String> bartender = new ArrayList<String>();
	
	public List<String> terrorist = new ArrayList<String>();
	public List<String> bomber = new ArrayList<String>();
	
	public List<String> ironman = new ArrayList<String>();
	public List<String> ironmancooldown = new ArrayList<String>();
	
	public List<String> zeus = new ArrayList<String>();
	public List<String> zeuscooldown = new ArrayList<String>();
	
	public List<String> stomper = new ArrayList<String>();
	
	public List<String> endermage = new ArrayList<String>();
	public List<String> endermagecooldown = new ArrayList<String>();
	
	public List<String> luckyhit = new ArrayList<String>();
	public List<String> luckyhitcooldown = new ArrayList<String>();
	
	public List<String> cyclops = new ArrayList<String>();
	public List<String> cyclopscooldown = new ArrayList<String>();
	
	public List<String> fisherman = new ArrayList<String>();
	
	public List<String> zombie = new ArrayList<String>();
	public List<String> infected = new ArrayList<String>();
	
	public List<String> naturalist = new ArrayList<String>();
	
	public List<String> soldiercooldown = new ArrayList<String>();
	
	/**
	 * Keyed by player name like the lists. Neither the death handler nor the quit handler touches
	 * it, so counts stored here outlive a kit.
	 */
	public HashMap <String, Integer> kills = new HashMap<>();
    /**
     * Stays null until setupEconomy succeeds. onDeathPayKiller calls depositPlayer on it without a
     * check. That works because onEnable returns before it registers any listener if setup fails.
     */
    public static Economy econ = null;
    
	/**
	 * Returns true only when Vault is loaded and some plugin has registered an Economy service.
	 * The service lookup is skipped when Vault is absent, because no provider could exist then.
	 */
	private boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        // Vault can be present while no economy plugin has registered a provider. In that case
        // there is no registration, so the method returns false instead of reading a provider.
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        return econ != null;
    }

	/**
	 * Order matters here. The economy check comes first, so a failed setup disables the plugin
	 * before any config, command or listener exists. The default config is saved before
	 * registration, because handlers and commands read keys from it.
	 */
	public void onEnable() {
		
		if (!setupEconomy()) {
            getLogger().severe(String.format("[%s] - Disabled due to no Vault dependency found!", getDescription().getName()));
            // disablePlugin does not stop this method, so the return that follows is what prevents
            // the registrations below from running on a disabled plugin.
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
		
		// Writes the bundled config.yml only if none exists yet. Keys used in this class are
		// kitrecieve, ehg, credits, money, exp and resetkit.
		saveDefaultConfig();
		registercommands();
		this.getServer().getPluginManager().registerEvents(this, this);
		PluginManager pm = Bukkit.getPluginManager();
		// Kits and Spectate are also created in registercommands as executors. Those are separate
		// objects from the ones registered here, so only the state kept on this Main is common to
		// both.
		pm.registerEvents(new KitEvents(this), this);
		pm.registerEvents(new NoDrop(this), this);
		pm.registerEvents(new Killstreak(this), this);
		pm.registerEvents(new Spectate(this), this);
		pm.registerEvents(new KitSigns(this), this);
		pm.registerEvents(new GUIListener(this), this);
		pm.registerEvents(new Kits(this), this);
		pm.registerEvents(new Soup(this), this);
	}
	
	/**
	 * Gives the kit named by the command. It checks the sender is a player, then permission, then
	 * whether the player already holds a kit, and only then hands over the kit and records it.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "You must be a player to do this!");
			return true;
		}
		// Only commands with no executor of their own reach this method, because registercommands
		// gives every other command its own class. The command name must spell a KitType constant
		// exactly, case included, or valueOf throws IllegalArgumentException.
		KitType k = KitType.valueOf(cmd.getName());
		// Permission is checked before the used list, so a player without permission gets the
		// refusal message even if they already hold a kit.
		if(sender.hasPermission(k.getPermission())) {
			Player p = (Player)sender;
			// A player holds at most one kit, and used is where every kit records it, so a second
			// kit command is refused while the name is there. Death, /resetkit and leaving take it out.
			if(used.contains(p.getName())){
				p.sendMessage(ChatColor.GRAY + "You have already received a kit!"); 
				p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.AQUA + "/suicide " + ChatColor.GRAY + "to remove your kit!");
				return true;
			}
			// The kit is given before the name is recorded in used and currentKit. If give throws,
			// the player is not marked as having a kit.
			k.give(p);
			used.add(p.getName());
			currentKit.put(p.getName(), k);
			// If kitrecieve is missing from the config, getString returns null and string
			// concatenation prints the word null in the message.
			p.sendMessage(ChatColor.GRAY + getConfig().getString("kitrecieve") + ChatColor.AQUA + " " + k + ChatColor.GRAY + " kit!");
			// With ehg on, stacks of 64 bowls, red mushrooms and brown mushrooms are written after
			// the kit. They overwrite whatever the kit put in slots 15, 16 and 17.
			if(getConfig().getBoolean("ehg") == true){
				ItemStack bowl = new ItemStack(Material.BOWL, 64);
			    ItemStack red = new ItemStack(Material.RED_MUSHROOM, 64);
			    ItemStack brown = new ItemStack(Material.BROWN_MUSHROOM, 64);
			    // PlayerInventory slots 0 to 8 are the hotbar, so slots 15 to 17 fall in the first
			    // row of main storage.
			    p.getInventory().setItem(15, bowl);
			    p.getInventory().setItem(16, red);
			    p.getInventory().setItem(17, brown);
			}
		}else{
			sender.sendMessage(ChatColor.GRAY + "You are unable to use this kit!");
		}
		// Every path returns true, including refusals, so Bukkit never prints the command's usage
		// text.
		return true;
	}

	/**
	 * Nothing is saved on shutdown. All lists and maps are plain fields and start empty again when
	 * a new instance is enabled.
	 */
	public void onDisable() {
		
	}
	
	/**
	 * getCommand returns null for a name that is not declared in the plugin's plugin.yml. Any
	 * misspelled name here throws a NullPointerException during onEnable. Commands missing from
	 * this list fall through to onCommand above.
	 */
	public void registercommands(){
		getCommand("archer").setExecutor(new Archer(this));
		getCommand("kits").setExecutor(new Kits(this));
		getCommand("kitlist").setExecutor(new KitList(this));
		getCommand("soup").setExecutor(new Refill(this));
		getCommand("Soldier").setExecutor(new Soldier(this));
		getCommand("Prepgirl").setExecutor(new PrepGirl(this));
		getCommand("Ninja").setExecutor(new Ninja(this));
		getCommand("Snowman").setExecutor(new Snowman(this));
		getCommand("Cheetah").setExecutor(new Cheetah(this));
		getCommand("Rhino").setExecutor(new Rhino(this));
		getCommand("Shark").setExecutor(new Shark(this));
		getCommand("Poseidon").setExecutor(new Poseidon(this));
		getCommand("Ares").setExecutor(new Ares(this));
		getCommand("Eagle").setExecutor(new Eagle(this));
		getCommand("Percy").setExecutor(new Percy(this));
		getCommand("Tank").setExecutor(new Tank(this));
		getCommand("Thor").setExecutor(new Thor(this));
		getCommand("Ghost").setExecutor(new Ghost(this));
		getCommand("Artemis").setExecutor(new Artemis(this));
		getCommand("Pyro").setExecutor(new Pyro(this));
		getCommand("Hades").setExecutor(new Hades(this));
		getCommand("Apollo").setExecutor(new Apollo(this));
		getCommand("Switcher").setExecutor(new Switcher(this));
		getCommand("Viper").setExecutor(new Viper(this));
		getCommand("Kangaroo").setExecutor(new Kangaroo(this));
		getCommand("Snail").setExecutor(new Snail(this));
		getCommand("Bumblebee").setExecutor(new Bumblebee(this));
		getCommand("kit").setExecutor(new Kit(this));
		// kit and kitinfo each get a separate Kit instance. The class has to tell them apart by
		// the command it receives, not by which instance is called.
		getCommand("kitinfo").setExecutor(new Kit(this));
		getCommand("Frog").setExecutor(new Frog(this));
		getCommand("Cyclops").setExecutor(new Cyclops(this));
		getCommand("Spectate").setExecutor(new Spectate(this));
		getCommand("Strafe").setExecutor(new Strafe(this));
		getCommand("Update").setExecutor(new Update(this));
		getCommand("Hermes").setExecutor(new Hermes(this));
		getCommand("Demeter").setExecutor(new Demeter(this));
		getCommand("Wolverine").setExecutor(new Wolverine(this));
		getCommand("Arepair").setExecutor(new Arepair(this));
		getCommand("Hercules").setExecutor(new Hercules(this));
		getCommand("Wither").setExecutor(new Wither(this));
		getCommand("GrimReaper").setExecutor(new GrimReaper(this));
		getCommand("Dionysus").setExecutor(new Dionysus(this));
		getCommand("Aphrodite").setExecutor(new Aphrodite(this));
		getCommand("Minotaur").setExecutor(new Minotaur(this));
		getCommand("Terrorist").setExecutor(new Terrorist(this));
		getCommand("Cactus").setExecutor(new Cactus(this));
		getCommand("IronMan").setExecutor(new IronMan(this));
		getCommand("Zeus").setExecutor(new Zeus(this));
		getCommand("Bartender").setExecutor(new Bartender(this));
		getCommand("sk").setExecutor(new Help(this));
		getCommand("suicide").setExecutor(new Suicide(this));
		// suicide and resetkit are both handled by Suicide, each through its own instance.
		getCommand("resetkit").setExecutor(new Suicide(this));
		getCommand("Stomper").setExecutor(new Stomper(this));
		getCommand("Endermage").setExecutor(new Endermage(this));
		getCommand("LuckyHit").setExecutor(new LuckyHit(this));
		getCommand("Report").setExecutor(new Report(this));
		getCommand("Fisherman").setExecutor(new Fisherman(this));
		getCommand("Zombie").setExecutor(new Zombie(this));
	}
	
	/**
	 * Returns a value from min up to but not including max. For example, with min 2 and max 5,
	 * range is 3, Math.random()*3 lies in [0,3), the cast gives 0, 1 or 2, and the result is 2, 3
	 * or 4. If min equals max, it always returns min.
	 */
	public static int randomBetween1(int min, int max) {
		int range = max - min;
		// If max is less than min, range is negative and the cast truncates toward zero. For min 5
		// and max 2, the result is 3, 4 or 5.
		return min + (int) (Math.random() * range);
	}
	
	/**
	 * Uses the same formula and bounds as randomBetween1, so the same worked numbers apply.
	 */
	public static int randomBetween2(int min, int max) {
		int range = max - min; 
		return min + (int) (Math.random() * range); 
	}
	
    /**
     * Removes each active effect by its type. Used on quit so that a rejoining player keeps no kit
     * effects.
     */
    private void clearPots(Player p){
        for(PotionEffect pot : p.getActivePotionEffects()){
            p.removePotionEffect(pot.getType());
        }
    }
	
	/**
	 * Pays the killer credits from the config and tells both players who killed whom. Nothing
	 * happens when getKiller returns null, because instanceof is false for null.
	 */
	@EventHandler
	public void onDeathPayKiller(PlayerDeathEvent e){
		Player p = e.getEntity();
		// getKiller is declared to return a Player, so the Arrow test cannot add a case. Only
		// deaths credited to a player get past this check.
		if(p.getKiller() instanceof Player || p.getKiller() instanceof Arrow){
			Player killer = p.getKiller();
			// A player who is recorded as their own killer gets a message and no payment, and the
			// method returns early.
			if(p.getName().equals(killer.getName())){
				p.sendMessage(ChatColor.RED + "You killed yourself, so you don't get credits");
				return;
			}
			if(!p.getName().equals(killer.getName())){
				// The amount shown and the amount paid both come from the credits key read as an
				// int. With credits set to 10, the killer sees 10 followed by the money text and
				// is paid 10.
				killer.sendMessage("§3You got §e" + getConfig().getInt("credits") + " " + getConfig().getString("money") + " §3for killing §4" + p.getName() + "§3.");
				// Pays into the account found by the killer's name through the Vault Economy
				// resolved in setupEconomy.
				econ.depositPlayer(killer.getName(), getConfig().getInt("credits"));
				p.sendMessage(ChatColor.GRAY + "You were killed by " + ChatColor.AQUA + killer.getName());
				// With exp on, the victim's level is reset to 0 and the killer gains exactly one
				// level per kill. Levels are not otherwise tied to credits.
				if(getConfig().getBoolean("exp") == true){
					p.setLevel(0);
					killer.setLevel(killer.getLevel() + 1);
				}
			}
		}
	}

	   /**
	    * If a joining player's name is still in spectate, spectator mode is undone. The name is
	    * removed, flight is turned off, and the player is made visible to everyone online.
	    */
	   @EventHandler
	    public void onSpectatorJoin(PlayerJoinEvent e) {
	        final Player p = e.getPlayer();
	        if(spectate.contains(p.getName())){
				spectate.remove(p.getName());
				p.setAllowFlight(false);
				p.setFlying(false);
				// Each online player is told to show this player again, which reverses any
				// hidePlayer calls made for spectating.
				for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
					pl.showPlayer(p);
				}
	        }
	   }
	   /**
	    * Undoes spectator mode for a player who dies while spectating, in the same steps as on
	    * join. onDeathRemoveKit also removes the name from spectate. Both handlers have the same
	    * priority, and the code does not set which one runs first.
	    */
	   @EventHandler
	   public void onSpectatorDeath(PlayerDeathEvent e){
		   final Player p = e.getEntity();
		   if(spectate.contains(p.getName())){
				spectate.remove(p.getName());
				p.setAllowFlight(false);
				p.setFlying(false);
				for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
					pl.showPlayer(p);
				}
	       }
	   }
	   /**
	    * Runs only when resetkit is true. It strips the leaving player's armor, inventory and
	    * effects, moves them to world spawn, and then takes their name out of every list. With
	    * resetkit false, the names stay in the lists, so on return onCommand still refuses a kit.
	    */
	   @EventHandler
	   public void onQuitRemoveKit(PlayerQuitEvent e){
		   Player p = e.getPlayer();
		   if(getConfig().getBoolean("resetkit") == true){
				// Passing null to setArmorContents empties every armor slot. Utils.clearInv then
				// handles the rest of the inventory.
				p.getInventory().setArmorContents(null);
				Utils.clearInv(p);
				clearPots(p);
				// The teleport happens on quit, so the player's next login starts at the spawn of
				// the world they left.
				p.teleport(p.getWorld().getSpawnLocation());
				// Each list is an ArrayList, so remove(Object) takes out only the first matching
				// name. A name added twice would still be listed once after this.
				if(refill.contains(p.getName())){
					refill.remove(p.getName());
				}
				if(used.contains(p.getName())){
					used.remove(p.getName());
				}
				if(refillcooldown.contains(p.getName())){
					refillcooldown.remove(p.getName());
				}
				if(soldier.contains(p.getName())){
					soldier.remove(p.getName());
				}
				if(prepgirl.contains(p.getName())){
					prepgirl.remove(p.getName());
				}
				if(prepgirlcooldown.contains(p.getName())){
					prepgirlcooldown.remove(p.getName());
				}
				if(ninja.contains(p.getName())){
					ninja.remove(p.getName());
				}
				if(cheetah.contains(p.getName())){
					cheetah.remove(p.getName());
				}
				if(cheetahcooldown.contains(p.getName())){
					cheetahcooldown.remove(p.getName());
				}
				if(snowman.contains(p.getName())){
					snowman.remove(p.getName());
				}
				if(snowz.contains(p.getName())){
					snowz.remove(p.getName());
				}
				if(shark.contains(p.getName())){
					shark.remove(p.getName());
				}
				if(poseidon.contains(p.getName())){
					poseidon.remove(p.getName());
				}
				if(eagle.contains(p.getName())){
					eagle.remove(p.getName());
				}
				if(eaglecooldown.contains(p.getName())){
					eaglecooldown.remove(p.getName());
				}
				if(frog.contains(p.getName())){
					frog.remove(p.getName());
				}
				if(frogcooldown.contains(p.getName())){
					frogcooldown.remove(p.getName());
				}
				if(percy.contains(p.getName())){
					percy.remove(p.getName());
				}
				if(tank.contains(p.getName())){
					tank.remove(p.getName());
				}
				if(thor.contains(p.getName())){
					thor.remove(p.getName());
				}
				if(thorcooldown.contains(p.getName())){
					thorcooldown.remove(p.getName());
				}
				if(artemis.contains(p.getName())){
					artemis.remove(p.getName());
				}
				if(ghost.contains(p.getName())){
					ghost.remove(p.getName());
				}
				if(ghostcooldown.contains(p.getName())){
					ghostcooldown.remove(p.getName());
				}
				if(hades.contains(p.getName())){
					hades.remove(p.getName());
				}
				if(hadescooldown.contains(p.getName())){
					hadescooldown.remove(p.getName());
				}		
				if(apollo.contains(p.getName())){
					apollo.remove(p.getName());
				}
				if(apollocooldown.contains(p.getName())){
					apollocooldown.remove(p.getName());
				}
				if(switcher.contains(p.getName())){
					switcher.remove(p.getName());
				}
				if(viper.contains(p.getName())){
					viper.remove(p.getName());
				}
				if(snail.contains(p.getName())){
					snail.remove(p.getName());
				}
				if(kangaroo.contains(p.getName())){
					kangaroo.remove(p.getName());
				}
				if(bumblebee.contains(p.getName())){
					bumblebee.remove(p.getName());
				}
				if(bumblebeecooldown.contains(p.getName())){
					bumblebeecooldown.remove(p.getName());
				}
				// onSpectatorQuit runs at LOWEST priority before this handler. It will already
				// have removed a spectator's name, so this check normally finds nothing.
				if(spectate.contains(p.getName())){
					spectate.remove(p.getName());
				}
				if(hermes.contains(p.getName())){
					hermes.remove(p.getName());
				}
				if(hermescooldown.contains(p.getName())){
					hermescooldown.remove(p.getName());
				}
				if(wolverine.contains(p.getName())){
					wolverine.remove(p.getName());
				}
				if(wolverinecooldown.contains(p.getName())){
					wolverinecooldown.remove(p.getName());
				}
				if(hercules.contains(p.getName())){
					hercules.remove(p.getName());
				}
				if(herculescooldown.contains(p.getName())){
					herculescooldown.remove(p.getName());
				}
				if(wither.contains(p.getName())){
					wither.remove(p.getName());
				}
				if(grimreaper.contains(p.getName())){
					grimreaper.remove(p.getName());
				}
				if(dionysus.contains(p.getName())){
					dionysus.remove(p.getName());
				}
				if(dionysuscooldown.contains(p.getName())){
					dionysuscooldown.remove(p.getName());
				}
				if(aphrodite.contains(p.getName())){
					aphrodite.remove(p.getName());
				}
				if(aphroditecooldown.contains(p.getName())){
					aphroditecooldown.remove(p.getName());
				}
				if(bartender.contains(p.getName())){
					bartender.remove(p.getName());
				}
				if(terrorist.contains(p.getName())){
					terrorist.remove(p.getName());
				}
				if(bomber.contains(p.getName())){
					bomber.remove(p.getName());
				}
				if(ironman.contains(p.getName())){
					ironman.remove(p.getName());
				}
				if(ironmancooldown.contains(p.getName())){
					ironmancooldown.remove(p.getName());
				}
				if(zeus.contains(p.getName())){
					zeus.remove(p.getName());
				}
				if(zeuscooldown.contains(p.getName())){
					zeuscooldown.remove(p.getName());
				}
				if(stomper.contains(p.getName())){
					stomper.remove(p.getName());
				}
				if(endermage.contains(p.getName())){
					endermage.remove(p.getName());
				}
				if(endermagecooldown.contains(p.getName())){
					endermagecooldown.remove(p.getName());
				}
				if(luckyhit.contains(p.getName())){
					luckyhit.remove(p.getName());
				}
				if(luckyhitcooldown.contains(p.getName())){
					luckyhitcooldown.remove(p.getName());
				}
				if(cyclops.contains(p.getName())){
					cyclops.remove(p.getName());
				}
				if(cyclopscooldown.contains(p.getName())){
					cyclopscooldown.remove(p.getName());
				}
				if(fisherman.contains(p.getName())){
					fisherman.remove(p.getName());
				}
				if(zombie.contains(p.getName())){
					zombie.remove(p.getName());
				}
				if(infected.contains(p.getName())){
					infected.remove(p.getName());
				}
				if(naturalist.contains(p.getName())){
					naturalist.remove(p.getName());
				}
				if(soldiercooldown.contains(p.getName())){
					soldiercooldown.remove(p.getName());
				}
		   }
	   }
	   /**
	    * Bound to PlayerQuitEvent, so this runs when a player leaves. A spectator is dropped from
	    * spectate, grounded, sent to world spawn and shown to everyone still online. onQuitRemoveKit
	    * also removes the name from spectate when resetkit is true, so this handler has the LOWEST
	    * priority and is called before it.
	    */
	   @EventHandler(priority = EventPriority.LOWEST)
	   public void onSpectatorQuit(PlayerQuitEvent e){
		   Player p = e.getPlayer();
		   if(spectate.contains(p.getName())){
				spectate.remove(p.getName());
				p.setAllowFlight(false);
				p.setFlying(false);
				p.teleport(p.getWorld().getSpawnLocation());
				for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
					pl.showPlayer(p);
				}
		   }
	   }
	/**
	 * Clears the dead player's drops and takes their name out of every name list, so they can take
	 * a new kit after respawning. kills and currentKit are left unchanged.
	 */
	@EventHandler
	public void onDeathRemoveKit(PlayerDeathEvent e) {
		Player p = e.getEntity();
		// Emptying the drop list means nothing from the kit falls on the ground for others to
		// collect.
		e.getDrops().clear();
		// The contains check before each remove skips the lists that do not hold the name. Removal
		// only affects the first occurrence, so a duplicated name would remain once.
		if(refill.contains(p.getName())){
			refill.remove(p.getName());
		}
		if(used.contains(p.getName())){
			used.remove(p.getName());
		}
		if(refillcooldown.contains(p.getName())){
			refillcooldown.remove(p.getName());
		}
		if(soldier.contains(p.getName())){
			soldier.remove(p.getName());
		}
		if(prepgirl.contains(p.getName())){
			prepgirl.remove(p.getName());
		}
		if(prepgirlcooldown.contains(p.getName())){
			prepgirlcooldown.remove(p.getName());
		}
		if(ninja.contains(p.getName())){
			ninja.remove(p.getName());
		}
		if(cheetah.contains(p.getName())){
			cheetah.remove(p.getName());
		}
		if(cheetahcooldown.contains(p.getName())){
			cheetahcooldown.remove(p.getName());
		}
		if(snowman.contains(p.getName())){
			snowman.remove(p.getName());
		}
		if(snowz.contains(p.getName())){
			snowz.remove(p.getName());
		}
		if(shark.contains(p.getName())){
			shark.remove(p.getName());
		}
		if(poseidon.contains(p.getName())){
			poseidon.remove(p.getName());
		}
		if(eagle.contains(p.getName())){
			eagle.remove(p.getName());
		}
		if(eaglecooldown.contains(p.getName())){
			eaglecooldown.remove(p.getName());
		}
		if(frog.contains(p.getName())){
			frog.remove(p.getName());
		}
		if(frogcooldown.contains(p.getName())){
			frogcooldown.remove(p.getName());
		}
		if(percy.contains(p.getName())){
			percy.remove(p.getName());
		}
		if(tank.contains(p.getName())){
			tank.remove(p.getName());
		}
		if(thor.contains(p.getName())){
			thor.remove(p.getName());
		}
		if(thorcooldown.contains(p.getName())){
			thorcooldown.remove(p.getName());
		}
		if(artemis.contains(p.getName())){
			artemis.remove(p.getName());
		}
		if(ghost.contains(p.getName())){
			ghost.remove(p.getName());
		}
		if(ghostcooldown.contains(p.getName())){
			ghostcooldown.remove(p.getName());
		}
		if(hades.contains(p.getName())){
			hades.remove(p.getName());
		}
		if(hadescooldown.contains(p.getName())){
			hadescooldown.remove(p.getName());
		}		
		if(apollo.contains(p.getName())){
			apollo.remove(p.getName());
		}
		if(apollocooldown.contains(p.getName())){
			apollocooldown.remove(p.getName());
		}
		if(switcher.contains(p.getName())){
			switcher.remove(p.getName());
		}
		if(viper.contains(p.getName())){
			viper.remove(p.getName());
		}
		if(snail.contains(p.getName())){
			snail.remove(p.getName());
		}
		if(kangaroo.contains(p.getName())){
			kangaroo.remove(p.getName());
		}
		if(bumblebee.contains(p.getName())){
			bumblebee.remove(p.getName());
		}
		if(bumblebeecooldown.contains(p.getName())){
			bumblebeecooldown.remove(p.getName());
		}
		if(spectate.contains(p.getName())){
			spectate.remove(p.getName());
		}
		if(hermes.contains(p.getName())){
			hermes.remove(p.getName());
		}
		if(hermescooldown.contains(p.getName())){
			hermescooldown.remove(p.getName());
		}
		if(wolverine.contains(p.getName())){
			wolverine.remove(p.getName());
		}
		if(wolverinecooldown.contains(p.getName())){
			wolverinecooldown.remove(p.getName());
		}
		// Flight is reset only when the player is flying at death. A player who was allowed to fly
		// but standing on the ground keeps allowFlight.
		if(p.isFlying()){
			p.setAllowFlight(false);
			p.setFlying(false);
		}
		if(hercules.contains(p.getName())){
			hercules.remove(p.getName());
		}
		if(herculescooldown.contains(p.getName())){
			herculescooldown.remove(p.getName());
		}
		if(wither.contains(p.getName())){
			wither.remove(p.getName());
		}
		if(grimreaper.contains(p.getName())){
			grimreaper.remove(p.getName());
		}
		if(dionysus.contains(p.getName())){
			dionysus.remove(p.getName());
		}
		if(dionysuscooldown.contains(p.getName())){
			dionysuscooldown.remove(p.getName());
		}
		if(aphrodite.contains(p.getName())){
			aphrodite.remove(p.getName());
		}
		if(aphroditecooldown.contains(p.getName())){
			aphroditecooldown.remove(p.getName());
		}
		if(bartender.contains(p.getName())){
			bartender.remove(p.getName());
		}
		if(terrorist.contains(p.getName())){
			terrorist.remove(p.getName());
		}
		if(bomber.contains(p.getName())){
			bomber.remove(p.getName());
		}
		if(ironman.contains(p.getName())){
			ironman.remove(p.getName());
		}
		if(ironmancooldown.contains(p.getName())){
			ironmancooldown.remove(p.getName());
		}
		if(zeus.contains(p.getName())){
			zeus.remove(p.getName());
		}
		if(zeuscooldown.contains(p.getName())){
			zeuscooldown.remove(p.getName());
		}
		if(stomper.contains(p.getName())){
			stomper.remove(p.getName());
		}
		if(endermage.contains(p.getName())){
			endermage.remove(p.getName());
		}
		if(endermagecooldown.contains(p.getName())){
			endermagecooldown.remove(p.getName());
		}
		if(luckyhit.contains(p.getName())){
			luckyhit.remove(p.getName());
		}
		if(luckyhitcooldown.contains(p.getName())){
			luckyhitcooldown.remove(p.getName());
		}
		if(cyclops.contains(p.getName())){
			cyclops.remove(p.getName());
		}
		if(cyclopscooldown.contains(p.getName())){
			cyclopscooldown.remove(p.getName());
		}
		if(fisherman.contains(p.getName())){
			fisherman.remove(p.getName());
		}
		if(zombie.contains(p.getName())){
			zombie.remove(p.getName());
		}
		if(infected.contains(p.getName())){
			infected.remove(p.getName());
		}
		if(naturalist.contains(p.getName())){
			naturalist.remove(p.getName());
		}
		// soldiercooldown is cleared last even though it is declared apart from soldier. This list
		// must match the field list above entry for entry, or a cooldown can outlive the death.
		if(soldiercooldown.contains(p.getName())){
			soldiercooldown.remove(p.getName());
		}

	}
}
