/*
 * Prints the command reference to a player. It sends a header, one colored line per subcommand
 * built by sendHelpMessage, and a footer. The console entry point only writes a log line, and
 * printUsage sends nothing.
 */
package commands;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import settings.Colors;

public class Commandhelp extends PluginCommand{
	private static final String COMMAND = "help";
	
	
	
	public Commandhelp() {
		super(COMMAND);
	}
	
	public void run(final Server server, final CommandSender sender, final String commandLabel, final String[] args) {
		plugin.logger.info("Console Command help!");
	}
	
	/**
	 * There is no permission check or argument parsing, so any player gets the full list and extra
	 * arguments are ignored.
	 */
	public void run(final Server server, final Player player, final String commandLabel, final String[] args) {
		
		
		player.sendMessage(Colors.PLUGIN_NAME_COLOR + "----------[Mother Nature V1.0 by ExampleCreator]-------------");
		this.sendHelpMessage(player, "help", "Help screen");
		this.sendHelpMessage(player, "create arena <arenaName>", "Create an arena");
		this.sendHelpMessage(player, "setspawn <arenaName> <!stop (optional)>", "Set the spawns where everyone can start, stop sets the spawn on stop");
		this.sendHelpMessage(player, "autostart <arenaName> <Mothernaturetime> <Amount of Players>", "Let's the arena autostart when a certain amount of players joined");
		this.sendHelpMessage(player, "leave", "Leave the arena");
		this.sendHelpMessage(player, "list", "Get all the arena names");
		this.sendHelpMessage(player, "start <arenaName>", "Starts a certain arena");
		this.sendHelpMessage(player, "stop <arenaName>", "Stops a certain arena");
		player.sendMessage(Colors.PLUGIN_NAME_COLOR + "---------[Subscribe www.youtube.com/examplecreator!]----------");
	}
	
	/**
	 * Formats one entry as "/mn <command>: <description>", switching from the name color to the
	 * text color before the description. For example, "leave" gives "/mn leave: Leave the arena".
	 */
	public void sendHelpMessage(final Player player, final String command, final String tekst) {		
		player.sendMessage(Colors.PLUGIN_NAME_COLOR + "/mn " + command + ": " + Colors.PLUGIN_TEXT_COLOR + tekst);		
	}
	

	/**
	 * Empty, so a call to it sends the player nothing.
	 */
	public void printUsage(Player player) {
		
		
	}
	
}
