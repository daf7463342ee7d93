package com.telderix.seriesdata.util

import java.util.UUID

/**
 * It can create a fingerprint.
 *
 */
interface Fingerprinted {

    /**
     * Return a [UUID] that consistently represents this instance for the calling process.
     * A future call with identical parameter and function should return the same fingerprint,
     * but a different fingerprint is acceptable if correctness or consistency is difficult.
     *
     * Fail by returning `null`.
     *
     * The fingerprint should represent the output of the object.  Two objects with different parameters
     * or different input objects likely have different fingerprints.
     */
    val fingerprint: UUID?
}
