package com.telderix.utilities.lang

object AutoCloseables {
    /**
     * Resources are opened lazily in argument order; if one fails to open, those already opened
     * are still closed.
     */
    fun <T> using(vararg resources: () -> AutoCloseable, block: () -> T): T {
        // Nest the resources so the first one opened is the last one closed
        val result = resources.foldRight(block) { res, innerBlock ->
            { res().use { innerBlock() } }
        }
        return result()
    }
}
