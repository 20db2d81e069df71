/*
 * Turns signs whose first line matches a configured text into drop-off points. Writing the plain
 * line recolors it, and right-clicking a sign with the colored line opens a nine-slot inventory
 * for that player, with slots 5 to 8 holding bedrock placeholders that clicks cannot take. When
 * the player closes that inventory, its other items go into the configured storage hopper.
 * Leftovers stay in the temporary inventory, which is dropped from the map.
 */
package com.github.norrizo.RecycleCo.Listeners;

import java.util.HashMap;
import java.util.Map;

import com.github.norrizo.RecycleCo.RecycleCo;
import com.github.norrizo.RecycleCo.Utilities.ConfigUtil;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Hopper;
import org.bukkit.block.Sign;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class RCSignListener implements Listener {
	/**
	 * Each player's sign inventory. A sign click sets the player's one, and the close handler
	 * checks the closing player's one.
	 */
	private Map<HumanEntity, Inventory> tempInvs = new HashMap<>();
	/**
	 * Placeholders are recognised only by this exact display name, both when cancelling clicks and
	 * when filtering the transfer.
	 */
	private static String placeHolder = ChatColor.DARK_RED + "" + ChatColor.ITALIC + "Placeholder Only!";

	private RecycleCo plugin;
	private String line;
	private String lineColored;
	private ConfigUtil util;

	public RCSignListener(RecycleCo plugin, ConfigUtil util) {
		this.plugin = plugin;
		this.util = util;
		// The sign texts are read once here, so config changes made after construction are not
		// seen by this listener.
		line = util.getSignLine();
		lineColored = util.getSignColoredLine();
	}

	@EventHandler
	public void onSignPlace(SignChangeEvent e) {
		if (e.getLines().length <= 0) {
			return;
		}
		// The match ignores case. The first line is then replaced by the colored form that
		// onSignInteract looks for.
		if (e.getLine(0).equalsIgnoreCase(line)) {
			e.setLine(0, lineColored);
		}
	}

	@EventHandler
	public void onSignInteract(PlayerInteractEvent e) {
		if (!e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			return;
		}
		// Three sign materials are accepted. This check runs before the cast to Sign, so the cast
		// only happens for sign blocks.
		if (!e.getClickedBlock().getType().equals(Material.WALL_SIGN)
				&& !e.getClickedBlock().getType().equals(Material.SIGN)
				&& !e.getClickedBlock().getType().equals(Material.SIGN_POST)) {
			return;
		}
		Sign sign = (Sign) e.getClickedBlock().getState();
		if (!sign.getLine(0).equalsIgnoreCase(lineColored)) {
			return;
		}

		Inventory tempInv = util.getServer().createInventory(e.getPlayer(), 9);
		// Opening another sign replaces any inventory already stored for the same player.
		tempInvs.put(e.getPlayer(), tempInv);
		ItemStack[] invItems = new ItemStack[9];
		// Slots 5 to 8 are blocked with placeholder items
		for (int i = 5; i < invItems.length; i++) {
			ItemStack tempItem = new ItemStack(Material.BEDROCK);
			ItemMeta meta = tempItem.getItemMeta();
			meta.setDisplayName(placeHolder);
			tempItem.setItemMeta(meta);
			invItems[i] = tempItem;
		}
		tempInv.setContents(invItems);
		e.getPlayer().openInventory(tempInv);
	}

	@EventHandler
	public void onInventoryItemMove(InventoryClickEvent e) {
		// Any click on an item with the placeholder name is cancelled, in any inventory, so the
		// bedrock cannot be taken out.
		if (e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta()
				&& e.getCurrentItem().getItemMeta().hasDisplayName()
				&& e.getCurrentItem().getItemMeta().getDisplayName().equals(placeHolder)) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onSignClose(InventoryCloseEvent e) {
		// remove both fetches and forgets the player's entry, so a later close event with no new
		// sign click returns here.
		Inventory tempInv = tempInvs.remove(e.getPlayer());
		if (tempInv == null) {
			return;
		}
		boolean signInventoryClosed = false;
		// signInventoryClosed becomes true when anyone viewing the closing inventory is also a
		// viewer of tempInv.
		for (HumanEntity viewer : e.getViewers()) {
			for (HumanEntity signViewer : tempInv.getViewers()) {
				if (viewer.equals(signViewer)) {
					signInventoryClosed = true;
				}
			}
		}
		if (signInventoryClosed) {
			try {
				// The stored location must still hold a hopper. If it does not, or if the lookup
				// throws IllegalArgumentException, the items stay in the temporary inventory.
				if (!(util.getStorageHopperLocation().getBlock().getState() instanceof Hopper)) {
					return;
				}
			} catch (IllegalArgumentException e1) {
				return;
			}
			Hopper hopper = (Hopper) util.getStorageHopperLocation().getBlock().getState();
			transferInventoryToHopper(tempInv, hopper);
		}
	}

	// Three seconds (20 ticks each) per item
	public int tickCount(ItemStack[] contents) {
		// Stack amounts are summed and null slots are skipped: stacks of 3 and 5 give 8 items and
		// 8 * 20 * 3 = 480 ticks.
		int itemCount = 0;
		for (ItemStack item : contents) {
			if (item != null) {
				itemCount += item.getAmount();
			}
		}
		return itemCount * 20 * 3;
	}

	/**
	 * Every non-null stack but the placeholders is moved, as far as the hopper has room. What does
	 * not fit stays in the source inventory.
	 */
	public static void transferInventoryToHopper(Inventory inventory, Hopper hopper) {
		for (ItemStack item : inventory.getContents()) {
			if (item != null && !placeHolder.equals(item.getItemMeta().getDisplayName())) {
				ItemStack moved = item.clone();
				// addItem hands back what did not fit, and taking that from the clone leaves the
				// amount stored. For example, 16 offered with 6 left over removes 10 from the
				// source.
				for (ItemStack rest : hopper.getInventory().addItem(item.clone()).values()) {
					moved.setAmount(moved.getAmount() - rest.getAmount());
				}
				inventory.removeItem(moved);
			}
		}
	}
}
