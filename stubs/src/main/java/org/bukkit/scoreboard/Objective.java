// Stand-in for the Bukkit API, written for the Mother Nature plugin: not the real thing.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

public class Objective {
	private final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();
	private String displayName;
	DisplaySlot slot;

	Objective(String name) {
		displayName = name;
	}

	public Score getScore(OfflinePlayer player) {
		return new Score(scores, player.getName());
	}

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	@Override
	public String toString() {
		return displayName + " " + scores;
	}
}
