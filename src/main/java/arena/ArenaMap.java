/*
 * Keeps arenas by name as a HashMap and adds lookups that search every arena for a player name,
 * plus a join step that teleports the player in before adding them to a waiting arena.
 */
package arena;

import java.util.HashMap;

import main.Plugin;

import org.bukkit.entity.Player;

public class ArenaMap extends HashMap<String,Arena> {
	private Plugin plugin;
	
	public ArenaMap(Plugin plugin){
		this.plugin=plugin;
	}
	public boolean createArena(String arenaName) {
		Arena arena=new Arena(arenaName,plugin);
		// put returns the previous value, so the result is true only when an arena of that name
		// already existed and has now been replaced; a new name gives false.
		if(put(arenaName,arena) != null)
		{
			return true;
		}
		return false;
	}
	
	public ArenaPlayer getPlayer(String name){
		for(Arena arena : values()){
			if(arena.getPlayer(name)!=null){
				return arena.getPlayer(name);
			}
		}
		return null;
	}
	public boolean playerInArena(String name) {
		for(Arena arena : values()){
			if(arena.getPlayer(name)!=null){
				return true;
			}
		}
		return false;
	}
	
	public boolean joinArena(String arenaName, Player pl) {
		Arena arena=get(arenaName);
		if(arena==null){
			return false;
		}
		// getRandomLocation throws when the arena has no locations. Since the teleport comes
		// before addPlayer, a failure adds nobody and returns false.
		try{
			if(!arena.isRunning())
			{
				pl.teleport(arena.getRandomLocation());
				arena.addPlayer(pl);
				plugin.sendPluginMessage(pl, "You joined an arena waiting for more players. You can leave by typing /mn leave");
				return true;
			}
			else
			{
				plugin.sendPluginMessage(pl,"Game is already running, you are unable to join!");
				return false;
			}
	
		}catch(Exception e){
			return false;
		}	
	}
	
	public Arena getArena(String name) {
		return get(name);
	}

	public Arena getArenaByPlayerName(String name) {
		for(Arena arena : values()){
			if(arena.getPlayer(name)!=null){
				return arena;
			}
		}
		return null;
	}
	
	/**
	 * Each name gets a leading space; an empty map gives an empty string.
	 */
	public String getArenaNames(){
		String arenanames="";
		for(Arena arena : this.values()){
			arenanames+=" "+arena.getArenaName();
		}
		return arenanames;
	}

	
}
