/*
 * Holds arena players in place while their arena is not running by setting each move's destination
 * back to its origin; players outside an arena, or in a running one, move freely.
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
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMovement implements Listener{
	private ArenaMap arenaMap;
	private Plugin plugin;
	
	public PlayerMovement(Plugin p){
		plugin = p;
		arenaMap = p.getArenaMap();
	}
	
	@EventHandler(priority=EventPriority.NORMAL)
	public void onPlayerMove(PlayerMoveEvent e){
		Player player = e.getPlayer();
		ArenaPlayer arenaPlayer = arenaMap.getPlayer(player.getName());
		// Both the player entry and the arena are needed; a player with an entry but no arena is
		// not held.
		Arena arena = arenaMap.getArenaByPlayerName(player.getName());
		
		if(arenaPlayer != null){
			if(arena != null){
				if(!arena.isRunning()){
					//Keep players in place until the arena is running
					e.setTo(e.getFrom());
				}
			}
		}
	}
}
