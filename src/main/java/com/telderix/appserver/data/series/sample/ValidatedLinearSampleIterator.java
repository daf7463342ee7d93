package com.telderix.appserver.data.series.sample;

import com.google.common.collect.PeekingIterator;
import com.telderix.appserver.data.scalar.Scalar;
import com.telderix.appserver.metadata.SignalMetadata;
import com.telderix.appserver.util.MaxInterpolationLogic;
import com.telderix.appserver.util.SeeqIterator;
import com.telderix.appserver.util.SeeqIterators;

import java.util.Iterator;

// To be valid, values in the iterator must be distinct by timestamp
// other than a limit condition for the case in which data goes from bad to good
// Used as a validation wrapper around the provided iterator for iteration and transformation on the data as thus
class ValidatedLinearSampleIterator extends SeeqIterator<Sample> {

    /**
     * Wrapped as peeking so runs of equal timestamps can be found without consuming the first
     * sample of the next timestamp.
     */
    private final PeekingIterator<Sample> sampleIterator;

    private final MaxInterpolationLogic maxInterpolation;

    // Sample held back to be emitted on the next call, after the limit sample at the same timestamp
    private Sample savedSample = null;

    private Sample previousSample = null;

    public ValidatedLinearSampleIterator(Iterator<Sample> sampleIterator, Scalar maxInterpolation) {
        this.sampleIterator = SeeqIterators.peeking(sampleIterator);
        this.maxInterpolation = new MaxInterpolationLogic(maxInterpolation);
    }

    public ValidatedLinearSampleIterator(Iterator<Sample> sampleIterator, SignalMetadata signalMetadata) {
        this(sampleIterator, signalMetadata.getMaxInterpolation());
    }

    @Override
    protected Sample computeNext() {
        // The miscategorized sample check (considering the point value that was flipped from bad to good)
        // was already performed in the last run of this function.
        // So just return the saved sample
        if (savedSample != null) {
            // Emitting the saved sample consumes nothing from the source, so the source position
            // stays at the next timestamp.
            Sample sampleToReturn = savedSample;

            // Update previousSample right before we actually emit the sample,
            // since previousSample will be used in the next run
            previousSample = sampleToReturn;
            savedSample = null;
            return sampleToReturn;
        }

        if (!sampleIterator.hasNext()) {
            return endOfData();
        }

        // Compute the next actual sample
        Sample sample = sampleIterator.next();

        // Skip similar timestamps until another timestamp is reached.
        // For duplicates, keep the first duplicate (in the case in which one of the duplicates
        // should be good data and one should be bad data).
        Sample sampleWithSameKey = null;
        // Drains every sample sharing this key; only the first one after the current sample is
        // remembered, later ones are dropped. Keys compare with compareTo, so equal-by-order keys
        // count as duplicates.
        while (sampleIterator.hasNext() && sampleIterator.peek().getKey().compareTo(sample.getKey()) == 0) {
            Sample next = sampleIterator.next();
            if (sampleWithSameKey == null) {
                sampleWithSameKey = next;
            }
        }

        // Transform this actual sample in some way because of duplicates,
        // miscategorized samples, or to override an existing condition
        Sample sampleToReturn;
        if (sampleWithSameKey == null) {
            // No other sample shares this timestamp.
            // Just return this value as properly categorized.
            sampleToReturn = ensureNonLimitSample(sample);
        } else if (previousSample == null || maxInterpolation.isGap(previousSample, sampleWithSameKey)) {
            // The current sample has the same key as another nearby coinciding sample.

            // The new sample at this coinciding timestamp is designated as the returnable sample
            // such that the current sample is treated as the duplicate.
            // At this coinciding timestamp, we do not emit a limit condition even if one sample is
            // categorized as good and the other is bad. Thus, keep the value as good data.
            sampleToReturn = ensureNonLimitSample(sampleWithSameKey);
        } else {
            // The new sample at this coinciding timestamp is designated as the saved sample
            // to be dealt with in our next iteration
            savedSample = ensureNonLimitSample(sampleWithSameKey);
            // At this coinciding timestamp, a limit condition indicating that the data goes from good to bad
            // or bad to good should be emitted.
            sampleToReturn = ensureLimitSample(sample);
        }
        // Update previousSample whenever we emit anything
        previousSample = sampleToReturn;
        return sampleToReturn;
    }

    /**
     * Returns the same instance when already a limit, otherwise a new LimitSample keeping key,
     * value and uncertainty.
     */
    private static Sample ensureLimitSample(Sample sample) {
        return sample.isLimit()
                ? sample
                : new LimitSample(sample.getKey(), sample.getValue()).withUncertainty(sample.isUncertain());
    }

    /**
     * Inverse of ensureLimitSample: strips the limit flag while keeping key, value and
     * uncertainty; non-limit input is returned as is.
     */
    private static Sample ensureNonLimitSample(Sample sample) {
        return sample.isLimit()
                ? new Sample(sample.getKey(), sample.getValue()).withUncertainty(sample.isUncertain())
                : sample;
    }
}
