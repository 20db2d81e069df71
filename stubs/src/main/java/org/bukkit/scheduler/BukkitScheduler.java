// Stand-in for the Bukkit API: runs tasks on the server's tick once their delay has passed.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();
	private long currentTick;
	private int lastId;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.computeIfAbsent(currentTick + Math.max(delay, 0), k -> new ArrayList<>()).add(task);
		return ++lastId;
	}

	/** One server tick passes: the tasks that fall due run; what one throws is logged. */
	public void tick() {
		currentTick++;
		while (!tasks.isEmpty() && tasks.firstKey() <= currentTick) {
			for (Runnable task : tasks.pollFirstEntry().getValue()) {
				try {
					task.run();
				} catch (Throwable t) {
					System.out.println("A scheduled task threw an exception");
					t.printStackTrace(System.out);
				}
			}
		}
	}
}
