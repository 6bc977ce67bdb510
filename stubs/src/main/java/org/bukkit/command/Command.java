// Stand-in for the Bukkit API, written for the Mother Nature plugin: not the real thing.
package org.bukkit.command;

public class Command {
}
