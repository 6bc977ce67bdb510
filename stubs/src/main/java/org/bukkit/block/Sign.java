// Stand-in for the Bukkit API, written for the Mother Nature plugin: not the real thing.
package org.bukkit.block;

// A copy of the block's sign: its lines reach the block only at update().
public class Sign {
	private final Block block;
	private final String[] lines;

	Sign(Block block) {
		this.block = block;
		lines = block.lines.clone();
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	public boolean update() {
		block.lines = lines.clone();
		return true;
	}
}
