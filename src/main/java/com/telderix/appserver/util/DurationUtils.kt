package com.telderix.appserver.util

import com.telderix.appserver.data.scalar.Scalar
import javax.measure.unit.NonSI
import javax.measure.unit.SI
import javax.measure.unit.Unit

object DurationUtils {
    /**
     * Returns a human-readable duration for the given duration scalar. If the given duration is less than
     * a minute, returns the duration in units of seconds; if less than an hour return in units of minutes; if less than
     * a day return in units of hours; otherwise returns in units of days. A scalar that is not a time is returned
     * unchanged.
     *
     * @param duration the time duration scalar
     * @return the human-readable duration
     */
    @JvmStatic
    fun friendlyDuration(duration: Scalar): Scalar =
        if (duration.isTime)
            /**
             * Each bound is strict, so exactly one minute converts to minutes and exactly one hour
             * converts to hours.
             */
            if (duration < Scalar.Time.Duration.MINUTE)
                duration.convertUom(SI.SECOND)
            else if (duration < Scalar.Time.Duration.HOUR)
                duration.convertUom(NonSI.MINUTE)
            else if (duration < Scalar.Time.Duration.DAY)
                duration.convertUom(NonSI.HOUR)
            else
                duration.convertUom(NonSI.DAY)
        else
            duration


    /**
     * Rounds the friendly duration up to a whole unit. If that ceiling is above the reference by
     * more than zero but at most one unit, it rounds up to the next quarter unit instead. For
     * example, 2.1 h with a 2 h reference gives a 3 h ceiling, which is 1 h over, so the result is
     * 2.25 h.
     */
    @JvmStatic
    fun alignDuration(duration: Scalar, referenceDuration: Scalar): Scalar =
        friendlyDuration(duration).let { friendlyDuration ->
            if (friendlyDuration.isTime) {
                val friendlyCeiling = friendlyDuration.ceiling()
                if (referenceDuration.isTime) {
                    val difference = friendlyCeiling - referenceDuration
                    // A zero or negative difference, or a reference that is not a time, keeps the
                    // whole-unit ceiling.
                    if (difference <= Scalar.of(1L, friendlyDuration.uom) && difference > Scalar.ZERO) {
                        // The whole-unit ceiling is larger than the reference duration by at most one unit, so
                        // align to the next quarter of a unit instead.
                        friendlyDuration.ceiling(Scalar.of(0.25, Unit.ONE), false)
                            .let {
                                // Both branches give the same value, so the quarter ceiling is
                                // always what is returned here.
                                if (it != friendlyCeiling) it else friendlyCeiling
                            }
                    } else {
                        friendlyCeiling
                    }
                } else {
                    friendlyCeiling
                }
            } else {
                // A non-time input is returned as the original scalar, so it is not converted.
                duration
            }
        }
}
