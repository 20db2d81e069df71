/*
 * Handles the main command with the subcommands "storage", "can" and "opt". It holds the two
 * placement flags that the shortcut executors and RCBlockListener set, read and reset. Only a
 * single argument is acted on.
 */
package com.github.norrizo.RecycleCo.Commands;

import com.github.norrizo.RecycleCo.RecycleCo;
import com.github.norrizo.RecycleCo.Utilities.ConfigUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandRecycle implements CommandExecutor {
	/**
	 * These flags are public and shared: the commands set them, and the block listener clears the
	 * matching one after registering a hopper. They are held once for the whole server, not per
	 * player.
	 */
	public boolean storageSet = false;
	public boolean recycleSet = false;

	private RecycleCo plugin;
	private ConfigUtil util;

	public CommandRecycle(RecycleCo plugin, ConfigUtil util) {
		this.plugin = plugin;
		this.util = util;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Any other argument count, or an unknown subcommand, does nothing and still returns true,
		// so Bukkit shows no usage message.
		if (args.length == 1) {
			if (args[0].equalsIgnoreCase("storage")) {
				if (sender.hasPermission("recycle.storage") && sender.isOp()) {
					storageSet = true;
					sender.sendMessage(RecycleCo.PLUGIN_PREFIX + util.getStorageWaiting());
				} else {
					sender.sendMessage(util.getPermissionError());
				}
			} else if (args[0].equalsIgnoreCase("can")) {
				if (sender.hasPermission("recycle.can") && sender.isOp()) {
					recycleSet = true;
					sender.sendMessage(RecycleCo.PLUGIN_PREFIX + util.getRecycleWaiting());
				} else {
					sender.sendMessage(util.getPermissionError());
				}
			} else if (args[0].equalsIgnoreCase("opt")) {
				// "opt" needs no permission and clears both flags at once.
				recycleSet = false;
				storageSet = false;
				sender.sendMessage(RecycleCo.PLUGIN_PREFIX + util.getRecycleCancelled());
			}
		}
		return true;
	}

}
