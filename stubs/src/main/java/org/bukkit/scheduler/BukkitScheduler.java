// Stand-in for the Bukkit API, written for the Mother Nature plugin: not the real thing.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

// Runs the tasks from the server's clock, 20 ticks a second.
public class BukkitScheduler {
	private final List<BukkitTask> tasks = new ArrayList<BukkitTask>();
	private long now;

	public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
		BukkitTask scheduled = new BukkitTask(task, now + delay, period);
		tasks.add(scheduled);
		return scheduled;
	}

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		runTaskTimer(plugin, task, delay, 0);
		return tasks.size();
	}

	public void tick() {
		now++;
		for (BukkitTask scheduled : new ArrayList<BukkitTask>(tasks)) {
			if (!scheduled.cancelled && scheduled.next == now) {
				scheduled.next += scheduled.period;
				scheduled.cancelled = scheduled.period == 0;
				try {
					scheduled.task.run();
				} catch (RuntimeException e) {
					Bukkit.getServer().out.println("a task of the plugin failed: " + e);
				}
			}
		}
		tasks.removeIf(scheduled -> scheduled.cancelled);
	}
}
