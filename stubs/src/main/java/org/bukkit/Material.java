// Stand-in for the Bukkit API: the block and item types used here, and a few to try with.
package org.bukkit;

public enum Material {
	AIR, STONE, DIRT, COBBLESTONE, BEDROCK, HOPPER, SIGN, SIGN_POST, WALL_SIGN, IRON_INGOT, DIAMOND
}
