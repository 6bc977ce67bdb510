// Stand-in for the Bukkit API, written for the Mother Nature plugin: not the real thing.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

// A player as its client shows it.
public class Player implements Entity, CommandSender {
	private final String name;
	private final boolean op;
	private final List<String> permissions;
	private final Server server;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	private Location location;
	private double health = 20;
	private boolean allowFlight;
	private Vector velocity = new Vector(0, 0, 0);
	private int fireTicks;
	private Scoreboard scoreboard;

	public Player(String name, boolean op, List<String> permissions, Location location, Server server) {
		this.name = name;
		this.op = op;
		this.permissions = permissions;
		this.location = location;
		this.server = server;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		server.out.println("[" + name + "] " + ChatColor.stripColor(message));
	}

	/**
	 * Being op grants nothing here and only the names given at join count, whereas Bukkit also
	 * gives ops each permission whose default is op.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public boolean isOp() {
		return op;
	}

	/**
	 * Bukkit's teleport fires a PlayerTeleportEvent and returns whether the move happened, while
	 * this one just sets the location.
	 */
	public void teleport(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Empty, as there is no client here to resend the inventory to.
	 */
	public void updateInventory() {
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<PotionEffect>(effects.values());
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public void setFireTicks(int ticks) {
		fireTicks = ticks;
	}

	// When no health is left the player dies: the server fires PlayerDeathEvent and he loses what he had.
	public void damage(double amount) {
		if (health <= 0) {
			return;
		}
		health = Math.max(0, health - amount);
		server.out.println(name + " takes " + amount + " damage, health " + health);
		if (health == 0) {
			PlayerDeathEvent event = new PlayerDeathEvent(this, inventory.getContents());
			server.getPluginManager().callEvent(event);
			server.out.println(name + " died, dropping " + event.getDrops());
			inventory.clear();
			effects.clear();
			allowFlight = false;
		}
	}

	public void respawn(Location location) {
		health = 20;
		this.location = location;
	}

	public Arrow launchProjectile(Class<Arrow> type) {
		server.out.println(name + " shoots an arrow");
		return new Arrow(this);
	}

	public void playEffect(Location location, Effect effect, int data) {
		server.out.println(name + " sees " + effect + " at " + location);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		server.out.println(name + " hears " + sound);
	}

	// What the client shows, for the server's look.
	public String look() {
		return name + " at " + location + ", health " + health + ", flight " + allowFlight + ", fire " + fireTicks + ", velocity " + velocity
				+ "\n" + name + " holds " + inventory.getItemInHand().getType() + ", inventory " + inventory.getContents()
				+ "\n" + name + " effects " + effects.values()
				+ "\n" + name + " sidebar " + (scoreboard == null ? null : scoreboard.getObjective(DisplaySlot.SIDEBAR));
	}
}
