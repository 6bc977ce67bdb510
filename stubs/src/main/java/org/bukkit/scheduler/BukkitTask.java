// Stand-in for the Bukkit API, written for the Mother Nature plugin: not the real thing.
package org.bukkit.scheduler;

public class BukkitTask {
	final Runnable task;
	final long period;
	long next;
	boolean cancelled;

	BukkitTask(Runnable task, long next, long period) {
		this.task = task;
		this.next = next;
		this.period = period;
	}

	public void cancel() {
		cancelled = true;
	}
}
