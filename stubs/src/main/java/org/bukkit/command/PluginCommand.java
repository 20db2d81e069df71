// Stand-in for the Bukkit API: a command named in plugin.yml, run by the executor set on it.
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	/** Runs the executor; what it throws is logged, as a server logs it. */
	public void execute(CommandSender sender, String label, String[] args) {
		try {
			executor.onCommand(sender, this, label, args);
		} catch (Throwable t) {
			System.out.println("Unhandled exception executing command '" + label + "'");
			t.printStackTrace(System.out);
		}
	}
}
