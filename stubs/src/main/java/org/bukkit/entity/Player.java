package org.bukkit.entity;

/** Stand-in for the Bukkit API: a player. */
public class Player extends HumanEntity {
	public Player(String name) {
		super(name);
	}
}
