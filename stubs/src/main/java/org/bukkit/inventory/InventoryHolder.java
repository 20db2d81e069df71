package org.bukkit.inventory;

/** Stand-in for the Bukkit API: what holds an inventory. */
public interface InventoryHolder {
}
