// Stand-in for the Bukkit API, written for the Mother Nature plugin: not the real thing.
package org.bukkit.event;

// In the order in which the listeners are called.
public enum EventPriority {
	NORMAL, HIGHEST
}
