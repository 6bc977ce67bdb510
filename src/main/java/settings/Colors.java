/*
 * Chat colors for the plugin name tag and message text.
 */
package settings;

import org.bukkit.ChatColor;

public class Colors {
	public static final ChatColor PLUGIN_NAME_COLOR = ChatColor.RED;
	public static final ChatColor PLUGIN_TEXT_COLOR = ChatColor.WHITE;
}
