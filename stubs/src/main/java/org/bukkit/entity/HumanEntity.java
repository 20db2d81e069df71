// Stand-in for the Bukkit API: a player's body, which views one inventory at a time.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class HumanEntity extends CommandSender implements InventoryHolder {
	private Inventory open;

	public HumanEntity(String name) {
		super(name);
	}

	public void openInventory(Inventory inventory) {
		closeInventory();
		open = inventory;
		inventory.getViewers().add(this);
	}

	public Inventory getOpenInventory() {
		return open;
	}

	public void closeInventory() {
		if (open != null) {
			open.getViewers().remove(this);
			open = null;
		}
	}
}
