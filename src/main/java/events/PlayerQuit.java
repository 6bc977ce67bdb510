/*
 * When an arena player quits, they are teleported to the arena's stop spawn and removed, and the
 * arena's running time is cut. If the leaver was the mother-nature player, the time is rounded
 * down to a whole minute and changeMotherNature is called with the base time; anyone else takes a
 * flat 60 off.
 */
package events;

import arena.Arena;
import arena.ArenaMap;
import arena.ArenaPlayer;

import main.Plugin;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener{
	private ArenaMap arenaMap;
	private Plugin plugin;
	
	public PlayerQuit(Plugin p){
		plugin = p;
		arenaMap = p.getArenaMap();
	}
	
	@EventHandler(priority=EventPriority.NORMAL)
	public void onPlayerQuit(PlayerQuitEvent e){
		Player player = e.getPlayer();
		ArenaPlayer arenaPlayer = arenaMap.getPlayer(player.getName());
		Arena arena = arenaMap.getArenaByPlayerName(player.getName());
		
		if(arenaPlayer != null){
			if(arena != null){
				player.teleport(arena.getSpawnOnStop());
			
				if(arenaPlayer.isMotherNature()){
					//Deduct time from mother nature
					int time = arena.getRunningTime();
					
					// Rounds down to a whole minute; for example, 150 minus 150 % 60 (30) gives
					// 120.
					int calc = time % 60;
					time = time - calc;
					
					arena.setRunningTime(time);
					// Removed before changeMotherNature runs, so the change happens on the arena
					// without the leaver.
					arena.removePlayer(player.getName());
					arena.changeMotherNature(arena.getBaseMNtime());
				} else {
					// For example, a running time of 240 becomes 180.
					arena.setRunningTime(arena.getRunningTime() - 60);
					arena.removePlayer(player.getName());
				}
			}
		}
	}
}
