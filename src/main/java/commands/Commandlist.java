/*
 * Sends the player the names of all arenas in the ArenaMap, after a permission check. Only the
 * bare subcommand is accepted; any extra argument leads to the usage message.
 */
package commands;

import arena.ArenaMap;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commandlist extends PluginCommand {
	private static final String COMMAND = "list";
	private static final int MINIMUM_COMMAND_LENGTH = 1;
	private static final int MAXIMUM_COMMAND_LENGTH = 1;
	private ArenaMap arenaMap;

	public Commandlist() {
		super(COMMAND);
	}

	/**
	 * Console senders only get a log line; the list is not sent to them.
	 */
	public void run(final Server server, final CommandSender sender, final String commandLabel, final String[] args) {
		plugin.logger.info("Console Command Create!");
	}

	public void run(final Server server, final Player player, final String commandLabel, final String[] args) {
		try {
			if (!player.hasPermission("mothernature.list") && !player.isOp()) {
				plugin.sendPluginMessage(player, "You don't have permission to use this command!");
				return;
			}
			// Minimum and maximum are both 1, so only a single argument entry passes and "/mn list
			// foo" fails here.
			if (this.checkCommand(args, MINIMUM_COMMAND_LENGTH, MAXIMUM_COMMAND_LENGTH)) {

				
					arenaMap = plugin.getArenaMap();
					// getArenaNames supplies one string, which goes out as a single plugin
					// message.
					plugin.sendPluginMessage(player, arenaMap.getArenaNames());					
					

			} else {

				this.printUsage(player);

			}

		} catch (IndexOutOfBoundsException e) {
			this.printUsage(player);

		} catch (final Exception e1) {
			this.printUsage(player);

		}
	}

	public void printUsage(final Player player) {
		plugin.sendPluginMessage(player,
				(new StringBuilder("Usage: ")).append("/mn").append(" ").append(COMMAND)
						.append(" list").toString());

	}

}
