// Stand-in for the Bukkit API: a player closes an inventory, still viewing it.
package org.bukkit.event.inventory;

import java.util.List;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryCloseEvent extends Event {
	private final Inventory inventory;
	private final HumanEntity player;

	public InventoryCloseEvent(Inventory inventory, HumanEntity player) {
		this.inventory = inventory;
		this.player = player;
	}

	public HumanEntity getPlayer() {
		return player;
	}

	public List<HumanEntity> getViewers() {
		return inventory.getViewers();
	}
}
