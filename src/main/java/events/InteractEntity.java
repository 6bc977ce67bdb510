/*
 * Lets the mother-nature player use items on another player they right-click, but only while their
 * arena is running. Holding item 331 sets the clicked player on fire for 100 ticks, and holding
 * item 272 fires five arrows, as the same item does in Interact.
 */
package events;

import arena.Arena;
import arena.ArenaMap;
import arena.ArenaPlayer;

import main.Plugin;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class InteractEntity implements Listener{
	private ArenaMap arenaMap;
	private Plugin plugin;
	
	public InteractEntity(Plugin p){
		plugin = p;
		arenaMap = p.getArenaMap();
	}
	
	@EventHandler(priority=EventPriority.NORMAL)
	public void onPlayerInteractEntity(PlayerInteractEntityEvent e){
		Player player = e.getPlayer();
		
		ArenaPlayer arenaPlayer = arenaMap.getPlayer(player.getName());
		// Looked up next to the player entry; the entry, the arena and its running state must all
		// be present before any ability fires.
		Arena arena = arenaMap.getArenaByPlayerName(player.getName());
		
		if(arenaPlayer != null){
			if(arenaPlayer.isMotherNature()){
				if(e.getRightClicked() instanceof Player){
					if(arena != null){
						if(arena.isRunning()){
							//redstone: set the clicked player on fire
							if(player.getInventory().getItemInHand().getType() == Material.getMaterial(331)){
								Player rightClickedPlayer = (Player) e.getRightClicked();
								// 100 ticks is five seconds of burning at 20 ticks per second.
								rightClickedPlayer.setFireTicks(100);
							}
							
							//if stone sword, deva laser
							if(player.getInventory().getItemInHand().getType() == Material.getMaterial(272)){
								//shoot laser
								player.launchProjectile(Arrow.class);
								// Same five-arrow burst as in Interact, here only while the arena
								// is running.
								player.launchProjectile(Arrow.class);
								player.launchProjectile(Arrow.class);
								player.launchProjectile(Arrow.class);
								player.launchProjectile(Arrow.class);
								player.playEffect(player.getLocation(), Effect.BOW_FIRE, 0);
							}
						}
					}
				}
			}
		}
	}
}
