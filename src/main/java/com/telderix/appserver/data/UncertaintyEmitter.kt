package com.telderix.appserver.data

/**
 * Collects uncertainty reports and lets a caller register handlers that fire when emitUncertainty
 * finds one.
 */
interface UncertaintyEmitter {

    fun addUncertaintyHandler(handler: Runnable)

    /**
     *
     * @return whether the server uncertainty flag was set
     */
    fun isUncertaintyDetected(): Boolean

    /**
     * If any entities emitted an uncertainty exception, fire the handler to emit an
     * uncertainty message
     */
    fun emitUncertainty()

}
