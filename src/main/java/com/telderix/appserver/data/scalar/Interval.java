package com.telderix.appserver.data.scalar;

import com.google.common.base.Preconditions;
import com.telderix.appserver.data.series.capsule.Capsule;
import com.telderix.appserver.interfaces.Keyed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.measure.unit.Unit;

/**
 * A span between a start and an end {@link Scalar} key, either of which may be unbounded.
 */
public interface Interval extends Keyed {
    /**
     * Zero-length interval at time 0. Both ends are bounded, so isEmpty is true for it.
     */
    Interval EMPTY = ofTime(0L, 0L);

    static Interval empty() {
        return EMPTY;
    }

    /**
     * Creates an interval from the two endpoints.
     */
    static Interval ofScalars(@Nonnull Scalar start, @Nonnull Scalar end) {
        Preconditions.checkNotNull(start);
        Preconditions.checkNotNull(end);

        // Every interval built by these factories is a Capsule.
        return new Capsule(start, end);
    }

    /**
     * Creates an interval from the two endpoints in ISO format.
     */
    static Interval ofTime(String startIso, String endIso) {
        Preconditions.checkNotNull(startIso);
        Preconditions.checkNotNull(endIso);

        Scalar startTime = Scalar.parseIso(startIso);
        Scalar endTime = Scalar.parseIso(endIso);
        return ofScalars(startTime, endTime);
    }

    /**
     * Creates an {@link Interval} from the two endpoints of the range in nanoseconds.
     */
    static Interval ofTime(long startNanoseconds, long endNanoseconds) {
        Scalar startTime = Scalar.ofNanoseconds(startNanoseconds);
        Scalar endTime = Scalar.ofNanoseconds(endNanoseconds);
        return ofScalars(startTime, endTime);
    }

    /**
     * Creates an interval from two unix-epoch seconds.
     */
    static Interval ofSeconds(long start, long end) {
        // Seconds times 1e9 overflows a long for values beyond about ±292 years from the epoch,
        // and it wraps without any error.
        return ofTime(start * 1000000000L, end * 1000000000L);
    }

    /**
     * Creates an interval that starts at an unbounded time in the past, and ends at the given time.
     */
    static Interval unboundedStart(Scalar end) {
        return Capsule.unboundedStart(end);
    }

    /**
     * Creates an interval that starts at the given time and ends at an unbounded time in the future.
     */
    static Interval unboundedEnd(Scalar start) {
        return Capsule.unboundedEnd(start);
    }

    /**
     * Creates an interval that starts at an unbounded time in the past, and ends at an unbounded time in the future.
     */
    static Interval unboundedFlyover() {
        return Capsule.unboundedFlyover();
    }

    /**
     * Returns this interval's start {@link Scalar}.
     */
    @Nonnull Scalar getStart();

    /**
     * Returns this interval's end {@link Scalar}.
     */
    @Nonnull Scalar getEnd();

    /**
     * Returns the start, or empty if it is not available.
     */
    Optional<Scalar> getStartSafe();

    /**
     * Returns the end, or empty if it is not available.
     */
    Optional<Scalar> getEndSafe();

    /**
     * Returns true if the start of the interval is bounded, i.e. not unbounded.
     */
    boolean isStartBounded();

    /**
     * Returns true if the end of the interval is bounded, i.e. not unbounded.
     */
    boolean isEndBounded();

    /**
     * Returns true if this interval is bounded on both ends, i.e. isStartBounded() and isEndBounded() are both true.
     */
    default boolean isBounded() {
        return isStartBounded() && isEndBounded();
    }

    /**
     * Returns true if this interval is unbounded on both ends, i.e. isStartBounded() and isEndBounded() are both false.
     */
    default boolean isFlyover() {
        return !isStartBounded() && !isEndBounded();
    }

    /**
     * Creates a new Interval, replacing the start key.
     */
    Interval withStart(Scalar start);

    /**
     * Creates a new Interval, replacing the end key.
     */
    Interval withEnd(Scalar end);

    /**
     * Returns the difference between the end and start keys. The duration is not necessarily nonnegative.
     */
    default Scalar getDuration() {
        // Both ends must be bounded here. On an unbounded end, getStart or getEnd behaves as the
        // implementation defines.
        return getEnd().subtract(getStart());
    }

    /**
     * Returns a new interval with both keys coerced to a desired UOM
     */
    Interval withUom(Unit<?> uom);

    /**
     * Returns a new interval with the start key replaced by the difference between the start key and the provided
     * Scalar
     */
    default Interval withSubtractedStart(Scalar toSubtract) {
        if (!isStartBounded()) {
            return this;
        }
        return withStart(getStart().subtract(toSubtract));
    }

    /**
     * Returns a new interval with the start key replaced by the current start key nudged down a single step
     */
    default Interval withNudgedStart() {
        if (!isStartBounded()) {
            return this;
        }
        return withStart(getStart().decrement());
    }

    /**
     * Returns an interval with both keys grown by a given amount. If the amount is negative and causes the keys to
     * cross, the midpoint is returned.
     */
    default Interval grow(Scalar amount) {
        // equals is used rather than isEqual, so a zero amount in another unit or type still goes
        // through the arithmetic below.
        if (amount.equals(Scalar.ZERO)) {
            return this;
        }

        // If we're shrinking the scalar and it's big enough to change the order then just return the mid-point
        if (isBounded() && amount.isLessThan(Scalar.ZERO)) {
            final Scalar halfDuration = getDuration().divideBy(2.0);
            if (amount.isLessOrEqual(Scalar.ZERO.subtract(halfDuration))) {
                // Example: start 10, end 20, amount -6. halfDuration is 5 and -6 <= -5, so both
                // keys become floor(5) + 10 = 15.
                Scalar center = halfDuration.floor().add(getStart());
                return withStart(center).withEnd(center);
            }
        }

        // Subtracting from the start and adding to the end widens both sides. Unbounded sides are
        // left as they are.
        return withSubtractedStart(amount).withAddedEnd(amount);
    }

    /**
     * Returns an interval with both bounded keys nudged outward by a single step
     */
    default Interval growNudge() {
        return withNudgedStart().withNudgedEnd();
    }

    /**
     * Returns a new interval with the end key grown by the provided Scalar
     */
    default Interval withAddedEnd(Scalar toAdd) {
        if (!isEndBounded()) {
            return this;
        }
        return withEnd(getEnd().add(toAdd));
    }

    /**
     * Returns a new interval with the end key nudged up a step
     */
    default Interval withNudgedEnd() {
        if (!isEndBounded()) {
            return this;
        }
        return withEnd(getEnd().increment());
    }

    /**
     * Returns an interval with the start and end keys shifted by a given offset.
     */
    Interval withOffset(Scalar offset);

    /**
     * Returns whether a given Interval is considered contained by this Interval
     * @param other The Interval item being tested
     */
    boolean contains(Interval other);

    /**
     * Returns whether a given Keyed is considered contained by this Interval
     * @param other The keyed item being tested
     */
    boolean contains(Keyed other);

    /**
     * Same as {@link #contains(Keyed)} but treating the endpoints as contained
     * @param other The Keyed item being tested
     */
    boolean containsOrTouches(Keyed other);

    /**
     * Returns whether this interval overlaps another interval in any way.
     */
    boolean overlaps(Interval other);

    /**
     * Splits an interval into equal parts.
     * @param interval is the interval to be partitioned
     * @param partitions is the number of parts to break <code>interval</code> into
     * @return List of contiguous intervals that together span <code>interval</code>
     */
    static List<Interval> partition(Interval interval, int partitions) {
        if (partitions <= 1) {
            return Collections.singletonList(interval);
        }

        // partitions <= 1, including zero and negatives, returns the input unchanged. Otherwise
        // the size is duration / partitions.
        Scalar subIntervalSize = interval.getDuration().divideBy(partitions);
        List<Interval> result = new ArrayList<>(partitions);

        // Calculate each partition by multiplying the distance fraction
        for (int i = 0; i < partitions; i++) {
            // Each bound is computed from the start with a fresh multiplication rather than
            // accumulated, so adjacent parts share exact endpoints and rounding does not drift.
            // Example: 0..10 in 4 parts gives 0–2.5, 2.5–5, 5–7.5, 7.5–10.
            Interval subInterval = ofScalars(interval.getStart().add(subIntervalSize.multiplyBy(i)),
                    interval.getStart().add(subIntervalSize.multiplyBy(i + 1)));
            result.add(subInterval);
        }
        return result;
    }

    /**
     * Returns true if both start and end are equal, and not unbounded by nature.
     */
    default boolean isEmpty() {
        // isBounded is checked first, so getStart and getEnd are only read on a bounded interval.
        return isBounded() && getStart().isEqual(getEnd());
    }

}
