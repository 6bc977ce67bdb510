/*
 * Stops a named arena for a permitted player by calling its stopTask. The player only gets a reply
 * when permission is missing or the arena name is unknown.
 */
package commands;

import arena.Arena;
import arena.ArenaMap;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commandstop extends PluginCommand {
	private static final String COMMAND = "stop";
	public Commandstop() {
		super(COMMAND);
	}
	public void run(final Server server, final CommandSender sender, final String commandLabel, final String[] args) {

	}
	public void run(final Server server, final Player player, final String commandLabel, final String[] args) {
		try {
			if(!player.hasPermission("mothernature.stop") && !player.isOp()){
				plugin.sendPluginMessage(player, "You don't have permission to use this command!");
				return;
			}
			// Only args[1] is read, so further entries are ignored. A missing name reaches the
			// usage message through the catch.
			String arenaName = args[1];
							
			ArenaMap arenaMap = plugin.getArenaMap();
			Arena arena = arenaMap.getArena(arenaName);
			if (arena == null) {
				plugin.sendPluginMessage(player, "arena doesn't exist");
				return;
			}
			
			
			
			
			// Called whether or not the arena is running, since there is no running check here.
			arena.stopTask();
		} catch (IndexOutOfBoundsException e) {
			this.printUsage(player);
			
		} catch (final Exception e1) {
			this.printUsage(player);
			
		}
	}
	public void printUsage(final Player player) {
		plugin.sendPluginMessage(player, 
				(new StringBuilder("Usage: ")).append("/mn").append(" ").append(COMMAND).append(" stop <arenaName>").toString());
		
	}
	
}
