/*
 * Adds time offsets to, and subtracts them from, absolute-time scalars stored as epoch
 * nanoseconds, and keeps the results as nanosecond scalars. addToTime and subtractFromTime branch
 * on the other operand. Another absolute time or a unitless value is combined directly as
 * nanoseconds. A fixed-length time unit is scaled to nanoseconds through NANO_CONVERTERS. Any
 * other unit is turned into a java.time amount by toTemporalAmount and applied to the time as a
 * UTC date. Checked LongMath arithmetic makes overflow throw ArithmeticException instead of
 * wrapping.
 */
package com.telderix.appserver.data.scalar;

import static com.google.common.math.DoubleMath.roundToLong;
import static java.util.Map.entry;

import com.google.common.collect.ImmutableMap;
import com.google.common.math.LongMath;

import java.math.RoundingMode;
import java.time.Duration;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAmount;
import java.util.Map;
import java.util.function.Function;
import java.util.function.ToLongFunction;

import javax.measure.converter.ConversionException;
import javax.measure.unit.NonSI;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * Utility class for maintaining nanosecond precision in durations
 */
final class ScalarTimeHelper {
  /**
   * Scales each fixed-length unit to a whole nanosecond count. For example, 1.5 minutes becomes
   * 1.5 × 60,000,000,000 = 90,000,000,000 ns. Units missing here, such as weeks, months, years and
   * plain nanoseconds, take the calendar path in addToTime and subtractFromTime.
   */
  private static final Map<Unit<?>, ToLongFunction<Scalar>> NANO_CONVERTERS = ImmutableMap.ofEntries(
    entry(Scalar.MICROSECONDS, time -> toNanos(time.getAsDouble() * 1000)),
    entry(Scalar.MILLISECONDS, time -> toNanos(time.getAsDouble() * 1000000)),
    entry(SI.SECOND, time -> toNanos(time.getAsDouble() * 1000000000)),
    entry(NonSI.MINUTE, time -> toNanos(time.getAsDouble() * (double) Duration.ofMinutes(1).toNanos())),
    entry(NonSI.HOUR, time -> toNanos(time.getAsDouble() * (double) Duration.ofHours(1).toNanos())),
    entry(NonSI.DAY, time -> toNanos(time.getAsDouble() * (double) Duration.ofDays(1).toNanos()))
  );

  /**
   * Unitless and nanosecond values are taken as whole nanoseconds, and sub-day units become a
   * nanosecond Duration. Long-typed days and weeks become a Period. Months and years always become
   * a Period built from the long value.
   */
  private static final Map<Unit<?>, Function<Scalar, TemporalAmount>> DURATION_CONVERTERS = ImmutableMap.ofEntries(
    entry(Unit.ONE, time -> Duration.ofNanos(time.getAsLong())),
    entry(Scalar.NANOSECONDS, time -> Duration.ofNanos(time.getAsLong())),
    entry(Scalar.MICROSECONDS, time -> toNanoDuration(time.getAsDouble() * 1000)),
    entry(Scalar.MILLISECONDS, time -> toNanoDuration(time.getAsDouble() * 1000000)),
    entry(SI.SECOND, time -> toNanoDuration(time.getAsDouble() * 1000000000)),
    entry(NonSI.MINUTE, time -> toNanoDuration(time.getAsDouble() * (double) Duration.ofMinutes(1).toNanos())),
    entry(NonSI.HOUR, time -> toNanoDuration(time.getAsDouble() * (double) Duration.ofHours(1).toNanos())),
    entry(NonSI.DAY, time -> {
      // Special case for long days to use the Period class.
      if (time.getType() == PrimitiveType.LONG) {
        // A Period of days moves the calendar date when applied to a UTC date.
        return Period.ofDays((int) time.getAsLong());
      } else {
        return toNanoDuration(time.getAsDouble() * (double) Duration.ofDays(1).toNanos());
      }
    }),
    entry(NonSI.WEEK, time -> {
      // Special case for long weeks to use the Period class.
      if (time.getType() == PrimitiveType.LONG) {
        return Period.ofWeeks((int) time.getAsLong());
      } else {
        return toNanoDuration(time.getAsDouble() * (double) Duration.ofDays(7).toNanos());
      }
    }),
    entry(NonSI.MONTH, time -> Period.ofMonths((int) time.getAsLong())),
    entry(NonSI.YEAR, time -> Period.ofYears((int) time.getAsLong()))
    );


  /**
   * Rounds half-up to whole nanoseconds. Guava's roundToLong throws ArithmeticException for NaN,
   * infinity or results outside the long range.
   */
  private static long toNanos(double time) {
    return roundToLong(time, RoundingMode.HALF_UP);
  }

  private static Duration toNanoDuration(double time) {
    return Duration.ofNanos(toNanos(time));
  }

  public static TemporalAmount toTemporalAmount(Scalar time) {
    // The lookup needs an exact unit match, so an unmapped unit, such as a length, throws
    // ConversionException naming that unit.
    Function<Scalar, TemporalAmount> converter = DURATION_CONVERTERS.get(time.getUom());
    if (converter == null) {
      throw new ConversionException(time.getUom() + " is not a supported temporal unit");
    }
    return converter.apply(time);
  }

  public static Scalar addToTime(Scalar time, Scalar other) {
    // The result is uncertain if either operand is.
    boolean uncertain = time.isUncertain() || other.isUncertain();

    if (other.isAbsoluteTime()) {
      // Adding two times results in a time with nanos
      long sum = LongMath.checkedAdd(time.getAsLong(), other.getAsLong());
      return new NumericScalar.LongNanosScalar(sum, uncertain);
    }
    // A fractional offset keeps double precision through DoubleNanosScalar, and a whole offset
    // stays exact as a long.
    if (!other.isUnitful()) {
      //  --> Adding a dimensionless value are scalar offsets that are in nanos.
      if (other.isFractional()) {
        double sum = time.getAsDouble() + other.getAsDouble();
        return new NumericScalar.DoubleNanosScalar(sum, uncertain);
      } else {
        long sum = LongMath.checkedAdd(time.getAsLong(), other.getAsLong());
        return new NumericScalar.LongNanosScalar(sum, uncertain);
      }
    } else {
      ToLongFunction<Scalar> nanoConverter = NANO_CONVERTERS.get(other.getUom());
      // For example, 2 hours converts to 7,200,000,000,000 ns and is added with checkedAdd.
      if (nanoConverter != null) {
        long sum = LongMath.checkedAdd(time.getAsLong(), nanoConverter.applyAsLong(other));
        return new NumericScalar.LongNanosScalar(sum, uncertain);
      }

      // Everything else goes through calendar arithmetic in UTC
      ZonedDateTime sum = toUTC(time).plus(toTemporalAmount(other));
      return new NumericScalar.LongNanosScalar(toEpochNanos(sum), uncertain);
    }
  }

  /**
   * Mirrors addToTime with subtraction. The difference of two absolute times is still returned as
   * a nanosecond scalar.
   */
  public static Scalar subtractFromTime(Scalar time, Scalar other) {
    boolean uncertain = time.isUncertain() || other.isUncertain();

    if (other.isAbsoluteTime()) {
      // Subtracting two times results in a time with nanos
      long difference = LongMath.checkedSubtract(time.getAsLong(), other.getAsLong());
      return new NumericScalar.LongNanosScalar(difference, uncertain);
    }
    if (!other.isUnitful()) {
      //  --> Subtract a dimensionless value are scalar offsets that are in nanos.
      if (other.isFractional()) {
        double difference = time.getAsDouble() - other.getAsDouble();
        return new NumericScalar.DoubleNanosScalar(difference, uncertain);
      } else {
        long difference = LongMath.checkedSubtract(time.getAsLong(), other.getAsLong());
        return new NumericScalar.LongNanosScalar(difference, uncertain);
      }
    } else {
      ToLongFunction<Scalar> nanoConverter = NANO_CONVERTERS.get(other.getUom());
      if (nanoConverter != null) {
        long difference = LongMath.checkedSubtract(time.getAsLong(), nanoConverter.applyAsLong(other));
        return new NumericScalar.LongNanosScalar(difference, uncertain);
      }

      // Everything else goes through calendar arithmetic in UTC
      ZonedDateTime difference = toUTC(time).minus(toTemporalAmount(other));
      return new NumericScalar.LongNanosScalar(toEpochNanos(difference), uncertain);
    }
  }

  private static ZonedDateTime toUTC(Scalar time) {
    // Using a fixed UTC offset means Period arithmetic never meets a daylight-saving shift.
    return ZonedDateTime.ofInstant(time.getInstant(), ZoneOffset.UTC);
  }

  private static long toEpochNanos(ZonedDateTime zonedDate) {
    // Computes epoch seconds × 1,000,000,000 plus the nano-of-second. For example, 2 s and 500 ns
    // give 2,000,000,500. The checked operations throw once the total leaves the long range.
    return LongMath.checkedAdd(LongMath.checkedMultiply(zonedDate.toEpochSecond(), 1000000000), zonedDate.getNano());
  }

  private ScalarTimeHelper() {
    // Prevent instantiation
  }
}
