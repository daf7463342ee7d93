package com.telderix.utilities

import kotlin.math.floor
import kotlin.math.min
import kotlin.math.pow

import org.apache.commons.lang.time.StopWatch

/**
 * BackoffRetryHelper provides the code for implementing exponential backoff with jitter
 */
class BackoffRetryHelper(
    private val retryInterval: Double = 30000.0, // wait time in milliseconds between retries
    private val retryIntervalMaximum: Double = 3600000.0, // maximum wait time in milliseconds between retries
    private val stopWatch: StopWatch = StopWatch()
) {
    /**
     * Both intervals must be positive, otherwise the computed wait could be zero or negative and
     * retries would never back off.
     */
    init {
        if (retryInterval <= 0 || retryIntervalMaximum <= 0) {
            throw IllegalArgumentException("Interval(s) must be greater than 0")
        }
    }

    // -1 means no attempt has been made yet, so a retry is allowed immediately
    private var attempt: Int = -1

    fun shouldRetry(): Boolean {
        // Before the first advance no timer is running, so retrying is allowed without reading the
        // stop watch.
        return (attempt < 0) || stopWatch.time >= waitInterval
    }

    /**
     * Advances to the next layer of the backoff - reset time
     */
    fun advance() {
        // The stop watch must be reset before start, since starting a running watch throws.
        stopWatch.reset()
        attempt += 1
        stopWatch.start()
    }

    /**
     * Resets to the initial state (no attempts made) - does not start timer
     */
    fun reset() {
        // The stop watch keeps running; the next advance resets it.
        attempt = -1
    }

    /**
     * Current wait interval: 0 before the first attempt, otherwise a jittered exponential
     * backoff capped at retryIntervalMaximum
     */
    val waitInterval: Double
        get() {
            return if (attempt < 0) {
                0.0
            } else {
                // Jitter lies in [1, 2), so with the default 30000 ms the first wait is 30000 to
                // 59999 ms.
                val jitter = 1 + Math.random()
                // A new random jitter is drawn on every read, so two reads can differ; e.g.
                // attempt 3 gives 240000 to 479999 ms, capped at 3600000.
                floor(
                    min(
                        jitter * retryInterval * 2.0.pow(attempt.toDouble()),
                        retryIntervalMaximum
                    )
                )
            }
        }
}
