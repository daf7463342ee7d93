/*
 * Keeps a fixed sorted ladder of round durations from 1 nanosecond to 1 year and snaps durations
 * onto it. calculateBestPeriod divides a span by a desired count and takes the ladder step
 * strictly below, while alignPeriod rounds a period to the nearest step and keeps its uncertainty
 * flag. Both rely on the TreeSet ordering Scalars by their natural ordering.
 */
package com.telderix.appserver.util;

import com.google.common.math.DoubleMath;
import com.telderix.appserver.data.scalar.Scalar;

import java.math.RoundingMode;
import java.util.TreeSet;

public final class TimeAligner {
    /**
     * The steps are uneven: seconds and minutes run 1 to 10 then 15, 30, 45, but hours jump from 1
     * to 12, then to a day, week, month and year.
     */
    private static final TreeSet<Scalar> intervals;

    static {
        intervals = new TreeSet<>();
        intervals.add(Scalar.ofNanoseconds(1));
        intervals.add(Scalar.ofNanoseconds(10));
        intervals.add(Scalar.ofNanoseconds(100));
        intervals.add(Scalar.ofMicroseconds(1));
        intervals.add(Scalar.ofMicroseconds(10));
        intervals.add(Scalar.ofMicroseconds(100));
        intervals.add(Scalar.ofMilliseconds(1));
        intervals.add(Scalar.ofMilliseconds(10));
        intervals.add(Scalar.ofMilliseconds(100));
        intervals.add(Scalar.ofSeconds(1));
        intervals.add(Scalar.ofSeconds(2));
        intervals.add(Scalar.ofSeconds(3));
        intervals.add(Scalar.ofSeconds(4));
        intervals.add(Scalar.ofSeconds(5));
        intervals.add(Scalar.ofSeconds(6));
        intervals.add(Scalar.ofSeconds(7));
        intervals.add(Scalar.ofSeconds(8));
        intervals.add(Scalar.ofSeconds(9));
        intervals.add(Scalar.ofSeconds(10));
        intervals.add(Scalar.ofSeconds(15));
        intervals.add(Scalar.ofSeconds(30));
        intervals.add(Scalar.ofSeconds(45));
        intervals.add(Scalar.ofMinutes(1));
        intervals.add(Scalar.ofMinutes(2));
        intervals.add(Scalar.ofMinutes(3));
        intervals.add(Scalar.ofMinutes(4));
        intervals.add(Scalar.ofMinutes(5));
        intervals.add(Scalar.ofMinutes(6));
        intervals.add(Scalar.ofMinutes(7));
        intervals.add(Scalar.ofMinutes(8));
        intervals.add(Scalar.ofMinutes(9));
        intervals.add(Scalar.ofMinutes(10));
        intervals.add(Scalar.ofMinutes(15));
        intervals.add(Scalar.ofMinutes(30));
        intervals.add(Scalar.ofMinutes(45));
        intervals.add(Scalar.ofHours(1));
        intervals.add(Scalar.ofHours(12));
        intervals.add(Scalar.ofDays(1));
        intervals.add(Scalar.ofWeeks(1));
        intervals.add(Scalar.ofMonths(1));
        intervals.add(Scalar.ofYears(1));
    }

    private TimeAligner() {}

    public static Scalar calculateBestPeriod(Scalar duration, int desiredSampleCount) {
        // For example, 1 hour over 100 samples gives 36 s and lower returns 30 s; an exact step
        // such as 60 s also drops to 45 s because lower is strict. A quotient of 1 ns or less
        // yields null, and a count of zero makes the quotient infinite, which roundToLong rejects
        // with ArithmeticException.
        long nanoseconds = DoubleMath.roundToLong((double) duration.getNanoseconds() / (double) desiredSampleCount, RoundingMode.HALF_UP);
        return intervals.lower(Scalar.ofNanoseconds(nanoseconds));
    }

    public static Scalar alignPeriod(Scalar period) {
        return alignPeriodRaw(period).withUncertainty(period.isUncertain());
    }

    private static Scalar alignPeriodRaw(Scalar period) {
        // Invalid periods pass through untouched.
        if (!period.isValid()) {
            return period;
        }

        if (intervals.contains(period)) {
            return period;
        }

        // Here the period is not a step, so when it lies between first and last both lower and
        // ceiling exist.
        if (period.isGreaterThan(intervals.first())) {
            // Distance from the period down to the next lower available interval

            final Scalar lowAbsDiff = period.subtract(intervals.lower(period)).abs();

            if (period.isLessThan(intervals.last())) {
                // The period is below the largest interval -- if the higher value we were going to choose is closer,
                // give that, otherwise give the lower value

                final Scalar upAbsDiff = intervals.ceiling(period).subtract(period).abs();

                // Ties go to the lower step: 12.5 s is 2.5 s from both 10 s and 15 s and yields 10
                // s, while 50 s yields 45 s (5 s versus 10 s).
                if (lowAbsDiff.isGreaterThan(upAbsDiff)) {
                    return intervals.ceiling(period);
                } else {
                    return intervals.lower(period);
                }
            } else {
                // Anything at or above the largest step is capped at 1 year.
                return intervals.last();
            }
        } else {
            // If the current interval is less than the smallest interval, just return the smallest interval
            return intervals.first();
        }
    }
}
