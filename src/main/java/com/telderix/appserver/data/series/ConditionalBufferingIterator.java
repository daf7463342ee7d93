/*
 * Returns the source's elements in their original order while reading ahead. Before an element is
 * returned, each following element the predicate accepts against it is moved into a buffer, and
 * buffered elements are served before the source is read again.
 */
package com.telderix.appserver.data.series;

import com.google.common.collect.PeekingIterator;
import com.telderix.appserver.interfaces.Keyed;
import com.telderix.appserver.util.SeeqIterator;
import com.telderix.appserver.util.SeeqIterators;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.function.BiPredicate;

public class ConditionalBufferingIterator<T extends Keyed> extends SeeqIterator<T> {

	private final PeekingIterator<T> items;
	private final Deque<T> buffer = new ArrayDeque<>();
	private final BiPredicate<T, T> bufferNextPredicate;

	public ConditionalBufferingIterator(Iterator<T> items, BiPredicate<T, T> bufferNextPredicate) {
		this.items = SeeqIterators.peeking(items);
		this.bufferNextPredicate = bufferNextPredicate;
	}

	@Override
	protected T computeNext() {
		T item;
		if (buffer.peek() != null) {
			item = buffer.pop();
			bufferInterval(item);
			return item;
		} else if (items.hasNext()) {
			item = items.next();
			bufferInterval(item);
			return item;
		}
		return endOfData();
	}

	private void bufferInterval(T item) {
		// The predicate is tested against the element being returned, and the first rejected
		// element stays unread in the peeking source.
		while (items.hasNext() && bufferNextPredicate.test(item, items.peek())) {
			buffer.add(items.next());
		}
	}

}
