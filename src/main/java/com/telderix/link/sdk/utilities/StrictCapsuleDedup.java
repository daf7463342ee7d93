package com.telderix.link.sdk.utilities;

import com.google.common.collect.AbstractIterator;
import com.google.common.collect.Iterators;
import com.google.common.collect.PeekingIterator;

import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * Drops repeated capsules from capsules in start order: of the capsules that start at the same time, those with
 * the same end and the same properties (compared by hash, as the server's StrictDedup does) come out once, ordered
 * by end and then properties.
 */
public class StrictCapsuleDedup implements Iterator<ParsedCapsule> {
    /**
     * The TreeSet keeps one capsule per key, so capsules with equal start, equal end and equal
     * properties hash count as repeats and only the first is kept.
     */
    private static final Comparator<ParsedCapsule> KEYS_AND_PROPERTIES = Comparator
            .comparingLong(ParsedCapsule::getStartNanos)
            .thenComparingLong(ParsedCapsule::getEndNanos)
            .thenComparingInt(capsule -> capsule.getProperties().hashCode());

    private final Iterator<ParsedCapsule> deduped;

    public StrictCapsuleDedup(Iterator<ParsedCapsule> capsules) {
        PeekingIterator<ParsedCapsule> input = Iterators.peekingIterator(capsules);
        TreeSet<ParsedCapsule> buffer = new TreeSet<>(KEYS_AND_PROPERTIES);
        deduped = new AbstractIterator<>() {
            @Override
            protected ParsedCapsule computeNext() {
                // Capsules buffered for one start time are all handed out before more input is
                // read, which keeps the output in start order.
                if (!buffer.isEmpty()) {
                    return buffer.pollFirst();
                }
                if (!input.hasNext()) {
                    return endOfData();
                }
                ParsedCapsule current = input.next();
                // A capsule that no other shares a start time with passes straight through without
                // touching the buffer.
                if (!input.hasNext() || input.peek().getStartNanos() > current.getStartNanos()) {
                    return current;
                }
                buffer.add(current);
                // With input in start order, a peeked start is never earlier than the buffer's, so
                // this only takes capsules with an equal start.
                while (input.hasNext() && input.peek().getStartNanos() <= buffer.first().getStartNanos()) {
                    buffer.add(input.next());
                }
                return buffer.pollFirst();
            }
        };
    }

    @Override
    public boolean hasNext() {
        return deduped.hasNext();
    }

    @Override
    public ParsedCapsule next() {
        return deduped.next();
    }
}
