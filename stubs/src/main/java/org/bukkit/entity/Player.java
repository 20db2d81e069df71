// Stand-in for the Bukkit API: a player.
package org.bukkit.entity;

public class Player extends HumanEntity {
	public Player(String name) {
		super(name);
	}
}
