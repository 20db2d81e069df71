/*
 * Handles a command that arms the shared storage flag on the given CommandRecycle, so
 * RCBlockListener registers the next placed hopper as the storage hopper.
 */
package com.github.norrizo.RecycleCo.Commands;

import com.github.norrizo.RecycleCo.RecycleCo;
import com.github.norrizo.RecycleCo.Utilities.ConfigUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandRS implements CommandExecutor {

	private CommandRecycle commandRecycle;
	private ConfigUtil util;

	public CommandRS(CommandRecycle commandRecycle, ConfigUtil util) {
		this.commandRecycle = commandRecycle;
		this.util = util;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Requires both "recycle.storage" and operator status. Otherwise the permission error goes
		// out without the plugin prefix and the flag stays as it was.
		if (sender.hasPermission("recycle.storage") && sender.isOp()) {
			commandRecycle.storageSet = true;
			sender.sendMessage(RecycleCo.PLUGIN_PREFIX + util.getStorageWaiting());
		} else {
			sender.sendMessage(util.getPermissionError());
		}
		return true;
	}

}
