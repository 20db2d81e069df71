package org.bukkit.block;

/** Stand-in for the Bukkit API: the state of a block, here kept with the block itself. */
public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
