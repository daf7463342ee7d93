package com.telderix.appserver.util;

import com.telderix.appserver.data.scalar.Scalar;
import com.telderix.appserver.data.series.sample.Sample;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SamplePeriodUtilities {
    // This function can be used to guess what sample period was originally used for a particular sample group.
    // Note: In some cases, this result has no relationship to the original sample period. If the data is too
    // irregular, the results may also have no relationship to the underlying sample period.

    public static final int SAMPLE_SIZE = 5000;

    private SamplePeriodUtilities() {

    }

    // At most SAMPLE_SIZE samples are examined.
    public static Scalar estimateSamplePeriod(Iterator<Sample> seriesData) {
        // Limit samples are dropped first so they never contribute intervals.
        seriesData = SeeqIterators.filter(seriesData, sample -> !sample.isLimit());
        // Build a sequence of positive time deltas.
        List<Scalar> sortedIntervals = new ArrayList<>(SAMPLE_SIZE - 1);   // One less than the limit to avoid resize
        Scalar lastKey = null;
        Scalar currentKey = null;
        // Reading stops after SAMPLE_SIZE - 1 intervals, which needs at least SAMPLE_SIZE samples.
        while (seriesData.hasNext() && sortedIntervals.size() < (SAMPLE_SIZE - 1)) {
            lastKey = currentKey;
            currentKey = seriesData.next().getKey();
            if (lastKey != null) {
                Scalar dx = currentKey.subtract(lastKey);
                // Zero or negative deltas from duplicate or out-of-order keys are skipped.
                if (dx.getAsDouble() > 0) {
                    sortedIntervals.add(dx);
                }
            }
        }

        // If not enough samples, return invalid.
        if (sortedIntervals.size() < 3) {
            // Fewer than three intervals cannot survive trimming both ends with any left.
            return Scalar.INVALID;
        }

        // If there are at least 3 samples, remove the first and last samples from the list (as they are more likely
        // to be weird outliers)
        if (sortedIntervals.size() >= 3) {
            // The last is removed before the first so the index of the last is still correct.
            sortedIntervals.remove(sortedIntervals.size() - 1);
            sortedIntervals.remove(0);
        }

        // Sort the list (necessary to make the percentile work)
        Collections.sort(sortedIntervals);

        // Calculate which percentile to use.  This approximately 10%, but for small sample sizes, it may be more
        // reasonable to use the median rather than the 10th percentile.
        final int percentile = sortedIntervals.size() < 25 ? 50 : 10;
        // noinspection IntegerDivisionInFloatingPointContext
        final int rankIndex = Math.max((int)Math.ceil(percentile *sortedIntervals.size()/100.) - 1, 0);
        // The index is guaranteed not to be out of bounds due to the use of max and a percentile of at most 100
        return sortedIntervals.get(rankIndex);
    }
}
