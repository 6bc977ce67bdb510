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
		Arena arena1 = arenamap.getArenaByPlayerName(player.getName());

		    if (arenamap.playerInArena(player.getName())) {
		    	
		    	player.teleport(arena1.getSpawnOnStop());
		    	
		     	final ArenaPlayer arenaPlayer = arenamap.getPlayer(player.getName());
		     	
		     	if (arena1.isRunning()) {
		     		if (arenaPlayer.isMotherNature()) {
		     			// round the running time down to a whole minute
		     			int time = arena1.getRunningTime();	
		    			int calc = time % 60;
		    			time = time - calc;
		    			arena1.setRunningTime(time);
		    			
		    			
		    			arena1.removePlayer(player.getName());
		    			
		    			arena1.changeMotherNature(arena1.getBaseMNtime());

		     		} else {
		     			arena1.setRunningTime(arena1.getRunningTime() - 60);
		    			arena1.removePlayer(player.getName());
		     		}

		     	} else {
		     		arena1.removePlayer(player.getName());
		     	} 
				plugin.sendPluginMessage(player, "You have been removed from the game");
		     } else {
		     	plugin.sendPluginMessage(player, "You are not in an arena");
		     }
		} catch (IndexOutOfBoundsException e) {
			this.printUsage(player);

		} catch (final Exception e1) {
			this.printUsage(player);

		}
	}

	public void printUsage(final Player player) {
		plugin.sendPluginMessage(player,
				(new StringBuilder("Usage: ")).append("/mn").append(" ").append(COMMAND).toString());

	}

}
