/*
 * Starts an arena on "/mn start <arena> <time>". It checks permission and looks up the arena. The
 * arena must be able to start and must not already be running. It then calls startArena with a
 * total duration scaled by the player count.
 */
package commands;

import arena.Arena;
import arena.ArenaMap;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commandstart extends PluginCommand {
	private static final String COMMAND = "start";
	public Commandstart() {
		super(COMMAND);
	}
	public void run(final Server server, final CommandSender sender, final String commandLabel, final String[] args) {

	}
	public void run(final Server server, final Player player, final String commandLabel, final String[] args) {
		try {
			if(!player.hasPermission("mothernature.start") && !player.isOp()){
				plugin.sendPluginMessage(player, "You don't have permission to use this command!");
				return;
			}
			// A missing arena name throws IndexOutOfBoundsException, which the catch answers with
			// printUsage.
			String arenaName = args[1];
							
			ArenaMap arenaMap = plugin.getArenaMap();
			Arena arena = arenaMap.getArena(arenaName);
			if (arena == null) {
				plugin.sendPluginMessage(player, "arena doesn't exist");
				return;
			}
			
			
			
			if (arena.isAbleToStart()) {
				if (!arena.isRunning()) {
					
					// Parsed only after both checks pass, so a missing or non-numeric time still
					// gets the "no spawns" or "already running" reply when either applies.
					final int mntime = Integer.parseInt(args[2]);
					
					// The first argument scales the time by the number of players. For example, 4
					// players with time 30 pass 120 and 30.
					arena.startArena(arena.getAmountOfPlayers() * mntime, mntime);
				
				} else {
					plugin.sendPluginMessage(player, "Arena is already running!");
				}
			} else {
				// Any false result from isAbleToStart is reported as a lack of spawns.
				plugin.sendPluginMessage(player, "There are no spawns for this arena. The arena is unable to start!");
			}
		} catch (IndexOutOfBoundsException e) {
			this.printUsage(player);
			
		} catch (final Exception e1) {
			this.printUsage(player);
	
		}
	}
	public void printUsage(final Player player) {
		plugin.sendPluginMessage(player, 
				(new StringBuilder("Usage: ")).append("/mn").append(" ").append(COMMAND).append(" <arenaName> <MothernatureTime>").toString());
		
	}
	
	
}
