package com.telderix.appserver.util;

import com.google.common.collect.PeekingIterator;
import com.google.common.collect.UnmodifiableIterator;

import java.util.NoSuchElementException;

import javax.annotation.Nullable;

// This operates similarly to Guava's AbstractIterator, but instead of returning null as a signal, it sets a boolean
// instead.  This is useful in cases where the data is types such that null cannot be safely used as an indicator that
// the iteration is complete.
public abstract class SeeqIterator<T> extends UnmodifiableIterator<T> implements PeekingIterator<T> {
    // Whether computeNext has signalled the end of the data
    private boolean endOfData;

    // The next element to return
    private T next;

    @Override
    public final boolean hasNext() {
        // A stored element means hasNext is already answered, so computeNext is not called twice
        // for one element.
        if (next != null) {
            return true;
        } else if (endOfData) {
            return false;
        } else {
            next = computeNext();
            // A null return that did not come from endOfData() is a null element, which cannot be
            // told apart from an empty slot.
            if (next == null && !endOfData) {
                throw new NullPointerException("SeeqIterator does not support null values");
            }
            return !endOfData;
        }
    }

    @Nullable
    protected abstract T computeNext();

    /**
     * Subclasses return this value from computeNext to end iteration; after that computeNext is
     * never called again.
     */
    protected final T endOfData() {
        endOfData = true;
        return null;
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        T next = this.next;
        // Clearing the slot makes the next hasNext call compute a fresh element.
        this.next = null;
        return next;
    }

    @Override
    public final T peek() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return next;
    }
}
