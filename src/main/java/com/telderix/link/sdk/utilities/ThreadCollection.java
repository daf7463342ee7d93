package com.telderix.link.sdk.utilities;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Background threads started together and shut down together. Threads are named after the collection's id.
 */
public class ThreadCollection {
    private static final Logger LOG = LoggerFactory.getLogger(ThreadCollection.class);

    private final List<Thread> threads = new ArrayList<>();
    private String id;

    public ThreadCollection(String id) {
        this.id = id;
    }

    public synchronized void setID(String id) {
        this.id = id;
    }

    public Thread spawn(Runnable runnable) {
        return spawn(runnable, Thread.NORM_PRIORITY);
    }

    public synchronized Thread spawn(Runnable runnable, int priority) {
        // Ended threads are dropped before numbering; e.g. with 3 threads of which 1 ended, the
        // new one is "#3".
        threads.removeIf(thread -> !thread.isAlive());
        Thread thread = new Thread(runnable, id + " #" + (threads.size() + 1));
        // Daemon threads don't keep the JVM running at exit.
        thread.setDaemon(true);
        thread.setPriority(priority);
        threads.add(thread);
        thread.start();
        return thread;
    }

    /**
     * Interrupts every thread and waits for them to end (a thread that shuts the collection down itself is not
     * waited for).
     */
    public void shutDownAll() {
        List<Thread> toStop;
        // The threads are copied and cleared under the lock but joined outside it, so an ending
        // thread that calls spawn or setID is not blocked.
        synchronized (this) {
            toStop = new ArrayList<>(threads);
            threads.clear();
        }
        toStop.forEach(Thread::interrupt);
        for (Thread thread : toStop) {
            // A thread joining itself would wait forever.
            if (thread == Thread.currentThread()) {
                continue;
            }
            try {
                thread.join();
            } catch (InterruptedException e) {
                LOG.warn("Interrupted while waiting for thread '{}' to end", thread.getName());
                // Restores the interrupt flag for the caller; the threads not yet joined are not
                // waited for.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
