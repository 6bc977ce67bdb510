// Stand-in for the Bukkit API, written for the Mother Nature plugin: not the real thing.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
	private final Location location;
	private Material type = Material.AIR;
	String[] lines = { "", "", "", "" };

	public Block(Location location) {
		this.location = location;
	}

	// The server places a sign here with these lines.
	public void setSign(String[] text) {
		type = Material.SIGN_POST;
		for (int i = 0; i < text.length && i < lines.length; i++) {
			lines[i] = text[i];
		}
	}

	public Material getType() {
		return type;
	}

	public Sign getState() {
		return new Sign(this);
	}

	public Location getLocation() {
		return location;
	}
}
