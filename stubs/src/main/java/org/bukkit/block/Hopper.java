// Stand-in for the Bukkit API: a hopper and its 5-slot inventory.
package org.bukkit.block;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class Hopper extends BlockState implements InventoryHolder {
	private final Inventory inventory = new Inventory(this, 5, InventoryType.HOPPER);

	public Hopper(Block block) {
		super(block);
	}

	public Inventory getInventory() {
		return inventory;
	}
}
