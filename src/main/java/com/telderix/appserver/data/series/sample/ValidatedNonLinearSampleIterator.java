package com.telderix.appserver.data.series.sample;

import com.google.common.collect.PeekingIterator;
import com.telderix.appserver.util.SeeqIterator;
import com.telderix.appserver.util.SeeqIterators;

import java.util.Iterator;

// To be valid, values in the iterator must be distinct by timestamp and not be limit conditions
// (no notion of bad data in non-linear interpolation), so filter down values to those
// Used as a validation wrapper around the provided iterator for iteration and transformation on the data as thus
class ValidatedNonLinearSampleIterator extends SeeqIterator<Sample> {

    private final PeekingIterator<Sample> sampleIterator;

    public ValidatedNonLinearSampleIterator(Iterator<Sample> sampleIterator) {
        this.sampleIterator = SeeqIterators.peeking(sampleIterator);
    }

    @Override
    protected Sample computeNext() {
        // Loops so a run of limit samples is skipped in one call; if only limit samples remain,
        // iteration ends.
        while (sampleIterator.hasNext()) {
            Sample sample = sampleIterator.next();
            // Filter out all the limit samples
            if (sample.isLimit()) {
                continue;
            }

            // Skip similar timestamps until another timestamp is reached
            while (sampleIterator.hasNext() && sampleIterator.peek().getKey().compareTo(sample.getKey()) == 0) {
                sampleIterator.next();
            }
            return sample;
        }
        return endOfData();
    }
}
