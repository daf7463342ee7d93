package com.telderix.activity

import com.google.common.collect.ImmutableMap
import com.google.common.collect.Streams
import java.time.Duration
import java.util.stream.Collectors
import java.util.stream.Stream

/**
 * Represents a profiling summary.
 *
 * This container has no invariants.
 * It is therefore suitable for streaming / cumulative summarizing in a Collector
 * using the [plus] function as an accumulator.
 */
data class ProfilingSummary<T> private constructor(
    val leadingDuration: Duration,
    val measuredDuration: Duration,
    val totalSampleCount: Int,
    val items: ImmutableMap<T, SummarizedItem>
) {

    val totalDuration: Duration get() = leadingDuration + measuredDuration

    /**
     * Merge profiling summaries.
     *
     * - one merged summary will have leading duration of the first one
     * - the measured durations are added together
     * - total sample count is added across both summaries
     * - items are summed per item
     */
    operator fun plus(other: ProfilingSummary<T>): ProfilingSummary<T> {

        // Reusing the non-empty side avoids copying when one summary has no items.
        val mergedItems =
            if (other.items.isEmpty())
                this.items
            else if (this.items.isEmpty())
                other.items
            else
                Streams
                    .concat(this.items.entries.stream(), other.items.entries.stream())
                    .collect(
                        Collectors.toMap({ it.key }, { it.value }, { a, b -> a + b })
                    )
                    .let { ImmutableMap.copyOf(it) }

        // The leading duration of the right operand is dropped, so merging is order sensitive and
        // the earlier summary must come first.
        return ProfilingSummary(
            leadingDuration,
            measuredDuration + other.measuredDuration,
            totalSampleCount + other.totalSampleCount,
            mergedItems
        )
    }

    internal companion object {

        /**
         * Create an empty profiling summary.
         */
        fun <T> of(dtSinceLastSample: Duration = Duration.ZERO): ProfilingSummary<T> =
            ProfilingSummary(
                dtSinceLastSample,
                Duration.ZERO,
                0,
                ImmutableMap.of()
            )

        /**
         * Summarize the given sequence of sample events.
         *
         * Get the participating items from [itemsOfSample].
         *
         * [dtSinceLastSample] is the duration since the last received sample until now.
         */
        internal fun <S, T> of(
            itemsOfSample: (S) -> Set<T>,
            sampleEvents: Collection<SampleEvent<S>> = listOf(),
            dtSinceLastSample: Duration = Duration.ZERO
        ): ProfilingSummary<T> {

            val totalSampleCount = sampleEvents.size

            // With no samples there is nothing to credit, so the whole time since the last sample
            // becomes leading duration.
            if (totalSampleCount == 0)
                return of(dtSinceLastSample)

            // Each sample is credited with the gap until the next event, so the first gap is
            // dropped and the gap since the last sample closes the list; e.g. gaps 5,2,3 with 4
            // since last give durations 2,3,4.
            val duration = Stream.concat(
                sampleEvents.stream().skip(1).map { it.dtSincePreviousEvent },
                Stream.of(dtSinceLastSample)
            ).toList()

            // The gap before the first sample covers no sample, so it is kept apart as the leading
            // duration.
            val leadingDuration = sampleEvents.first().dtSincePreviousEvent

            val measuredDuration = duration.stream().reduce(Duration.ZERO) { a, b -> a + b }

            return sampleEvents
                .stream()
                .map { it.sample }
                .let { samples ->
                    Streams.zip(samples, duration.stream()) { sample, d ->
                        itemsOfSample(sample)
                            .stream()
                            .collect(
                                Collectors.toMap({ s -> s }, { SummarizedItem(1, d) }, { a, b -> a + b })
                            )
                    }
                }
                .flatMap { it.entries.stream() }
                .collect(
                    Collectors.toMap({ e -> e.key }, { e -> e.value }, { a, b -> a + b })
                )
                .let { ImmutableMap.copyOf(it) }
                .let { ProfilingSummary(leadingDuration, measuredDuration, totalSampleCount, it) }
        }
    }
}
