// Stand-in for the Bukkit API, written for the Mother Nature plugin: not the real thing.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration;
	private final int amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() {
		return type;
	}

	/**
	 * Bukkit formats this differently.
	 */
	@Override
	public String toString() {
		return type + " " + amplifier + " for " + duration + " ticks";
	}
}
