package com.telderix.appserver.data.scalar;

import com.google.common.primitives.Doubles;

import javax.annotation.Nonnull;
import javax.measure.unit.NonSI;
import javax.measure.unit.Unit;

/**
 * Boolean single value scalar type.
 */
final class BooleanScalar extends Scalar {
    /**
     * Indexed as (certain ? 2 : 0) + (value ? 1 : 0): slots 0 and 1 are uncertain false/true,
     * slots 2 and 3 are certain false/true. increment, doMakeCertain and doMakeUncertain depend on
     * this order.
     */
    private static final BooleanScalar[] INSTANCES = {
            new BooleanScalar(false, false), // uncertain
            new BooleanScalar(true, false),  // uncertain
            new BooleanScalar(false, true),
            new BooleanScalar(true, true)
    };

    /**
     * Same index layout as INSTANCES, so longify maps each boolean to 0 or 1 with the same
     * certainty. Note that Scalar.of takes an uncertainty flag here, not a certainty flag.
     */
    private static final Scalar[] LONG_INSTANCES = {
            Scalar.of(0L, Unit.ONE, true),  // uncertain
            Scalar.of(1L, Unit.ONE, true),  // uncertain
            Scalar.of(0L, Unit.ONE, false),
            Scalar.of(1L, Unit.ONE, false)
    };

    private final boolean value;


    private BooleanScalar(boolean value, boolean certainty) {
        // The constructor takes certainty, but the superclass expects uncertainty, hence the
        // negation.
        super(PrimitiveType.BOOLEAN, Unit.ONE, !certainty, true);

        this.value = value;
    }

    static BooleanScalar ofTrue() {
        return INSTANCES[3];
    }

    static BooleanScalar ofFalse() {
        return INSTANCES[2];
    }

    /**
     * Gives the long equivalent (0 or 1, same uncertainty) used when a boolean meets a non-boolean
     * operand.
     */
    Scalar longify() {
        return LONG_INSTANCES[(isUncertain() ? 0 : 2) + (value ? 1 : 0)];
    }

    @Override
    public int valueHash() {
        // Hashes as the double 0.0 or 1.0, so a boolean hashes like the equal numeric value.
        return Doubles.hashCode(getBoolean() ? 1.0 : 0.0);
    }

    @Override
    public Object getRawValue() {
        return getBoolean();
    }

    @Override
    public boolean isBoolean() {
        return true;
    }

    @Override
    public double getAsDouble() {
        return getBoolean() ? 1 : 0;
    }

    @Override
    public Number getAsNumber() {
        return getAsLong();
    }

    @Override
    public long getAsLong() {
        return getBoolean() ? 1 : 0;
    }

    @Override
    public boolean getAsBoolean() {
        return getBoolean();
    }

    @Override
    public boolean getBoolean() {
        return value;
    }

    @Override
    protected BooleanScalar doMakeCertain() {
        // Returns the shared certain instance with the same value. No new object is ever
        // allocated.
        return INSTANCES[2 + (value ? 1 : 0)];
    }

    @Override
    protected BooleanScalar doMakeUncertain() {
        return INSTANCES[value ? 1 : 0];
    }

    @Override
    public boolean isTrue() {
        return getBoolean();
    }

    @Override
    public boolean isFalse() {
        return !getBoolean();
    }

    @Override
    public Scalar castTo(PrimitiveType destinationType) {
        switch (destinationType) {
            case BOOLEAN:
                return this;
            case LONG:
                // The cast results are always certain, even when this scalar is uncertain.
                return Scalar.of(getAsLong(), Unit.ONE);
            case DOUBLE:
                return Scalar.of(getAsDouble(), Unit.ONE);
            default:
                throw castToFailException(getType(), destinationType);
        }
    }

    @Override
    public Scalar abs() {
        return this;
    }

    @Override
    public Scalar add(Scalar value) {
        return value.isBoolean() ?
                // OR
                of(getBoolean() || value.getAsBoolean(), isUncertain() || value.isUncertain()) :
                // Otherwise add it as if it was a long
                longify().add(value);
    }

    @Override
    public Scalar subtract(Scalar value) {
        return value.isBoolean() ?
                // false is "0", true is "1", so the result is true only for true minus false
                of(getBoolean() && !value.getAsBoolean(), isUncertain() || value.isUncertain()) :
                // Otherwise subtract it as if it was a long
                longify().subtract(value);
    }

    @Override
    public Scalar multiplyBy(Scalar value) {
        // false is "0", true is "1", so AND produces the same effect as multiplying both
        return value.isBoolean() ? of(getBoolean() && value.getAsBoolean(), isUncertain() || value.isUncertain()) :
                longify().multiplyBy(value);
    }

    @Override
    public Scalar divideBy(Scalar value) {
        // false/false is NAN, false/true is 0, true/false is Infinity, true/true is 1
        if (value.isBoolean()) {
            if (value.getAsBoolean()) {
                // Dividing by true won't change anything except the uncertainty
                return withUncertainty(isUncertain() || value.isUncertain());
            } else {
                // Dividing by false ignores uncertainty on both sides: true/false gives INF and
                // false/false gives NAN.
                return getBoolean() ? Scalar.INF : Scalar.NAN;
            }
        }

        // Otherwise divide as a long
        return longify().divideBy(value);
    }

    @Override
    public Scalar modulus(Scalar value) {
        // anything % true is false, anything % false is undefined
        if (value.isBoolean()) {
            if (value.getAsBoolean()) {
                // Everything mod 1 is 0 (false)
                return ofFalse().withUncertainty(isUncertain() || value.isUncertain());
            } else {
                // Can't do mod 0! this is an illegal operation
                throw new ArithmeticException("/ by zero");
            }
        }
        return longify().modulus(value);
    }

    @Override
    public Scalar ceiling(Scalar significance, boolean negativeAwayFromZero) {
        // For boolean ceiling would be the same as an AND, anything less than "true" goes to false
        return of(getBoolean() && significance.getAsBoolean(), isUncertain() || significance.isUncertain());
    }

    @Override
    public Scalar floor(Scalar significance, boolean negativeAwayFromZero) {
        // For boolean floor would be the same as an AND, anything less than "true" goes to false
        return of(getBoolean() && significance.getAsBoolean(), isUncertain() || significance.isUncertain());
    }

    @Override
    public Scalar pow(Scalar exponent) {
        // true to any power is true; false becomes true only for a false (zero) exponent
        if (exponent.getType() != PrimitiveType.BOOLEAN) {
            return longify().pow(exponent);
        }
        // Equals value OR NOT exponent, so true^x = true, false^false = true, and false^true =
        // false.
        return of(getBoolean() || !exponent.getAsBoolean(), isUncertain() || exponent.isUncertain());
    }

    @Override
    public Scalar root(Scalar value) {
        // an OR works for this
        return of(getBoolean() || value.getAsBoolean(), isUncertain() || value.isUncertain());
    }

    @Override
    public Scalar increment() {
        // Flips the value, keeping the uncertainty
        return INSTANCES[(isUncertain() ? 0 : 2) + (value ? 0 : 1)];
    }

    @Override
    public Scalar decrement() {
        // Flipping the value is the same in both directions
        return increment();
    }

    @Override
    public Scalar round(int numberOfDigits) {
        return this;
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
    public boolean isInfinite() {
        return false;
    }

    @Override
    public boolean isNegative() {
        return false;
    }

    @Override
    public boolean isString() {
        return false;
    }

    @Override
    public boolean isNumeric() {
        return true;
    }

    @Override
    public boolean isTime() {
        return false;
    }

    @Override
    public Scalar assignUom(Unit<?> newUom) {
        return this;
    }

    @Override
    public Scalar coerceUom(Unit<?> newUom) {
        return this;
    }

    @Override
    public double asConvertedDouble(Unit<?> uom) {
        // A percent target scales true to 100. Every other unit, including ones unrelated to ONE,
        // returns the raw 0 or 1.
        return uom.equals(NonSI.PERCENT) ? 100 * getAsDouble() : getAsDouble();
    }

    @Override
    public boolean isEqual(Scalar other, double tolerance) {
        if (!other.isNumeric()) {
            return false;
        }
        // Compares as a double in the other operand's unit, so true equals a numeric 1 within
        // tolerance.
        return of(getAsDouble(), other.getUom()).isEqual(other, tolerance);
    }

    @Override
    public int compareTo(@Nonnull Scalar other) {
        // Scalars of different comparison groups are ordered by type before any value is compared.
        int typeCompare = compareTypes(other);
        if (typeCompare != 0) {
            return typeCompare;
        }

        // Coerce the value to this type's UOM
        return Double.compare(getAsDouble(), other.asCoercedDouble(getUom()));
    }

    @Override
    public String serializeToString() {
        return getBoolean() ? "true" : "false";
    }
}
