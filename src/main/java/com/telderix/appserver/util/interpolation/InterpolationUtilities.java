package com.telderix.appserver.util.interpolation;

import com.google.common.base.Preconditions;
import com.telderix.appserver.data.scalar.Scalar;
import com.telderix.appserver.data.series.sample.Sample;
import com.telderix.appserver.simpletypes.InterpolationMethod;
import com.telderix.appserver.util.MaxInterpolationLogic;

import java.util.Optional;

/**
 * Static helpers that interpolate between two samples, either finding a value at a key or a key at
 * a value.
 */
public final class InterpolationUtilities {

    /**
     * Interpolates what the key would have been if the value was targetValue (rather than at the key)
     *
     * @param start             one bound when finding the appropriate value or key
     * @param end               another bound when finding the appropriate value or key
     * @param targetValue       the target value
     * @param interpolationType interpolation type to be used (Linear or PILinear supported)
     * @return the key with value covering targetValue
     */

    public static Scalar interpolateAtValue(Sample start,
                                            Sample end,
                                            Scalar targetValue,
                                            InterpolationMethod interpolationType) {
        // Sample uncertainty is not passed on here; only keys and values are used.
        return interpolateAtValue(
                start.getKey(),
                start.getValue(),
                end.getKey(),
                end.getValue(),
                targetValue,
                interpolationType
        );
    }

    /**
     * Interpolates what the key would have been if the value was targetValue (rather than at the key)
     *
     * @param startKey          start of the values to interpolate between
     * @param startValue        value of series at StartKey
     * @param endKey            end of the values to interpolate between
     * @param endValue          value of series at EndKey
     * @param targetValue       target value
     * @param interpolationType interpolation type to be used (Linear or PILinear supported)
     * @return the interpolated key for the target value
     */

    public static Scalar interpolateAtValue(Scalar startKey,
                                            Scalar startValue,
                                            Scalar endKey,
                                            Scalar endValue,
                                            Scalar targetValue,
                                            InterpolationMethod interpolationType) {
        if ((null == startKey)
                || (null == startValue)
                || (null == endKey)
                || (null == endValue)
                || (null == targetValue)) {
            throw new IllegalArgumentException("Could not interpolate at value: "
                    + targetValue
                    + " between ("
                    + startKey
                    + ", "
                    + startValue
                    + ") and ("
                    + endKey + ", " + endValue
                    + ")");
        }

        // If the target value is equal to one of the end points,
        // return the appropriate key:
        if (targetValue.equals(endValue)) {
            // The equality checks come before the validity and numeric checks, so an exact match
            // on an endpoint returns a key even for non-numeric values.
            return endKey;
        }
        if (targetValue.equals(startValue)) {
            return startKey;
        }

        // Rejects invalid endpoints before interpolating; the later validity check inside the
        // switch therefore always passes.
        if (!startValue.isValid() || !endValue.isValid()) {
            throw new IllegalArgumentException("Could not interpolate at value, start/end values are not valid:  ("
                    + startKey
                    + ", "
                    + startValue
                    + ") and ("
                    + endKey + ", " + endValue
                    + ")");
        }

        if (!startValue.isNumeric() || !endValue.isNumeric()) {
            throw new IllegalArgumentException("Could not interpolate at value, start/end values are not numeric:  ("
                    + startKey
                    + ", "
                    + startValue
                    + ") and ("
                    + endKey + ", " + endValue
                    + ")");
        }

        // Orders the endpoints by value so the range check works for both rising and falling
        // segments.
        Scalar lowValue, highValue;
        if (startValue.isLessThan(endValue)) {
            lowValue = startValue;
            highValue = endValue;
        } else {
            lowValue = endValue;
            highValue = startValue;
        }

        // A target outside the span of the two endpoint values has no key on this segment.
        if (targetValue.isLessThan(lowValue) || targetValue.isGreaterThan(highValue)) {
            throw new IllegalArgumentException("Could not interpolate: "
                    + targetValue
                    + " is not between values of "
                    + new Sample(startKey, startValue)
                    + " and "
                    + new Sample(endKey, endValue));
        }

        switch (interpolationType) {
            case PILinear:
            case Linear:
                if (startValue.isValid() && endValue.isValid()) {
                    // An infinite endpoint gives no usable slope, so the key one step inside the
                    // opposite endpoint is returned instead.
                    if (startValue.isInfinite()) {
                        return endKey.decrement();
                    }
                    if (endValue.isInfinite()) {
                        return startKey.increment();
                    }
                    // Both target and end are brought into the start value's unit so the ratio
                    // compares like quantities.
                    final double targetValueDouble = targetValue
                            .coerceUom(startValue.getUom())
                            .getAsDouble();

                    final double startValueDouble = startValue.getAsDouble();

                    final double endValueDouble = endValue
                            .convertUom(startValue.getUom())
                            .getAsDouble();

                    // Example: start 10, end 20, target 15 gives ratio 0.5; keys 100 and 200 then
                    // give 100 + 0.5 * 100 = 150.
                    final double ratio = (targetValueDouble - startValueDouble) / (endValueDouble - startValueDouble);

                    final double deltaKeyDouble = ratio * endKey.subtract(startKey).getAsDouble();

                    final Scalar deltaKey = Scalar.of(deltaKeyDouble, startKey.getUom());
                    return startKey.add(deltaKey);

                }
                throw new IllegalArgumentException("Could not interpolate NaN: "
                        + targetValue
                        + " is not between values of "
                        + new Sample(startKey, startValue)
                        + " and "
                        + new Sample(endKey, endValue));
            default:
                throw new UnsupportedOperationException("InterpolateAtValue is not implemented for method "
                        + interpolationType.toString());
        }
    }

    /**
     * Which side of the target value the key returned by interpolateExactlyAtValue
     * should prefer when the exact value falls between two adjacent keys.
     */
    public enum ValuePreference {
        /**
         * LESS and GREATER_OR_EQUAL look for the first key at the threshold; LESS_OR_EQUAL and
         * GREATER look for the last one.
         */
        LESS,
        LESS_OR_EQUAL,
        GREATER_OR_EQUAL,
        GREATER
    }

    /**
     * Like interpolateAtValue, this interpolates
     * to find "targetValue" between the given start and end samples. However,
     * rather than return the result immediately, it uses a binary search
     * technique to arrive at an ever-better threshold key. That key will have
     * a value which is consistent with the given valuePreference. Additionally,
     * the binary search adheres to the given lowerBoundSample.
     *
     * @param start         The beginning sample on the interval.
     * @param end           The end sample on the interval.
     * @param targetValue   The target value for the interpolation.
     * @return The interpolated key closest to the target value, subject to
     * the given ValuePreference.
     */
    public static Scalar interpolateExactlyAtValue(
            Sample start,
            Sample end,
            Sample lowerBoundSample,
            Scalar targetValue,
            ValuePreference valuePreference) {
        // Start with linear interpolation.
        Scalar guessKey = interpolateAtValue(lowerBoundSample, end, targetValue, InterpolationMethod.Linear);

        // Work with lower bound and upper bound keys.
        boolean increasing = start.getValue().isLessThan(end.getValue());

        // The search keeps lowerBoundKey and upperBoundKey around the answer and narrows them
        // until they are one key apart.
        Scalar lowerBoundKey = lowerBoundSample.getKey();
        Scalar upperBoundKey = end.getKey();

        // Every guess will be in between lowerBoundKey and upperBoundKey. When
        // those two are within one key, then they define the interval boundaries
        // from which we carefully select a result to be returned.
        while (lowerBoundKey.increment().isLessThan(upperBoundKey)) {
            // Compare the guessed key to the target value.
            int guessComparedToTarget = compareGuessToTarget(start, end, lowerBoundSample, targetValue, guessKey, valuePreference);
            // compareGuessToTarget returns only -1, 0 or 1, so no default case is needed.
            switch (guessComparedToTarget) {
                case 0:
                    return guessKey;
                case -1:
                    // Increase the lower or upper bound, depending on whether
                    // we are looking at a monotonically increasing or
                    // decreasing function.
                    if (increasing) {
                        // For a rising segment a guess below the target means the answer lies
                        // later, so the lower bound moves up.
                        lowerBoundKey = guessKey;
                    } else {
                        // For a falling segment a low value means the answer lies earlier, so the
                        // upper bound moves down.
                        upperBoundKey = guessKey;
                    }
                    break;
                case 1:
                    // Decrease the lower or upper bound, depending on whether
                    // we are looking at a monotonically increasing or
                    // decreasing function.
                    if (increasing) {
                        upperBoundKey = guessKey;
                    } else {
                        lowerBoundKey = guessKey;
                    }
                    break;
            }

            // Guess the typical midpoint between the keys.
            Scalar duration = upperBoundKey.subtract(lowerBoundKey);
            // Later guesses bisect the bounds; only the first guess comes from linear
            // interpolation.
            guessKey = lowerBoundKey.add(duration.divideBy(2.0));
        }

        // We're on the last hurdle. We don't have a value that satisfies the constraint we're looking for,
        // so pick one of the two bounds depending on the value preference.
        int lowerBoundComparedToTarget = compareGuessToTarget(start, end, lowerBoundSample, targetValue, lowerBoundKey, valuePreference);
        // Both bounds are checked because the loop can end without having evaluated either of
        // them.
        int upperBoundComparedToTarget = compareGuessToTarget(start, end, lowerBoundSample, targetValue, upperBoundKey, valuePreference);

        // If we have an exact match, then we can return the upper or lower bounds.
        if (lowerBoundComparedToTarget == 0) {
            return lowerBoundKey;
        } else if (upperBoundComparedToTarget == 0) {
            return upperBoundKey;
        }

        switch (valuePreference) {
            case LESS:
            case LESS_OR_EQUAL:
                // For LESS preferences a bound whose value sits below the threshold is preferred;
                // otherwise the upper bound is used.
                if (lowerBoundComparedToTarget < 0) {
                    return lowerBoundKey;
                }
                return upperBoundKey;
            case GREATER:
            case GREATER_OR_EQUAL:
                // For GREATER preferences a lower bound that is already above the target is taken;
                // otherwise the upper bound is used.
                if (lowerBoundComparedToTarget > 0) {
                    return lowerBoundKey;
                }
                return upperBoundKey;
            default:
                throw new IllegalStateException("Unexpected value preference: " + valuePreference);
        }
    }

    /**
     * Compares the given guess key to the target that this interpolator is
     * otherwise looking for. We are treating the problem as finding a
     * threshold.
     *
     * @param guessKey The guess key to compare to the target.
     * @return -1 if the guess is less than target value. 0 if the guess first
     * equals the target value. 1 if the guess is greater than the target
     * value.
     */
    private static int compareGuessToTarget(Sample start, Sample end, Sample lowerBoundSample, Scalar targetValue, Scalar guessKey, ValuePreference valuePreference) {
        // Work with lower bound and upper bound keys.
        boolean increasing = start.getValue().isLessThan(end.getValue());

        // If the guess key falls before the lower bound, treat it as being on
        // the low side of the target for an increasing series and on the high
        // side otherwise.
        if (lowerBoundSample.getKey().isGreaterThan(guessKey)) {
            // Keys before lowerBoundSample are outside the search, so they are pushed in the
            // direction that moves the search forward.
            return increasing ? -1 : 1;
        }

        // Taking the interpolation at the guess key will be informative.
        Scalar guessValue = interpolateAtKey(start, end, guessKey, InterpolationMethod.Linear);

        // Strict comparisons leave only an exact equal value to reach the neighbour checks below.
        if (guessValue.isLessThan(targetValue)) {
            // The guess is below the target.
            return -1;
        } else if (guessValue.isGreaterThan(targetValue)) {
            // The guess is above the target.
            return 1;
        }

        // At this point, we have an exact match. Whether it is the one we are
        // looking for depends on the neighbouring values one key before and
        // one key after the guess (where they exist within the interval).

        Scalar precedingValue = null;
        // A guess at or before the start key has no earlier key on this segment, so it counts as
        // the first match.
        boolean startLessThanGuess = start.getKey().isLessThan(guessKey);
        if (startLessThanGuess) {
            // In this case, we can find the preceding value by interpolation.
            precedingValue = interpolateAtKey(start, end, guessKey.decrement(), InterpolationMethod.Linear);
        }
        Scalar followingValue = null;
        // A guess at or after the end key has no later key, so it counts as the last match.
        boolean endGreaterThanGuess = end.getKey().isGreaterThan(guessKey);
        if (endGreaterThanGuess) {
            followingValue = interpolateAtKey(start, end, guessKey.increment(), InterpolationMethod.Linear);
        }

        // When a neighbour is missing, the boolean short-circuit means precedingValue or
        // followingValue, which may be null, is never dereferenced.
        switch (valuePreference) {
            case LESS:
            case GREATER_OR_EQUAL:
                // In the case of LESS and GREATER_OR_EQUAL, we are asking the following:
                // "For which key are we first at the threshold?" That would
                // be considered an "exact match" (value=0).
                boolean exactMatch =
                        (increasing && (!startLessThanGuess || precedingValue.isLessThan(guessValue))) ||
                                (!increasing && (!endGreaterThanGuess || followingValue.isGreaterThan(guessValue)));
                // A match that is not the first is reported as too high, so the search moves
                // toward earlier keys.
                if (exactMatch) {
                    return 0;
                }
                // This is not the first match, so treat the guess as too high.
                return 1;
            case LESS_OR_EQUAL:
            case GREATER:
                // In the case of LESS_OR_EQUAL and GREATER, we are asking the following:
                // "For which key are we last at the threshold?" That would still
                // be an "exact match" (value=0).

                exactMatch =
                        (increasing && (!endGreaterThanGuess || followingValue.isGreaterThan(guessValue))) ||
                                (!increasing && (!startLessThanGuess || precedingValue.isLessThan(guessValue)));
                // A match that is not the last is reported as too low, so the search moves toward
                // later keys.
                if (exactMatch) {
                    return 0;
                }
                // This is not the last match, so treat the guess as too low.
                return -1;
            default:
                throw new IllegalStateException("Unexpected value preference: " + valuePreference);
        }
    }


    /**
     * Interpolates the value at the specified targetkey based off the line from (startKey, startValue) to
     * (endkey,endValue). Linear interpolation
     *
     * @param startKey          start key of values
     * @param startValue        value at startKey
     * @param endKey            end key of values
     * @param endValue          value at endKey
     * @param targetKey         target key when looking for interpolated value
     * @param interpolationType Linear, PILinear and Step currently supported
     * @return the value at TargetKey
     */
    public static Scalar interpolateAtKey(Scalar startKey,
                                          Scalar startValue,
                                          Scalar endKey,
                                          Scalar endValue,
                                          Scalar targetKey,
                                          InterpolationMethod interpolationType) {
        // Null inputs are rejected before any unit or nanosecond handling.
        if ((null == startKey)
                || (null == startValue)
                || (null == endKey)
                || (null == endValue)
                || (null == targetKey)) {
            throw new IllegalArgumentException("Could not interpolate at key: "
                    + targetKey
                    + " between ("
                    + startKey
                    + ", "
                    + startValue
                    + ") and ("
                    + endKey
                    + ", "
                    + endValue
                    + ")");
        }
        // Extract the nanoseconds; the comparisons below are only valid if
        // done on normalized times:
        final long startNanos = startKey.getNanoseconds();
        // Keys are compared as nanoseconds so that keys in different time units compare correctly.
        final long endNanos = endKey.getNanoseconds();
        final long targetNanos = targetKey.getNanoseconds();

        if (targetNanos == endNanos) {
            // Step holds the start value over the whole segment, so even at the end key the start
            // value is returned.
            if (interpolationType == InterpolationMethod.Step) {
                return startValue;
            }
            return endValue;
        }
        if (targetNanos == startNanos) {
            return startValue;
        }

        // An invalid start value is returned for any target inside or outside the segment, since
        // these checks come before the range check.
        if (!startValue.isValid()) {
            return startValue.withUncertainty(startValue.isUncertain());
        }

        // For Step and PILinear an invalid end value falls through; those cases then carry the
        // start value forward.
        if (!endValue.isValid()) {
            // Only linear interpolation propagates an invalid end value.
            if (interpolationType == InterpolationMethod.Linear) {
                return endValue;
            }
        }

        // The endpoint checks above let targets equal to either key pass; only strictly outside
        // keys fail here.
        if (targetNanos < startNanos || targetNanos > endNanos) {
            throw new IllegalArgumentException("Could not interpolate: "
                    + targetKey
                    + " is not between keys of  ("
                    + startKey
                    + ", "
                    + startValue
                    + ") and ("
                    + endKey
                    + ", "
                    + endValue
                    + ")");
        }

        switch (interpolationType) {
            case Step:
                // The start value is carried forward, with the uncertainty of the end value.
                return startValue.withUncertainty(endValue.isUncertain());

            case PILinear:
                if (!endValue.isValid()) {
                    return startValue.withUncertainty(endValue.isUncertain());
                }
                return interpolateLinear(startNanos, startValue, endNanos, endValue, targetNanos);

            case Linear:
                return interpolateLinear(startNanos, startValue, endNanos, endValue, targetNanos);

            default:
                throw new UnsupportedOperationException("Interpolation is not implemented for method " + interpolationType);
        }
    }

    private static Scalar interpolateLinear(long startNanos, Scalar startValue, long endNanos, Scalar endValue, long targetnanos) {
        if (startValue.isNumeric() && endValue.isNumeric()) {
            final double sV = startValue.getAsDouble();
            final double eV = endValue.getAsDouble();
            // The division is done in double; endNanos equals startNanos only when the target
            // already matched an endpoint above.
            final double ratio = ((double) (targetnanos - startNanos)) / (endNanos - startNanos);
            // The result takes the end value's unit and uncertainty. Example: values 0 and 10,
            // target one quarter of the way along, gives 2.5.
            return Scalar.of(sV + ((eV - sV) * ratio), endValue.getUom(), endValue.isUncertain());
        }
        // Non-numeric values cannot be blended, so the start value is held with the end's
        // uncertainty.
        return startValue.withUncertainty(endValue.isUncertain());
    }

    /**
     * Interpolates the value at the specified targetkey based off the line from (startKey, startValue) to
     * (endkey,endValue).
     *
     * @param before            one bound
     * @param after             the other bound
     * @param targetKey         target key when looking for interpolated value
     * @param interpolationType Linear, PILinear and Step currently supported
     * @return the value at TargetKey
     */
    public static Scalar interpolateAtKey(Sample before, Sample after, Scalar targetKey, InterpolationMethod interpolationType) {
        return interpolateAtKey(
                before.getKey(),
                before.getValue()
                        .withUncertainty(before.isUncertain()),
                after.getKey(),
                after.getValue()
                        .withUncertainty(after.isUncertain()),
                targetKey,
                interpolationType);
    }

    /**
     * Returns the point where two line segments cross, or empty when they do not cross within both
     * segments.
     */
    public static Optional<Sample> interpolateAtIntersect(
            Sample startOne,
            Sample endOne,
            Sample startTwo,
            Sample endTwo,
            MaxInterpolationLogic maxInterpOne,
            MaxInterpolationLogic maxInterpTwo) {
        if ((null == startOne)
                || (null == endOne)
                || (null == startTwo)
                || (null == endTwo)) {
            throw new IllegalArgumentException("Could not find intersect of:"
                    + " ("
                    + startOne
                    + ", "
                    + endOne
                    + ") and ("
                    + startTwo
                    + ", "
                    + endTwo
                    + ")");
        }
        // No intersection points on gaps
        if (maxInterpOne.isGap(startOne, endOne) || maxInterpTwo.isGap(startTwo, endTwo)) {
            // Segments that span a gap under their own max-interpolation rule are never joined, so
            // they cannot cross.
            return Optional.empty();
        }

        Preconditions.checkArgument(startOne.getKey().isLessOrEqual(endOne.getKey()));
        Preconditions.checkArgument(startTwo.getKey().isLessOrEqual(endTwo.getKey()));

        // No intersection points on invalid intervals
        if (!startOne.getValue().isValid() || !endOne.getValue().isValid() ||
                !startTwo.getValue().isValid() || !endTwo.getValue().isValid()) {
            return Optional.empty();
        }

        // No intersection on an interval whose end precedes its start
        if (endOne.getKey().isLessThan(startOne.getKey())) {
            // This cannot be reached after the precondition above, which already fails on reversed
            // keys.
            return Optional.empty();
        }

        // Intersection of two line segments in parametric form
        final double v1s = startOne.getValue().getAsDouble();
        final double v1e = endOne.getValue().getAsDouble();
        final double v2s = startTwo.getValue().getAsDouble();
        final double v2e = endTwo.getValue().getAsDouble();

        final double k1s = startOne.getKey().getAsDouble();
        final double k1e = endOne.getKey().getAsDouble();
        final double k2s = startTwo.getKey().getAsDouble();
        final double k2e = endTwo.getKey().getAsDouble();

        // A zero scale means the segments are parallel; ta and tb then become infinite or NaN and
        // fail the range test.
        final double scale = (k2e - k2s) * (v1s - v1e) - (k1s - k1e) * (v2e - v2s);
        final double ta = ((v2s - v2e) * (k1s - k2s) + (k2e - k2s) * (v1s - v2s)) / scale;
        final double tb = ((v1s - v1e) * (k1s - k2s) + (k1e - k1s) * (v1s - v2s)) / scale;

        // ta and tb are the fractions along each segment; both must lie in 0..1 for the crossing
        // to lie on both segments.
        if (!(ta >= 0 && ta <= 1 && tb >= 0 && tb <= 1)) {
            return Optional.empty();
        }

        // Example: segment one from (0,0) to (10,10) and segment two from (0,10) to (10,0) give ta
        // 0.5 and the point (5,5).
        Scalar key = Scalar.of(k1s + ta * (k1e - k1s), startOne.getKey().getUom());
        Scalar value = Scalar.of(v1s + ta * (v1e - v1s), startOne.getValue().getUom());
        return Optional.of(new Sample(key.normalizeKeyUnits(), value));
    }
}
