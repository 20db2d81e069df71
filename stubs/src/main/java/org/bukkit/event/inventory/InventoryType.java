package org.bukkit.event.inventory;

/** Stand-in for the Bukkit API: kinds of inventory. */
public enum InventoryType {
	CHEST, HOPPER
}
