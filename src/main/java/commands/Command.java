/*
 * Contract for a plugin subcommand: console and player entry points, a usage message, and
 * injection of the owning plugin.
 */
package commands;

import main.Plugin;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public interface Command {
	public void run(Server server, CommandSender sender, String commandLabel, String[] args);

	public void run(Server server, Player player, String commandLabel, String[] args);

	public void printUsage(Player player);

	public void setPlugin(Plugin plugin);

}
