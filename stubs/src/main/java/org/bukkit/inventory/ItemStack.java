// Stand-in for the Bukkit API, written for the Mother Nature plugin: not the real thing.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	private final int amount;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	/**
	 * Bukkit prints ItemStack{TYPE x N}.
	 */
	@Override
	public String toString() {
		return amount == 1 ? type.toString() : type + " x" + amount;
	}
}
