// Stand-in for the Bukkit API, written for the Mother Nature plugin: not the real thing.
package org.bukkit;

public class World {
	private final String name;
	private final Server server;

	public World(String name, Server server) {
		this.name = name;
		this.server = server;
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return new Location(this, 0, 64, 0);
	}

	// No world is simulated: the explosion is only told.
	public boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
		server.out.println("explosion of power " + power + " at " + x + " " + y + " " + z);
		return true;
	}
}
