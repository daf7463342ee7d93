/*
 * Wraps a Segmented source and forwards iteration and cursor handlers to it unchanged, while
 * carrying an Interval of bounds alongside. The bounds are never applied to the items; they only
 * travel with the delegate.
 */
package com.telderix.appserver.interfaces;

import com.telderix.appserver.data.scalar.Interval;
import com.telderix.appserver.data.series.Cursor;
import com.telderix.appserver.simpletypes.Pair;

import java.util.Iterator;
import java.util.function.Consumer;

public class BoundedSegmented<T extends Keyed> implements Segmented<T> {
    private final Interval bounds;
    private final Segmented<T> delegate;

    public BoundedSegmented(Interval bounds, Segmented<T> delegate) {
        this.bounds = bounds;
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public T next() {
        return delegate.next();
    }

    @Override
    public void addCursorHandler(Consumer<Cursor> handler) {
        delegate.addCursorHandler(handler);
    }

    /**
     * The pair holds the delegate itself, so iterating it also advances this wrapper.
     */
    public Pair<Iterator<T>, Interval> getPair() {
        return new Pair<>(delegate, bounds);
    }

    public Interval getBounds() {
        return bounds;
    }

    /**
     * The class argument only fixes X; the cast is unchecked.
     */
    public <X> X getDelegate(@SuppressWarnings("unused") Class<? extends X> delegateType) {
        return (X) delegate;
    }

}
