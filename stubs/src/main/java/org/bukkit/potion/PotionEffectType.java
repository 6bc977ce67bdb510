// Stand-in for the Bukkit API, written for the Mother Nature plugin: not the real thing.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, HEALTH_BOOST, POISON, CONFUSION
}
