package com.telderix.utilities.exception

/**
 * Indicates that the current operation has been aborted.
 */
class OperationCanceledException : RuntimeException {

    /**
     * Whether a restart was requested; false by default.
     */
    val isRestartRequested: Boolean

    constructor() : super() {
        isRestartRequested = false
    }

    constructor(message: String) : super(message) {
        isRestartRequested = false
    }

    constructor(cause: Throwable) : super(cause) {
        isRestartRequested = false
    }

    constructor(message: String, cause: Throwable?) : super(message, cause) {
        isRestartRequested = false
    }

    /**
     * Only this constructor can mark a restart as requested.
     */
    constructor(restartRequested: Boolean) : super() {
        isRestartRequested = restartRequested
    }

    companion object {
        private const val serialVersionUID = 351898195383339572L

        /**
         * Check if the current operation has been interrupted.  If so, throw an
         * OperationCanceledException.
         */
        @JvmStatic
        fun checkForCancellation() {
            // Thread.interrupted() clears the interrupt flag, so a second call without a new
            // interrupt returns normally.
            if (Thread.interrupted()) {
                // The no-argument constructor means this never requests a restart.
                throw OperationCanceledException()
            }
        }
    }
}
