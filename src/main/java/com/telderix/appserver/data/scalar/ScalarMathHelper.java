package com.telderix.appserver.data.scalar;

import static com.google.common.math.DoubleMath.roundToInt;
import static com.google.common.math.DoubleMath.roundToLong;
import static java.lang.Math.abs;
import static java.lang.Math.copySign;
import static java.lang.Math.pow;

import com.google.common.math.LongMath;

import java.math.RoundingMode;

import javax.measure.unit.Unit;

/**
 * Static math helpers used by Scalar.
 */
public final class ScalarMathHelper {

  /**
   * -0 == 0 is true for doubles, so any zero, including negative zero, comes back as positive
   * zero; NaN and other values pass through.
   */
  public static double unNegativeZero(double value) {
    return value == -0 ? 0 : value;
  }

  /**
   * Rounds to a multiple of significance by using it as the base with -1 digits; the sign of
   * significance is ignored, and a zero significance yields 0.
   */
  public static double ceiling(double number, double significance, boolean negativeAwayFromZero) {
    return round(number, -1, abs(significance), negativeAwayFromZero ? RoundingMode.UP : RoundingMode.CEILING);
  }

  static long ceiling(double number, long significance, boolean negativeAwayFromZero) {
    // The double is first brought to a whole number with the same direction, so the long overload
    // only has to round to the multiple.
    return ceiling(roundToLong(number, negativeAwayFromZero ? RoundingMode.UP : RoundingMode.CEILING), significance, negativeAwayFromZero);
  }

  static long ceiling(long number, long significance, boolean negativeAwayFromZero) {
    return round(number, -1, abs(significance), negativeAwayFromZero ? RoundingMode.UP : RoundingMode.CEILING);
  }

  /**
   * With negativeAwayFromZero set, negatives round toward minus infinity (FLOOR); otherwise toward
   * zero (DOWN), so -2.5 with significance 1 gives -3 or -2.
   */
  public static double floor(double number, double significance, boolean negativeAwayFromZero) {
    return round(number, -1, abs(significance), negativeAwayFromZero ? RoundingMode.FLOOR : RoundingMode.DOWN);
  }

  static long floor(double number, long significance, boolean negativeAwayFromZero) {
    return floor(roundToLong(number, negativeAwayFromZero ? RoundingMode.FLOOR : RoundingMode.DOWN), significance, negativeAwayFromZero);
  }

  static long floor(long number, long significance, boolean negativeAwayFromZero) {
    return round(number, -1, abs(significance), negativeAwayFromZero ? RoundingMode.FLOOR : RoundingMode.DOWN);
  }

  /**
   * Zero digits is non-negative, so the long overload returns the already rounded value unchanged.
   */
  static long round(double number) {
    return round(roundToLong(number, RoundingMode.HALF_UP), 0);
  }

  public static double round(double number, double numDigits) {
    return round(number, numDigits, 10d, RoundingMode.HALF_UP);
  }

  private static double round(double number, double numDigits, double base, RoundingMode roundingMode) {
    if (base == 0) {
      return 0;
    }

    // Fractional digit counts are truncated toward zero, so 2.9 digits behaves as 2.
    numDigits = roundToInt(numDigits, RoundingMode.DOWN);
    // With base 10 and 2 digits the multiplier is 100: 1.235 becomes 123.5, rounds to 124, then
    // back to 1.24.
    double multiplier = pow(base, numDigits);
    double result;
    // If we're going to exceed the range of a long
    if (abs(number * multiplier) > (double) Long.MAX_VALUE) {
      // This essentially works by chopping the last digit off and then re-appending it
      double divisor = pow(base, -numDigits);
      // Keeps the whole part as a double and rounds only the remainder, which fits in a long,
      // since scaling the full value would overflow roundToLong.
      double remainder = number % divisor;
      result = (number - remainder) + (roundToLong(remainder * multiplier, roundingMode) / multiplier);
    } else {
      result = roundToLong(number * multiplier, roundingMode) / multiplier;
    }

    // The result takes the sign of the input, but a zero result is forced to positive zero.
    return unNegativeZero(copySign(result, number));
  }

  static long round(long number, double numDigits) {
    return round(number, numDigits, 10L, RoundingMode.HALF_UP);
  }

  private static long round(long number, double numDigits, long base, RoundingMode roundingMode) {
    numDigits = roundToInt(numDigits, RoundingMode.DOWN);
    //noinspection IntegerDivisionInFloatingPointContext
    if (numDigits >= 0) {
      // A long has no fractional digits, so rounding to zero or more places cannot change it.
      return number;
    }

    if (base == 0) {
      return 0;
    }

    // For -2 digits in base 10 the mask is 100, and 1250 HALF_UP becomes 1300; checked math throws
    // ArithmeticException on overflow instead of wrapping.
    long mask = LongMath.checkedPow(base, abs((int)numDigits));
    return LongMath.checkedMultiply(LongMath.divide(number, mask, roundingMode), mask);
  }

  public static long toLong(double value) {
    return roundToLong(value, RoundingMode.HALF_UP);
  }

  static long truncate(double number) {
    // The cast truncates toward zero and clamps out-of-range values to the long limits; NaN
    // becomes 0.
    return truncate((long) number, 0);
  }

  static double truncate(double number, double numDigits) {
    return truncate(number, numDigits, 10d);
  }

  private static double truncate(double number, double numDigits, double base) {
    if (base == 0) {
      return 0;
    }

    numDigits = roundToInt(numDigits, RoundingMode.DOWN);
    double multiplier = pow(base, numDigits);
    double result;
    // If we're going to exceed the range of a long
    if (abs(number * multiplier) > (double) Long.MAX_VALUE) {
      // This essentially works by chopping the last digit off and then re-appending it
      double divisor = pow(base, -numDigits);
      // Subtracting the remainder drops the fraction below the divisor, with the sign of number
      // kept by the % operator.
      result = (number) - (number % divisor);
    } else {
      // The long cast truncates toward zero, so 1.239 at 2 digits gives 123 / 100 = 1.23.
      result = (long) (number * multiplier) / multiplier;
    }

    return unNegativeZero(copySign(result, number));
  }

  static long truncate(long number, double numDigits) {
    return truncate(number, numDigits, 10);
  }

  private static long truncate(long number, double numDigits, long base) {
    // Round towards zero
    numDigits = roundToInt(numDigits, RoundingMode.DOWN);
    //noinspection IntegerDivisionInFloatingPointContext
    if (numDigits >= 0) {
      return number;
    }

    long mask = LongMath.checkedPow(base, abs((int)numDigits));
    // Integer division truncates toward zero: -1259 with mask 100 gives -1200.
    return (number / mask) * mask;
  }

  public static Scalar dividePercentage(Scalar percentage, Scalar value) {
    if (value.isPercentage()) {
      // Two percentages cancel, so the quotient is dimensionless.
      return Scalar.of(percentage.getAsDouble() / value.getAsDouble(), Unit.ONE, percentage.isUncertain() || value.isUncertain());
    }
    if (value.isUnitful()) {
      // A percentage over a unitful value is converted to a plain ratio first so the result
      // carries the inverse of the value's unit.
      return percentage.convertUom(Unit.ONE).divideBy(value);
    }
    return Scalar.of(percentage.getAsDouble() / value.getAsDouble(), percentage.getUom(), percentage.isUncertain() || value.isUncertain());
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static Scalar divideBy(Scalar divisor, Scalar value) {
    Unit leftUom = divisor.getUom();
    Unit rightUom = value.getUom();
    boolean isUncertain = divisor.isUncertain() || value.isUncertain();

    // Reference equality on the unit objects; equal units that are separate instances fall through
    // to the standard-unit check below.
    if (leftUom == rightUom) {
      return Scalar.of(divisor.getAsDouble() / value.getAsDouble(), Unit.ONE, isUncertain);
    }

    boolean leftUnitless = !divisor.isUnitful();
    boolean rightUnitless = !value.isUnitful();
    // The easy case: one unit is valueless or a ratio. In this case, we take the unit from the other side
    if (leftUnitless || rightUnitless) {
      // Take the unit of the unitful side
      Unit outputUnit = rightUnitless ? leftUom : rightUom.inverse();
      return Scalar.of(divisor.getAsDouble() / value.getAsDouble(), outputUnit, isUncertain);
    }

    // We're mixing some type of percentage with a non-percentage, so just do the straight math and carry over the percentage
    if (value.isPercentage()) {
      // The percentage divisor is converted into the left unit, so the result keeps the unitful
      // side's unit.
      return (Scalar.of(divisor.getAsDouble() / value.asConvertedDouble(leftUom), leftUom, isUncertain));
    }

    // They are the same dimensionality, so we can convert into an apples-to-apples ratio
    Unit rightStandardUnits = rightUom.getStandardUnit();
    Unit leftStandardUnits = leftUom.getStandardUnit();
    if (leftStandardUnits.equals(rightStandardUnits)) {
      // Same standard unit means the dimensions cancel: 1 km / 500 m converts 500 m to 0.5 km and
      // gives 2 with no unit.
      return Scalar.of(divisor.getAsDouble() / value.asConvertedDouble(leftUom), Unit.ONE, isUncertain);
    }

    // They're something we can't reduce, so just treat the whole thing as a heinous compound unit
    return Scalar.of(divisor.getAsDouble() / value.asConvertedDouble(rightUom), leftUom.divide(rightUom), isUncertain);
  }

  public static int doubleCompare(double x, double y) {
    // Treat +0 and -0 as equal
    long xb = Double.doubleToLongBits(x);
    long yb = Double.doubleToLongBits(y);
    // Masking off the sign bit leaves zero only when both values are +0 or -0, which
    // Double.compare would order as -0 < +0.
    if (((xb | yb) & 0x7fff_ffff_ffff_ffffL) == 0) {
      return 0;
    }
    // Otherwise Double.compare applies, so NaN is equal to itself and greater than every other
    // value.
    return Double.compare(x, y);
  }
}
