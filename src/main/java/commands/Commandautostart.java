/*
 * Handles the autostart subcommand for players. After a permission check, it reads an arena name,
 * a time and a player count from the arguments and arms the arena's autostart. It then stores the
 * three settings under the arena's config section and saves. Any lookup or parse failure ends in
 * the usage message.
 */
package commands;

import arena.Arena;
import arena.ArenaMap;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commandautostart extends PluginCommand {
	private static final String COMMAND = "autostart";
	private static final int MINIMUM_COMMAND_LENGTH = 3;
	private static final int MAXIMUM_COMMAND_LENGTH = 3;
	private ArenaMap arenaMap;

	public Commandautostart() {
		super(COMMAND);
	}

	public void run(final Server server, final CommandSender sender, final String commandLabel, final String[] args) {

	}

	public void run(final Server server, final Player player, final String commandLabel, final String[] args) {
		try {

			if (!player.hasPermission("mothernature.autostart") && !player.isOp()) {
				plugin.sendPluginMessage(player, "You don't have permission to use this command!");
				return;
			}
			// Needs at least four entries: arena name at index 1, time at 2 and player count at 3.
			// Index 0 is not inspected, and extra entries are ignored.
			if (args.length > 3) {

				
				final String arenaName = args[1];
				
				ArenaMap arenaMap = plugin.getArenaMap();
				Arena arena = arenaMap.getArena(arenaName);
				if (arena == null) {
					plugin.sendPluginMessage(player, "arena doesn't exist");
					return;
				}

				final int mntime = Integer.parseInt(args[2]);
				final int amount = Integer.parseInt(args[3]);
				// The count is passed first here, although the command line gives the time before
				// the count.
				arena.autoStart(amount,mntime);

			
				plugin.getConfig().set("Arenas." + arenaName + ".autostart.start", true);
				plugin.getConfig().set("Arenas." + arenaName + ".autostart.mntime", mntime);
				plugin.getConfig().set("Arenas." + arenaName + ".autostart.amount", amount);
				
				// Writes the config so the autostart flag, time and count are kept on disk.
				plugin.saveConfig();
				
		
				
				plugin.sendPluginMessage(player, "The game will now autostart with: " + amount + " players " + mntime + " seconds per mothernature");
				
			} else {

				this.printUsage(player);

			}

		} catch (IndexOutOfBoundsException e) {
			this.printUsage(player);

		} catch (final Exception e1) {
			// A non-numeric time or count raises NumberFormatException, which ends up here and
			// prints usage.
			this.printUsage(player);

		}
	}

	public void printUsage(final Player player) {
		plugin.sendPluginMessage(player,
				(new StringBuilder("Usage: ")).append("/mn").append(" ").append(COMMAND)
						.append(" <arenaName> <Mothernaturetime> <amountOfPlayers>").toString());

	}

}
