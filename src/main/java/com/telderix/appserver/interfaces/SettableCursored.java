/*
 * Delivers one cursor to every handler, whether the handler is registered before or after the
 * cursor is set.
 */
package com.telderix.appserver.interfaces;

import com.google.common.base.Preconditions;
import com.telderix.appserver.data.series.Cursor;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * Holder for (possibly) multiple cursor consumers which will receive a single cursor
 */
public class SettableCursored implements Cursored {
    private final Set<Consumer<Cursor>> handlers = new HashSet<>();
    private final AtomicReference<Cursor> cursor = new AtomicReference<>(null);

    public void setCursor(Cursor cursor) {
        Preconditions.checkState(cursor != null, "Unexpected null cursor");
        // compareAndSet accepts only the first cursor; later calls neither replace it nor notify
        // the handlers again.
        if (this.cursor.compareAndSet(null, cursor)) {
            handlers.forEach(handler -> handler.accept(cursor));
        }
    }

    @Override
    public void addCursorHandler(Consumer<Cursor> handler) {
        // Once a cursor exists, the handler runs at once and is not stored; the HashSet keeps
        // equal handlers only once.
        final Cursor existingCursor = cursor.get();
        if (existingCursor != null) {
            handler.accept(existingCursor);
        } else {
            handlers.add(handler);
        }
    }

    /**
     * Drops the pending handlers before adding this one; after a cursor exists it simply runs the
     * handler.
     */
    public void clearAndSetCursorHandler(Consumer<Cursor> handler) {
        handlers.clear();
        addCursorHandler(handler);
    }

    public boolean hasEmitted() {
        return cursor.get() != null;
    }
}
