/*
 * Plugin entry point that, on enable, writes the default config if it is absent, builds one
 * ConfigUtil and wires up the listeners and command executors. A single CommandRecycle instance is
 * passed to the block listener and to the three shortcut commands, so all of them share the same
 * placement flags.
 */
package com.github.norrizo.RecycleCo;

import com.github.norrizo.RecycleCo.Commands.CommandRC;
import com.github.norrizo.RecycleCo.Commands.CommandRO;
import com.github.norrizo.RecycleCo.Commands.CommandRS;
import com.github.norrizo.RecycleCo.Commands.CommandRecycle;
import com.github.norrizo.RecycleCo.Listeners.RCBlockListener;
import com.github.norrizo.RecycleCo.Listeners.RCSignListener;
import com.github.norrizo.RecycleCo.Utilities.ConfigUtil;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class RecycleCo extends JavaPlugin {
	public static String PLUGIN_PREFIX;
	private PluginManager pm;

	@Override
	public void onEnable() {
		// Runs first so the config file exists with its defaults before ConfigUtil or any listener
		// reads from it.
		saveDefaultConfig();
		ConfigUtil util = new ConfigUtil(this);
		// The trailing space separates the prefix from the message text appended to it.
		PLUGIN_PREFIX = util.getPluginPrefix() + " ";

		pm = this.getServer().getPluginManager();
		pm.registerEvents(new RCSignListener(this, util), this);
		CommandRecycle commandExec = new CommandRecycle(this, util);
		pm.registerEvents(new RCBlockListener(this, commandExec, util), this);
		getCommand("recycle").setExecutor(commandExec);
		getCommand("rs").setExecutor(new CommandRS(commandExec, util));
		getCommand("rc").setExecutor(new CommandRC(commandExec, util));
		getCommand("ro").setExecutor(new CommandRO(commandExec, util));

	}

}
