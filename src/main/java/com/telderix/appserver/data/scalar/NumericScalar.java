/*
 * Numeric scalars that carry a JScience unit and an uncertainty flag. The long-backed branch and
 * the double-backed branch each have concrete variants for percent, unitless, unitful and
 * nanosecond values. Arithmetic reads both operands' units, chooses a result unit, and builds the
 * result through Scalar.of. Long arithmetic uses Guava's checked operations, so overflow throws
 * instead of wrapping; when units or fractions do not line up, the code falls back to doubles
 * converted with asConvertedDouble. Every result is uncertain when either operand is. Percent
 * variants become plain numbers by dividing by 100, and nanosecond variants hand addition and
 * subtraction to ScalarTimeHelper.
 */
package com.telderix.appserver.data.scalar;

import com.google.common.math.DoubleMath;
import com.google.common.math.LongMath;
import com.google.common.primitives.Doubles;

import java.math.RoundingMode;

import javax.measure.unit.NonSI;
import javax.measure.unit.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Common base for both numeric branches: every subclass reports isNumeric true and isString false,
 * hashes by its double value, and exposes its boxed raw value as a Number.
 */
@SuppressWarnings({"AbstractClassWithoutAbstractMethods", "AccessingNonPublicFieldOfAnotherObject"})
abstract class NumericScalar extends Scalar {
    // Passes the branch type, unit, uncertainty and validity through unchanged; each branch
    // constructor decides validity itself.
    NumericScalar(PrimitiveType type, Unit<?> uom, boolean isUncertain, boolean isValid) {
        super(type, uom, isUncertain, isValid);
    }

    @Override
    public int valueHash() {
        // Hashes the double form after passing it through unNegativeZero. A long scalar widens to
        // double here, so a long 3 and a double 3.0 feed the same input to the hash.
        return Doubles.hashCode(ScalarMathHelper.unNegativeZero(getAsDouble()));
    }

    @Override
    public final boolean isNumeric() {
        return true;
    }

    @Override
    public boolean isFalse() {
        // Negation of isTrue, and every isTrue in this document is value > 0. Zero and negative
        // values are therefore false, and so is a NaN double.
        return !isTrue();
    }

    @Override
    public final boolean isString() {
        return false;
    }

    @Override
    public final Number getAsNumber() {
        // Both branches return their field from getRawValue, boxed as Long or Double, so this cast
        // holds for them.
        return (Number) getRawValue();
    }

    @Override
    public final Scalar root(Scalar value) {
        // TODO: This method does not support fractional roots yet
        int inverseExponent = DoubleMath.roundToInt(value.getAsDouble(), RoundingMode.HALF_UP);
        // The root index is the argument rounded half up to an int, so root(2.5) of 27 uses index
        // 3 and gives 3.0. The unit takes the same root. Guava's roundToInt throws
        // ArithmeticException for NaN, infinite or out-of-int-range input.
        return Scalar.of(Math.pow(getAsDouble(), 1d / inverseExponent), getUom().root(inverseExponent), isUncertain() || value.isUncertain());
    }

    // Long-backed numbers. The value field is read directly by the subclasses'
    // doMakeCertain/doMakeUncertain copies and by LongNanosScalar.compareTo.
    abstract static class LongScalar extends NumericScalar {
        @SuppressWarnings("PackageVisibleField")
        final long value;

        @Override
        public final boolean isInfinite() {
            // The two extreme long values act as negative and positive infinity for this branch,
            // which is how isEqual and callers detect an infinite long.
            return value == Long.MAX_VALUE || value == Long.MIN_VALUE;
        }

        LongScalar(long value, Unit<?> uom, boolean isUncertain) {
            // A long can never be NaN, so every long scalar is built valid.
            super(PrimitiveType.LONG, uom, isUncertain, true);
            this.value = value;
        }
        
        /**
         * Longs can't be negative zero
         */
        @Override
        public final boolean isNegative() {
            return value < 0;
        }

        @Override
        public final boolean isTrue() {
            // Strictly positive only: 0 is not true.
            return value > 0;
        }

        @Override
        public final Object getRawValue() {
            return value;
        }

        @Override
        public final long getLong() {
            return value;
        }

        @Override
        public final boolean getAsBoolean() {
            // Same rule as isTrue, so a long scalar converts to the boolean true only when it is
            // positive.
            return getLong() > 0;
        }

        @Override
        public final double getAsDouble() {
            // Widening to double loses precision past 2^53, so very large longs may compare or
            // hash as equal once converted.
            return getLong();
        }

        @Override
        public final long getAsLong() {
            return getLong();
        }

        @Override
        public final Scalar assignUom(Unit<?> newUom) {
            // Uses identity, not equals, so an equal but distinct unit object still yields a new
            // scalar carrying the same value.
            if (getUom() == newUom) {
                return this;
            } else {
                return Scalar.of(value, newUom, isUncertain());
            }
        }

        @Override
        public boolean isFractional() {
            return false;
        }

        @Override
        public boolean isFloatingPoint() {
            return false;
        }

        @Override
        public final Scalar abs() {
            // Keeps the unit and uncertainty; only the magnitude changes.
            return Scalar.of(Math.abs(getLong()), getUom(), isUncertain());
        }

        @Override
        public final Scalar modulus(Scalar value) {
            Unit<?> thisUom = getUom();
            boolean isUncertain = isUncertain() || value.isUncertain();
            // Long remainder only when the units are equal and the divisor is whole. The sign
            // follows the dividend, so -7 % 3 gives -1, and a long zero divisor throws
            // ArithmeticException.
            if (value.getUom().equals(thisUom) && !value.isFractional()) {
                return Scalar.of(getLong() % value.getAsLong(), thisUom, isUncertain);
            } else {
                // Otherwise the divisor is converted into this unit as a double. For example, 7 m
                // % 50 cm becomes 7 % 0.5 = 0.0 m, and a 150% divisor becomes 1.5.
                return Scalar.of(getAsDouble() % value.asConvertedDouble(thisUom), thisUom, isUncertain);
            }
        }

        @Override
        public final Scalar increment() {
            // checkedAdd throws on overflow, so Long.MAX_VALUE, this branch's positive infinity,
            // cannot be incremented.
            return Scalar.of(LongMath.checkedAdd(getLong(), 1), getUom(), isUncertain());
        }

        @Override
        public final Scalar decrement() {
            // checkedSubtract throws on overflow, so Long.MIN_VALUE cannot be decremented.
            return Scalar.of(LongMath.checkedSubtract(getLong(), 1), getUom(), isUncertain());
        }

        @Override
        public Scalar add(Scalar value) {
            Unit<?> thisUom = getUom();
            Unit<?> valueUom = value.getUom();
            boolean isUncertain = isUncertain() || value.isUncertain();
            boolean isFractional = value.isFractional();
            // Percent is excluded here because LongPercentScalar calls 150% fractional, which
            // would force a double. Skipping this case lets the percent-percent rule below keep
            // 150% + 25% as the long 175%.
            if (thisUom == valueUom && !thisUom.equals(NonSI.PERCENT)) {
                return isFractional ?
                        Scalar.of(getAsDouble() + value.getAsDouble(), thisUom, isUncertain) :
                        Scalar.of(LongMath.checkedAdd(getLong(), value.getAsLong()), thisUom, isUncertain);
            }
            // A plain number and a percent add their raw values and the result is in percent, so 5
            // + 20% gives 25%. A fractional right side such as 150% switches to doubles: 5 + 150%
            // gives 155.0%.
            if (thisUom.equals(Unit.ONE) && valueUom.equals(NonSI.PERCENT) ||
                    thisUom.equals(NonSI.PERCENT) && valueUom.equals(Unit.ONE)) {
                return isFractional ?
                        Scalar.of(getAsDouble() + value.getAsDouble(), NonSI.PERCENT, isUncertain) :
                        Scalar.of(LongMath.checkedAdd(getLong(), value.getAsLong()), NonSI.PERCENT, isUncertain);
            }
            // Both percent: the sum stays long unless the right side is a double, because
            // isFloatingPoint, unlike isFractional, ignores whole-hundred checks.
            if (thisUom.equals(NonSI.PERCENT) && valueUom.equals(NonSI.PERCENT) && !value.isFloatingPoint()) {
                return Scalar.of(LongMath.checkedAdd(getLong(), value.getAsLong()), NonSI.PERCENT, isUncertain);
            }
            // Otherwise work in the joint unit, staying with long arithmetic where possible
            Unit<?> jointUom = preferredJointUom(valueUom);
            // The long path needs this scalar to already be in the joint unit and the right side
            // to be whole and either unitless or in that unit. A unitless right side is added as a
            // raw count. Any other mix converts both sides to the joint unit as doubles.
            if (thisUom.equals(jointUom) && !isFractional && (valueUom.equals(Unit.ONE) || valueUom.equals(jointUom))) {
                return Scalar.of(LongMath.checkedAdd(getLong(), value.getAsLong()), jointUom, isUncertain);
            } else {
                return Scalar.of(asConvertedDouble(jointUom) + value.asConvertedDouble(jointUom), jointUom,
                        isUncertain);
            }
        }

        @Override
        public Scalar subtract(Scalar value) {
            Unit<?> thisUom = getUom();
            Unit<?> valueUom = value.getUom();
            boolean isUncertain = isUncertain() || value.isUncertain();
            boolean isFractional = value.isFractional();
            if (thisUom == valueUom && !thisUom.equals(NonSI.PERCENT)) {
                return isFractional ?
                        Scalar.of(getAsDouble() - value.getAsDouble(), thisUom, isUncertain) :
                        Scalar.of(LongMath.checkedSubtract(getLong(), value.getAsLong()), thisUom, isUncertain);
            }
            if (thisUom.equals(Unit.ONE) && valueUom.equals(NonSI.PERCENT) ||
                    thisUom.equals(NonSI.PERCENT) && valueUom.equals(Unit.ONE)) {
                return isFractional ?
                        Scalar.of(getAsDouble() - value.getAsDouble(), NonSI.PERCENT, isUncertain) :
                        Scalar.of(LongMath.checkedSubtract(getLong(), value.getAsLong()), NonSI.PERCENT, isUncertain);
            }
            if (thisUom.equals(NonSI.PERCENT) && valueUom.equals(NonSI.PERCENT) && !value.isFloatingPoint()) {
                return Scalar.of(LongMath.checkedSubtract(getLong(), value.getAsLong()), NonSI.PERCENT, isUncertain);
            }
            // Otherwise work in the joint unit, staying with long arithmetic where possible
            Unit<?> jointUom = preferredJointUom(valueUom);
            if (thisUom.equals(jointUom) && !isFractional && (valueUom.equals(Unit.ONE) || valueUom.equals(jointUom))) {
                return Scalar.of(LongMath.checkedSubtract(getLong(), value.getAsLong()), jointUom, isUncertain);
            } else {
                return Scalar.of(asConvertedDouble(jointUom) - value.asConvertedDouble(jointUom), jointUom,
                        isUncertain);
            }
        }

        @Override
        public Scalar multiplyBy(Scalar value) {
            Unit<?> leftUom = getUom();
            Unit<?> rightUom = value.getUom();
            boolean isUncertain = isUncertain() || value.isUncertain();
            boolean isFractional = value.isFractional();
            // Identical unit objects square the unit, so 3 m × 4 m gives 12 m². The fractional
            // branch's conversion into leftUom does nothing here, because the units are the same
            // object.
            if (leftUom == rightUom) {
                Unit<?> resultUom = leftUom.pow(2);
                return isFractional ?
                        Scalar.of(getAsDouble() * value.asConvertedDouble(leftUom), resultUom, isUncertain) :
                        Scalar.of(LongMath.checkedMultiply(getLong(), value.getAsLong()), resultUom, isUncertain);
            } else {
                // isUnitful is true for percent values too, so a percent right side lands in the
                // first branch unless the left is unitless. The isPercentage test keeps it out of
                // the squaring logic.
                boolean leftUnitless = !isUnitful();
                boolean rightUnitless = !value.isUnitful();

                if (!leftUnitless && !rightUnitless && !value.isPercentage()) {
                    // Units sharing a standard unit are treated as the same quantity, and the
                    // right side is converted into the left unit. For example, 2 km × 500 m gives
                    // 2 × 0.5 = 1.0 km².
                    if (leftUom.getStandardUnit().equals(rightUom.getStandardUnit())) {
                        Unit<?> resultUom = leftUom.pow(2);
                        // Long multiplication only when the units are equal, which here means
                        // equal but distinct objects, and the right side is whole; a km-by-m
                        // product always goes through doubles.
                        if (leftUom.equals(rightUom) && !isFractional) {
                            return Scalar.of(LongMath.checkedMultiply(getLong(), value.getAsLong()), resultUom,
                                    isUncertain);
                        } else {
                            return Scalar.of(getAsDouble() * value.asConvertedDouble(leftUom), resultUom, isUncertain);
                        }
                    }
                    // Different quantities multiply raw and the unit is their product, for example
                    // 3 m × 2 s gives 6 m·s. Converting into rightUom only matters for a
                    // fractional right side and does not change it.
                    Unit<?> resultUom = leftUom.times(rightUom);
                    return isFractional ?
                            Scalar.of(getAsDouble() * value.asConvertedDouble(rightUom), resultUom, isUncertain) :
                            Scalar.of(LongMath.checkedMultiply(getLong(), value.getAsLong()), resultUom, isUncertain);
                } else {
                    // A unitless or percentage right side keeps the left unit; otherwise the right unit is used
                    Unit<?> resultUom = rightUnitless || value.isPercentage() ? leftUom : rightUom;
                    // For a whole percent the long factor comes from the value converted to its
                    // non-percent unit rather than the raw percent count. A percent that is not a
                    // multiple of 100 is fractional and takes the double path instead, so 4 m ×
                    // 150% gives 4 × 1.5 = 6.0 m.
                    long rightLong = value.isPercentage() ?
                            value.convertUom(value.getNonPercentUom()).getAsLong() : value.getAsLong();
                    return isFractional ?
                            Scalar.of(getAsDouble() * value.asConvertedDouble(resultUom), resultUom, isUncertain) :
                            Scalar.of(LongMath.checkedMultiply(getLong(), rightLong), resultUom, isUncertain);
                }
            }
        }

        @Override
        public Scalar divideBy(Scalar value) {
            // Division for all long variants except percent and unitless is handled by
            // ScalarMathHelper.divideBy.
            return ScalarMathHelper.divideBy(this, value);
        }

        @Override
        public Scalar pow(Scalar exponent) {
            // An invalid exponent is returned as the result, so invalidity spreads through the
            // expression instead of throwing.
            if (!exponent.isValid()) {
                return exponent;
            }
            if (!exponent.isNumeric()) {
                throw new UnsupportedOperationException(
                        "A scalar of type " + this.getType().toString().toLowerCase() + " cannot be an exponent"
                );
            }
            boolean isUncertain = isUncertain() || exponent.isUncertain();
            // A fractional exponent makes the result a plain double with no unit. A percent
            // exponent is first read as a plain number, so 4 m ^ 150% gives 4 ^ 1.5 = 8.0.
            if (exponent.isFractional()) {
                return Scalar.of(Math.pow(getAsDouble(), exponent.asConvertedDouble(exponent.getNonPercentUom())),
                        Unit.ONE, isUncertain);
            } else {

                // A whole percent exponent is converted to its plain unit before the long is read,
                // so the percent count itself is not used as the power.
                long exp = exponent.convertUom(exponent.getNonPercentUom()).getAsLong();
                Unit<?> thisUom = getUom();
                // The unit is dropped when the exponent exceeds 1024, when this value has no unit,
                // or when the exponent carries a real unit. Otherwise the unit is raised as well,
                // so 3 m ^ 2 gives 9 m².
                Unit<?> resultUom = exp > 1024 || thisUom.equals(Unit.ONE) || exponent.isMoreUnitfulThanPercentages()
                        ? Unit.ONE
                        : thisUom.pow((int) exp);

                // This check runs before (int) exp is used for the long power; resultUom above is
                // already guarded by the 1024 test.
                if (exp > Integer.MAX_VALUE) {
                    throw new ArithmeticException("Power must be less than 2147483647");
                } else if (exp < 0) {
                    // A negative exponent cannot stay whole, so Math.pow gives a double: 2 ^ -1 is
                    // 0.5.
                    return Scalar.of(Math.pow(getLong(), exp), resultUom, isUncertain);
                } else {
                    // checkedPow throws ArithmeticException when the power leaves the long range,
                    // for example 10 ^ 19.
                    return Scalar.of(LongMath.checkedPow(getLong(), (int) exp), resultUom, isUncertain);
                }
            }
        }

        @Override
        public Scalar ceiling(Scalar significance, boolean negativeAwayFromZero) {
            Unit<?> thisUom = getUom();
            boolean isUncertain = isUncertain() || significance.isUncertain();
            // The significance is coerced into this value's non-percent unit. A whole significance
            // such as 5 uses the long overload, and 2.5 uses the double overload.
            final double sig = significance.asCoercedDouble(getNonPercentUom());
            if (DoubleMath.isMathematicalInteger(sig)) {
                return Scalar.of(ScalarMathHelper.ceiling(getLong(), DoubleMath.roundToLong(sig, RoundingMode.HALF_UP),
                        negativeAwayFromZero), thisUom, isUncertain);
            } else {
                return Scalar.of(ScalarMathHelper.ceiling(getLong(), sig, negativeAwayFromZero), thisUom, isUncertain);
            }
        }

        @Override
        public Scalar floor(Scalar significance, boolean negativeAwayFromZero) {
            Unit<?> thisUom = getUom();
            boolean isUncertain = isUncertain() || significance.isUncertain();
            final double sig = significance.asCoercedDouble(getNonPercentUom());
            if (DoubleMath.isMathematicalInteger(sig)) {
                return Scalar.of(ScalarMathHelper.floor(getLong(), DoubleMath.roundToLong(sig, RoundingMode.HALF_UP),
                        negativeAwayFromZero), thisUom, isUncertain);
            } else {
                return Scalar.of(ScalarMathHelper.floor(getLong(), sig, negativeAwayFromZero), thisUom, isUncertain);
            }
        }

        @Override
        public final Scalar round(int numberOfDigits) {
            // Rounds through the long overload of ScalarMathHelper.round, keeping unit and
            // uncertainty.
            return Scalar.of(ScalarMathHelper.round(getAsLong(), numberOfDigits), getUom(), isUncertain());
        }

        @Override
        public final Scalar castTo(PrimitiveType destinationType) {
            // LONG returns this and DOUBLE widens with the unit kept. BOOLEAN drops the unit and
            // is true only for positive values. Any other target throws the exception built by
            // castToFailException.
            switch (destinationType) {
                case LONG:
                    return this;
                case DOUBLE:
                    return Scalar.of(getAsDouble(), getUom(), isUncertain());
                case BOOLEAN:
                    return Scalar.of(isTrue(), isUncertain());
                default:
                    throw castToFailException(this.getType(), destinationType);
            }
        }

        @Override
        public int compareTo(@NotNull Scalar other) {
            // Two long scalars compare their raw longs when the units match or either side is
            // unitless. A plain 5 therefore ranks above 3 km without conversion, while 2 km
            // against 500 m is converted to a joint unit and compared as doubles.
            if (other instanceof LongScalar) {
                Unit<?> thisUom = getUom();
                Unit<?> otherUom = other.getUom();

                if (thisUom == otherUom || thisUom.equals(otherUom) || getUom().equals(Unit.ONE) ||
                        otherUom.equals(Unit.ONE)) {
                    return Long.compare(getLong(), other.getLong());
                } else {
                    Unit<?> jointUom = preferredJointUom(otherUom);
                    return ScalarMathHelper.doubleCompare(asConvertedDouble(jointUom), other.asConvertedDouble(jointUom));
                }
            } else {
                // Non-long operands compare from their own side and the sign is flipped, so
                // long-versus-double comparisons run in DoubleScalar.compareTo.
                return -other.compareTo(this);
            }
        }

        @Override
        public boolean isEqual(Scalar value, double tolerance) {
            // An invalid operand never equals anything, and this check comes before any unit or
            // value is read from it.
            if (value.getType() == PrimitiveType.INVALID) {
                return false;
            }

            Unit<?> thisUom = getUom();
            Unit<?> otherUom = value.getUom();

            // Values of different dimensions, such as metres and seconds, are unequal whatever the
            // tolerance.
            if (!thisUom.getDimension().equals(otherUom.getDimension())) {
                return false;
            }

            // This applies only when the other side is fractional and exactly one side is
            // infinite, or both are infinite with opposite signs. In that case an infinite
            // tolerance throws rather than deciding equality.
            if (value.isFractional() &&
                    (isInfinite() != value.isInfinite() ||
                            isInfinite() && (isNegative() != value.isNegative()))) {
                if (Double.isInfinite(tolerance)) {
                    throw new ArithmeticException(
                            "Infinite-tolerance comparison is indeterminate across scalars whose difference is " +
                                    "infinite"
                    );
                }
            }

            // Same unit and a whole right side compare as longs to avoid double rounding.
            // Everything else uses Guava fuzzyEquals in this unit, which rejects a negative
            // tolerance.
            if (thisUom.equals(otherUom) && !value.isFractional()) {
                return longsAreWithin(getLong(), value.getAsLong(), tolerance);
            } else {
                return DoubleMath.fuzzyEquals(getAsDouble(), value.asConvertedDouble(thisUom), tolerance);
            }
        }

        /**
         * Tests |first - second| ≤ tolerance without forming the difference, which could overflow
         * a long.
         */
        private static boolean longsAreWithin(long first, long second, double tolerance) {
            if (tolerance < 0.0) {
                throw new IllegalArgumentException("tolerance must be nonnegative");
            }

            // A tolerance wider than the whole range of long covers any two longs
            if (tolerance > 1.8446744073709552E19) {
                return true;
            }

            // Ordering the pair lets the test run one way only: whether min plus the tolerance
            // reaches max. (long) tolerance truncates, so with 5 and 8 a tolerance of 3.5 acts as
            // 3 and still reaches 8.
            long min = Math.min(first, second);
            long max = Math.max(first, second);

            // If the tolerance is greater than the range of the long, then cut it and the longs in half before doing the arithmetic
            if (tolerance > 9.223372036854776E18) {
                tolerance /= 2.0;
                min /= 2L;
                max /= 2L;
            }

            // Within tolerance if min + tolerance reaches max, or if that sum overflows
            return min + (long) tolerance >= max || min + (long) tolerance < min;

        }
    }

    // Double-backed numbers. The value field is read directly by the subclasses' certainty copies.
    abstract static class DoubleScalar extends NumericScalar {
        @SuppressWarnings("PackageVisibleField")
        final double value;

        DoubleScalar(double value, Unit<?> uom, boolean isUncertain) {
            // NaN is the one value that makes a double scalar invalid; infinities stay valid.
            super(PrimitiveType.DOUBLE, uom, isUncertain, !Double.isNaN(value));
            this.value = value;
        }

        @Override
        public final boolean isInfinite() {
            // True for positive and negative infinity, which then interact with the infinity
            // checks in LongScalar.isEqual.
            return Double.isInfinite(value);
        }

        @Override
        public final boolean isNegative() {
            // -0.0 < 0.0 is false, so negative zero is not negative, and NaN is not negative
            // either.
            return value < 0.0;
        }

        @Override
        public final boolean isTrue() {
            // NaN and both zeros are false; only values strictly above zero are true.
            return value > 0.0;
        }

        @Override
        public final Object getRawValue() {
            return value;
        }

        @Override
        public final double getDouble() {
            return value;
        }

        @Override
        public final boolean getAsBoolean() {
            return getDouble() > 0.0;
        }

        @Override
        public final double getAsDouble() {
            return getDouble();
        }

        @Override
        public final long getAsLong() {
            // Conversion to long goes through ScalarMathHelper.toLong, and castTo LONG uses it
            // too.
            return ScalarMathHelper.toLong(getDouble());
        }

        @Override
        public final Scalar assignUom(Unit<?> newUom) {
            // Identity check, as in the long branch: an equal but distinct unit object still
            // rebuilds the scalar.
            if (getUom() == newUom) {
                return this;
            } else {
                return Scalar.of(value, newUom, isUncertain());
            }
        }

        @Override
        public Scalar ceiling(Scalar significance, boolean negativeAwayFromZero) {
            Unit<?> thisUom = getUom();
            boolean isUncertain = isUncertain() || significance.isUncertain();
            // The significance is coerced into the non-percent unit. A whole significance is
            // passed as a long and any other as a double, while the value itself stays a double.
            final double sig = significance.asCoercedDouble(getNonPercentUom());
            if (DoubleMath.isMathematicalInteger(sig)) {
                return Scalar.of(ScalarMathHelper.ceiling(getDouble(),
                        DoubleMath.roundToLong(sig, RoundingMode.HALF_UP), negativeAwayFromZero), thisUom, isUncertain);
            } else {
                return Scalar.of(ScalarMathHelper.ceiling(getDouble(), sig, negativeAwayFromZero), thisUom, isUncertain);
            }
        }

        @Override
        public Scalar floor(Scalar significance, boolean negativeAwayFromZero) {
            Unit<?> thisUom = getUom();
            boolean isUncertain = isUncertain() || significance.isUncertain();
            final double sig = significance.asCoercedDouble(getNonPercentUom());
            if (DoubleMath.isMathematicalInteger(sig)) {
                return Scalar.of(ScalarMathHelper.floor(getDouble(), DoubleMath.roundToLong(sig, RoundingMode.HALF_UP),
                        negativeAwayFromZero), thisUom, isUncertain);
            } else {
                return Scalar.of(ScalarMathHelper.floor(getDouble(), sig, negativeAwayFromZero), thisUom, isUncertain);
            }
        }

        @Override
        public boolean isFractional() {
            return true;
        }

        @Override
        public boolean isFloatingPoint() {
            return true;
        }

        @Override
        public Scalar abs() {
            return Scalar.of(Math.abs(getDouble()), getUom(), isUncertain());
        }

        @Override
        public Scalar modulus(Scalar value) {
            Unit<?> thisUom = getUom();
            // Always double remainder after converting the divisor into this unit, so 7.5 m % 2 m
            // gives 1.5 m.
            return Scalar.of(getDouble() % value.asConvertedDouble(thisUom), thisUom,
                    isUncertain() || value.isUncertain());
        }

        @Override
        public Scalar increment() {
            // Steps to the next representable double, not by one: 1.0 becomes 1.0000000000000002.
            return Scalar.of(Math.nextUp(getDouble()), getUom(), isUncertain());
        }

        @Override
        public Scalar decrement() {
            // Steps down to the previous representable double, mirroring increment.
            return Scalar.of(Math.nextDown(getDouble()), getUom(), isUncertain());
        }

        @Override
        public Scalar add(Scalar value) {
            Unit<?> thisUom = getUom();
            Unit<?> valueUom = value.getUom();
            boolean isUncertain = isUncertain() || value.isUncertain();
            // Identical units add raw, and a plain number with a percent adds raw into percent, so
            // 0.5 + 20% gives 20.5%. Any other mix is converted into the joint unit first.
            if (thisUom == valueUom) {
                return Scalar.of(getAsDouble() + value.getAsDouble(), thisUom, isUncertain);
            }
            if (thisUom.equals(Unit.ONE) && valueUom.equals(NonSI.PERCENT) ||
                    thisUom.equals(NonSI.PERCENT) && valueUom.equals(Unit.ONE)) {
                return Scalar.of(getAsDouble() + value.getAsDouble(), NonSI.PERCENT, isUncertain);
            }
            Unit<?> jointUom = preferredJointUom(valueUom);
            return Scalar.of(asConvertedDouble(jointUom) + value.asConvertedDouble(jointUom), jointUom, isUncertain);
        }

        @Override
        public Scalar subtract(Scalar value) {
            Unit<?> thisUom = getUom();
            Unit<?> valueUom = value.getUom();
            boolean isUncertain = isUncertain() || value.isUncertain();
            if (thisUom == valueUom) {
                // Mirrors add, subtracting the right side in each of the same three cases.
                return Scalar.of(getAsDouble() - value.getAsDouble(), thisUom, isUncertain);
            }
            if (thisUom.equals(Unit.ONE) && valueUom.equals(NonSI.PERCENT) ||
                    thisUom.equals(NonSI.PERCENT) && valueUom.equals(Unit.ONE)) {
                return Scalar.of(getAsDouble() - value.getAsDouble(), NonSI.PERCENT, isUncertain);
            }
            Unit<?> jointUom = preferredJointUom(valueUom);
            return Scalar.of(asConvertedDouble(jointUom) - value.asConvertedDouble(jointUom), jointUom, isUncertain);
        }

        @Override
        public Scalar multiplyBy(Scalar value) {
            Unit<?> leftUom = getUom();
            Unit<?> rightUom = value.getUom();
            boolean isUncertain = isUncertain() || value.isUncertain();
            // Identical units square the unit, for example 1.5 m × 2 m gives 3.0 m².
            if (leftUom == rightUom) {
                return Scalar.of(getAsDouble() * value.asConvertedDouble(leftUom), leftUom.pow(2), isUncertain);
            }
            boolean leftUnitless = !isUnitful();
            boolean rightUnitless = !value.isUnitful();
            if (!leftUnitless && !rightUnitless) {
                // A percent right side scales the left value and keeps the left unit, so 10 m ×
                // 50% gives 10 × 0.5 = 5.0 m.
                if (value.isPercentage()) {
                    return Scalar.of(getAsDouble() * value.asConvertedDouble(leftUom), leftUom, isUncertain);
                }
                // Same standard unit: the right side is converted into the left unit and the unit
                // is squared. Unrelated units multiply raw into a product unit.
                if (leftUom.getStandardUnit().equals(rightUom.getStandardUnit())) {
                    return Scalar.of(getAsDouble() * value.asConvertedDouble(leftUom), leftUom.pow(2), isUncertain);
                }
                return Scalar.of(getAsDouble() * value.getAsDouble(), leftUom.times(rightUom), isUncertain);
            }
            // With a unitless side, the result takes the unit of the other side. A unitless double
            // times 50% stays in percent with the raw count, so 2.0 × 50% gives 100.0%.
            Unit<?> outputUnit = rightUnitless ? leftUom : rightUom;
            return Scalar.of(getAsDouble() * value.asConvertedDouble(outputUnit), outputUnit, isUncertain);
        }

        @Override
        public Scalar divideBy(Scalar value) {
            return ScalarMathHelper.divideBy(this, value);
        }

        @Override
        public Scalar pow(Scalar exponent) {
            if (!exponent.isValid()) {
                return exponent;
            }
            if (!exponent.isNumeric()) {
                throw new UnsupportedOperationException(
                        "A scalar of type " + this.getType().toString().toLowerCase() + " cannot be an exponent"
                );
            }
            boolean isUncertain = isUncertain() || exponent.isUncertain();
            if (exponent.isFractional()) {
                // A fractional exponent, including a percent that is not a whole hundred, gives a
                // unitless double.
                return Scalar.of(Math.pow(getDouble(), exponent.asConvertedDouble(exponent.getNonPercentUom())),
                        Unit.ONE, isUncertain);
            }
            long exp = exponent.convertUom(exponent.getNonPercentUom()).getAsLong();
            Unit<?> thisUom = getUom();
            // The unit is raised only when the exponent is at most 1024, this value has a unit,
            // and the exponent carries no real unit; otherwise the result is unitless. The 1024
            // bound also keeps (int) exp from being applied to huge exponents.
            Unit<?> resultUom = exp <= 1024 && !thisUom.equals(Unit.ONE) && !exponent.isMoreUnitfulThanPercentages()
                    ? thisUom.pow((int) exp)
                    : Unit.ONE;
            return Scalar.of(Math.pow(getDouble(), exp), resultUom, isUncertain);
        }

        @Override
        public final Scalar round(int numberOfDigits) {
            Unit<?> thisUom = getUom();
            boolean isUncertain = isUncertain();
            // Negative digit counts round through the double overload and the result is cast to
            // long, so rounding to tens or beyond yields a long scalar.
            if (numberOfDigits <= -1) {
                return Scalar.of((long) ScalarMathHelper.round(getAsDouble(), numberOfDigits), thisUom, isUncertain);
            }
            if (numberOfDigits < 1) {
                // Zero digits round half up, away from zero on ties, so 2.5 gives 3 and -2.5 gives
                // -3. The long is then passed through the long rounding overload, giving a
                // long-typed result.
                long value = DoubleMath.roundToLong(getAsDouble(), RoundingMode.HALF_UP);
                return Scalar.of(ScalarMathHelper.round(value, numberOfDigits), thisUom, isUncertain);
            }
            // Positive digit counts keep a double result.
            return Scalar.of(ScalarMathHelper.round(getAsDouble(), numberOfDigits), thisUom, isUncertain);
        }

        @Override
        public final Scalar castTo(PrimitiveType destinationType) {
            switch (destinationType) {
                case LONG:
                    // LONG conversion goes through getAsLong, and so through
                    // ScalarMathHelper.toLong, keeping the unit.
                    return Scalar.of(getAsLong(), getUom(), isUncertain());
                case DOUBLE:
                    return this;
                case BOOLEAN:
                    return Scalar.of(isTrue(), isUncertain());
                default:
                    throw castToFailException(this.getType(), destinationType);
            }
        }

        @Override
        public final int compareTo(@NotNull Scalar other) {
            // compareTypes decides first; only a zero result goes on to compare values.
            int typeCompare = compareTypes(other);
            if (typeCompare != 0) {
                return typeCompare;
            }
            Unit<?> thisUom = getUom();
            Unit<?> otherUom = other.getUom();
            // As in the long branch, matching units or a unitless side compare raw doubles, so 5.0
            // versus 3 km ranks 5 higher. Only two different real units are converted into a joint
            // unit.
            if (thisUom != otherUom && !thisUom.equals(otherUom) && !thisUom.equals(Unit.ONE) &&
                    !otherUom.equals(Unit.ONE)) {
                Unit<?> jointUom = preferredJointUom(otherUom);
                return ScalarMathHelper.doubleCompare(asConvertedDouble(jointUom), other.asConvertedDouble(jointUom));
            }
            return ScalarMathHelper.doubleCompare(getAsDouble(), other.getAsDouble());
        }

        @Override
        public final boolean isEqual(Scalar value, double tolerance) {
            if (value.getType() == PrimitiveType.INVALID) {
                return false;
            }
            Unit<?> thisUom = getUom();
            // Dimensions must match before values are compared in this unit with Guava
            // fuzzyEquals, which throws on a negative tolerance.
            return thisUom.getDimension().equals(value.getUom().getDimension()) &&
                    DoubleMath.fuzzyEquals(getDouble(), value.asConvertedDouble(thisUom), tolerance);
        }
    }

    // Double percentage whose raw value is the percent count, so 25% holds 25.0.
    static final class DoublePercentScalar extends DoubleScalar {
        DoublePercentScalar(double value, boolean isUncertain) {
            super(value, NonSI.PERCENT, isUncertain);
        }

        @Override
        protected Scalar doMakeCertain() {
            return new DoublePercentScalar(value, false);
        }

        @Override
        protected Scalar doMakeUncertain() {
            return new DoublePercentScalar(value, true);
        }

        @Override
        public double asConvertedDouble(Unit<?> newUom) {
            // Converting to any unit other than percent divides by 100, so 25% gives 0.25 whatever
            // target is named.
            return newUom.equals(NonSI.PERCENT) ? getAsDouble() : getAsDouble() / 100D;
        }

        @Override
        public Unit<?> getNonPercentUom() {
            return Unit.ONE;
        }

        @Override
        public boolean isUnitful() {
            return true;
        }

        @Override
        public boolean isPercentage() {
            return true;
        }

        @Override
        public boolean isAbsoluteTime() {
            return false;
        }

        @Override
        public Unit<?> preferredJointUom(Unit<?> otherUom) {
            // With a plain number the joint unit stays percent; with any other unit it becomes
            // that unit.
            return otherUom.equals(Unit.ONE) ? NonSI.PERCENT : otherUom;
        }

        @Override
        public Scalar multiplyBy(Scalar value) {
            // A unitful right side, percent included, receives this percentage as a fraction and
            // keeps its own unit, so 50% × 4 m gives 2.0 m and 50% × 50% gives 25.0%. A unitless
            // right side multiplies the raw count, so 50% × 3 gives 150.0%.
            if (value.isUnitful()) {
                return Scalar.of(value.getAsDouble() * getAsDouble() * 1e-2, value.getUom(),
                        isUncertain() || value.isUncertain());
            } else {
                return Scalar.of(getAsDouble() * value.getAsDouble(), getUom(), isUncertain() || value.isUncertain());
            }
        }

        @Override
        public Scalar divideBy(Scalar value) {
            return ScalarMathHelper.dividePercentage(this, value);
        }

        /**
         * For example, 50% ^ 2 is worked as 0.5 ^ 2 = 0.25 and then returned as 25%.
         */
        @Override
        public Scalar pow(Scalar exponent) {
            // Do the pow math in non-percentage units and convert back to percentages
            return convertUom(Unit.ONE).pow(exponent).convertUom(NonSI.PERCENT);
        }
    }

    // Double with unit ONE; isUnitful is false for it.
    static final class DoubleUnitlessScalar extends DoubleScalar {
        DoubleUnitlessScalar(double value, boolean isUncertain) {
            super(value, Unit.ONE, isUncertain);
        }

        @Override
        protected Scalar doMakeCertain() {
            return new DoubleUnitlessScalar(value, false);
        }

        @Override
        protected Scalar doMakeUncertain() {
            return new DoubleUnitlessScalar(value, true);
        }

        @Override
        public double asConvertedDouble(Unit<?> newUom) {
            // Multiplies by 100 only when percent is requested, so 0.25 becomes 25.0%.
            return newUom.equals(NonSI.PERCENT) ? getAsDouble() * 100 : getAsDouble();
        }

        @Override
        public Unit<?> getNonPercentUom() {
            return Unit.ONE;
        }

        @Override
        public boolean isUnitful() {
            return false;
        }

        @Override
        public boolean isPercentage() {
            return false;
        }

        @Override
        public boolean isAbsoluteTime() {
            return false;
        }

        @Override
        public Unit<?> preferredJointUom(Unit<?> otherUom) {
            // The joint unit is the other side's unit, so in add the unitless value is read in
            // that unit by asConvertedDouble, which leaves the number unchanged.
            return otherUom;
        }
    }

    // Double in an arbitrary unit. The unit itself is its non-percent unit.
    static final class DoubleUnitfulScalar extends DoubleScalar {

        DoubleUnitfulScalar(double value, Unit<?> uom, boolean isUncertain) {
            super(value, uom, isUncertain);
        }

        @Override
        protected Scalar doMakeCertain() {
            return new DoubleUnitfulScalar(value, getUom(), false);
        }

        @Override
        protected Scalar doMakeUncertain() {
            return new DoubleUnitfulScalar(value, getUom(), true);
        }

        @Override
        public double asConvertedDouble(Unit<?> newUom) {
            if (getUom() == newUom) {
                return getAsDouble();
            } else {
                // Conversion uses the JScience converter, so 1500 m to km gives 1.5. Incompatible
                // units make getConverterTo throw.
                return getUom().getConverterTo(newUom).convert(getAsDouble());
            }
        }

        @Override
        public Unit<?> getNonPercentUom() {
            return getUom();
        }

        @Override
        public boolean isUnitful() {
            return true;
        }

        @Override
        public boolean isPercentage() {
            return false;
        }

        @Override
        public boolean isAbsoluteTime() {
            return false;
        }
    }

    // Double nanoseconds marked as absolute time, which routes add and subtract to
    // ScalarTimeHelper.
    static final class DoubleNanosScalar extends DoubleScalar {
        DoubleNanosScalar(double value, boolean isUncertain) {
            super(value, NANOSECONDS, isUncertain);
        }

        @Override
        protected Scalar doMakeCertain() {
            return new DoubleNanosScalar(value, false);
        }

        @Override
        protected Scalar doMakeUncertain() {
            return new DoubleNanosScalar(value, true);
        }

        @Override
        public double asConvertedDouble(Unit<?> newUom) {
            if (getUom() == newUom) {
                return getAsDouble();
            } else {
                return getUom().getConverterTo(newUom).convert(getAsDouble());
            }
        }

        @Override
        public Unit<?> getNonPercentUom() {
            return NANOSECONDS;
        }

        @Override
        public boolean isUnitful() {
            return true;
        }

        @Override
        public boolean isPercentage() {
            return false;
        }

        @Override
        public boolean isAbsoluteTime() {
            return true;
        }

        @Override
        public Scalar add(Scalar value) {
            return ScalarTimeHelper.addToTime(this, value);
        }

        @Override
        public Scalar subtract(Scalar value) {
            return ScalarTimeHelper.subtractFromTime(this, value);
        }

        @Override
        public Scalar ceiling(Scalar significance, boolean negativeAwayFromZero) {
            boolean isUncertain = isUncertain() || significance.isUncertain();
            // The significance is converted exactly into NANOSECONDS rather than coerced, and it
            // must come out whole. One second becomes 1e9 and passes, while 0.5 ns throws.
            final double sig = significance.asConvertedDouble(NANOSECONDS);
            if (DoubleMath.isMathematicalInteger(sig)) {
                return Scalar.of(ScalarMathHelper.ceiling(getDouble(), DoubleMath.roundToLong(sig, RoundingMode.HALF_UP),
                        negativeAwayFromZero), NANOSECONDS, isUncertain);
            } else {
                throw new IllegalArgumentException("A scalar that represents absolute time must have a whole " +
                        "number as a significance to a ceiling operation");
            }
        }

        @Override
        public Scalar floor(Scalar significance, boolean negativeAwayFromZero) {
            boolean isUncertain = isUncertain() || significance.isUncertain();
            // Same rule as ceiling: a significance that is not a whole number of nanoseconds
            // throws IllegalArgumentException.
            final double sig = significance.asConvertedDouble(NANOSECONDS);
            if (DoubleMath.isMathematicalInteger(sig)) {
                return Scalar.of(ScalarMathHelper.floor(getDouble(), DoubleMath.roundToLong(sig, RoundingMode.HALF_UP),
                        negativeAwayFromZero), NANOSECONDS, isUncertain);
            } else {
                throw new IllegalArgumentException("A scalar that represents absolute time must have a whole " +
                        "number as a significance to a floor operation");
            }
        }
    }

    // Long percent holding the percent count, so 150% stores 150.
    static final class LongPercentScalar extends LongScalar {
        LongPercentScalar(long value, boolean isUncertain) {
            super(value, NonSI.PERCENT, isUncertain);
        }

        @Override
        protected Scalar doMakeCertain() {
            return new LongPercentScalar(value, false);
        }

        @Override
        protected Scalar doMakeUncertain() {
            return new LongPercentScalar(value, true);
        }

        @Override
        public double asConvertedDouble(Unit<?> newUom) {
            return newUom.equals(NonSI.PERCENT) ? getAsDouble() : getAsDouble() / 100D;
        }

        @Override
        public boolean isFractional() {
            // Fractional unless a whole multiple of 100. 200% reads as the plain number 2 and is
            // whole, while 150% is fractional, which sends it down the double paths of the generic
            // long arithmetic.
            return getAsLong() % 100 != 0;
        }

        @Override
        public boolean isFloatingPoint() {
            // Never floating point, so the percent-percent long path in LongScalar.add and
            // subtract accepts it.
            return false;
        }

        @Override
        public Unit<?> getNonPercentUom() {
            return Unit.ONE;
        }

        @Override
        public boolean isUnitful() {
            return true;
        }

        @Override
        public boolean isPercentage() {
            return true;
        }

        @Override
        public boolean isAbsoluteTime() {
            return false;
        }

        @Override
        public Unit<?> preferredJointUom(Unit<?> otherUom) {
            // Same joint-unit rule as DoublePercentScalar: plain numbers join in percent, and
            // other units win.
            return otherUom.equals(Unit.ONE) ? NonSI.PERCENT : otherUom;
        }

        @Override
        public Scalar multiplyBy(Scalar value) {
            boolean isUncertain = isUncertain() || value.isUncertain();
            if (value.isUnitful()) {
                // A unitful right side always goes through doubles scaled by 1/100, so 25% × 8 m
                // gives 2.0 m. A unitless right side multiplies the raw count, so 25% × 3 gives
                // the long 75% and 25% × 1.5 gives 37.5%.
                return Scalar.of(value.getAsDouble() * getAsDouble() * 1e-2, value.getUom(), isUncertain);
            } else {
                return value.isFractional() ?
                        Scalar.of(getAsDouble() * value.getAsDouble(), getUom(), isUncertain) :
                        Scalar.of(getAsLong() * value.getAsLong(), getUom(), isUncertain);
            }
        }

        @Override
        public Scalar divideBy(Scalar value) {
            return ScalarMathHelper.dividePercentage(this, value);
        }

        /**
         * For example, 200% ^ 2 is worked as 2 ^ 2 = 4 and then returned as 400%.
         */
        @Override
        public Scalar pow(Scalar exponent) {
            // Do the pow math in non-percentage units and convert back to percentages
            return convertUom(Unit.ONE).pow(exponent).convertUom(NonSI.PERCENT);
        }
    }

    // Long with unit ONE. Its own multiplyBy, divideBy and pow replace the generic long versions.
    static final class LongUnitlessScalar extends LongScalar {
        LongUnitlessScalar(long value, boolean isUncertain) {
            super(value, Unit.ONE, isUncertain);
        }

        @Override
        protected Scalar doMakeCertain() {
            return new LongUnitlessScalar(value, false);
        }

        @Override
        protected Scalar doMakeUncertain() {
            return new LongUnitlessScalar(value, true);
        }

        @Override
        public double asConvertedDouble(Unit<?> newUom) {
            return newUom.equals(NonSI.PERCENT) ? getAsDouble() * 100 : getAsDouble();
        }

        @Override
        public Unit<?> getNonPercentUom() {
            return Unit.ONE;
        }

        @Override
        public boolean isUnitful() {
            return false;
        }

        @Override
        public boolean isPercentage() {
            return false;
        }

        @Override
        public boolean isAbsoluteTime() {
            return false;
        }

        @Override
        public Unit<?> preferredJointUom(Unit<?> otherUom) {
            return otherUom;
        }

        // The result takes its unit from the right hand side
        @Override
        public Scalar multiplyBy(Scalar value) {
            // A fractional right side is read in its non-percent unit, so 3 × 150% gives 3 × 1.5 =
            // 4.5 with no unit. A whole right side multiplies the raw long and keeps the right
            // unit, so 3 × 4 m gives 12 m and 3 × 200% gives 600%.
            Unit<?> rightUom = value.getNonPercentUom();
            boolean isUncertain = isUncertain() || value.isUncertain();
            return value.isFractional() ?
                    Scalar.of(getAsDouble() * value.asConvertedDouble(rightUom), rightUom, isUncertain) :
                    Scalar.of(LongMath.checkedMultiply(getLong(), value.getAsLong()), value.getUom(), isUncertain);
        }

        @Override
        public Scalar divideBy(Scalar value) {
            // Always double division by the right side in its non-percent unit; the unit is the
            // reciprocal of that unit. For example, 6 ÷ 4 m gives 1.5 per metre, and 6 ÷ 50% gives
            // 6 ÷ 0.5 = 12.0.
            Unit<?> rightUom = value.getNonPercentUom();
            boolean isUncertain = isUncertain() || value.isUncertain();
            return Scalar.of(getAsDouble() / value.asConvertedDouble(rightUom), Unit.ONE.divide(rightUom), isUncertain);
        }

        @Override
        public Scalar pow(Scalar exponent) {
            if (!exponent.isValid()) {
                return exponent;
            }
            if (!exponent.isNumeric()) {
                throw new UnsupportedOperationException(
                        "A scalar of type " + this.getType().toString().toLowerCase() + " cannot be an exponent"
                );
            }
            boolean isUncertain = isUncertain() || exponent.isUncertain();
            // Fractional or negative exponents give a unitless double, so 2 ^ -1 is 0.5 and 4 ^
            // 0.5 is 2.0.
            if (exponent.isFractional() || exponent.isNegative()) {
                return Scalar.of(Math.pow(getAsDouble(), exponent.asConvertedDouble(exponent.getNonPercentUom())),
                        Unit.ONE, isUncertain);
            } else { // Exponent is a non-negative integer
                // A whole-valued percent exponent such as 200% passes the fractional check, so
                // it is converted to its plain value here.
                long elong = exponent.convertUom(exponent.getNonPercentUom()).getAsLong();
                // The bound comes before the int cast, and checkedPow then throws if the result
                // leaves the long range, for example 2 ^ 64. The result never carries a unit.
                if (elong > Integer.MAX_VALUE) {
                    throw new ArithmeticException("Power must be less than 2147483647");
                } else {
                    return Scalar.of(LongMath.checkedPow(getLong(), ((int) elong)), Unit.ONE, isUncertain);
                }
            }
        }
    }

    // Long in an arbitrary unit, relying on LongScalar for all arithmetic.
    static final class LongUnitfulScalar extends LongScalar {
        LongUnitfulScalar(long value, Unit<?> uom, boolean isUncertain) {
            super(value, uom, isUncertain);
        }

        @Override
        protected Scalar doMakeCertain() {
            return new LongUnitfulScalar(value, getUom(), false);
        }

        @Override
        protected Scalar doMakeUncertain() {
            return new LongUnitfulScalar(value, getUom(), true);
        }

        @Override
        public double asConvertedDouble(Unit<?> newUom) {
            if (getUom() == newUom) {
                return getAsDouble();
            } else {
                // JScience conversion as in DoubleUnitfulScalar; a unit change usually produces a
                // non-whole double, for example 1500 m to km gives 1.5.
                return getUom().getConverterTo(newUom).convert(getAsDouble());
            }
        }

        @Override
        public Unit<?> getNonPercentUom() {
            return getUom();
        }

        @Override
        public boolean isUnitful() {
            return true;
        }

        @Override
        public boolean isPercentage() {
            return false;
        }

        @Override
        public boolean isAbsoluteTime() {
            return false;
        }
    }

    // Long nanoseconds marked as absolute time. Addition and subtraction go to ScalarTimeHelper.
    static final class LongNanosScalar extends LongScalar {
        LongNanosScalar(long value, boolean isUncertain) {
            super(value, NANOSECONDS, isUncertain);
        }

        @Override
        protected Scalar doMakeCertain() {
            return new LongNanosScalar(value, false);
        }

        @Override
        protected Scalar doMakeUncertain() {
            return new LongNanosScalar(value, true);
        }

        @Override
        public double asConvertedDouble(Unit<?> newUom) {
            if (getUom() == newUom) {
                return getAsDouble();
            } else {
                return getUom().getConverterTo(newUom).convert(getAsDouble());
            }
        }

        @Override
        public Unit<?> getNonPercentUom() {
            return NANOSECONDS;
        }

        @Override
        public boolean isUnitful() {
            return true;
        }

        @Override
        public boolean isPercentage() {
            return false;
        }

        @Override
        public boolean isAbsoluteTime() {
            return true;
        }

        @Override
        public Scalar add(Scalar value) {
            return ScalarTimeHelper.addToTime(this, value);
        }

        @Override
        public Scalar subtract(Scalar value) {
            return ScalarTimeHelper.subtractFromTime(this, value);
        }

        @Override
        public Scalar ceiling(Scalar significance, boolean negativeAwayFromZero) {
            boolean isUncertain = isUncertain() || significance.isUncertain();
            // The significance must convert exactly to a whole number of nanoseconds, for example
            // 1 ms becomes 1,000,000. Anything else throws.
            final double sig = significance.asConvertedDouble(NANOSECONDS);
            if (DoubleMath.isMathematicalInteger(sig)) {
                return Scalar.of(ScalarMathHelper.ceiling(getLong(), DoubleMath.roundToLong(sig, RoundingMode.HALF_UP),
                        negativeAwayFromZero), NANOSECONDS, isUncertain);
            } else {
                throw new IllegalArgumentException("A scalar that represents absolute time must have a whole " +
                        "number as a significance to a ceiling operation");
            }
        }

        @Override
        public Scalar floor(Scalar significance, boolean negativeAwayFromZero) {
            boolean isUncertain = isUncertain() || significance.isUncertain();
            // Same whole-nanosecond requirement as ceiling, followed by the long floor overload.
            final double sig = significance.asConvertedDouble(NANOSECONDS);
            if (DoubleMath.isMathematicalInteger(sig)) {
                return Scalar.of(ScalarMathHelper.floor(getLong(), DoubleMath.roundToLong(sig, RoundingMode.HALF_UP),
                        negativeAwayFromZero), NANOSECONDS, isUncertain);
            } else {
                throw new IllegalArgumentException("A scalar that represents absolute time must have a whole " +
                        "number as a significance to a floor operation");
            }
        }

        @Override
        public int compareTo(Scalar other) {
            // Two absolute times compare directly by their raw nanosecond values
            if (other instanceof LongNanosScalar) {
                return Long.compare(value, ((LongNanosScalar) other).value);
            }
            // Every other operand, including nanosecond doubles, goes through the unit-aware
            // comparison in LongScalar.
            return super.compareTo(other);
        }
    }
}
