package com.telderix.appserver.data.series;

import com.telderix.appserver.interfaces.Cursored;
import com.telderix.appserver.util.SeeqIterator;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Nullable;

/**
 * An iterator which fires a single Cursor event: before the first element for which beforeEachElement gives a cursor,
 * or otherwise once the delegate is exhausted
 */
public class CursorEventingIterator<T> extends SeeqIterator<T> implements Cursored {

	private final Iterator<T> delegate;
	private final Function<T, Cursor> beforeEachElement;
	private final Supplier<Cursor> afterFinalElement;

	private final Set<Consumer<Cursor>> eventHandlers;

	@Nullable private Cursor emittedCursor = null;

	public CursorEventingIterator(Iterator<T> delegate, Function<T, Cursor> beforeEachElement, Supplier<Cursor> afterFinalElement) {
		this(delegate, beforeEachElement, afterFinalElement, new HashSet<Consumer<Cursor>>());
	}

	public CursorEventingIterator(Iterator<T> delegate, Function<T, Cursor> beforeEachElement, Supplier<Cursor> afterFinalElement, Set<Consumer<Cursor>> eventHandlers) {
			this.delegate = delegate;
			this.beforeEachElement = beforeEachElement;
			this.afterFinalElement = afterFinalElement;
			this.eventHandlers = eventHandlers;
	}

	public CursorEventingIterator<T> transformIterator(Function<Iterator<T>, Iterator<T>> transform) {
		// The new iterator wraps this one but starts with an empty handler set, so handlers must
		// be added to it separately.
		return new CursorEventingIterator<>(transform.apply(this), beforeEachElement, afterFinalElement);
	}

	@Override
	protected T computeNext() {
		if (delegate.hasNext()) {
			final T next = delegate.next();
			// emittedCursor stays null until an event fires, so a null from beforeEachElement lets
			// the next element try again.
			if (emittedCursor == null) {//Only emit until an event has been fired
				final Cursor cursor = beforeEachElement.apply(next);
				if (cursor != null) {
					fireEvent(cursor);
				}
			}
			return next;
		} else {
			if (emittedCursor == null) {
				// If no element produced a cursor, the final supplier's cursor is fired once at
				// exhaustion; a later hasNext does not fire again because emittedCursor is then
				// set.
				fireEvent(afterFinalElement.get());
			}
			return endOfData();
		}
	}

	private void fireEvent(Cursor maybePayload) {
		emittedCursor = maybePayload;
		eventHandlers.forEach(h -> h.accept(emittedCursor));
	}

	@Override
	public void addCursorHandler(Consumer<Cursor> handler) {
		// Handlers added after the event get the stored cursor at once, so late subscribers still
		// see it exactly once.
		if (emittedCursor != null) {
			handler.accept(emittedCursor); //Event already fired once. Fire ourselves
		} else {
			eventHandlers.add(handler); //Haven't fired yet. Fire when the event happens
		}
	}

}
