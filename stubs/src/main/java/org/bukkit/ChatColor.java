// Stand-in for the Bukkit API, written for the Mother Nature plugin: not the real thing.
package org.bukkit;

public enum ChatColor {
	RED('c'), WHITE('f'), BLUE('9'), GREEN('a');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

	public static String stripColor(String text) {
		return text.replaceAll("\u00A7.", "");
	}
}
