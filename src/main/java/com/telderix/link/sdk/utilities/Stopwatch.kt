package com.telderix.link.sdk.utilities

import java.util.concurrent.TimeUnit
import java.util.function.Supplier
import org.slf4j.LoggerFactory

/**
 * Measures elapsed time; it accumulates over start/stop pairs until reset.
 */
class Stopwatch {
    private var running = false
    private var startNanos = 0L
    private var accumulatedNanos = 0L

    fun start(): Stopwatch {
        // Starting a running stopwatch keeps the first start time, so the lap in progress is not
        // lost.
        if (!running) {
            running = true
            startNanos = System.nanoTime()
        }
        return this
    }

    fun stop(): Stopwatch {
        // A second stop adds nothing, because the lap was already added and running is false.
        if (running) {
            accumulatedNanos += System.nanoTime() - startNanos
            running = false
        }
        return this
    }

    /**
     * Back to zero, stopped.
     */
    fun reset(): Stopwatch {
        // startNanos is left as it is; it is only read while running, and start sets it first.
        running = false
        accumulatedNanos = 0L
        return this
    }

    /**
     * Back to zero, running.
     */
    fun restart(): Stopwatch = reset().start()

    fun elapsed(unit: TimeUnit): Long {
        // While running, the open lap counts too; e.g. 2 s accumulated plus 0.5 s since start
        // gives 2.5 s.
        val nanos = accumulatedNanos + if (running) System.nanoTime() - startNanos else 0L
        // TimeUnit.convert truncates, so 1_999_999 ns reads as 1 ms.
        return unit.convert(nanos, TimeUnit.NANOSECONDS)
    }

    /**
     * An action that may throw a checked exception.
     */
    fun interface ThrowingSupplier<T> {
        @Throws(Exception::class)
        fun get(): T
    }

    companion object {
        private val logger = LoggerFactory.getLogger(Stopwatch::class.java)

        /**
         * Runs the action and logs a warning with the identifier when it took longer than the threshold. What the
         * action returns or throws comes out unchanged.
         */
        @JvmStatic
        fun <T> logIfSlow(action: ThrowingSupplier<T>, identifier: Supplier<String>, logThreshold: Long): T {
            val stopwatch = Stopwatch().start()
            try {
                return action.get()
            } finally {
                // This runs after a throw as well, so slow failing actions are logged too. The
                // identifier is only built when a warning is written.
                val elapsed = stopwatch.elapsed(TimeUnit.MILLISECONDS)
                if (elapsed > logThreshold) {
                    logger.warn("{} took {} ms (more than {} ms)", identifier.get(), elapsed, logThreshold)
                }
            }
        }
    }
}
