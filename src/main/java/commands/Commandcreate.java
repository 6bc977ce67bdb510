/*
 * Creates a named arena on "/mn create arena <name>". The arena is added to the in-memory
 * ArenaMap, its name is appended to the Arenalist config list, and its config section is cleared
 * before the file is saved. A duplicate name is rejected before anything is changed.
 */
package commands;

import arena.ArenaMap;

import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commandcreate extends PluginCommand {
	private static final String COMMAND = "create";
	private static final int MINIMUM_COMMAND_LENGTH = 3;
	private static final int MAXIMUM_COMMAND_LENGTH = 3;
	private ArenaMap arenaMap;

	public Commandcreate() {
		super(COMMAND);
	}

	public void run(final Server server, final CommandSender sender, final String commandLabel, final String[] args) {

	}

	public void run(final Server server, final Player player, final String commandLabel, final String[] args) {
		try {
			if (!player.hasPermission("mothernature.create") && !player.isOp()) {
				plugin.sendPluginMessage(player, "You don't have permission to use this command!");
				return;
			}
			// Exactly three entries pass: index 1 must be "arena" and index 2 is the name. Index 0
			// is not inspected here.
			if (this.checkCommand(args, MINIMUM_COMMAND_LENGTH, MAXIMUM_COMMAND_LENGTH)) {

				if (args[1].equalsIgnoreCase("arena")) {
					final String arenaName = args[2];
					
					arenaMap = plugin.getArenaMap();
					if (arenaMap.getArena(arenaName) != null) {
						plugin.sendPluginMessage(player, "The arena: " + arenaName + " already exists");
						return;
					}
					arenaMap.createArena(arenaName);
					
					// getStringList returns an empty list when the key is absent, so the first
					// arena starts a fresh list.
					final List<String> arenaList = plugin.getConfig().getStringList("Arenalist");
					arenaList.add(arenaName);
					plugin.getConfig().set("Arenalist", arenaList);
					
					// Setting the path to null removes any existing Arenas.<name> section, so the
					// new arena starts with no stored spawns or autostart settings.
					plugin.getConfig().set("Arenas." + arenaName, null);
					plugin.saveConfig();
					
					plugin.sendPluginMessage(player, "The arena: " + arenaName + " was created");
					
				} else {

					this.printUsage(player);

				}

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
						.append(" arena <arenaName>").toString());

	}

}
