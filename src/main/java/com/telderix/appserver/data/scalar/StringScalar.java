/*
 * Holds text as a Scalar. It supports concatenation with other string scalars, substring
 * containment, exact equality, lexicographic ordering and quoting into a formula. Arithmetic,
 * rounding and sign operations throw UnsupportedOperationException, and numeric or boolean
 * coercion throws ClassCastException. Changing the uncertainty builds a new instance with the same
 * text rather than modifying this one.
 */
package com.telderix.appserver.data.scalar;

import javax.measure.unit.Unit;

import org.jetbrains.annotations.NotNull;

class StringScalar extends Scalar {
  @NotNull
  final String value;

  StringScalar(@NotNull String value, boolean isUncertain) {
    super(PrimitiveType.STRING, ScalarUnits.STRING, isUncertain, true);
    this.value = value;
  }

  @Override
  protected Scalar doMakeCertain() {
    return new StringScalar(value, false);
  }

  @Override
  protected Scalar doMakeUncertain() {
    return new StringScalar(value, true);
  }

  /**
   * Throws instead of returning. The RuntimeException return type lets callers write "throw
   * stringCannot(...)" so the compiler sees each such method end there.
   */
  static RuntimeException stringCannot(String operation) {
    throw new UnsupportedOperationException("A string scalar cannot " + operation);
  }

  @Override
  public boolean contains(Scalar value) {
    // Checks for a substring: "abcdef" contains "cde". Values that are not strings fall back to
    // the base class check.
    if (value instanceof StringScalar) {
      return this.value.contains(((StringScalar)value).value);
    }
    return super.contains(value);
  }

  @Override
  public boolean isEqual(Scalar value, double tolerance) {
    // The tolerance is ignored. A match needs a case-sensitive, exactly equal StringScalar.
    return value instanceof StringScalar && this.value.equals(value.getString());
  }

  @Override
  public Scalar assignUom(Unit<?> newUom) {
    // Strings carry no units, so the scalar is returned unchanged
    return this;
  }

  @Override
  public Object getRawValue() {
    return value;
  }

  @Override
  public String getString() {
    return value;
  }

  @Override
  public int valueHash() {
    return value.hashCode();
  }

  @Override
  public Scalar abs() {
    throw new UnsupportedOperationException("The absolute value of a string scalar cannot be determined");
  }

  @Override
  public Scalar add(Scalar value) {
    // Concatenates the two strings, so "ab" plus "cd" gives "abcd", uncertain if either side is.
    if (value.isString()) {
      return Scalar.of(getString() + value.getString(), isUncertain() || value.isUncertain());
    }
    throw stringCannot("be added to a scalar of type " + value.getType());
  }

  @Override
  public Scalar subtract(Scalar value) {
    throw stringCannot("have a scalar of type " + value.getType() + " subtracted from it");
  }

  @Override
  public Scalar modulus(Scalar value) {
    throw stringCannot("modulo a scalar of type " + value.getType());
  }

  @Override
  public Scalar divideBy(Scalar value) {
    throw stringCannot("be divided by a scalar of type " + value.getType());
  }

  @Override
  public Scalar multiplyBy(Scalar value) {
    throw stringCannot("be multiplied by a scalar of type " + value.getType());
  }

  @Override
  public Scalar pow(Scalar exponent) {
    throw stringCannot("be exponentiated by a scalar of type " + exponent.getType());
  }

  @Override
  public Scalar root(Scalar value) {
    throw stringCannot("be exponentiated (via root()) by a scalar of type " + value.getType());
  }

  @Override
  public Scalar ceiling(Scalar significance, boolean negativeAwayFromZero) {
    throw stringCannot("be ceilinged by a scalar of type " + significance.getType());
  }

  @Override
  public Scalar floor(Scalar significance, boolean negativeAwayFromZero) {
    throw stringCannot("be floored by a scalar of type " + significance.getType());
  }

  @Override
  public Scalar round(int numberOfDigits) {
    throw stringCannot("be rounded");
  }

  @Override
  public Scalar increment() {
    throw stringCannot("be incremented");
  }

  @Override
  public Scalar decrement() {
    throw stringCannot("be decremented");
  }

  /**
   * @return true if this is a fractional scalar, false if it's an integer
   *         Note that this has nothing to do with whether it has units (percentage)
   */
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
  public boolean isNumeric() {
    return false;
  }

  @Override
  public boolean isNegative() {
    return false;
  }

  @Override
  public boolean isString() {
    return true;
  }

  @Override
  public boolean getAsBoolean() {
    throw new ClassCastException("A boolean cannot be coerced from a " + Scalar.class.getSimpleName() + " of type '" + getType() + "'");
  }

  @Override
  public double getAsDouble() {
    throw new ClassCastException("A double cannot be coerced from a " + Scalar.class.getSimpleName() + " of type '" + getType() + "'");
  }

  @Override
  public long getAsLong() {
    throw new ClassCastException("A long cannot be coerced from a " + Scalar.class.getSimpleName() + " of type '" + getType() + "'");
  }

  @Override
  public Number getAsNumber() {
    throw new ClassCastException("A number cannot be coerced from a " + Scalar.class.getSimpleName() + " of type '" + getType() + "'");
  }

  @Override
  public boolean isTrue() {
    // Matching ignores case, so "T" and "Y" count as true, but "yes" does not.
    return value.equalsIgnoreCase("true") || value.equalsIgnoreCase("t") || value.equalsIgnoreCase("y");
  }

  @Override
  public boolean isFalse() {
    // A string that matches neither list, such as "maybe", is neither true nor false.
    return value.equalsIgnoreCase("false") || value.equalsIgnoreCase("f") || value.equalsIgnoreCase("n");
  }

  @Override
  public int compareTo(@NotNull Scalar value) {
    // Values of different types are ordered by type first. Only string-to-string comparisons reach
    // the text comparison.
    int typeCompare = compareTypes(value);
    if (typeCompare != 0) {
      return typeCompare;
    }

    // String.compareTo orders by UTF-16 code unit, so "B" sorts before "a".
    return getString().compareTo(value.getString());
  }

  @Override
  public String serializeToString() {
    return value;
  }

  @Override
  public String toFormula() {
    // Backslashes and single quotes are escaped with a backslash so the value can be read back
    // as a quoted literal.
    String base = String.format("'%s'", value.replace("\\", "\\\\").replace("'", "\\'"));
    if (isUncertain()) {
      // The suffix keeps the uncertainty when the formula is read back.
      return base + ".setUncertain()";
    }
    return base;
  }
}
