// Stand-in for the Bukkit API: an item's meta, here its display name.
package org.bukkit.inventory.meta;

import java.util.Objects;

public class ItemMeta {
	private String displayName;

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public ItemMeta clone() {
		ItemMeta copy = new ItemMeta();
		copy.displayName = displayName;
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		// Only the display name counts here, whereas Bukkit also compares lore and enchantments.
		return o instanceof ItemMeta && Objects.equals(displayName, ((ItemMeta) o).displayName);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(displayName);
	}
}
