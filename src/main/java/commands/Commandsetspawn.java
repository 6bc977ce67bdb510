/*
 * Records arena locations from the player's current position. Without a third argument equal to
 * "stop", the position is added as a spawn point, both in the Arena and in the config under the
 * first unused locationN key. With "stop", it becomes the arena's stop spawn, stored under
 * stoplocation. Both branches write the world name and x, y, z, then save the config; pitch and
 * yaw are not stored.
 */
package commands;

import arena.Arena;
import arena.ArenaMap;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commandsetspawn extends PluginCommand {
	private static final String COMMAND = "setspawn";
	private static final int MINIMUM_COMMAND_LENGTH = 1;
	private static final int MAXIMUM_COMMAND_LENGTH = 4;
	private ArenaMap arenaMap;

	public Commandsetspawn() {
		super(COMMAND);
	}

	public void run(final Server server, final CommandSender sender, final String commandLabel, final String[] args) {
		plugin.logger.info("Console Command SetSpawn!");
	}

	public void run(final Server server, final Player player, final String commandLabel, final String[] args) {
		try {
			if (!player.hasPermission("mothernature.setspawn") && !player.isOp()) {
				plugin.sendPluginMessage(player, "You don't have permission to use this command!");
				return;
			}
			// Lengths 1 to 4 pass, but args[1] is read next. A bare "/mn setspawn" therefore
			// throws IndexOutOfBoundsException, and the catch prints usage.
			if (!this.checkCommand(args, MINIMUM_COMMAND_LENGTH, MAXIMUM_COMMAND_LENGTH)) {
				this.printUsage(player);
				return;
			}

				
			
				final String arenaName = args[1];
				
				arenaMap = plugin.getArenaMap();
				Arena arena = arenaMap.getArena(arenaName);
				
				if (arena != null) {
					
					// A spawn is added when there are only two entries or the third is anything
					// but "stop". The match is case-sensitive, so "STOP" adds a spawn.
					if (!(args.length > 2) || !args[2].equals("stop")) {
						
						arena.addLocation(player.getLocation());
						plugin.sendPluginMessage(player, "This location has been saved to the arena: " + args[1]);
						
						// find the first free location index
						int i =0;
						// Scans location0, location1 and so on until a key is missing. With
						// location0 and location1 stored, the new spawn becomes location2; a gap
						// in the numbering is filled before higher numbers.
						while(plugin.getConfig().contains("Arenas." + arenaName + ".location" + i))
								i++;
						
						// The world is stored by name and the coordinates as doubles, so the block
						// position is not rounded.
						plugin.getConfig().set("Arenas." + arenaName + ".location" + i + ".world", player.getLocation().getWorld().getName());
						plugin.getConfig().set("Arenas." + arenaName + ".location" + i + ".x" , player.getLocation().getX());
						plugin.getConfig().set("Arenas." + arenaName + ".location" + i + ".y" , player.getLocation().getY());
						plugin.getConfig().set("Arenas." + arenaName + ".location" + i + ".z" , player.getLocation().getZ());
						plugin.saveConfig();
						
					} else {
						// There is only one stop spawn, so calling this again overwrites both the
						// Arena value and the stoplocation keys.
						arena.setSpawnOnStop(player.getLocation());
						plugin.sendPluginMessage(player, "The spawn on stop for arena: " + args[1] + " has been set");
						
						plugin.getConfig().set("Arenas." + arenaName + ".stoplocation.world", player.getLocation().getWorld().getName());
						plugin.getConfig().set("Arenas." + arenaName + ".stoplocation.x" , player.getLocation().getX());
						plugin.getConfig().set("Arenas." + arenaName + ".stoplocation.y" , player.getLocation().getY());
						plugin.getConfig().set("Arenas." + arenaName + ".stoplocation.z" , player.getLocation().getZ());
						plugin.saveConfig();
					}
					
					
				} else {
					plugin.sendPluginMessage(player, "arena doesn't exist");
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
						.append(" <arenaName> <stop (optional)>").toString());

	}

}
