/*
 * Adjusts damage between players according to arena roles, looking both sides up by name in the
 * shared ArenaMap. When one player hits another directly, damage taken by the mother-nature player
 * is cancelled, and a mother-nature attacker holding item 331 knocks the target away for zero
 * damage. Any such hit is cancelled outright while the attacker's arena is running. For an arrow
 * shot by one arena player into another, a mother-nature shooter blows up and kills the target,
 * while a hit on the mother-nature player earns the shooter a point.
 */
package events;

import arena.Arena;
import arena.ArenaMap;
import arena.ArenaPlayer;

import main.Plugin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EntityDamageEntity implements Listener{
	private ArenaMap arenaMap;
	private Plugin plugin;
	
	public EntityDamageEntity(Plugin p){
		plugin = p;
		arenaMap = p.getArenaMap();
	}
	
	@EventHandler(priority=EventPriority.NORMAL)
	public void onEntityDamageByEntity(EntityDamageByEntityEvent e){
		// Both blocks need a player target; this one covers direct player hits, while any other
		// damager is left alone except for the arrow case below.
		if(e.getDamager() instanceof Player && e.getEntity() instanceof Player){
			Player player = (Player) e.getDamager();
			Player playerdamaged = (Player) e.getEntity();
			ArenaPlayer arenaPlayer = arenaMap.getPlayer(player.getName());
			ArenaPlayer arenaDamaged = arenaMap.getPlayer(playerdamaged.getName());
			
			if(arenaDamaged != null){
				if(arenaDamaged.isMotherNature()){
					e.setCancelled(true);
				}
			}
			
			if(arenaPlayer != null){
				if(arenaPlayer.isMotherNature()){
					//redstone: knock the hit player away
					if(player.getInventory().getItemInHand().getType() == Material.getMaterial(331)){
						// The push uses the attacker's facing direction scaled by 10, so it
						// follows where the attacker looks rather than the line between the two
						// players.
						playerdamaged.setVelocity(player.getLocation().getDirection().multiply(10));
						
						// Zeroing damage limits the hit to the push; the running-arena check below
						// may still cancel the event as a whole.
						e.setDamage(0.0);
					}
				}
			}
			
			Arena a = arenaMap.getArenaByPlayerName(player.getName());
			if(a != null){
				if(a.isRunning()){
					//no melee damage while the arena is running
					e.setCancelled(true);
				}
			}
		}
		
		if(e.getDamager() instanceof Arrow && e.getEntity() instanceof Player){
			Arrow arrow = (Arrow) e.getDamager();
			if(arrow.getShooter() instanceof Player){
				Player player = (Player) arrow.getShooter();
				Player playerdamaged = (Player) e.getEntity();
				
				ArenaPlayer arenaShooter = arenaMap.getPlayer(player.getName());
				ArenaPlayer arenaDamaged = arenaMap.getPlayer(playerdamaged.getName());
				Arena arena = arenaMap.getArenaByPlayerName(player.getName());
				// Both shooter and target must be registered arena players, otherwise the arrow
				// deals its normal damage.
				if(arenaShooter == null || arenaDamaged == null){
					return;
				}
				
				//the player has been hit by the deva!
				if(arenaShooter.isMotherNature()){
					//explosion
					Location loc = playerdamaged.getLocation();
					World world = player.getWorld();
					// Power 5 with both flags false gives no fire and no block damage, so the
					// arena terrain is not changed.
					world.createExplosion(loc.getX(), loc.getY(), loc.getZ(), 5, false, false);
					
					//kill him
					playerdamaged.damage(100.0);
					
					//we dont increment deaths here, since the PlayerDeathEvent will catch that
				} else if(arenaDamaged.isMotherNature()){
					//he hit the mother nature
					arenaShooter.addPoints(1);
					
					player.playSound(player.getLocation(), Sound.LEVEL_UP, 1F, 1F);
					// Redraws the scoreboard so the new point shows at once.
					arena.updateScoreboard();
				}
			}
		}
	}
}
