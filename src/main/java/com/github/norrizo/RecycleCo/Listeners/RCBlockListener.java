/*
 * Listens for block placement, block breaking and hopper item pickup to register recycle and
 * storage hoppers and to move items between them. Placing a hopper while a CommandRecycle flag is
 * armed records it through ConfigUtil and clears that flag. Breaking a registered hopper
 * unregisters it for permitted operators, and the break is cancelled for anyone else. When a
 * registered recycle hopper picks up an item, a delayed task moves its contents into the storage
 * hopper.
 */
package com.github.norrizo.RecycleCo.Listeners;

import com.github.norrizo.RecycleCo.Commands.CommandRecycle;
import com.github.norrizo.RecycleCo.RecycleCo;
import com.github.norrizo.RecycleCo.Utilities.ConfigUtil;

import org.bukkit.Material;
import org.bukkit.block.Hopper;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryPickupItemEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class RCBlockListener implements Listener {

	private RecycleCo plugin;
	private CommandRecycle commandRecycle;
	private ConfigUtil util;

	public RCBlockListener(RecycleCo plugin, CommandRecycle commandRecycle, ConfigUtil util) {
		this.plugin = plugin;
		this.commandRecycle = commandRecycle;
		this.util = util;
	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		// While either flag is armed, placing any non-hopper block only sends an error. The event
		// is not cancelled, so the block is still placed, and the flag stays armed.
		if ((commandRecycle.recycleSet || commandRecycle.storageSet)
				&& !e.getBlockPlaced().getType().equals(Material.HOPPER)) {
			e.getPlayer().sendMessage(RecycleCo.PLUGIN_PREFIX + util.getPlaceError());
			return;
		}
		// Storage is checked first. If both flags are armed, one placement registers the storage
		// hopper, and the recycle flag stays set for the next hopper.
		if (commandRecycle.storageSet) {
			util.addStorageHopper(e.getBlockPlaced());
			commandRecycle.storageSet = false;
			e.getPlayer().sendMessage(RecycleCo.PLUGIN_PREFIX + util.getStorageBlockPlaceMessage());
		} else if (commandRecycle.recycleSet) {
			util.addRecycleHopper(e.getBlockPlaced());
			commandRecycle.recycleSet = false;
			e.getPlayer().sendMessage(RecycleCo.PLUGIN_PREFIX + util.getRecycleBlockPlaceMessage());
		}
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		// Any IllegalArgumentException in this block ends the handler without cancelling the
		// break.
		try {
			if (util.isRecycleHopper(e.getBlock())) {
				if (e.getPlayer().hasPermission("recycle.remove") && e.getPlayer().isOp()) {
					util.removeRecycleHopper(e.getBlock());
					e.getPlayer().sendMessage(RecycleCo.PLUGIN_PREFIX + util.getRecycleBlockDestroyMessage());
				} else {
					// Without permission a message is sent and the break is cancelled, so the
					// hopper stays in place and registered.
					e.getPlayer().sendMessage(RecycleCo.PLUGIN_PREFIX + util.getPermissionError());
					e.setCancelled(true);
				}
			} else if (util.isStorageHopper(e.getBlock())) {
				if (e.getPlayer().hasPermission("recycle.remove") && e.getPlayer().isOp()) {
					util.removeStorageHopper(e.getBlock());
					e.getPlayer().sendMessage(RecycleCo.PLUGIN_PREFIX + util.getStorageBlockDestroyMessage());
				} else {
					e.getPlayer().sendMessage(RecycleCo.PLUGIN_PREFIX + util.getPermissionError());
					e.setCancelled(true);
				}
			} else {
				return;
			}
		} catch (IllegalArgumentException e1) {
			return;
		}

	}

	@EventHandler
	public void onHopperItemPickup(final InventoryPickupItemEvent e) {
		if (!e.getInventory().getType().equals(InventoryType.HOPPER)) {
			return;
		}
		InventoryHolder holder = e.getInventory().getHolder();
		if (holder == null || !(holder instanceof Hopper)) {
			return;
		}
		Hopper hopper = (Hopper) holder;
		// Only hoppers whose block location is registered as a recycle hopper are drained. All
		// other hoppers behave as usual.
		if (!util.getRecycleHopperLocations().contains(hopper.getBlock().getLocation())) {
			return;
		}
		// With no storage hopper set, picked-up items simply stay in the recycle hopper.
		if (!util.isStorageHopperSet()) {
			return;
		}
		// Move the recycle hopper's contents to the storage hopper after a short delay
		util.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
			@Override
			public void run() {
				// Runs 10 ticks (half a second at 20 ticks per second) after the pickup, so the
				// picked-up item is in the inventory by then. Each stack is added to storage, and
				// what fitted is removed here.
				for (ItemStack item : e.getInventory().getContents()) {
					if (item != null) {
						ItemStack moved = item.clone();
						// addItem returns the leftovers that did not fit. Subtracting them from
						// the clone leaves the amount actually stored: for example, 64 offered
						// with 20 left over means 44 are removed from the recycle hopper.
						for (ItemStack rest : util.getStorageHopper().getInventory().addItem(item.clone()).values()) {
							moved.setAmount(moved.getAmount() - rest.getAmount());
						}
						e.getInventory().removeItem(moved);
					}
				}
			}
		}, 10);

	}

}
