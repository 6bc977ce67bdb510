/*
 * Equips arena players who respawn in a running arena and places them at a random arena location.
 * Ordinary players get a bow and 10 arrows, plus speed applied two seconds later that lasts the
 * arena's running mother-nature time minus those two seconds. The mother-nature player gets iron,
 * diamond and stone swords, redstone, a bow, 64 arrows and permission to fly. HIGHEST priority
 * makes this handler run after lower-priority listeners, so its respawn location is the one kept.
 */
package events;

import arena.Arena;
import arena.ArenaMap;
import arena.ArenaPlayer;

import main.Plugin;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PlayerRespawn implements Listener{
	private ArenaMap arenaMap;
	private Plugin plugin;
	/**
	 * The most recent respawning player, shared across every event this listener handles.
	 */
	private Player playerx;
	/**
	 * Speed duration in ticks for the most recent ordinary-player respawn.
	 */
	private int ticks;
	
	public PlayerRespawn(Plugin p){
		plugin = p;
		arenaMap = p.getArenaMap();
	}
	
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPlayerRespawn(PlayerRespawnEvent e){
		playerx = e.getPlayer();
		
		Arena arena = arenaMap.getArenaByPlayerName(playerx.getName());
		ArenaPlayer arenaplayer = arenaMap.getPlayer(playerx.getName());
		
		if(arena != null){
			if(arenaplayer != null){
				if(arena.isRunning()){
					Location loc = arena.getRandomLocation();
					// The new Location takes only world and coordinates, so yaw and pitch are zero
					// rather than those of the random spot.
					e.setRespawnLocation(new Location(loc.getWorld(), loc.getX(), loc.getY(), loc.getZ()));
					
					if(!arenaplayer.isMotherNature()){
						//Give player a bow and arrows
						ticks = arena.getRunningMotherNatureTime()*20;
						
						// For example, 30 seconds gives 600 ticks, minus 40 for the delay, leaving
						// 560 ticks of speed.
						ticks = ticks - 2*20;
						
						playerx.getInventory().addItem(new ItemStack(Material.BOW, 1));
						playerx.getInventory().addItem(new ItemStack(Material.ARROW, 10));
						playerx.updateInventory();
						
						//capture the values now, the fields change on the next respawn
						final Player respawned = getPlayer();
						final int speedTicks = getTicks();
						// Runs 40 ticks, two seconds, later on the main server thread.
						Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
							@Override
							public void run(){
								respawned.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, speedTicks, 1));
							}
						}, 20 * 2);
					}else{
						playerx.getInventory().addItem(new ItemStack(Material.IRON_SWORD, 1));
						playerx.getInventory().addItem(new ItemStack(Material.BOW, 1));
						playerx.getInventory().addItem(new ItemStack(Material.ARROW, 64));
						
						playerx.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD, 1));
						playerx.getInventory().addItem(new ItemStack(Material.STONE_SWORD, 1));
						
						playerx.getInventory().addItem(new ItemStack(Material.REDSTONE, 1));
						
						playerx.updateInventory();
						// Flight is allowed but not switched on.
						playerx.setAllowFlight(true);
					}
				}
			}
		}
	}
	
	/**
	 * Read only to copy the fields into finals for the scheduled task.
	 */
	private Player getPlayer(){
		return playerx;
	}
	
	private int getTicks(){
		return ticks;
	}
}
