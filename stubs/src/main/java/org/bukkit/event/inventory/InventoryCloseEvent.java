// Stand-in for the Bukkit API: a player closes an inventory, still viewing it.
package org.bukkit.event.inventory;

import java.util.List;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryCloseEvent extends Event {
	private final Inventory inventory;

	public InventoryCloseEvent(Inventory inventory) {
		this.inventory = inventory;
	}

	public List<HumanEntity> getViewers() {
		return inventory.getViewers();
	}
}
