package com.telderix.appserver.data.series

import com.telderix.appserver.interfaces.Cursored
import com.telderix.appserver.interfaces.Keyed
import com.telderix.appserver.interfaces.Segmented
import com.telderix.appserver.util.SeeqIterator

import java.util.function.BiFunction
import java.util.function.Consumer
import java.util.function.Function

/**
 * This is an iterator that can transform data and emit cursor updates when the inner iterator is exhausted.  It uses a
 * peek-ahead of one element so that we can determine for sure when we've stepped beyond a cursor
 */
open class CursorEmittingIterator<T : Keyed>(datums: Iterator<T>,
                                             cursoreds: List<Cursored>,
                                             private var pendingCursor: Cursor?,
                                             private val cursorTransform: Function<Cursor, Cursor?>?,
                                             private val boundsClipper: BiFunction<Cursor, T?, Cursor?>?) : SeeqIterator<T>(), Segmented<T>, Cursored {

    private val datums = datums
    private val eventHandlers: MutableSet<Consumer<Cursor>> = mutableSetOf()
    private var previousDatum: T? = null

    // once we've fired this event, we should not fire others
    private var emittedCursor: Cursor? = null

    /**
     * Each upstream source reports its cursor through receiveCursor, which keeps the smallest one
     * seen in pendingCursor.
     */
    init {
        cursoreds.forEach { it ->
            it.addCursorHandler(this::receiveCursor)
        }
    }

    private fun receiveCursor(newCursor: Cursor): Unit {
        // A cursor from upstream is transformed the same way as the datums before it is compared
        // against them.
        val cursorToAdd = this.cursorTransform?.apply(newCursor) ?: newCursor
        // Only the smallest cursor is kept, so the earliest limit wins whatever order the
        // callbacks arrive in.
        pendingCursor = pendingCursor?.min(cursorToAdd) ?: cursorToAdd
    }

    /**
     * The wrapper listens to this iterator's cursor rather than the upstream sources, so it emits
     * only after this one does.
     */
    fun transformIterator(transform: Function<Iterator<T>, Iterator<T>>): CursorEmittingIterator<T> {
        return CursorEmittingIterator<T>(
                transform.apply(this),
                listOf(this),
                this.pendingCursor,
                // Cursors from this iterator are already transformed, so the wrapper does not
                // transform them again.
                null,
                this.boundsClipper)
    }

    override fun computeNext(): T? {
        // if the inner iterator still has data, we should emit that
        if (datums.hasNext()) {
            val nextDatum = datums.next()

            // if we get a callback for the next cursor, we can transform that in the same manner as the datums and
            // collect the smallest one as the final "limiting" cursor that emissions will be stopped before
            // Every datum is recorded, so the bounds clipper sees the first datum past the cursor,
            // or the last datum when the data ends.
            previousDatum = nextDatum
            if (emittedCursor == null && pendingCursor != null) {
                // Emission waits until a datum is keyed past the cursor, which is why one element
                // of lookahead is needed.
                if (pendingCursor!!.isKeyedBefore(nextDatum)) {
                    fireEvent(pendingCursor!!)
                    pendingCursor = null
                }
            }
            return nextDatum
        }

        // if data ends, and no cursor exists yet (not even a stopping cursor), we should emit the accumulated inner
        // cursor since we can be sure we've seen it all
        if (emittedCursor == null) {
            if (pendingCursor != null) {
                fireEvent(pendingCursor!!)
            } else {
                // With no cursor from any source and the data exhausted, everything has been seen,
                // so the beyond-relevance cursor is sent.
                fireEvent(Cursor.BEYOND_RELEVANCE)
            }
        }
        return endOfData()
    }

    private fun fireEvent(cursor: Cursor) {
        // Without a bounds clipper the cursor is emitted unchanged; emittedCursor being set stops
        // any later emission.
        emittedCursor = boundsClipper?.apply(cursor, previousDatum) ?: cursor
        eventHandlers.forEach {
            it.accept(emittedCursor as Cursor)
        }
    }

    /**
     * Attach event listeners for when this segment reaches its end token.
     */
    override fun addCursorHandler(handler: Consumer<Cursor>) {
        // A handler added after emission gets the stored cursor at once instead of waiting for an
        // event that never fires again.
        emittedCursor?.let {
            handler.accept(it)
        } ?: run {
            eventHandlers.add(handler)
        }
    }
}
