/*
 * Exposes capsules deduplicated by CapsuleDedupers.dedupeByKeysAndProperties, forwarding hasNext
 * and next to that wrapped iterator.
 */
package com.telderix.appserver.data.series.capsule;

import java.util.Iterator;

/**
 * Wrapper around other dedupe classes for transitioning.
 *
 */
public class StrictDedup implements Iterator<Capsule> {
    private final Iterator<Capsule> deduped;

    /**
     * The deduplicating iterator is built once here. Remove is not overridden, so Iterator's
     * default throws UnsupportedOperationException.
     */
    public StrictDedup(Iterator<Capsule> capsules) {
        deduped = CapsuleDedupers.dedupeByKeysAndProperties(capsules);
    }

    @Override
    public boolean hasNext() {
        return deduped.hasNext();
    }

    @Override
    public Capsule next() {
        return deduped.next();
    }
}
