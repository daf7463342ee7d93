package com.telderix.appserver.interfaces

import com.telderix.appserver.data.series.Cursor

import java.util.function.Consumer

/**
 * Lets callers track progress through a sequence by the cursor from next.
 */
interface Cursored {
    /**
     * Register a handler to be called whenever our last returned cursor in next is updated.
     */
    fun addCursorHandler(handler: Consumer<Cursor>)
}
