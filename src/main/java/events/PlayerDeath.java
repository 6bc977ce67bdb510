/*
 * Records a death for each arena player who dies, credits a kill to their arena's mother-nature
 * player unless the victim is that player, clears the drops and refreshes the scoreboard.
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
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeath implements Listener{
	private ArenaMap arenaMap;
	private Plugin plugin;
	
	public PlayerDeath(Plugin p){
		plugin = p;
		arenaMap = p.getArenaMap();
	}
	
	@EventHandler(priority=EventPriority.NORMAL)
	public void onPlayerDeath(PlayerDeathEvent e){
		if(e.getEntity() instanceof Player){
			Player player = e.getEntity();
			ArenaPlayer arenaPlayer = arenaMap.getPlayer(player.getName());
			Arena arena = arenaMap.getArenaByPlayerName(player.getName());
			
			if(arenaPlayer != null){
				arenaPlayer.incrementDeaths();
				
				ArenaPlayer mothernature = arena.getMotherNature();
				// Compares references, so when the mother-nature player dies they get a death but
				// no kill.
				if(mothernature != arenaPlayer){
					mothernature.incrementKills();
				}
				
				//Make sure not to drop anything
				e.getDrops().clear();
				
				// Redrawn after both counters change so it shows the new totals.
				arena.updateScoreboard();
			}
		}
	}
}
