// Stand-in for the Bukkit API, written for the Mother Nature plugin: not the real thing.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class PlayerInventory {
	private final List<ItemStack> items = new ArrayList<ItemStack>();
	private ItemStack hand;

	public void addItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			items.add(stack);
		}
	}

	public void clear() {
		items.clear();
	}

	public ItemStack getItemInHand() {
		return items.contains(hand) ? hand : new ItemStack(Material.AIR);
	}

	public List<ItemStack> getContents() {
		return new ArrayList<ItemStack>(items);
	}

	// The player takes in hand an item of this material, if he has one.
	public boolean hold(Material type) {
		for (ItemStack item : items) {
			if (item.getType() == type) {
				hand = item;
				return true;
			}
		}
		return false;
	}
}
