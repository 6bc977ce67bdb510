/*
 * Base class for the subcommands. It holds the command name and the plugin injected through
 * setPlugin. It also supplies default run methods that only log or reply with a fixed text, and
 * the argument-count check subclasses use.
 */
package commands;

import main.Plugin;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class PluginCommand implements Command {
  private final String name;
  /**
   * Null until setPlugin is called. Most subclass run and printUsage methods dereference it, so
   * injection must come before any call.
   */
  protected Plugin plugin;

  public PluginCommand(final String name) {
      this.name = name;
  }
  
  public String getName() {
      return this.name;
  }
  
  public void run(final Server server, final CommandSender sender, final String commandLabel, final String[] args) {
	  this.plugin.logger.info("Console Command help!");
  }
  
  public void run(final Server server, final Player sender, final String commandLabel, final String[] args) {
	  sender.sendMessage("player command");
  }
  
  
  public void setPlugin(final Plugin plugin) {
      this.plugin = plugin;
  }
  
  /**
   * Returns true only when args.length lies between minLength and maxLength and the first
   * minLength entries are non-null. For example, min 1 and max 4 accept {"setspawn", "a"} but
   * reject five entries.
   */
  public boolean checkCommand(final String[] args, final int minLength, final int maxLength) throws IndexOutOfBoundsException {
      if (args.length < minLength || args.length > maxLength) {
          return false;
      }
      for (int i = 0; i < minLength; ++i) {
          if (args[i] == null) {
              return false;
          }
      }
      return true;
  }
  
}
