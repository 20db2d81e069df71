// Stand-in for the Bukkit API: who sends commands; an operator has every permission.
package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;

public class CommandSender {
	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private boolean op;

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		// Operators pass every check here, whereas Bukkit denies an operator any permission whose
		// default is false.
		return op || permissions.contains(permission);
	}

	public void addPermission(String permission) {
		permissions.add(permission);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}
}
