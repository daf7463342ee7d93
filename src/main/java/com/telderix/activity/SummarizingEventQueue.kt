package com.telderix.activity

/**
 * Organizes events by summarizing them
 *
 * This may be useful in systems where some set of discrete inputs are received over time, but where
 * individual events are both less important and more numerous than a summary of a group of events
 *
 * For example, a thread that periodically receives sampling events with a frequency of 100 times a second
 * and 10000 samples have accumulated since the last summary was made would, once the consumer called
 * [summarizePending], have the raw [state] of the stored buffer only keep a summary of the earlier samples
 * and a reference to the current sample
 *
 * NOTE: The class is not thread safe. If multiple threads employ the object, then writes can be synchronized
 * or special care will need to be done to ensure the consumer at least receives references to data in the correct
 * order
 */
internal class SummarizingEventQueue<T, Summary> {

    companion object {
        /**
         * States are immutable, and every transition builds a new state, so a reference handed out
         * never changes afterwards.
         */
        sealed class State<T, out Summary> {
            class Empty<T, out Summary>: State<T, Summary>()
            data class NoPendingEvents<T, out Summary>(
                    val summaryOfPreviousEvents: Summary?,
                    val currentEvent: T
            ): State<T, Summary>()
            data class PendingEvents<T, out Summary>(
                    val summaryOfPreviousEvents: Summary?,
                    val pendingEvents: List<T>,
                    val currentEvent: T
            ): State<T, Summary>()

            /**
             * The previous current event moves to the end of the pending list and the new event
             * becomes current. Empty +a gives NoPendingEvents(null, a), then +b gives
             * PendingEvents(null, [a], b), then +c gives PendingEvents(null, [a, b], c).
             */
            operator fun plus(event: T): State<T, Summary> =
                    when (this) {
                        is Empty<T, *> ->
                            NoPendingEvents<T, Summary>(null, event)
                        is NoPendingEvents<T, Summary> ->
                            PendingEvents(summaryOfPreviousEvents, listOf(currentEvent), event)
                        is PendingEvents<T, Summary> ->
                            PendingEvents(summaryOfPreviousEvents, pendingEvents + listOf(currentEvent), event)
                    }

            /**
             * Counts only pending events and never the current one.
             */
            val pendingSize: Int get() =
                when (this) {
                    is Empty -> 0
                    is NoPendingEvents -> 0
                    is PendingEvents -> pendingEvents.size
                }

            /**
             * Only PendingEvents changes here. The pending list is folded into the summary while
             * the current event is kept, so it is never summarized twice.
             */
            fun summarizingPending(
                    fn: (currentSummary: Summary?, eventsToSummarize: List<T>, activeEvent: T) -> @UnsafeVariance Summary
            ): State<T, Summary> =
                    when (this) {
                        is PendingEvents<T, Summary> ->
                            NoPendingEvents(fn(summaryOfPreviousEvents, pendingEvents, currentEvent), currentEvent)
                        else -> this
                    }


            /**
             * Includes the current event without changing state, so calling this repeatedly does
             * not consume anything.
             */
            fun summaryOfAll(fn: (currentSummary: Summary?, eventsToSummarize: List<T>) -> @UnsafeVariance Summary): Summary? =
                when (this) {
                    is Empty -> null
                    is NoPendingEvents -> fn(summaryOfPreviousEvents, listOf(currentEvent))
                    is PendingEvents -> fn(summaryOfPreviousEvents, pendingEvents + listOf(currentEvent))
                }
        }
    }
    /**
     * Only plusAssign and summarizePending replace the state, which gives callers one place to
     * synchronize.
     */
    var state: State<T, Summary> = State.Empty()
        private set

    val pendingSize: Int get() = state.pendingSize

    operator fun plusAssign(event: T) {
        // Copies the pending list on every add, so cost grows with the number of unsummarized
        // events.
        state += event
    }

    fun summarizePending(
            fn: (currentSummary: Summary?, eventsToSummarize: List<T>, activeEvent: T) -> Summary): Unit {
        state = state.summarizingPending(fn)
    }
}
