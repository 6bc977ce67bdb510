// Stand-in for the Bukkit API, written for the Mother Nature plugin: not the real thing.
package org.bukkit.scoreboard;

import java.util.Map;

public class Score {
	private final Map<String, Integer> scores;
	private final String name;

	Score(Map<String, Integer> scores, String name) {
		this.scores = scores;
		this.name = name;
	}

	public void setScore(int score) {
		scores.put(name, score);
	}
}
