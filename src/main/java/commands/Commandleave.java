/*
 * Removes a player from whatever arena holds them. The player is teleported to that arena's stop
 * spawn and then dropped from it. If a game is running, the arena's running time is adjusted
 * first. When the leaver was mother nature, the time is rounded down and changeMotherNature is
 * called with the arena's base time; otherwise sixty is subtracted.
 */
package commands;

import arena.Arena;
import arena.ArenaMap;
import arena.ArenaPlayer;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commandleave extends PluginCommand {
	private static final String COMMAND = "leave";

	public Commandleave() {
		super(COMMAND);
	}

	public void run(final Server server, final CommandSender sender, final String commandLabel, final String[] args) {

	}

	public void run(final Server server, final Player player, final String commandLabel, final String[] args) {
		try {
			
		ArenaMap arenamap = plugin.getArenaMap();
		// Looked up before the membership check, but only used after playerInArena has confirmed
		// the player is in an arena.
		Arena arena = arenamap.getArenaByPlayerName(player.getName());

		    if (arenamap.playerInArena(player.getName())) {
		    	
		    	// The teleport comes before removal and happens whether or not the game is
		    	// running.
		    	player.teleport(arena.getSpawnOnStop());
		    	
		     	final ArenaPlayer arenaPlayer = arenamap.getPlayer(player.getName());
		     	
		     	if (arena.isRunning()) {
		     		if (arenaPlayer.isMotherNature()) {
		     			// round the running time down to a whole minute
		     			int time = arena.getRunningTime();	
		    			// For example, 185 gives calc 5 and a new time of 180.
		    			int calc = time % 60;
		    			time = time - calc;
		    			arena.setRunningTime(time);
		    			
		    			
		    			arena.removePlayer(player.getName());
		    			
		    			arena.changeMotherNature(arena.getBaseMNtime());

		     		} else {
		     			// For example, 240 becomes 180. Only the mother-nature branch rounds
		     			// instead of subtracting.
		     			arena.setRunningTime(arena.getRunningTime() - 60);
		    			arena.removePlayer(player.getName());
		     		}

		     	} else {
		     		arena.removePlayer(player.getName());
		     	} 
				plugin.sendPluginMessage(player, "You have been removed from the game");
		     } else {
		     	plugin.sendPluginMessage(player, "You are not in an arena");
		     }
		} catch (IndexOutOfBoundsException e) {
			this.printUsage(player);

		} catch (final Exception e1) {
			// Any other exception also ends in the usage message instead of propagating.
			this.printUsage(player);

		}
	}

	public void printUsage(final Player player) {
		plugin.sendPluginMessage(player,
				(new StringBuilder("Usage: ")).append("/mn").append(" ").append(COMMAND).toString());

	}

}
