/*
 * Keeps each sample in two places: a deque trimmed to the newest maxNumTrailingDetailSamples, and
 * a SummarizingEventQueue whose pending samples are folded into a running ProfilingSummary.
 * addSample feeds both, and getAccumulatedSummary folds what is pending before summarizing. Every
 * use of eventQueue holds its monitor.
 */
package com.telderix.activity

import java.time.Duration
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.atomic.AtomicReference

/**
 * Tracks the behavior that occurs at a sequence of times
 *
 * There are two goals for this:
 * 1. Maintain summary statistics of everything that has occurred
 * 2. Show the raw data of activities that have occurred recently.
 *
 * The class is thread safe
 */
class SamplingProfiler<S, T> @JvmOverloads constructor(
        private val itemsOfSample: S.() -> Set<T>,
        private val maxNumTrailingDetailSamples: Int,
        private val maxNumSamplesBeforeSummarizing: Int = maxNumTrailingDetailSamples) {

    private var eventQueue = SummarizingEventQueue<SampleEvent<S>, ProfilingSummary<T>>()
    private val trailingDetailSamples = ConcurrentLinkedDeque<SampleEvent<S>>()
    /**
     * getAndUpdate returns the old count while storing it plus one, capped at the maximum.
     */
    private val numDetailedTrailingSamples = AtomicReference(0)

    fun getAccumulatedSummary(dtSinceLastSample: Duration):
        ProfilingSummary<T> {
            // After folding, at most the newest sample is left unsummarized, and it gets the
            // caller's interval; an empty profiler yields a summary of that interval alone.
            return incorporatePendingSamples().let { queueState ->
                queueState.summaryOfAll { currentSummary, eventsToSummarize ->
                    currentSummary + ProfilingSummary.of(itemsOfSample, eventsToSummarize, dtSinceLastSample)
                } ?: ProfilingSummary.of(dtSinceLastSample)
            }
        }

    fun addSample(dtSinceLastSample: Duration, sampleData: S) {
        SampleEvent(dtSinceLastSample, sampleData).let {
            trailingDetailSamples.add(it)

            // Only the most recent samples are retained in detail
            numDetailedTrailingSamples.getAndUpdate { num ->
                (num + 1).coerceAtMost(maxNumTrailingDetailSamples)
            }.let { prevRetained ->
                if (prevRetained >= maxNumTrailingDetailSamples) {
                    // With a maximum of 3, the fourth sample sees a previous count of 3, so the
                    // oldest entry is dropped and three remain.
                    trailingDetailSamples.removeFirst()
                }
            }

            synchronized(eventQueue) {
                eventQueue += it
                // pendingSize excludes the newest event, so with a threshold of 2, folding happens
                // on the third sample.
                if (eventQueue.pendingSize >= maxNumSamplesBeforeSummarizing) {
                    incorporatePendingSamples()
                }
            }
        }
    }

    private fun incorporatePendingSamples():
        SummarizingEventQueue.Companion.State<SampleEvent<S>, ProfilingSummary<T>> {
            return synchronized(eventQueue) {
                // Pending samples are summarized with the newest sample's interval.
                eventQueue.summarizePending { currentSummary, eventsToSummarize, activeEvent ->
                    currentSummary + ProfilingSummary.of(itemsOfSample, eventsToSummarize, activeEvent.dtSincePreviousEvent)
                }
                eventQueue.state
            }
        }
}

operator fun SummarizedItem?.plus(other: SummarizedItem): SummarizedItem =
    if (this == null) other else this + other

operator fun <T> ProfilingSummary<T>?.plus(other: ProfilingSummary<T>): ProfilingSummary<T> =
    if (this == null) other else this + other
