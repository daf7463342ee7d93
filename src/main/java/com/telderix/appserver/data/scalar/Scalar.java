package com.telderix.appserver.data.scalar;

import com.github.benmanes.caffeine.cache.Caffeine;
import com.github.benmanes.caffeine.cache.LoadingCache;
import com.google.common.base.Preconditions;
import com.google.common.math.LongMath;
import com.telderix.appserver.data.analysis.dsl.DataFetchSpec;
import com.telderix.appserver.interfaces.Keyed;
import com.telderix.appserver.interfaces.Provider;
import com.telderix.appserver.interfaces.ProviderInfo;
import com.telderix.appserver.interfaces.Uncertain;
import com.telderix.appserver.metadata.ScalarMetadata;
import com.telderix.appserver.simpletypes.QueryParameters;
import com.google.common.reflect.TypeToken;
import com.telderix.seriesdata.util.FingerprintBuilder;
import com.telderix.seriesdata.util.Fingerprinted;

import java.text.ParsePosition;
import java.time.Clock;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAmount;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.measure.converter.UnitConverter;
import javax.measure.unit.Dimension;
import javax.measure.unit.NonSI;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;
import javax.measure.unit.UnitFormat;

import org.apache.commons.lang.StringEscapeUtils;
import org.jscience.physics.amount.Amount;

/**
 * The fundamental datatype, stores a primitive value, a unit of measure, and an uncertainty flag
 * Should be treated as immutable.
 */
public abstract class Scalar implements Uncertain<Scalar>, Fingerprinted, Keyed, Provider<Scalar, ScalarMetadata>, Comparable<Scalar> {

    private static final PrimitiveType[] PRIMITIVE_TYPES = PrimitiveType.values();

    private final byte type;
    private final byte typeOrder;
    private final Unit<?> uom;
    private final boolean isUncertain;
    private final boolean isValid;

    Scalar(PrimitiveType type, Unit<?> uom, boolean isUncertain, boolean isValid) {
        // Type ordinal and ordering are stored as bytes to keep instances compact, which assumes
        // both values fit in a byte.
        this.type = (byte) type.ordinal();
        this.typeOrder = (byte) type.comparisonOrdering;
        this.uom = uom;
        this.isUncertain = isUncertain;
        this.isValid = isValid;
    }

    public final PrimitiveType getType() {
        return PRIMITIVE_TYPES[type];
    }

    /**
     * The unit of measure of this Scalar.
     */
    public final Unit<?> getUom() {
        return uom;
    }

    @Override
    public final boolean isUncertain() {
        return isUncertain;
    }

    @Override
    public final Scalar withUncertainty(boolean isUncertain) {
        return isUncertain ? makeUncertain() : makeCertain();
    }

    public final Scalar makeCertain() {
        // Uncertainty flips only when needed, so an unchanged flag returns this same instance.
        return isUncertain ? doMakeCertain() : this;
    }

    protected abstract Scalar doMakeCertain();

    public final Scalar makeUncertain() {
        return isUncertain ? this : doMakeUncertain();
    }

    protected abstract Scalar doMakeUncertain();



    /**
     * Invalid Scalars represent a scalar that is nothing at all -- the value and units might be nonsense.
     */
    public final boolean isValid() {
        return isValid;
    }

    @Override
    public final ProviderInfo getProviderInfo() {
        return SCALAR_PROVIDER_INFO.withFingerprint(getFingerprint()).withLocallyConstant(true);
    }

    /**
     * Strings are fingerprinted as quoted, escaped literals and absolute times as toTime() expressions; all other
     * Scalars by their serialized form.
     */
    @Override
    public final UUID getFingerprint() {
        if (getType() == PrimitiveType.STRING) {
            // Strings are escaped and quoted, so the string '5' and the number 5 get different
            // fingerprints.
            return FingerprintBuilder.of("'" + StringEscapeUtils.escapeJavaScript(getString()) + "'");
        } else if (isAbsoluteTime()) {
            // Absolute times use their ISO instant text, and uncertain ones carry a trailing '?'
            // from toString.
            return FingerprintBuilder.of("toTime('" + this + "')");
        } else {
            return FingerprintBuilder.of(serializeToString());
        }
    }

    @Override
    public final Scalar getKey() {
        return this;
    }

    @Override
    public final Scalar getResult(QueryParameters queryParameters) {
        return this;
    }

    @Override
    public final DataFetchSpec getDataFetchSpec() {
        return DataFetchSpec.Leaf;
    }

    @Override
    public final ScalarMetadata getMetadata() {
        return ScalarMetadata.of(getUom());
    }

    @Override
    public abstract int compareTo(Scalar other);

    protected final int compareTypes(Scalar other) {
        return Integer.compare(typeOrder, other.typeOrder);
    }

    public final boolean isEqual(Scalar other) {
        // Equality also requires matching validity, uncertainty and compatible units, so 1 and 1?
        // are not equal even though compareTo gives 0.
        return isValid == other.isValid && isUncertain == other.isUncertain && isCompatible(other.uom)
                && compareTo(other) == 0;
    }

    public final boolean isGreaterThan(Scalar other) {
        return compareTo(other) > 0;
    }

    public final boolean isGreaterOrEqual(Scalar other) {
        return !isLessThan(other);
    }

    public final boolean isLessThan(Scalar other) {
        return compareTo(other) < 0;
    }

    public final boolean isLessOrEqual(Scalar other) {
        return !isGreaterThan(other);
    }

    public final int getAsInteger() {
        // Throws ArithmeticException when the long value does not fit in an int.
        return Math.toIntExact(getAsLong());
    }

    public final boolean isCompatible(Unit<?> that) {
        return ScalarUnits.isCompatible(this.getUom(), that);
    }

    /**
     * This method will convert to any compatible unit even to/from percentages
     *
     * @param newUom the uom to assign to the scalar, valid values are any uom that is compatible
     * @return a new Scalar which represents the converted Scalar
     * @throws IllegalArgumentException This method throws an IllegalArgumentException if the units cannot be converted
     */
    public final Scalar convertUom(Unit<?> newUom) {
        if (this.getUom().equals(newUom))
            return this;
        else {
            // Throws when the units are not compatible.
            final UnitConverter converter = this.getUom().getConverterTo(newUom);
            final double convertedValue = converter.convert(this.getAsDouble());
            // The result always goes through the double factory, so long inputs come back as
            // double-valued Scalars.
            return of(convertedValue, newUom, isUncertain());
        }
    }

    public final Scalar convertUom(UnitConverter converter, Unit<?> newUom) {
        if (this.getUom().equals(newUom))
            return this;
        else {
            final double convertedValue = converter.convert(this.getAsDouble());
            return of(convertedValue, newUom, isUncertain());
        }
    }

    /**
     * Like convertUom, but a value moving between unitless and unitful (where neither side is a percentage) keeps
     * its raw value and simply takes the new unit.
     *
     * @param newUom the uom to assign to the scalar
     * @return a new Scalar which represents the coerced Scalar
     */
    public Scalar coerceUom(Unit<?> newUom) {
        Preconditions.checkNotNull(newUom);
        if (getUom().equals(newUom))
            return this;

        // Invalid scalar has no units
        if (!this.isValid())
            return this;

        // Unitless to unitful or back, with no percentage involved: assign the unit instead of converting
        if (!getUom().equals(NonSI.PERCENT) && !newUom.equals(NonSI.PERCENT) && isUnitful(getUom()) != isUnitful(newUom))
            return assignUom(newUom).withUncertainty(isUncertain());

        // getConverterTo throws ConversionException when the dimensions are incompatible.
        final UnitConverter converter = getUom().getConverterTo(newUom);
        return of(converter.convert(getAsDouble()), newUom, isUncertain());
    }

    public final Scalar getRelativeTime() {
        // Absolute times become microseconds since the epoch, while durations stay in their own
        // unit.
        return isAbsoluteTime() ? convertUom(SI.MICRO(SI.SECOND)) : this;
    }

    public final Instant getInstant() {

        checkIsAbsoluteTime(this);

        final long nanoseconds = getNanoseconds();

        // Splits nanoseconds since the epoch into whole seconds and a nano adjustment. For
        // negative values both parts come out negative (e.g. -1 ns gives 0 s and -1 ns), and
        // Instant.ofEpochSecond normalises the pair, so pre-1970 times still resolve correctly.
        return Instant.ofEpochSecond(nanoseconds / 1_000_000_000, nanoseconds % 1_000_000_000);

    }

    /**
     * @return Absolute time offset from the Java world epoch 1970 1/1 featuring time units of nanoseconds.
     */
    public final long getNanoseconds() {
        // Already absolute time
        if (isAbsoluteTime())
            return getAsLong();
            // Measuring a duration (offset) from the 1970 epoch
        else
            return getNanoseconds(Time.EPOCH);
    }


    /**
     * @return Length in nanoseconds of this Scalar when added to the supplied reference time.
     */
    public final long getNanoseconds(Scalar fromBaseTime) {
        // A duration's nanosecond length depends on where it starts when its unit is
        // calendar-like, so it is measured by adding it to the base time and subtracting the base.
        // For plain units such as 2 s this is 2,000,000,000 regardless of the base.
        return fromBaseTime.add(this).getNanoseconds() - fromBaseTime.getNanoseconds();
    }

    /**
     * Returns the temporal amount represented by this Scalar.
     *
     * @return the temporal amount represented by this Scalar.
     */
    public final TemporalAmount getTemporalAmount() {
        return ScalarTimeHelper.toTemporalAmount(this);
    }

    public final Scalar normalizeUnits() {
        // Only non-long times are rewritten as long nanoseconds measured from the epoch. Long
        // durations in other time units, such as 5 minutes, are returned unchanged.
        if (this.isTime() && getType() != PrimitiveType.LONG)
            return ofNanoseconds(getNanoseconds()).withUncertainty(this.isUncertain());
        else
            return this;
    }

    public final Scalar normalizeKeyUnits() {
        if (this.isAbsoluteTime() && this.getType() == PrimitiveType.LONG) {
            return this;
        } else {
            // Key units must be a time dimension. Durations become nanosecond offsets from the
            // epoch, so 1 s turns into the absolute time 1,000,000,000 ns.
            Preconditions.checkArgument(this.isTime(), "Series cannot have key units '%s'", this.uom);
            return ofNanoseconds(getNanoseconds()).withUncertainty(this.isUncertain());
        }
    }


    public final Scalar plus(Scalar other) {
        return this.add(other);
    }

    public final Scalar plus(long other) {
        return this.add(other);
    }

    public final Scalar plus(double other) {
        return this.add(other);
    }

    public final Scalar minus(Scalar other) {
        return this.subtract(other);
    }

    public final Scalar minus(long other) {
        return this.subtract(other);
    }

    public final Scalar minus(double other) {
        return this.subtract(other);
    }

    public final Scalar times(Scalar other) {
        return this.multiplyBy(other);
    }

    public final Scalar times(long other) {
        return this.multiplyBy(other);
    }

    public final Scalar times(double other) {
        return this.multiplyBy(other);
    }

    public final Scalar div(Scalar other) {
        return this.divideBy(other);
    }

    public final Scalar div(long other) {
        return this.divideBy(other);
    }

    public final Scalar div(double other) {
        return this.divideBy(other);
    }

    public final Scalar unaryMinus() {
        return this.multiplyBy(-1);
    }

    public final Scalar add(double value) {
        return this.add(of(value, Unit.ONE));
    }

    public final Scalar subtract(double value) {
        return this.subtract(of(value, Unit.ONE));
    }

    public final Scalar multiplyBy(double value) {
        return this.multiplyBy(of(value, Unit.ONE));
    }

    public final Scalar divideBy(double value) {
        return this.divideBy(of(value, Unit.ONE));
    }

    public final Scalar modulus(double value) {
        return this.modulus(of(value, Unit.ONE));
    }

    public final Scalar pow(double value) {
        return this.pow(of(value, Unit.ONE));
    }

    public final Scalar root(double value) {
        return this.root(of(value, Unit.ONE));
    }

    public final Scalar add(long value) {
        return this.add(of(value, Unit.ONE));
    }

    public final Scalar subtract(long value) {
        return this.subtract(of(value, Unit.ONE));
    }

    public final Scalar multiplyBy(long value) {
        return this.multiplyBy(of(value, Unit.ONE));
    }

    public final Scalar divideBy(long value) {
        return this.divideBy(of(value, Unit.ONE));
    }

    public final Scalar modulus(long value) {
        return this.modulus(of(value, Unit.ONE));
    }

    public final Scalar pow(long value) {
        return this.pow(of(value, Unit.ONE));
    }

    public final Scalar root(long value) {
        return this.root(of(value, Unit.ONE));
    }

    public final Scalar ceiling() {
        return this.ceiling(ONE);
    }

    public final Scalar ceiling(Scalar other) {
        return this.ceiling(other, false);
    }

    public final Scalar floor() {
        return this.floor(ONE);
    }

    public final Scalar floor(Scalar significance) {
        return this.floor(significance, true);
    }

    public final Scalar round() {
        return this.round(0);
    }

    public abstract int valueHash();

    public abstract Object getRawValue();

    public String serializeToString() {
        // Drop the leading 1 of reciprocal units such as 1/ms, as parseUnitUncached does when parsing
        String uomString = this.getUom().toString();
        // This mirrors parseUnitUncached, so the serialized form parses back to the same unit. For
        // example, 5 with unit 1/ms serializes as "5/ms".
        if (uomString.startsWith("1/"))
            uomString = uomString.substring(1);

        return this.getRawValue() + uomString;
    }

    public String toFormula() {
        final String base = serializeToString();
        if (isUncertain)
            return base + ".setUncertain()";
        else
            return base;
    }

    public abstract boolean isEqual(Scalar other, double tolerance);

    public boolean isTime() {
        return getUom().getDimension().equals(Dimension.TIME);
    }

    public boolean isDuration() {
        return isTime() && !isAbsoluteTime();
    }

    public abstract boolean isInfinite();

    public abstract boolean isFractional();

    public abstract boolean isFloatingPoint();

    public abstract boolean isNegative();


    public abstract Scalar abs();

    public abstract Scalar add(Scalar other);

    public abstract Scalar subtract(Scalar other);

    public abstract Scalar multiplyBy(Scalar other);

    public abstract Scalar divideBy(Scalar other);

    public abstract Scalar modulus(Scalar other);

    public abstract Scalar pow(Scalar other);

    public abstract Scalar root(Scalar other);


    /**
     * Rounds this Scalar up to a multiple of the provided significance.
     */
    public abstract Scalar ceiling(Scalar significance, boolean flag);


    /**
     * Rounds this Scalar down to a multiple of the provided significance.
     */
    public abstract Scalar floor(Scalar significance, boolean flag);

    public abstract Scalar round(int places);

    public abstract Scalar increment();

    public abstract Scalar decrement();

    public boolean contains(Scalar other) {
        throw new IllegalArgumentException("This operation is only valid on string scalars.");
    }

    public abstract Scalar assignUom(Unit<?> newUnit);

    public Unit<?> getNonPercentUom() {
        return isPercentage() ? Unit.ONE : getUom();
    }

    public double asConvertedDouble(Unit<?> targetUnit) {
        throw new UnsupportedOperationException("A scalar of type " + getType() + " has no unitary double conversion");
    }

    public double asCoercedDouble(Unit<?> targetUnit) {
        // Stolen from coerceUOM, but we can't just use coerceUOM and getAsDouble because of the one-way
        // percentage special behavior in coerceUOM.
        return this.isUnitful() != isUnitful(targetUnit) ? getAsDouble() : asConvertedDouble(targetUnit);
    }

    /**
     * The unit to use when combining this Scalar with a value of the given unit; by default this Scalar's own unit.
     */
    public Unit<?> preferredJointUom(Unit<?> otherUnit) {
        return getUom();
    }


    public boolean isAbsoluteTime() {
        return isAbsoluteTime(this.getUom());
    }

    public boolean isPercentage() {
        return false;
    }

    public boolean isUnitful() {
        return isUnitful(getUom());
    }

    public boolean isMoreUnitfulThanPercentages() {
        return isUnitful() && !getUom().equals(NonSI.PERCENT);
    }

    public abstract boolean isString();

    public abstract boolean isNumeric();

    public boolean isBoolean() {
        return false;
    }

    public boolean isTrue() {
        return false;
    }

    public boolean isFalse() {
        return false;
    }

    public abstract boolean getAsBoolean();

    public abstract double getAsDouble();

    public abstract long getAsLong();

    public boolean getBoolean() {
        throw new ClassCastException("A boolean cannot be retrieved from a scalar  of type '" + getType().toString() + "'");
    }

    public double getDouble() {
        throw new ClassCastException("A double cannot be retrieved from a scalar of type '" + getType().toString() + "'");
    }

    public long getLong() {
        throw new ClassCastException("A long cannot be retrieved from a scalar of type '" + getType().toString() + "'");
    }

    public String getString() {
        throw new ClassCastException("A string cannot be retrieved from a scalar of type '" + getType().toString() + "'");
    }


    public Scalar castTo(PrimitiveType destinationType) {
        if (this.getType().equals(destinationType)) {
            return this;
        } else {
            throw castToFailException(getType(), destinationType);
        }
    }

    public abstract Number getAsNumber();


    /**
     * Compares with another Scalar via {@link Scalar#isEqual(Scalar)}, or with a raw value otherwise.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Integers are widened so that equals(5) matches a long raw value of 5. Other boxed types
        // such as Short are compared as-is and will not match.
        if (other instanceof Integer) {
            // Widen Integers so they can equal Long raw values
            other = (long) (Integer) other;
        }
        if (other instanceof Scalar) {
            return this.isEqual((Scalar) other);
        } else {
            final Object val = getRawValue();
            // A non-Scalar argument is compared only with the raw value, so units and uncertainty
            // are ignored in that path.
            return val != null && val.equals(other);
        }
    }

    /**
     * Equality that additionally requires valid Scalars to have identical units and raw values.
     */
    public final boolean deepEquals(Scalar other) {
        // Two invalids may be equal even if they have different uoms or values
        return this.isEqual(other)
                && (!isValid || this.uom.equals(other.uom) && this.getRawValue().equals(other.getRawValue()));
    }

    @Override
    public final int hashCode() {
        // isValid is not hashed, and valid numeric values are hashed in their unit's standard unit,
        // since isEqual only needs units to be compatible.
        final int valuePart = isValid && isNumeric()
                ? Double.hashCode(getUom().toStandardUnit().convert(getAsDouble()) + 0.0)
                : valueHash();
        return Boolean.hashCode(isUncertain)  + 31 * (valuePart + 31);
    }

    @Override
    public final String toString() {
        String output;
        if (this.isAbsoluteTime()) {
            // NaN cannot be turned into an Instant, so it is printed directly instead of going
            // through getInstant.
            if (this.getType() == PrimitiveType.DOUBLE && Double.isNaN(this.getAsDouble()))
                output = "NaN";
            else
                output = this.getInstant().toString();
        } else {
            output = this.serializeToString();
        }
        if (isUncertain())
            output += "?";
        return output;
    }

    // Common Scalar Constants
    public static final Scalar ZERO = of(0L, Unit.ONE);
    public static final Scalar ONE = of(1L, Unit.ONE);

    public static final Scalar TRUE = of(true);
    public static final Scalar FALSE = of(false);
    // NaN is considered to be a certain value
    public static final Scalar NAN = of(Double.NaN);
    public static final Scalar INF = of(Double.POSITIVE_INFINITY);
    public static final Scalar MAX_INT = of(Integer.MAX_VALUE);
    public static final Long POSITIVE_INFINITY = Long.MAX_VALUE;
    public static final Long NEGATIVE_INFINITY = Long.MIN_VALUE;


    /***
     * Constants to hold the minimum and maximum values of time.
     */
    public interface Time {

        /**
         * The point of time at the Java convention epoch "1970/01/01"
         */
        Scalar EPOCH = Scalar.of(0L, NANOSECONDS);

        Scalar MIN = Scalar.of(Long.MIN_VALUE, NANOSECONDS);

        Scalar MAX = Scalar.of(Long.MAX_VALUE, NANOSECONDS);


        /**
         * Standard durations using our default time uoms
         */
        interface Duration {

            Scalar ZERO = Scalar.of(0L, NonSI.DAY);

            Scalar NANOSECOND = Scalar.of(1L, NANOSECONDS);

            Scalar MICROSECOND = Scalar.of(1L, MICROSECONDS);

            Scalar MILLISECOND = Scalar.of(1L, MILLISECONDS);

            Scalar SECOND = Scalar.of(1L, SI.SECOND);

            Scalar MINUTE = Scalar.of(1L, NonSI.MINUTE);

            Scalar HOUR = Scalar.of(1L, NonSI.HOUR);

            Scalar DAY = Scalar.of(1L, NonSI.DAY);

            Scalar WEEK = Scalar.of(1L, NonSI.WEEK);

            Scalar MONTH = Scalar.of(1L, NonSI.MONTH);

            Scalar YEAR = Scalar.of(1L, NonSI.YEAR);

            String startRegex = "(?i)";

            String endRegex = "";

            /**
             * Both the value and the unit may be empty, so a blank string or a bare unit such as
             * "min" also matches.
             */
            Pattern longValueRegex = Pattern.compile(startRegex + "(?<value>[0-9]*) *(?<unit>[a-zA-Z]*)" + endRegex);

            Pattern doubleValueRegex = Pattern.compile(startRegex + "(?<value>[0-9]*\\.[0-9]*) *(?<unit>[a-zA-Z]*)" + endRegex);

            Pattern nanosecondRegex = Pattern.compile(startRegex + "(ns|nano *(seconds?|secs?|s)?|nanos?)" + endRegex);

            Pattern microsecondRegex = Pattern.compile(startRegex + "((\u00b5|u)s|micro *(seconds?|secs?|s)?|micros?)" + endRegex);

            Pattern millisecondRegex = Pattern.compile(startRegex + "(ms|milli *(seconds?|secs?|s)?|millis?)" + endRegex);

            Pattern secondRegex = Pattern.compile(startRegex + "(seconds?|secs?|s)" + endRegex);

            Pattern minuteRegex = Pattern.compile(startRegex + "(minutes?|mins?)" + endRegex);

            Pattern hourRegex = Pattern.compile(startRegex + "(hours?|hrs?|h)" + endRegex);

            Pattern dayRegex = Pattern.compile(startRegex + "(days?|d)" + endRegex);

            Pattern weekRegex = Pattern.compile(startRegex + "(weeks?|wks?|w)" + endRegex);

            Pattern monthRegex = Pattern.compile(startRegex + "(months?|mos?)" + endRegex);

            Pattern yearRegex = Pattern.compile(startRegex + "(years?|yrs?|y)" + endRegex);
        }
    }


    /**
     * Nanoseconds are the unit of absolute time.
     */
    public static final Unit<?> NANOSECONDS = ScalarUnits.KEY_UNIT;


    public static final Unit<?> MICROSECONDS = SI.MICRO(SI.SECOND);


    public static final Unit<?> MILLISECONDS = SI.MILLI(SI.SECOND);


    /**
     * A Scalar that represents nothingness
     */
    public static final Scalar INVALID = InvalidScalar.CERTAIN;
    public static final String INVALID_STRING = "<invalid>";
    public static final String INVALID_SCALAR_FORMULA_SNIPPET = "SCALAR.INVALID";


    /**
     * Regex patterns for parsing in main class.
     */
    public interface ParsingStringRegexes {

        String booleanRegex = "true|false";

        String intRegex = "-?([0-9]+)";

        String hexRegex = "-?0x[0-9a-f]+";

        String longRegex = String.format("^(%s)|^(%s)", hexRegex, intRegex);

        String doubleRegex_WithSciNotation = "-?([1-9][0-9]*|0)?(\\.[0-9]+)?E[+-]?[0-9]+";

        String doubleRegex_WithoutSciNotation = "-?([1-9][0-9]*|0)?\\.[0-9]+";

        String doubleRegex = String.format("^(%s)|(%s)", doubleRegex_WithSciNotation, doubleRegex_WithoutSciNotation);

    }

    public static final Pattern BOOLEAN_PATTERN = Pattern.compile(ParsingStringRegexes.booleanRegex, Pattern.CASE_INSENSITIVE);

    public static final Pattern DOUBLE_PATTERN = Pattern.compile(ParsingStringRegexes.doubleRegex, Pattern.CASE_INSENSITIVE);

    public static final Pattern LONG_PATTERN = Pattern.compile(ParsingStringRegexes.longRegex, Pattern.CASE_INSENSITIVE);


    public static final long MAX_INT_EXPONENT = 1024;


    public static final Map<String, Unit<?>> SUPPORTED_UNITS = ScalarUnits.SUPPORTED_UNITS;
    public static final Map<String, Function<Unit<?>, Unit<?>>> SUPPORTED_SI_PREFIXES = ScalarUnits.SUPPORTED_SI_PREFIXES;

    public static final ProviderInfo SCALAR_PROVIDER_INFO = new ProviderInfo(TypeToken.of(Scalar.class));


    public static Scalar fromInstant(Instant instant) {
        // Checked arithmetic makes instants outside the roughly ±292 years representable in signed
        // 64-bit nanoseconds throw ArithmeticException instead of wrapping. For example, epoch
        // second 1 with nano 500 gives 1,000,000,500.
        final long seconds = LongMath.checkedMultiply(instant.getEpochSecond(), 1_000_000_000);
        final long nanos = instant.getNano();
        final long totalNanos = LongMath.checkedAdd(seconds, nanos);
        return ofNanoseconds(totalNanos);
    }

    /**
     * Return the larger of the two Scalars, b if they are equal, or a if b is null.
     */
    public static Scalar max(@Nonnull Scalar a, @Nullable Scalar b) {
        // When a and b compare equal, b is returned, which matters when they differ in units or
        // uncertainty.
        return b != null && !a.isGreaterThan(b) ? b : a;
    }

    /**
     * Return the smaller of the two Scalars, b if they are equal, or a if b is null.
     */
    public static Scalar min(@Nonnull Scalar a, @Nullable Scalar b) {
        return b != null && !a.isLessThan(b) ? b : a;
    }

    /**
     * @return a Scalar representing the current point in time.
     */
    public static Scalar now() {
        return fromInstant(Instant.now());
    }

    public static Scalar now(Clock clock) {
        Preconditions.checkNotNull(clock);
        return fromInstant(Instant.now(clock));
    }

    public static Scalar of(boolean raw) {
        return of(raw, false);
    }

    public static Scalar of(boolean raw, boolean isUncertain) {
        return (raw ? BooleanScalar.ofTrue() : BooleanScalar.ofFalse()).withUncertainty(isUncertain);
    }

    public static Scalar of(double raw, Unit<?> uom, boolean isUncertain) {
        Preconditions.checkNotNull(uom);
        Preconditions.checkArgument(uom != ScalarUnits.STRING, "Only string Scalars can have a UOM of string");

        // Normalize negative zero
        if (raw == -0.0)
            raw = 0;

        // The factory picks a specialised subclass for unitless, percent and nanosecond (absolute
        // time) units. Every other unit goes to the generic unitful class.
        if (uom.equals(Unit.ONE))
            return new NumericScalar.DoubleUnitlessScalar(raw, isUncertain);
        else if (uom.equals(NonSI.PERCENT))
            return new NumericScalar.DoublePercentScalar(raw, isUncertain);
        else if (uom.equals(NANOSECONDS))
            return new NumericScalar.DoubleNanosScalar(raw, isUncertain);
        else
            return new NumericScalar.DoubleUnitfulScalar(raw, uom, isUncertain);
    }

    public static Scalar of(double raw, Unit<?> uom) {
        return of(raw, uom, false);
    }

    public static Scalar of(double raw) {
        return of(raw, Unit.ONE);
    }

    public static Scalar of(Amount<?> raw) {
        return of(((Amount) raw).doubleValue(raw.getUnit()), raw.getUnit());
    }

    public static Scalar of(long raw, Unit<?> uom, boolean isUncertain) {
        Preconditions.checkNotNull(uom);
        Preconditions.checkArgument(uom != ScalarUnits.STRING, "Only string Scalars can have a UOM of string");

        if (uom.equals(Unit.ONE))
            return new NumericScalar.LongUnitlessScalar(raw, isUncertain);
        else if (uom.equals(NonSI.PERCENT))
            return new NumericScalar.LongPercentScalar(raw, isUncertain);
        else if (uom.equals(NANOSECONDS))
            return new NumericScalar.LongNanosScalar(raw, isUncertain);
        else
            return new NumericScalar.LongUnitfulScalar(raw, uom, isUncertain);
    }

    public static Scalar of(long raw, Unit<?> uom) {
        return of(raw, uom, false);
    }

    public static Scalar of(long raw) {
        return of(raw, Unit.ONE);
    }

    /**
     * Factory method that accepts any primitive type and returns a Scalar of the same type
     *
     * @param raw The value to use
     * @param uom The unit of measure applied to the value. Must not be null.
     * @return Scalar of the same primitive type but everything else defaulted
     * @throws IllegalArgumentException Throws exception for unsupported primitive types.
     */
    public static Scalar of(Object raw, Unit<?> uom) {
        Preconditions.checkNotNull(uom);
        // A null raw value yields INVALID even though a non-null uom was required. String and
        // Boolean inputs ignore uom entirely.
        if (raw == null)
            return INVALID;
        else
            if (raw instanceof String)
                return of((String) raw);
            else if (raw instanceof Boolean)
                return of(((Boolean) raw).booleanValue());
            else if (raw instanceof Long) {
                Preconditions.checkArgument(uom != ScalarUnits.STRING, "Only string Scalars can have a UOM of string");
                return of(((Long) raw).longValue(), uom);
            } else if (raw instanceof Integer) {
                Preconditions.checkArgument(uom != ScalarUnits.STRING, "Only string Scalars can have a UOM of string");
                return of(((Integer) raw).intValue(), uom);
            } else if (raw instanceof Double || raw instanceof Float) {
                Preconditions.checkArgument(uom != ScalarUnits.STRING, "Only string Scalars can have a UOM of string");
                return of(((Number) raw).doubleValue(), uom);
            } else if (raw instanceof Scalar) {
                // An existing Scalar is coerced, not converted, so unitless values take the new
                // unit directly.
                return ((Scalar) raw).coerceUom(uom);
            } else
                throw new IllegalArgumentException(
                        "Scalar.of() on an unsupported value type: " + raw.getClass().toString());
    }

    public static Scalar of(Object raw) {
        // PrimitiveType.INVALID is accepted as a marker for the invalid Scalar.
        if (raw == null || raw.equals(PrimitiveType.INVALID))
            return INVALID;
        else
            return of(raw, Unit.ONE);
    }

    public static Scalar of(String str, boolean isUncertain) {
        if (str == null)
            return INVALID;
        else
            return new StringScalar(str, isUncertain);
    }

    public static Scalar of(String str) {
        return of(str, false);
    }

    public static Scalar ofDays(long nDays) {
        return Scalar.of(nDays, NonSI.DAY);
    }

    public static Scalar ofHours(long nHours) {
        return Scalar.of(nHours, NonSI.HOUR);
    }

    public static Scalar ofMicroseconds(long nMicroseconds) {
        return Scalar.of(nMicroseconds, MICROSECONDS);
    }

    public static Scalar ofMilliseconds(long nMilliseconds) {
        return Scalar.of(nMilliseconds, MILLISECONDS);
    }

    public static Scalar ofMinutes(long nMinutes) {
        return Scalar.of(nMinutes, NonSI.MINUTE);
    }

    public static Scalar ofMonths(long nMonths) {
        return Scalar.of(nMonths, NonSI.MONTH);
    }

    public static Scalar ofNanoseconds(long nNanoseconds) {
        // This skips the unit dispatch in of() and always produces an absolute-time long Scalar
        // that is certain.
        return new NumericScalar.LongNanosScalar(nNanoseconds, false);
    }

    public static Scalar ofSeconds(long nSeconds) {
        return Scalar.of(nSeconds, SI.SECOND);
    }

    public static Scalar ofWeeks(long nWeeks) {
        return Scalar.of(nWeeks, NonSI.WEEK);
    }

    public static Scalar ofYears(long nYears) {
        return Scalar.of(nYears, NonSI.YEAR);
    }

    /**
     * Parse a scalar from a string.  Known uncertainty additions like ?,*,etc. must be removed from
     * the string before calling this method.
     *
     * @param str the string representation of the scalar, like "1 year"
     * @return a double, long or boolean Scalar; numbers followed by a unit string get the parsed unit
     * @throws IllegalArgumentException if the string cannot be parsed
     */
    public static Scalar parse(String str) {

        Preconditions.checkNotNull(str);
        str = str.trim();

        Preconditions.checkArgument(!str.isEmpty(), "Cannot parse a Scalar from an empty String");
        if (str.equals(INVALID_STRING))
            return INVALID;

        Matcher doubleMatcher, longMatcher;
        doubleMatcher = DOUBLE_PATTERN.matcher(str);
        // The double pattern is tried before the long one because the long pattern would also
        // match the integer part of "1.5" and leave ".5" to be parsed as a unit. Only values with
        // a decimal point or exponent match here, so "12" falls through to the long branch.
        if (doubleMatcher.find()) {
            // get the value string as substring
            int indexAfterValue = doubleMatcher.end();
            // The value is taken from the start of the string up to the match end, so the match is
            // assumed to begin at index 0. Anything after the numeric prefix, such as "s" in
            // "1.5s", is handed to parseUnit.
            String valueString = str.substring(0, indexAfterValue);
            double value = Double.parseDouble(valueString);

            // if there is more than just a value string (i.e. a unit string too) then get the unit as substring and parse it
            final Unit<?> unit;
            if (indexAfterValue < str.length()) {
                String unitString = str.substring(indexAfterValue);
                unit = parseUnit(unitString);
            } else {
                unit = Unit.ONE;
            }

            return of(value, unit);
        } else {
            longMatcher = LONG_PATTERN.matcher(str);
            if (longMatcher.find()) {
                int indexAfterValue = longMatcher.end();
                // get the value string as substring
                String valueString = str.substring(0, indexAfterValue);
                // remove leading zeros for non-hex strings
                if (!(valueString.startsWith("0x") || valueString.startsWith("0X"))) {
                    // Leading zeros are stripped because Long.decode reads a leading 0 as octal,
                    // so "010" would otherwise parse as 8. The lookahead keeps a lone "0", so
                    // "000" becomes "0" rather than an empty string.
                    valueString = valueString.replaceFirst("^0+(?!$)", "");
                }
                // Long.decode also accepts the 0x prefix and a leading minus sign that
                // LONG_PATTERN allows. A value outside the long range throws
                // NumberFormatException, which is an IllegalArgumentException.
                long value = Long.decode(valueString);

                // if there is more than just a value string (i.e. a unit string too) then get the unit as substring and parse it
                final Unit<?> unit;
                if (indexAfterValue < str.length()) {
                    String unitString = str.substring(indexAfterValue);
                    unit = parseUnit(unitString);
                } else {
                    unit = Unit.ONE;
                }

                return of(value, unit);
            } else {
                // matcher for boolean
                Matcher boolMatcher = BOOLEAN_PATTERN.matcher(str);
                // matches() rather than find() is used so strings like "trueish" are rejected.
                // BOOLEAN_PATTERN is case-insensitive, and so is Boolean.parseBoolean.
                if (boolMatcher.matches()) {
                    return of(Boolean.parseBoolean(str));
                } else {
                    throw new IllegalArgumentException("Could not parse a Scalar from input '" + str + "'");
                }
            }
        }
    }

    /**
     * Caching is bounded at 1000 entries. A string that fails to parse throws from the loader and
     * is not cached, so each retry parses it again.
     */
    public final static LoadingCache<String, Unit<?>> UNIT_CACHE = Caffeine.newBuilder().maximumSize(1000).build(Scalar::parseUnitUncached);

    public static Unit<?> parseUnit(@Nonnull String unitString) {
        return UNIT_CACHE.get(unitString);
    }

    public static Unit<?> parseUnitUncached(@Nonnull String unitString) {
        unitString = unitString.trim();

        // Reciprocal units such as 1/ms are accepted by dropping the leading 1
        if (unitString.startsWith("1/"))
            unitString = unitString.substring(1);

        try {
            // The UCUM grammar is used. Any parse failure, not only a ParseException, is rethrown
            // as IllegalArgumentException so that callers of parse see one exception type.
            return UnitFormat.getUCUMInstance().parseProductUnit(unitString, new ParsePosition(0));
        } catch (Exception ex) {
            throw new IllegalArgumentException("Invalid unit '" + unitString + "'", ex);
        }
    }

    /**
     * Offers lenient parsing and permits missing values or missing units.  Also accepts
     * short forms of units like min, hr, etc.
     *
     * @param text the string representation of the duration, like "1 minute"
     * @return the parsed duration, or the result of {@link #parse(String)} if no duration form matches
     */
    public static Scalar parseDuration(String text) {
        String trimmedInput = text.trim();

        Scalar duration = INVALID;
        // "0" is handled here because the long regex would read it as 0 with an empty unit. No
        // unit pattern matches an empty unit, and a bare zero should mean zero duration.
        if ("0".equals(trimmedInput)) {
            return ZERO;
        }

        Matcher valueMatcher = Time.Duration.longValueRegex.matcher(trimmedInput);
        if (valueMatcher.matches()) {
            duration = parseLongDuration(valueMatcher.group("value"), valueMatcher.group("unit"));
        }

        valueMatcher = Time.Duration.doubleValueRegex.matcher(trimmedInput);
        if (valueMatcher.matches()) {
            duration = parseDoubleDuration(valueMatcher.group("value"), valueMatcher.group("unit"));
        }

        // The double regex is checked after the long one and wins when both match. Input that
        // matches neither duration form, or names an unknown unit, falls back to general parsing,
        // which may return a non-time Scalar or throw.
        return duration != INVALID ? duration : parse(trimmedInput);
    }

    private static Scalar parseLongDuration(String value, String unit) {
        // An empty value, as in "minute", counts as one unit of that kind.
        long timeValue = !value.equals("") ? Long.parseLong(value) : 1;
        if (Time.Duration.nanosecondRegex.matcher(unit).matches()) {
            return ofNanoseconds(timeValue);
        } else if (Time.Duration.microsecondRegex.matcher(unit).matches()) {
            return ofMicroseconds(timeValue);
        } else if (Time.Duration.millisecondRegex.matcher(unit).matches()) {
            return ofMilliseconds(timeValue);
        } else if (Time.Duration.secondRegex.matcher(unit).matches()) {
            return ofSeconds(timeValue);
        } else if (Time.Duration.minuteRegex.matcher(unit).matches()) {
            return ofMinutes(timeValue);
        } else if (Time.Duration.hourRegex.matcher(unit).matches()) {
            return ofHours(timeValue);
        } else if (Time.Duration.dayRegex.matcher(unit).matches()) {
            return ofDays(timeValue);
        } else if (Time.Duration.weekRegex.matcher(unit).matches()) {
            return ofWeeks(timeValue);
        } else if (Time.Duration.monthRegex.matcher(unit).matches()) {
            return ofMonths(timeValue);
        } else if (Time.Duration.yearRegex.matcher(unit).matches()) {
            return ofYears(timeValue);
        } else {
            return INVALID;
        }
    }

    private static Scalar parseDoubleDuration(String value, String unit) {
        // A lone "." is matched by the double regex but cannot be parsed as a number, so it is
        // treated like an empty value and means one unit.
        double timeValue = !value.equals("") && !value.equals(".") ? Double.parseDouble(value) : 1;
        if (Time.Duration.nanosecondRegex.matcher(unit).matches()) {
            return of(timeValue, NANOSECONDS);
        } else if (Time.Duration.microsecondRegex.matcher(unit).matches()) {
            return of(timeValue, MICROSECONDS);
        } else if (Time.Duration.millisecondRegex.matcher(unit).matches()) {
            return of(timeValue, MILLISECONDS);
        } else if (Time.Duration.secondRegex.matcher(unit).matches()) {
            return of(timeValue, SI.SECOND);
        } else if (Time.Duration.minuteRegex.matcher(unit).matches()) {
            return of(timeValue, NonSI.MINUTE);
        } else if (Time.Duration.hourRegex.matcher(unit).matches()) {
            return of(timeValue, NonSI.HOUR);
        } else if (Time.Duration.dayRegex.matcher(unit).matches()) {
            return of(timeValue, NonSI.DAY);
        } else if (Time.Duration.weekRegex.matcher(unit).matches()) {
            return of(timeValue, NonSI.WEEK);
        } else if (Time.Duration.monthRegex.matcher(unit).matches()) {
            return of(timeValue, NonSI.MONTH);
        } else if (Time.Duration.yearRegex.matcher(unit).matches()) {
            return of(timeValue, NonSI.YEAR);
        } else {
            return INVALID;
        }
    }

    public static Scalar parseIso(String iso8601) {
        return fromInstant(DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(iso8601, Instant::from));
    }

    /**
     * Parses input as an ISO-8601 offset datetime string, a number, or a number with units,
     * converts the input to the preferred units, and returns a Scalar. If the input doesn't define units, then
     * the preferred units are used. If no preferred units are provided, then the original units are preserved.
     *
     * @param s             the input string to parse.
     * @param preferredUnit the units desired in the output Scalar. Empty to keep the parsed unit.
     * @param getAsLong     if true, the resulting Scalar is converted to a long-valued Scalar
     * @return a Scalar parsed from the input.
     * @throws IllegalArgumentException if the input string doesn't parse as datetime ISO string, a number, or a number with units
     */
    public static Scalar parseIsoOrNumeric(String s, Optional<Unit<?>> preferredUnit, boolean getAsLong) {
        Scalar scalar;
        try {
            // ISO datetimes are tried first, so a string that is a valid timestamp never reaches
            // numeric parsing.
            scalar = Scalar.parseIso(s);
        } catch (DateTimeParseException ignore) {
            // just try parsing with the other formats below
            try {
                scalar = Scalar.parse(s);
            } catch (IllegalArgumentException e) {
                String msg = String.format("The supplied value (%s) could not be parsed as a number with units: %s", s, e.getMessage());
                throw new IllegalArgumentException(msg);
            }
        }
        if (preferredUnit.isPresent()) {
            scalar = scalar.coerceUom(preferredUnit.get());
        }
        if (getAsLong) {
            // getAsLong may truncate a fractional value. The unit is kept, so the truncation
            // happens in the coerced unit.
            scalar = Scalar.of(scalar.getAsLong(), scalar.getUom());
        }
        return scalar;
    }

    public static void checkIsAbsoluteTime(Scalar that) {
        if (!that.isAbsoluteTime())
            throw new IllegalArgumentException("This operation is only valid on Scalars that represent absolute time");
    }


    public static boolean isUnitful(Unit<?> unit) {
        // This is a reference comparison, so only the Unit.ONE instance itself counts as unitless.
        return unit != Unit.ONE;
    }

    public static boolean isAbsoluteTime(Unit<?> uom) {
        return uom.equals(NANOSECONDS);
    }

    public static RuntimeException castToFailException(PrimitiveType receiverType, PrimitiveType destinationType) {
        return new UnsupportedOperationException(
                "A Scalar of type " + receiverType.toString().toLowerCase() + " cannot be cast to a scalar of type "
                        + destinationType.toString().toLowerCase());
    }
}
