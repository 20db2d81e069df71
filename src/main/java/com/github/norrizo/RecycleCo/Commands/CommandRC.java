/*
 * Handles a command that arms the shared recycle flag on the given CommandRecycle, so the next
 * hopper a player places is registered as a recycle hopper.
 */
package com.github.norrizo.RecycleCo.Commands;

import com.github.norrizo.RecycleCo.RecycleCo;
import com.github.norrizo.RecycleCo.Utilities.ConfigUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandRC implements CommandExecutor {

	private CommandRecycle commandRecycle;
	private ConfigUtil util;

	public CommandRC(CommandRecycle commandRecycle, ConfigUtil util) {
		this.commandRecycle = commandRecycle;
		this.util = util;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Both the "recycle.can" permission and operator status are required. Failing either sends
		// the permission error without the plugin prefix and leaves the flag unchanged.
		if (sender.hasPermission("recycle.can") && sender.isOp()) {
			commandRecycle.recycleSet = true;
			sender.sendMessage(RecycleCo.PLUGIN_PREFIX + util.getRecycleWaiting());
		} else {
			sender.sendMessage(util.getPermissionError());
		}
		return true;
	}

}
