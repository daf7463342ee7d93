package com.telderix.link.sdk.export;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs the agent's export tasks on at most the given number of threads. Waiting tasks of the Fast queue
 * start before those of the Normal queue, and those before the Slow queue; within a queue they start in
 * order.
 */
public class ExportTaskScheduler {
    public enum Queue {
        Fast,
        Normal,
        Slow
    }

    private final ThreadPoolExecutor executor;
    private final AtomicLong sequence = new AtomicLong();

    public ExportTaskScheduler(int maxConcurrencyLevel) {
        // Core and maximum sizes are equal. With an unbounded queue the pool never grows past its
        // core size, so maxConcurrencyLevel is the limit.
        executor = new ThreadPoolExecutor(maxConcurrencyLevel, maxConcurrencyLevel, 1, TimeUnit.MINUTES,
                new PriorityBlockingQueue<>(), r -> {
                    Thread thread = new Thread(r, "Export Task");
                    // Daemon threads do not keep the JVM alive.
                    thread.setDaemon(true);
                    return thread;
                });
        // Idle threads end after a minute, so an idle agent holds none.
        executor.allowCoreThreadTimeOut(true);
    }

    public Future<?> queueTask(ExportTask task, Queue queue) {
        // The sequence number breaks ties, so tasks within one queue start in submission order.
        QueuedTask queued = new QueuedTask(task, queue, sequence.getAndIncrement());
        executor.execute(queued);
        return queued;
    }

    private static class QueuedTask extends FutureTask<Void> implements Comparable<QueuedTask> {
        private final Queue queue;
        private final long order;

        QueuedTask(Runnable task, Queue queue, long order) {
            super(task, null);
            this.queue = queue;
            this.order = order;
        }

        @Override
        public int compareTo(QueuedTask other) {
            // Follows the enum's declaration order (Fast, Normal, Slow), so reordering the
            // constants changes priority.
            int byQueue = queue.compareTo(other.queue);
            return byQueue != 0 ? byQueue : Long.compare(order, other.order);
        }
    }
}
