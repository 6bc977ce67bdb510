// Stand-in for the Bukkit API's Server, and a plain stand-in for a Minecraft server: not the real thing.
// It loads the plugin that plugin.yml names and hands it players' actions, typed one a line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {
	private static final String USAGE = "usage: join <player> [op | <permission>...] | <player> /<command> <args...> | /<command> <args...>"
			+ " | move <player> <x> <y> <z> | sign <x> <y> <z> <line>|<line>... | hold <player> <material> | click <player> left|right [<x> <y> <z>]"
			+ " | use|hit|shoot <player> <other> | respawn|quit <player> | wait <seconds> | look <player> | look <x> <y> <z> | stop";
	public final PrintStream out;
	private final World world = new World("world", this);
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final CommandSender console;
	private final PluginDescriptionFile description;
	private final JavaPlugin plugin;

	// Loads the plugin as a server does, with its data folder plugins/<name>/ in the given folder.
	public Server(File folder, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		console = message -> out.println(ChatColor.stripColor(message));
		Bukkit.setServer(this);
		description = new PluginDescriptionFile(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(folder, "plugins" + File.separator + description.getName()), this);
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "%4$s: %5$s%n");
		Server server = new Server(new File("."), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!server.line(line)) {
				return;
			}
		}
		server.line("stop");
	}

	// Does what the line says; false once the server has stopped.
	public boolean line(String line) {
		String[] w = line.trim().split("\\s+");
		try {
			switch (w[0]) {
			case "join":
				// Unlike Bukkit, joining fires no PlayerJoinEvent, so the plugin only learns of
				// the player from later events.
				players.put(w[1], new Player(w[1], w.length > 2 && w[2].equals("op"), Arrays.asList(w).subList(2, w.length), world.getSpawnLocation(), this));
				out.println(w[1] + " joined the game");
				break;
			case "move": {
				Player player = player(w[1]);
				PlayerMoveEvent event = new PlayerMoveEvent(player, player.getLocation(), location(w, 2));
				pluginManager.callEvent(event);
				// The move goes ahead even when a listener cancels the event, whereas Bukkit would
				// keep the player at the old location.
				player.teleport(event.getTo());
				break;
			}
			case "sign": {
				String[] text = line.trim().split("\\s+", 5)[4].split("\\|");
				block(w, 1).setSign(text);
				break;
			}
			case "hold":
				if (!player(w[1]).getInventory().hold(Material.valueOf(w[2].toUpperCase()))) {
					out.println(w[1] + " has no " + w[2]);
				}
				break;
			case "click": {
				Player player = player(w[1]);
				boolean left = w[2].equals("left");
				if (!left && !w[2].equals("right")) {
					throw new IllegalArgumentException(w[2]);
				}
				Block block = w.length > 3 ? block(w, 3) : null;
				Action action = left ? (block == null ? Action.LEFT_CLICK_AIR : Action.LEFT_CLICK_BLOCK) : (block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK);
				pluginManager.callEvent(new PlayerInteractEvent(player, action, block));
				break;
			}
			case "use":
				pluginManager.callEvent(new PlayerInteractEntityEvent(player(w[1]), player(w[2])));
				break;
			case "hit":
			case "shoot": {
				Player player = player(w[1]);
				Player other = player(w[2]);
				// a hand hits for 1, a drawn bow's arrow for 9
				Entity damager = w[0].equals("hit") ? player : new Arrow(player);
				EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, other, w[0].equals("hit") ? 1 : 9);
				pluginManager.callEvent(event);
				if (!event.isCancelled()) {
					other.damage(event.getDamage());
				}
				break;
			}
			case "respawn": {
				Player player = player(w[1]);
				PlayerRespawnEvent event = new PlayerRespawnEvent(player, world.getSpawnLocation());
				pluginManager.callEvent(event);
				player.respawn(event.getRespawnLocation());
				break;
			}
			case "quit":
				pluginManager.callEvent(new PlayerQuitEvent(player(w[1])));
				players.remove(w[1]);
				out.println(w[1] + " left the game");
				break;
			case "wait":
				for (int tick = Integer.parseInt(w[1]) * 20; tick > 0; tick--) {
					scheduler.tick();
				}
				break;
			case "look":
				if (w.length == 2) {
					out.println(ChatColor.stripColor(player(w[1]).look()));
				} else {
					Block block = block(w, 1);
					Sign sign = block.getState();
					out.println(block.getType() + ": "
							+ ChatColor.stripColor(sign.getLine(0) + " | " + sign.getLine(1) + " | " + sign.getLine(2) + " | " + sign.getLine(3)));
				}
				break;
			case "stop":
				plugin.onDisable();
				return false;
			default:
				if (w[0].startsWith("/")) {
					command(console, w, 0);
				} else if (w.length > 1 && w[1].startsWith("/")) {
					command(player(w[0]), w, 1);
				} else {
					throw new IllegalArgumentException(w[0]);
				}
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			out.println(USAGE);
		}
		return true;
	}

	// A command that plugin.yml declares goes to the plugin.
	private void command(CommandSender sender, String[] w, int at) {
		String name = w[at].substring(1);
		if (description.getCommands().contains(name)) {
			// What onCommand returns is ignored here, whereas Bukkit answers a false return by
			// sending the command's usage message to the sender.
			plugin.onCommand(sender, new Command(), name, Arrays.copyOfRange(w, at + 1, w.length));
		} else {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		}
	}

	private Player player(String name) {
		Player player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException("no player " + name);
		}
		return player;
	}

	private Location location(String[] w, int at) {
		return new Location(world, Double.parseDouble(w[at]), Double.parseDouble(w[at + 1]), Double.parseDouble(w[at + 2]));
	}

	private Block block(String[] w, int at) {
		Location location = location(w, at);
		return blocks.computeIfAbsent(location.toString(), key -> new Block(location));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public World getWorld(String name) {
		// Only the one world named world exists here, so any other name gives null, while Bukkit
		// looks the name up among all loaded worlds.
		return world.getName().equals(name) ? world : null;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}
}
