package com.telderix.seriesdata.util

/**
 * It can contribute to a fingerprint.
 *
 * Contribute inputs to a fingerprint in the [FingerprintBuilder] that are needed to consistently create this object.
 *
 */
interface Fingerprintable {

    /**
     * Add the inputs that consistently represent this instance to [builder].
     */
    fun fingerprint(builder: FingerprintBuilder)
}
