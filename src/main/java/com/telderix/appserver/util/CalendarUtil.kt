package com.telderix.appserver.util

import com.telderix.appserver.data.scalar.Scalar
import java.time.DateTimeException
import java.time.ZoneId

object CalendarUtil {

    /**
     * Constructs a time zone based on an ID String, and also handles GMT offsets
     *
     * @param timeZoneIdentifier ID string in one of the valid forms.  If null then assume system default zone
     * @return the zone ID
     * @throws IllegalArgumentException if timeZoneIdentifier is not recognized
     */
    @JvmStatic
    fun getZoneId(timeZoneIdentifier: Scalar?): ZoneId {
        // A null identifier falls through to the system default zone and does not raise an error.
        return timeZoneIdentifier?.let {
            try {
                ZoneId.of(timeZoneIdentifier.string)
            } catch (e: DateTimeException) {
                // DateTimeException is rethrown as IllegalArgumentException so callers see the
                // documented exception type.
                throw IllegalArgumentException("Unrecognized time zone '$timeZoneIdentifier'")
            }
        } ?: ZoneId.systemDefault()
    }
}
