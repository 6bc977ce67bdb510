/*
 * Bukkit plugin entry point. On enable it writes the default config, builds the ArenaMap, and
 * fills it from config: arena names come from "Arenalist", and each arena can have a stop
 * location, numbered locations and autostart settings. It then creates and registers seven event
 * listeners. Each "/mn" command is routed by reflection to a class named "commands.Command" plus
 * the lowercased first argument. On disable, every running arena has its task stopped; arenaMap
 * exists only after onEnable has run.
 */
package main;

import arena.Arena;
import arena.ArenaMap;

import commands.PluginCommand;

import events.EntityDamageEntity;
import events.Interact;
import events.InteractEntity;
import events.PlayerDeath;
import events.PlayerMovement;
import events.PlayerQuit;
import events.PlayerRespawn;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;

import settings.Colors;

public class Plugin extends JavaPlugin {

    public final Logger logger = Logger.getLogger("Minecraft");
    private static Plugin plugin;
    public static final String PLUGIN_NAME = "Mother Nature";
    public static final String COMMAND_PREFIX = "/mn";
    @SuppressWarnings("unused")
    private ScoreboardManager manager;
    private Interact interact;
    private InteractEntity interactEntity;
    private EntityDamageEntity entityDamageEntity;
    private PlayerMovement playerMovement;
    private PlayerRespawn playerRespawn;
    private PlayerDeath playerDeath;
    private PlayerQuit playerQuit;
    private ArenaMap arenaMap;
    /**
     * Replaced wholesale by the config list in loadArenas.
     */
    private List<String> arenanames = new ArrayList<String>();
	private ArrayList<Sign> signs = new ArrayList<Sign>();
    private PluginDescriptionFile ymlfile;
    private File file;

    @Override
    public void onDisable() {
        ymlfile = this.getDescription();
        logger.info(ymlfile.getName() + "Has been Disabled!");
        // Only running arenas are stopped; idle ones are left untouched.
        for (Arena arena : arenaMap.values()) {
            if (arena.isRunning()) {
                arena.stopTask();
            }
        }
    }

    @Override
    public void onEnable() {
        // Must run first, because loadArenas reads getConfig and the final log line reads ymlfile.
        setYmlFile();
        // Created before loadArenas, which fills it through createArena.
        arenaMap = new ArenaMap(this);
        loadArenas(); //Loads all arenas from the config.yml
        interact = new Interact(this);
        interactEntity = new InteractEntity(this);
        entityDamageEntity = new EntityDamageEntity(this);
        playerMovement = new PlayerMovement(this);
        playerRespawn = new PlayerRespawn(this);
        playerDeath = new PlayerDeath(this);
        playerQuit = new PlayerQuit(this);
        // Listeners are registered only after arenas are loaded, so events arriving after enable
        // see the configured arenas.
        startListeners();
        logger.info(ymlfile.getName() + " Version " + ymlfile.getVersion() + " Has been Enabled!");
    }

    private void startListeners() {
        this.getServer().getPluginManager().registerEvents(interact, this);
        this.getServer().getPluginManager().registerEvents(interactEntity, this);
        this.getServer().getPluginManager().registerEvents(entityDamageEntity, this);
        this.getServer().getPluginManager().registerEvents(playerMovement, this);
        this.getServer().getPluginManager().registerEvents(playerRespawn, this);
        this.getServer().getPluginManager().registerEvents(playerDeath, this);
        this.getServer().getPluginManager().registerEvents(playerQuit, this);
    }

    private void setYmlFile() {
        ymlfile = this.getDescription();
        file = new File(this.getDataFolder() + File.separator + "config.yml");
        // With copyDefaults on, saveConfig writes any keys missing from config.yml using the
        // defaults bundled with the plugin.
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command,
			String commandLabel, String[] args) {
		return onCommandPlugin(sender, command, commandLabel, args, Plugin.class.getClassLoader(), "commands.Command");
    }

    // Resolves the sub-command by loading the class "commands.Command<name>" reflectively
    private boolean onCommandPlugin(CommandSender cSender, Command command, String commandLabel, String[] args, ClassLoader classLoader, String commandPath) {
        Player player = null;
        if (cSender instanceof Player) {
            player = (Player) cSender;
        }

        PluginCommand cmd = null;
        try {
            // For example, "/mn Start" loads "commands.Commandstart", and a bare "/mn" loads
            // "commands.Commandhelp".
            if (args.length == 0) {
                // newInstance needs an accessible no-argument constructor; otherwise it falls into
                // the unknown-command branch below.
                cmd = (PluginCommand) classLoader.loadClass(commandPath+"help").newInstance();
            } else {
                cmd = (PluginCommand) classLoader.loadClass(commandPath+(args[0]).toLowerCase()).newInstance();
            }
            // The plugin is injected before run so the command can reach the arena map and
            // messaging.
            cmd.setPlugin(this);
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | ClassCastException e) {
            // Missing classes, classes without a usable constructor and classes that are not a
            // PluginCommand all get the same reply; players get the tagged format, the console
            // gets plain text.
            if (player != null) {
                sendPluginMessage(player, "Unknown command. Type: \"/mn help\" for help.");
            } else {
                cSender.sendMessage("Unknown command. Type: \"/mn help\" for help.");
            }
            return true;
        } catch (Exception ex) {
            // Any other failure during loading ends the command quietly with no message.
            return true;
        }
        // Players are passed as Player so commands can use player-only features; the console and
        // other senders are passed as the raw sender.
        if (player == null) {
            cmd.run(this.getServer(), cSender, commandLabel, args);
        } else {
            cmd.run(this.getServer(), player, commandLabel, args);
        }
        // Returning true on every path means Bukkit never prints the usage text from plugin.yml.
        return true;
    }

    public void sendPluginMessage(Player player, String message) {
        // Produces a red "[Mother Nature] " tag followed by the message in white.
        player.sendMessage(Colors.PLUGIN_NAME_COLOR+"[" + PLUGIN_NAME + "] " + Colors.PLUGIN_TEXT_COLOR+message);
    }
    
	public ArenaMap getArenaMap() {
		return arenaMap;
	}

    private void loadArenas(){
    	arenanames = getConfig().getStringList("Arenalist");
    	// A missing or empty list loads no arenas.
    	if(arenanames != null && arenanames.size() != 0){
    		for(int i =0; i < arenanames.size(); i++){
    			String arenaName = arenanames.get(i);
    			arenaMap.createArena(arenaName);
    			
    			// World, x, y and z are read via toString and parsed as doubles, so both numeric
    			// and string values in YAML are accepted.
    			if(getConfig().contains("Arenas."+arenaName+".stoplocation")){
    				Location spawnOnStop = new Location(
            				Bukkit.getWorld(getConfig().get("Arenas."+arenaName+".stoplocation.world").toString()),
				    		Double.parseDouble(getConfig().get("Arenas."+arenaName+".stoplocation.x").toString()),
				    		Double.parseDouble(getConfig().get("Arenas."+arenaName+".stoplocation.y").toString()),
				    		Double.parseDouble(getConfig().get("Arenas."+arenaName+".stoplocation.z").toString())
    				);
    				Arena arena = arenaMap.getArena(arenaName);
    				arena.setSpawnOnStop(spawnOnStop);
				}
    			
    			
		    	// Reads location0, location1 and so on, stopping at the first missing index; with
		    	// location0, location1 and location3 present, only the first two are loaded.
		    	for(int j=0; getConfig().contains("Arenas."+arenaName+".location"+j) ; j++){
		    		Location location = new Location(
		        			Bukkit.getWorld(getConfig().get("Arenas."+arenaName+".location"+j+".world").toString()),
		    	    		Double.parseDouble(getConfig().get("Arenas."+arenaName+".location"+j+".x").toString()),
		    	    		Double.parseDouble(getConfig().get("Arenas."+arenaName+".location"+j+".y").toString()),
		    	    		Double.parseDouble(getConfig().get("Arenas."+arenaName+".location"+j+".z").toString())
		    		);
		    		Arena arena = arenaMap.getArena(arenaName);
					arena.addLocation(location);
		    	}
		    	// The presence of the start key enables autostart; if amount or mntime is absent,
		    	// getInt yields 0.
		    	if(getConfig().contains("Arenas."+arenaName+".autostart.start")){
		    		Arena arena = arenaMap.getArena(arenaName);
		    		arena.autoStart(
		    				getConfig().getInt("Arenas."+arenaName+".autostart.amount"),
							getConfig().getInt("Arenas."+arenaName+".autostart.mntime")
						);
		    	}
    			logger.info("[Mothernature] Arena: "+arenaName+" loaded");
    		}
    	}
    }
 
    /**
     * Signs are appended in call order, and duplicates are not filtered.
     */
    public void addSign(Sign sign){
    	signs.add(sign);
    }
    
}
