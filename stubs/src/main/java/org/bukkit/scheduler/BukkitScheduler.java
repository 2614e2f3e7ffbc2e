// Stand-in for the game server API, not the real server: only what the plugin calls (see README).
package org.bukkit.scheduler;

import java.util.PriorityQueue;

import org.bukkit.plugin.Plugin;

/** Time moves only when the host ticks it; tasks run in the order they fall due. */
public class BukkitScheduler {
    private record Task(long due, int id, Plugin plugin, Runnable runnable) {
    }

    private final PriorityQueue<Task> tasks = new PriorityQueue<>((a, b) -> a.due != b.due ? Long.compare(a.due, b.due) : Integer.compare(a.id, b.id));
    private long currentTick;
    private int nextId = 1;

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.add(new Task(currentTick + Math.max(1, delay), nextId, plugin, task));
        return nextId++;
    }

    public long getCurrentTick() {
        return currentTick;
    }

    public void tick(long ticks) {
        for (long i = 0; i < ticks; i++) {
            currentTick++;
            while (!tasks.isEmpty() && tasks.peek().due <= currentTick) {
                Task task = tasks.poll();
                if (task.plugin.isEnabled()) {
                    task.runnable.run();
                }
            }
        }
    }
}
