/*
 * Represents a scalar with no usable value, held as two shared instances that differ only in
 * uncertainty and hand back each other when certainty changes. Type checks answer false, the getAs
 * accessors throw ClassCastException, and arithmetic throws UnsupportedOperationException, mostly
 * built by invalidCannot. The exception is pow, which returns the same instance unless the
 * exponent is a string. Equality holds against any invalid scalar, and ordering comes only from
 * comparing types.
 */
package com.telderix.appserver.data.scalar;

import javax.measure.unit.Unit;

import org.jetbrains.annotations.NotNull;

abstract class InvalidScalar extends Scalar {
    /**
     * Making it uncertain yields UNCERTAIN and making it certain yields itself, so changing
     * certainty never creates a new object.
     */
    public static final InvalidScalar CERTAIN = new InvalidScalar(false) {
        @Override
        protected Scalar doMakeUncertain() {
            return UNCERTAIN;
        }

        @Override
        protected Scalar doMakeCertain() {
            return this;
        }
    };

    public static final InvalidScalar UNCERTAIN = new InvalidScalar(true) {
        @Override
        protected Scalar doMakeCertain() {
            return CERTAIN;
        }

        @Override
        protected Scalar doMakeUncertain() {
            return this;
        }
    };

    private InvalidScalar(boolean isUncertain) {
        // The last base-constructor flag is false here, where BooleanScalar passes true.
        super(PrimitiveType.INVALID, Unit.ONE, isUncertain, false);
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
    public boolean isNumeric() {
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
    public boolean isInfinite() {
        return false;
    }

    @Override
    public boolean isEqual(Scalar other, double tolerance) {
        // Tolerance is ignored: CERTAIN and UNCERTAIN equal each other, and no other scalar equals
        // either.
        return other instanceof InvalidScalar;
    }

    @Override
    public int compareTo(@NotNull Scalar other) {
        // No value is compared; the result comes from compareTypes alone.
        return compareTypes(other);
    }

    @Override
    public Scalar assignUom(Unit<?> newUom) {
        // Unit changes are ignored and return the same instance, which keeps the unit ONE.
        return this;
    }

    @Override
    public Scalar coerceUom(Unit<?> newUom) {
        return this;
    }

    @Override
    public boolean getAsBoolean() {
        // The getAs accessors throw rather than invent a value; each message names the requested
        // type and the INVALID type.
        throw new ClassCastException("A boolean cannot be coerced from a " + Scalar.class.getSimpleName() + " of type '"
                + getType() + "'");
    }

    @Override
    public double getAsDouble() {
        throw new ClassCastException("A double cannot be coerced from a " + Scalar.class.getSimpleName() + " of type '"
                + getType() + "'");
    }

    @Override
    public long getAsLong() {
        throw new ClassCastException("A long cannot be coerced from a " + Scalar.class.getSimpleName() + " of type '"
                + getType() + "'");
    }

    @Override
    public Number getAsNumber() {
        throw new ClassCastException("A number cannot be coerced from a " + Scalar.class.getSimpleName() + " of type '"
                + getType() + "'");
    }

    @Override
    public Object getRawValue() {
        // Null stands for the missing value, so callers of getRawValue must allow for it.
        return null;
    }

    @Override
    public String serializeToString() {
        return "<invalid>";
    }

    @Override
    public int valueHash() {
        // A constant, so both instances, which isEqual treats as equal, hash alike whatever their
        // uncertainty.
        return 123456;
    }

    @Override
    public Scalar abs() {
        throw new UnsupportedOperationException("The absolute value of an invalid scalar cannot be determined");
    }

    @Override
    public Scalar add(Scalar value) {
        throw invalidCannot("be added to a scalar of type " + value.getType());
    }

    @Override
    public Scalar subtract(Scalar value) {
        throw invalidCannot("have a scalar of type " + value.getType() + " subtracted from it");
    }

    @Override
    public Scalar modulus(Scalar value) {
        throw invalidCannot("modulo a scalar of type " + value.getType());
    }

    @Override
    public Scalar divideBy(Scalar value) {
        throw invalidCannot("be divided by a scalar of type " + value.getType());
    }

    @Override
    public Scalar multiplyBy(Scalar value) {
        throw invalidCannot("be multiplied by a scalar of type " + value.getType());
    }

    @Override
    public Scalar pow(Scalar exponent) {
        // A non-string exponent passes the invalid scalar through, for example INVALID pow 2
        // returns this with its uncertainty unchanged.
        if (exponent.isString()) {
            throw invalidCannot("be exponentiated by a string");
        }
        return this;
    }

    @Override
    public Scalar root(Scalar value) {
        throw invalidCannot("be exponentiated (via root()) by a scalar of type " + value.getType());
    }

    @Override
    public Scalar ceiling(Scalar significance, boolean negativeAwayFromZero) {
        throw invalidCannot("be ceilinged by a scalar of type " + significance.getType());
    }

    @Override
    public Scalar floor(Scalar significance, boolean negativeAwayFromZero) {
        throw invalidCannot("be floored by a scalar of type " + significance.getType());
    }

    @Override
    public Scalar round(int numberOfDigits) {
        throw invalidCannot("be rounded");
    }

    @Override
    public Scalar increment() {
        throw invalidCannot("be incremented");
    }

    @Override
    public Scalar decrement() {
        throw invalidCannot("be decremented");
    }

    /**
     * Returns the exception instead of throwing it, so callers write throw invalidCannot(...) and
     * the compiler sees that the method ends there.
     */
    static RuntimeException invalidCannot(String message) {
        return new UnsupportedOperationException("An invalid scalar cannot " + message);
    }

    @Override
    public String toFormula() {
        return "SCALAR.INVALID";
    }
}
