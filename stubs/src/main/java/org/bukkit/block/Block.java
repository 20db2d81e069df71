// Stand-in for the Bukkit API: a block, whose state stays with it until its type changes.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	private BlockState state = new BlockState(this);

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setType(Material type) {
		this.type = type;
		if (type == Material.HOPPER) {
			state = new Hopper(this);
		} else if (type == Material.SIGN_POST || type == Material.WALL_SIGN) {
			state = new Sign(this);
		} else {
			state = new BlockState(this);
		}
	}

	public Material getType() {
		return type;
	}

	/**
	 * Returns one kept state object, whereas Bukkit makes a new snapshot on each call.
	 */
	public BlockState getState() {
		return state;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public World getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}
}
