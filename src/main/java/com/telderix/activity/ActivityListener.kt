/*
 * Runs work on behalf of a child activity; the no-op variant adds nothing around that work.
 */
package com.telderix.activity

interface ActivityListener {
    fun <T : Any?> workOnChild(child: Activity, operation: (ActivityListener) -> T): T

    class NoOpActivityListener : ActivityListener {
        override fun <T : Any?> workOnChild(child: Activity, operation: (ActivityListener) -> T): T {
            // The child itself is passed as the listener, and the operation's result is returned
            // unchanged.
            return operation(child)
        }
    }
}
