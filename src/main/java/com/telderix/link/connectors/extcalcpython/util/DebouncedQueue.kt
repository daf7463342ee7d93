/*
 * Batches items added from any thread and passes them to the action as one collection, a fixed
 * delay after the first item of each batch. add schedules at most one pending run at a time, and
 * run takes a snapshot of the queue under the lock. stopNow drops pending items and shuts the
 * executor down.
 */
package com.telderix.link.connectors.extcalcpython.util

import com.google.common.annotations.VisibleForTesting
import java.util.ArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.function.Consumer

class DebouncedQueue<T> @JvmOverloads constructor(
    private val debounceMillis: Long,
    private val action: Consumer<Collection<T>>,
    @param:VisibleForTesting private val executor: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
) {
    private val queue: MutableList<T> = ArrayList()
    /**
     * True while a run is scheduled, so later adds join the pending batch instead of scheduling
     * another run.
     */
    private var isQueued = false

    @Synchronized
    fun add(data: T) {
        queue.add(data)
        if (!isQueued) {
            isQueued = true
            executor.schedule(this::run, debounceMillis, TimeUnit.MILLISECONDS)
        }
    }

    private fun run() {
        val waitingData: List<T>
        synchronized(this) {
            isQueued = false
            if (queue.isEmpty()) return
            waitingData = queue.toList()
            queue.clear()
        }
        // Runs outside the lock, so adds made during a slow action are not blocked and start a new
        // batch.
        action.accept(waitingData)
    }

    @Synchronized
    fun stopNow() {
        queue.clear()
        executor.shutdownNow()
    }
}
