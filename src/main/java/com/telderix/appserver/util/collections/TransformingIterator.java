package com.telderix.appserver.util.collections;

import com.telderix.appserver.util.SeeqIterator;

import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * An iterator which transforms items from a source iterator. This allows a
 * 'native' Java method to operate on streams, but not necessarily with the
 * streams API.
 * <p/>
 * The transforming iterator can also convert the type of source item into a
 * different item type. The transform may also produce multiple items from a
 * single source item (one-to-many) or consume the source and not output
 * anything (one-to-zero).
 */
public class TransformingIterator<T, R> extends SeeqIterator<R> {
    /**
     * Called once per source item; its output order in the deque is the output order of the
     * iterator.
     */
    private final AdvancingVisitor<T, R> transform;

    /** The deque may hold values that are ready to be output. */
    private final Deque<R> deque;

    /** Set to null when the data source is exhausted. */
    private Iterator<T> items;

    /**
     * The source is read lazily; nothing is pulled from it until the first computeNext call.
     */
    public TransformingIterator(AdvancingVisitor<T, R> transform, Iterator<T> items) {
        this.transform = transform;
        this.items = items;
        this.deque = new LinkedList<>();
    }

    @Override
    protected R computeNext() {
        // Only fetch from the source iterator when the deque is empty
        if ((deque.size() == 0) && (null != items)) {
            // Refills only when nothing is buffered, so all results of one source item are emitted
            // before the next item is read.
            advance();
        }

        if (deque.size() > 0) {
            return deque.removeFirst();
        }

        // Reached only after the source is exhausted and the deque is drained; items already
        // buffered are always emitted first.
        return endOfData();
    }

    /**
     * Advances until either the deque has items in it, or there is no more
     * data from the source.
     */
    private void advance() {
        // Loops past source items that produce no results, so a one-to-zero transform does not end
        // iteration early.
        while ((deque.size() == 0) && items.hasNext()) {
            transform.advance(items.next(), deque);
        }

        // Dropping the exhausted source stops computeNext from calling advance again, so hasNext
        // is not called on it any more.
        if (!items.hasNext()) {
            items = null;
        }
    }
}
