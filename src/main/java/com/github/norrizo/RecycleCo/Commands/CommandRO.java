/*
 * Handles a command that clears both placement flags on the shared CommandRecycle, cancelling any
 * pending recycle or storage hopper placement.
 */
package com.github.norrizo.RecycleCo.Commands;

import com.github.norrizo.RecycleCo.RecycleCo;
import com.github.norrizo.RecycleCo.Utilities.ConfigUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandRO implements CommandExecutor {

	private CommandRecycle commandRecycle;
	private ConfigUtil util;

	public CommandRO(CommandRecycle commandRecycle, ConfigUtil util) {
		this.commandRecycle = commandRecycle;
		this.util = util;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// There is no permission check, so any sender may cancel. Clearing both flags drops
		// whichever mode was armed.
		commandRecycle.recycleSet = false;
		commandRecycle.storageSet = false;
		sender.sendMessage(RecycleCo.PLUGIN_PREFIX + util.getRecycleCancelled());
		return true;
	}

}
