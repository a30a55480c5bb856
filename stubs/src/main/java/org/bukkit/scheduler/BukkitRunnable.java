// Stand-in for the Minecraft server: a task that the server runs on its ticks.
package org.bukkit.scheduler;

import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	public long next, period;

	/**
	 * Bukkit throws if already scheduled; this adds the task again.
	 */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		this.next = CraftServer.current.tick + delay;
		this.period = period;
		CraftServer.current.tasks.add(this);
	}
}
