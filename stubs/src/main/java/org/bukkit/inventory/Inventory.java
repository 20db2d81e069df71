// Stand-in for the Bukkit API: slots of item stacks, with their holder and viewers.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

public class Inventory {
	private final InventoryHolder holder;
	private final ItemStack[] slots;
	private final InventoryType type;
	private final List<HumanEntity> viewers = new ArrayList<>();

	public Inventory(InventoryHolder holder, int size, InventoryType type) {
		this.holder = holder;
		this.slots = new ItemStack[size];
		this.type = type;
	}

	public ItemStack[] getContents() {
		ItemStack[] contents = new ItemStack[slots.length];
		for (int i = 0; i < slots.length; i++) {
			contents[i] = slots[i] == null ? null : slots[i].clone();
		}
		return contents;
	}

	public void setContents(ItemStack[] items) {
		for (int i = 0; i < slots.length; i++) {
			setItem(i, i < items.length ? items[i] : null);
		}
	}

	public ItemStack getItem(int index) {
		return slots[index];
	}

	public void setItem(int index, ItemStack item) {
		slots[index] = item == null ? null : item.clone();
	}

	/** Fills similar stacks up to 64, then empty slots; returns what did not fit, by argument index. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int n = 0; n < items.length; n++) {
			// A null argument throws NullPointerException here, whereas Bukkit rejects null items
			// with IllegalArgumentException.
			int amount = items[n].getAmount();
			for (int pass = 0; pass < 2; pass++) {
				for (int i = 0; i < slots.length && amount > 0; i++) {
					if (pass == 0 ? items[n].isSimilar(slots[i]) : slots[i] == null) {
						if (slots[i] == null) {
							slots[i] = items[n].clone();
							slots[i].setAmount(0);
						}
						// Every stack is capped at 64 here, whereas Bukkit caps it at the item
						// type's own maximum stack size, such as 16 for some types.
						int moved = Math.min(amount, 64 - slots[i].getAmount());
						slots[i].setAmount(slots[i].getAmount() + moved);
						amount -= moved;
					}
				}
			}
			if (amount > 0) {
				left.put(n, rest(items[n], amount));
			}
		}
		return left;
	}

	/** Takes each stack's amount of similar items; returns what was not found, by argument index. */
	public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int n = 0; n < items.length; n++) {
			int amount = items[n].getAmount();
			for (int i = 0; i < slots.length && amount > 0; i++) {
				if (items[n].isSimilar(slots[i])) {
					int taken = Math.min(amount, slots[i].getAmount());
					slots[i].setAmount(slots[i].getAmount() - taken);
					amount -= taken;
					if (slots[i].getAmount() == 0) {
						slots[i] = null;
					}
				}
			}
			if (amount > 0) {
				left.put(n, rest(items[n], amount));
			}
		}
		return left;
	}

	private static ItemStack rest(ItemStack item, int amount) {
		ItemStack rest = item.clone();
		rest.setAmount(amount);
		return rest;
	}

	public List<HumanEntity> getViewers() {
		return viewers;
	}

	public InventoryType getType() {
		return type;
	}

	public InventoryHolder getHolder() {
		return holder;
	}
}
