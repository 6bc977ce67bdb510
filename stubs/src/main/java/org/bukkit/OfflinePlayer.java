// Stand-in for the Bukkit API, written for the Mother Nature plugin: not the real thing.
package org.bukkit;

public class OfflinePlayer {
	private final String name;

	public OfflinePlayer(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
