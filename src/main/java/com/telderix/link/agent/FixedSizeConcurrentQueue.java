package com.telderix.link.agent;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.jetbrains.annotations.NotNull;

// A concurrent queue that drops its oldest items once it holds more than fixedSize items.
public class FixedSizeConcurrentQueue<T> implements Iterable<T> {
    private final int fixedSize;
    private volatile boolean overflow = false;
    private final ConcurrentLinkedQueue<T> queue;

    public FixedSizeConcurrentQueue(int fixedSize) {
        queue = new ConcurrentLinkedQueue<>();
        this.fixedSize = fixedSize;
    }

    public int getFixedSize() {
        return fixedSize;
    }

    /**
     * The item is added first and the queue trimmed afterwards. Example: with fixedSize 3,
     * enqueuing a 4th item drops the oldest and sets the overflow flag. Concurrent callers can
     * briefly see more than fixedSize items.
     */
    public void enqueue(T item) {
        queue.add(item);
        while (queue.size() > fixedSize) {
            overflow = true;
            queue.poll();
        }
    }

    /**
     * Returns null when the queue is empty.
     */
    public T dequeue() {
        return queue.poll();
    }

    // Returns whether items were dropped because the queue overflowed since the last call, and clears the flag.
    public boolean getAndClearOverflowFlag() {
        boolean _overflow = overflow;
        overflow = false;
        return _overflow;
    }

    public int getCount() {
        return queue.size();
    }

    @Override
    @NotNull
    public Iterator<T> iterator() {
        return queue.iterator();
    }
}
