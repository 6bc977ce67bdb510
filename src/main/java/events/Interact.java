/*
 * Handles join-sign clicks and the item-based abilities of the mother-nature player. A sign whose
 * first line reads [MN] joins the clicker to the arena named on line two, if they have the join
 * permission or are op and the arena reports it can start. For auto-run arenas the sign then shows
 * the player count and either starts the arena when the auto-start count is reached or shows how
 * many players are still needed. After the sign check, a mother-nature player's click fires
 * arrows, poisons, launches, damages or confuses others, depending on the click type and held
 * item. Area effects reach players within 10 blocks, found by getPlayersInRange.
 */
package events;

import arena.Arena;
import arena.ArenaMap;
import arena.ArenaPlayer;

import java.util.ArrayList;

import main.Plugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Interact implements Listener{
	private ArenaMap arenaMap;
	private Plugin plugin;
	
	public Interact(Plugin p){
		plugin = p;
		arenaMap = p.getArenaMap();
	}
	
	@EventHandler(priority=EventPriority.NORMAL)
	public void onPlayerInteract(PlayerInteractEvent e){
		Player player = e.getPlayer();
		World world = player.getWorld();
		
		// getClickedBlock is only read once RIGHT_CLICK_BLOCK is confirmed, because air clicks
		// have no block.
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK && (e.getClickedBlock().getType() == Material.WALL_SIGN || e.getClickedBlock().getType() == Material.SIGN_POST)){
			Sign sign = (Sign) e.getClickedBlock().getState();
			// A sign already rewritten carries the blue prefix and a fresh one the plain text;
			// both match, the plain one in any case.
			if(sign.getLine(0).equalsIgnoreCase(ChatColor.BLUE + "[MN]") || sign.getLine(0).equalsIgnoreCase("[mn]")){
				if(!player.hasPermission("mothernature.join") && !player.isOp()){
					plugin.sendPluginMessage(player, "You don't have permission to join this arena!");
				} else {
					Arena arena = arenaMap.getArena(sign.getLine(1));
					if(arena != null && arena.isAbleToStart()){
						// If joinArena refuses the player, the sign is left unchanged.
						if(!arenaMap.joinArena(sign.getLine(1), player)){
							return;
						}
						// Sets the header to the blue form, so later clicks match the first
						// comparison above.
						sign.setLine(0, ChatColor.BLUE + "[MN]");

						if(arena.isAutoRun()){
							int amount = 0;
							sign.setLine(2, ChatColor.RED + "[" + arena.getAmountOfPlayers() + " Players]");
							plugin.addSign(sign);
							
							// The start needs exact equality; for example, with auto-start 4 the
							// fourth joiner starts it, passing 4 × getMotherNatureTime() (240 for
							// a time of 60) and the time itself.
							if(arena.getAmountOfPlayers() == arena.getAmountAutoStart()){							
								sign.setLine(3, ChatColor.GREEN + "Running");
								//startArena
								arena.startArena(arena.getAmountOfPlayers()*arena.getMotherNatureTime(), arena.getMotherNatureTime());
							} else {
								// Joiners still needed; for example, auto-start 4 with 1 player
								// shows waiting for: 3.
								amount = arena.getAmountAutoStart() - arena.getAmountOfPlayers();
								sign.setLine(3, ChatColor.BLUE + "waiting for: " + amount);
							}
						}
						// Sign edits only reach the world after update().
						sign.update();
						return;
					}
					// Reached when the arena is missing or cannot start; execution then goes on
					// into the ability code below.
					plugin.sendPluginMessage(player, "The spawns have not been set!");
				}
			}
		}
		
		ArenaPlayer arenaPlayer = arenaMap.getPlayer(player.getName());
		if(arenaPlayer != null){
			if(arenaPlayer.isMotherNature()){
				//Player is mother nature!
				if(e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR){
					// A right click on a block only fires arrows, so the poison ability needs a
					// click in the air.
					if(e.getClickedBlock() != null){
						
						//if stone sword, deva laser
						if(player.getInventory().getItemInHand().getType() == Material.getMaterial(272)){
							//shoot laser
							player.launchProjectile(Arrow.class);
							// Five launches in the same tick give a burst of arrows.
							player.launchProjectile(Arrow.class);
							player.launchProjectile(Arrow.class);
							player.launchProjectile(Arrow.class);
							player.launchProjectile(Arrow.class);
							player.playEffect(player.getLocation(), Effect.BOW_FIRE, 0);
						}
					} else {
						//if stone sword, deva laser
						if(player.getInventory().getItemInHand().getType() == Material.getMaterial(272)){
							//shoot laser
							player.launchProjectile(Arrow.class);
							player.launchProjectile(Arrow.class);
							player.launchProjectile(Arrow.class);
							player.launchProjectile(Arrow.class);
							player.launchProjectile(Arrow.class);
							player.playEffect(player.getLocation(), Effect.BOW_FIRE, 0);
						}
							
						//if diamond sword, deva poisoning
						if(player.getInventory().getItemInHand().getType() == Material.getMaterial(276)){
							// Range 10 is measured from the user's location; the user is in the
							// list and is skipped below.
							ArrayList<Player> playersToReceiveEffect = getPlayersInRange(10, player.getLocation());
							for(Player playerx : playersToReceiveEffect){
								if(!playerx.equals(player)){
									// 200 ticks is 10 seconds at 20 ticks per second; amplifier 1
									// is level II.
									playerx.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 200, 1));
								}
							}
							
							playersToReceiveEffect.clear();
						}
					}
				}
				
				if(e.getAction() == Action.LEFT_CLICK_BLOCK || e.getAction() == Action.LEFT_CLICK_AIR){
					//if stone sword, deva launch
					if(player.getInventory().getItemInHand().getType() == Material.getMaterial(272)){
						ArrayList<Player> playersToReceiveEffect = getPlayersInRange(10, player.getLocation());
						for(Player playerx : playersToReceiveEffect){
							if(playerx.equals(player)){
								continue;
							}
							// Each target is pushed along its own facing direction times 5, not
							// away from the user.
							playerx.setVelocity(playerx.getLocation().getDirection().multiply(5));
						}
						
						playersToReceiveEffect.clear();
					}
					
					//if iron sword, deva explode
					if(player.getInventory().getItemInHand().getType() == Material.getMaterial(267)){
						Location loc = player.getLocation();
						// The explosion breaks no blocks and lights no fire; the 5 damage below is
						// dealt to each nearby player directly.
						world.createExplosion(loc.getX(), loc.getY(), loc.getZ(), 5, false, false);
						
						ArrayList<Player> playersToReceiveEffect = getPlayersInRange(10, player.getLocation());
						for(Player playerx : playersToReceiveEffect){
							if(playerx.equals(player)){
								continue;
							}
							playerx.damage(5.0);
						}
						
						playersToReceiveEffect.clear();
					}
					
					//if diamond sword, deva confuse
					if(player.getInventory().getItemInHand().getType() == Material.getMaterial(276)){
						ArrayList<Player> playersToReceiveEffect = getPlayersInRange(10, player.getLocation());
						for(Player playerx : playersToReceiveEffect){
							if(playerx.equals(player)){
								continue;
							}
							playerx.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 200, 1));
							// Each nearby player gets 200 ticks of nausea at amplifier 1 and then
							// 2 damage.
							playerx.damage(2.0);
						}
						
						playersToReceiveEffect.clear();
					}
				}
			}
		}
		
	}

	/**
	 * Returns a new list of every online player in loc's world whose distance is strictly below
	 * range, so callers may clear it freely.
	 */
	public ArrayList<Player> getPlayersInRange(double range, Location loc){
		ArrayList<Player> players = new ArrayList<Player>();
		
		for(Player p : Bukkit.getOnlinePlayers()){
			//distance() throws for locations in different worlds
			if(p.getWorld().equals(loc.getWorld()) && p.getLocation().distance(loc) < range){
				players.add(p);
			}
		}
		
		return players;
	}
}
