package com.telderix.appserver.data.series.capsule;

import com.telderix.appserver.data.scalar.Interval;
import com.telderix.appserver.simpletypes.Pair;
import com.telderix.appserver.util.SeeqIterator;
import com.telderix.appserver.util.SeeqIterators;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Splits a capsule stream at the end of a certain interval: whole or partial capsules before that
 * end come out as certain, and remainders are queued for the uncertain stream.
 */
public class CertainCapsuleSplitter {
    private final Iterator<Capsule> source;
    private final Interval certainInterval;
    private final List<Capsule> overlapsEnd = new ArrayList<>();

    public CertainCapsuleSplitter(Iterator<Capsule> source, Interval certainInterval) {
        this.source = source;
        this.certainInterval = certainInterval;
    }

    /**
     * Note: you should exhaust this iterator before calling getUncertainIterator
     */
    public Iterator<Capsule> getCertainIterator() {
        return new SeeqIterator<Capsule>() {
            @Override
            protected Capsule computeNext() {
                if (!source.hasNext()) {
                    return endOfData();
                }

                Capsule capsule = source.next();
                Pair<Capsule, Capsule> split = splitCapsule(capsule, certainInterval);

                // There is no certain part, so this capsule lies fully after the certain interval
                if (split.getFirst() == null) {
                    // The first capsule entirely past the interval ends the certain stream; it is
                    // kept so the uncertain iterator returns it first.
                    overlapsEnd.add(split.getSecond());
                    return endOfData();
                }

                // This capsule overlapped the end, so we will not return the second part now
                if (split.getSecond() != null) {
                    overlapsEnd.add(split.getSecond());
                }
                return split.getFirst().withUncertainty(false);
            }
        };
    }

    /**
     * Note: you should exhaust the getCertainIterator before calling this
     */
    public Iterator<Capsule> getUncertainIterator() {
        // Queued remainders come before the untouched source, so this has to be called after the
        // certain iterator is drained.
        return SeeqIterators.concat(overlapsEnd.iterator(), source);
    }

    private static Pair<Capsule, Capsule> splitCapsule(Capsule c, Interval interval) {
        // A capsule that ends at or before the interval start counts as wholly certain.
        if (c.isEndBounded() && interval.getStart().isGreaterOrEqual(c.getEnd())) {
            return new Pair<>(c, null);
        }

        if (!interval.overlaps(c)) {
            // A null first part indicates that this capsule was fully after the interval
            return new Pair<>(null, c);
        }

        Capsule after = null;

        if (c.isStartBounded() && interval.getStart().isKeyedAfter(c)) {
            c = c.withUnboundedStart();
        }

        if (!c.isEndBounded() || interval.getEnd().isKeyedBefore(c.getEnd())) {
            // An overlapping capsule becomes two open-ended halves: the certain half with no end
            // and the uncertain half with no start.
            after = c.withUnboundedStart();
            c = c.withUnboundedEnd();
        }

        return new Pair<>(c, after);
    }
}
