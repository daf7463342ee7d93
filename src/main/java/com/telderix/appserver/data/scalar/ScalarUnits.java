/*
 * Builds the application's catalogue of measurement units on top of JScience and offers helpers to
 * parse, normalize, compare, reduce and convert units. When the class loads, the label, aliases
 * and prefixed forms of each ScalarUnit definition are registered with JScience unit formats and
 * collected into SUPPORTED_UNITS. UNITS_BY_DIMENSION keeps the units of moderate scale from that
 * map, grouped by dimension, and SUPPORTED_UNITS_FOR_REST_API lists labels per category in display
 * order. smartParseUnit tries a literal parse, then rewrites the string through fixed lists of
 * transforms and caches strings that still fail. The remaining static methods normalize time
 * units, test compatibility, reduce units to SI base units through the dimension's pseudo unit,
 * and build scalar converters.
 */
package com.telderix.appserver.data.scalar;

import com.github.benmanes.caffeine.cache.Cache;
import com.github.benmanes.caffeine.cache.Caffeine;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.LinkedListMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

import javax.annotation.Nullable;
import javax.measure.converter.UnitConverter;
import javax.measure.quantity.AmountOfSubstance;
import javax.measure.quantity.Dimensionless;
import javax.measure.unit.AlternateUnit;
import javax.measure.unit.BaseUnit;
import javax.measure.unit.Dimension;
import javax.measure.unit.NonSI;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;
import javax.measure.unit.UnitFormat;

import org.apache.commons.lang.WordUtils;
import org.jscience.economics.money.Currency;
import org.jscience.economics.money.Money;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Non-instantiable holder whose static fields initialize from top to bottom, so declaration order
 * matters. The definitions list reads Miscellaneous, STRING, GMOL and LBMOL, and the registration
 * block reads the list, both prefix maps and COMBO_UNITS_FOR_REST_API, all of which are declared
 * above it. The transform lists and INVALID_UNIT_CACHE sit below the methods that use them; this
 * works only because those methods run after class initialization has finished.
 */
public final class ScalarUnits {
    /**
     * The ratio units that stock JScience 4.3.1 lacks (it has no javax.measure.quantity.Miscellaneous).
     * Each base unit has a dimension of its own, so none converts to unitless or percent; ppb is a
     * thousandth of a ppm.
     */
    static final class Miscellaneous {
        /**
         * Because ppm is a BaseUnit rather than Unit.ONE, isCompatible still accepts it alongside
         * unitless values through its Unit.ONE clause, but it never counts as compatible with
         * percent.
         */
        static final BaseUnit<Dimensionless> ppm = new BaseUnit<>("ppm");
        /**
         * Derived by dividing ppm, so ppb keeps the ppm dimension: 1 ppb converts to 0.001 ppm,
         * and ppb and ppm share one key in UNITS_BY_DIMENSION.
         */
        static final Unit<Dimensionless> ppb = ppm.divide(1000);
        /**
         * The dimension of SG is listed in BANNED_DIMENSIONS, so specific gravity never appears in
         * UNITS_BY_DIMENSION. API, on the next line, is not banned and so does appear.
         */
        static final BaseUnit<Dimensionless> SG = new BaseUnit<>("SG");
        static final BaseUnit<Dimensionless> API = new BaseUnit<>("API");
    }

    public final static Logger UNITS_LOG = LoggerFactory.getLogger("appserver-units");

    private ScalarUnits() {
        // Seal constructor
    }

    /**
     * Grouping key for unit definitions and REST listings. OrderRestApiUnits walks values() in
     * declaration order, so reordering the constants reorders SUPPORTED_UNITS_FOR_REST_API. A
     * category whose units are all hidden from the formula list, such as ILLUMINANCE, gets no REST
     * entries.
     */
    public enum UnitCategories {
        ACCELERATION, ANGLE_PLANAR, ANGLE_SOLID, ANGULAR_VELOCITY, ANGULAR_MOMENTUM, AREA, CAPACITANCE, CATALYTIC_ACTIVITY, CONDUCTIVITY,
        CURRENCY, DATA, DENSITY, ELECTRIC, ENERGY, FORCE, FREQUENCY, ILLUMINANCE, IMPULSE, LENGTH, LUMINOUS_FLUX, LUMINOUS_INTENSITY, MAGNETIC,
        MASS, MASS_FLOW_RATE, MOLAR_CONCENTRATION, MOLAR_FLOW_RATE, MOLES, MOLECULAR_WEIGHT, OTHER, POWER, PRESSURE, QUANTITY, RADIOACTIVE,
        RATIO, SPEED, TEMPERATURE, TIME, TORQUE, VISCOSITY, VOLUME, VOLUME_FLOW_RATE, VOLUMETRIC_FLUX;

        /**
         * Replaces underscores with spaces, lowercases the result, then capitalizes each word; for
         * example MASS_FLOW_RATE becomes "mass flow rate" and then "Mass Flow Rate".
         */
        public String toTitleCase() {
            final String name = name().replace("_", " ");
            return WordUtils.capitalize(name.toLowerCase());
        }
    }

    /**
     * Prefixes that scale down, kept in insertion order from yocto to deci. OrderRestApiUnits
     * iterates this map to place smaller prefixed labels before a unit's bare label. "u", "µ" and
     * "micro" all yield MICRO. The ImmutableMap builder throws on a duplicate key, and that would
     * fail class initialization.
     */
    @SuppressWarnings("DuplicatedCode")
    private static final Map<String, Function<Unit<?>, Unit<?>>> SUPPORTED_SI_PREFIXES_SMALL = ImmutableMap.<String, Function<Unit<?>, Unit<?>>>builder()
            .put("y", (u) -> SI.YOCTO(u))
            .put("z", (u) -> SI.ZEPTO(u))
            .put("a", (u) -> SI.ATTO(u))
            .put("f", (u) -> SI.FEMTO(u))
            .put("p", (u) -> SI.PICO(u))
            .put("n", (u) -> SI.NANO(u))
            .put("u", (u) -> SI.MICRO(u))
            .put("µ", (u) -> SI.MICRO(u))
            .put("micro", (u) -> SI.MICRO(u))
            .put("m", (u) -> SI.MILLI(u))
            .put("c", (u) -> SI.CENTI(u))
            .put("d", (u) -> SI.DECI(u))
            .build();

    // Both "g" and "G" map to giga
    private static final Map<String, Function<Unit<?>, Unit<?>>> SUPPORTED_SI_PREFIXES_LARGE = ImmutableMap.<String, Function<Unit<?>, Unit<?>>>builder()
            .put("da", (u) -> SI.DEKA(u))
            .put("h", (u) -> SI.HECTO(u))
            .put("k", (u) -> SI.KILO(u))
            .put("M", (u) -> SI.MEGA(u))
            .put("g", (u) -> SI.GIGA(u))
            .put("G", (u) -> SI.GIGA(u))
            .put("T", (u) -> SI.TERA(u))
            .put("P", (u) -> SI.PETA(u))
            .put("E", (u) -> SI.EXA(u))
            .put("Z", (u) -> SI.ZETTA(u))
            .put("Y", (u) -> SI.YOTTA(u))
            .build();

    // All supported SI prefixes, small and large
    public static final Map<String, Function<Unit<?>, Unit<?>>> SUPPORTED_SI_PREFIXES = ImmutableMap.<String, Function<Unit<?>, Unit<?>>>builder()
            .putAll(SUPPORTED_SI_PREFIXES_SMALL)
            .putAll(SUPPORTED_SI_PREFIXES_LARGE)
            .build();

    /**
     * Unit of string-valued scalars. Its dimension is banned from UNITS_BY_DIMENSION, and
     * isCompatible never treats it as compatible with Unit.ONE, although VALIDITY_ONLY still
     * matches it.
     */
    public static final BaseUnit<StringDimension> STRING = new BaseUnit<>("string");

    // N.B.: This is not a real UOM; it is treated as compatible with every unit (see isCompatible)
    public static final BaseUnit<ValidityOnlyDimension> VALIDITY_ONLY = new BaseUnit("validity_only");

    /**
     * An alternate unit of the mole under the symbol gmol: it converts one-to-one with mol but
     * formats with its own symbol.
     */
    public static final AlternateUnit<AmountOfSubstance> GMOL = SI.MOLE.alternate("gmol");
    /**
     * 453.59237 gram-moles per pound-mole, which is the number of grams in an avoirdupois pound;
     * so 2 lbmol converts to 907.18474 mol.
     */
    public static final Unit<javax.measure.quantity.AmountOfSubstance> LBMOL = GMOL.times(453.59237);

    // This is the "default" time unit when we're normalizing non-key duration scalars.
    public static final Unit<?> NORMALIZED_TIME_DURATION = SI.SECOND;

    /**
     * One over the second, which has the same dimension as SI.HERTZ.
     */
    public static final Unit<?> FREQUENCY = Unit.ONE.divide(SI.SECOND);

    /**
     * Nanoseconds. normalizeKeyUnit maps every time unit to it, and normalizeNanoseconds maps it
     * back to NORMALIZED_TIME_DURATION.
     */
    public static final Unit<?> KEY_UNIT = SI.NANO(SI.SECOND);

    //@formatter:off
    static final List<ScalarUnit> SUPPORTED_UNITS_DEFINITION = List.of(
            new ScalarUnit("Gravity at Earth's Surface", "grav", NonSI.G, UnitCategories.ACCELERATION).doNotDisplayInFormulaList(),

            new ScalarUnit("Radian", "rad", SI.RADIAN, UnitCategories.ANGLE_PLANAR, List.of("radian", "rads", "radians"), "SI"),
            new ScalarUnit("Revolution", "rev", NonSI.REVOLUTION, UnitCategories.ANGLE_PLANAR, "r"),
            new ScalarUnit("Degree", "°", NonSI.DEGREE_ANGLE, UnitCategories.ANGLE_PLANAR, List.of("˚", "˚A", "deg", "dega", "degree", "degrees")),
            new ScalarUnit("Centiradian", "centiradian", NonSI.CENTIRADIAN, UnitCategories.ANGLE_PLANAR, List.of("centiradians")).doNotDisplayInFormulaList(),
            new ScalarUnit("Gradian", "gon", NonSI.GRADE, UnitCategories.ANGLE_PLANAR, List.of("gradian", "grade", "grad", "gradians", "grads")).doNotDisplayInFormulaList(),

            new ScalarUnit("Steradian", "sr", SI.STERADIAN, UnitCategories.ANGLE_SOLID, List.of("steradian", "steradians"), "SI").doNotDisplayInFormulaList(),
            new ScalarUnit("Sphere", "sphere", NonSI.SPHERE, UnitCategories.ANGLE_SOLID).doNotDisplayInFormulaList(),

            new ScalarUnit("Revolutions Per Minute", "rpm", SI.RADIAN.divide(NonSI.MINUTE).times(2.0 * Math.PI), UnitCategories.ANGULAR_VELOCITY),
            new ScalarUnit("Revolutions Per Second", "rps", SI.RADIAN.divide(SI.SECOND).times(2.0 * Math.PI), UnitCategories.ANGULAR_VELOCITY).doNotDisplayInFormulaList(),

            new ScalarUnit("Newton Meter Second", "Nms", SI.NEWTON.times(SI.METER).times(SI.SECOND), UnitCategories.ANGULAR_MOMENTUM).doNotDisplayInFormulaList(),

            new ScalarUnit("Are", "a", NonSI.ARE, UnitCategories.AREA).doNotDisplayInFormulaList(),
            new ScalarUnit("Hectare", "ha", NonSI.HECTARE, UnitCategories.AREA),
            new ScalarUnit("Acre", "acre", NonSI.FOOT.times(NonSI.FOOT).times(43560L), UnitCategories.AREA),

            new ScalarUnit("Farad", "Farad", SI.FARAD, UnitCategories.CAPACITANCE, "", "SI").displayPrefix("p"),

            new ScalarUnit("Katal", "kat", SI.KATAL, UnitCategories.CATALYTIC_ACTIVITY, "", "SI").doNotDisplayInFormulaList(),

            new ScalarUnit("US Dollars", "$", Currency.USD, UnitCategories.CURRENCY, "USD", List.of("k", "M", "G", "T")).displayPrefixes(List.of("k", "M")),
            new ScalarUnit("Euros", "€", Currency.EUR, UnitCategories.CURRENCY, "EUR", List.of("k", "M", "G", "T")).displayPrefixes(List.of("k", "M")),
            new ScalarUnit("British Pound", "£", Currency.GBP, UnitCategories.CURRENCY, "GBP", List.of("k", "M", "G", "T")).displayPrefixes(List.of("k", "M")),
            new ScalarUnit("Chinese Yuan", "¥", Currency.CNY, UnitCategories.CURRENCY, "CNY", List.of("k", "M", "G", "T")).displayPrefixes(List.of("k", "M")),
            new ScalarUnit("Generic Currency", "¤", Money.BASE_UNIT, UnitCategories.CURRENCY, "", List.of("k", "M", "G", "T")).displayPrefixes(List.of("k", "M")),

            new ScalarUnit("Bit", "bit", SI.BIT, UnitCategories.DATA, "", "SI").doNotDisplayInFormulaList(),
            new ScalarUnit("Byte", "B", NonSI.BYTE, UnitCategories.DATA, List.of("byte", "bytes", "octet", "octets"), List.of("k", "M", "G", "T", "P")).doNotDisplayInFormulaList(),

            new ScalarUnit("Ampere", "A", SI.AMPERE, UnitCategories.ELECTRIC, List.of("amp", "amps", "ampere", "amperes"), "SI").displayPrefix("m"),
            new ScalarUnit("Coulomb", "coulomb", SI.COULOMB, UnitCategories.ELECTRIC, "", "SI"),
            new ScalarUnit("Henry", "H", SI.HENRY, UnitCategories.ELECTRIC, "", "SI").doNotDisplayInFormulaList(),
            new ScalarUnit("Ohm", "Ω", SI.OHM, UnitCategories.ELECTRIC, "ohm", "SI"),
            new ScalarUnit("Siemens", "S", SI.SIEMENS, UnitCategories.ELECTRIC, List.of("mho", "mhos"), "SI").doNotDisplayInFormulaList(),
            new ScalarUnit("Volt", "V", SI.VOLT, UnitCategories.ELECTRIC, List.of("v", "volt", "volts"), "SI").displayPrefixes(List.of("k", "m")),
            new ScalarUnit("Elementary Charge", "e", NonSI.E, UnitCategories.ELECTRIC).doNotDisplayInFormulaList(),
            new ScalarUnit("Faraday", "Fd", NonSI.FARADAY, UnitCategories.ELECTRIC).doNotDisplayInFormulaList(),
            new ScalarUnit("Franklin", "Fr", NonSI.FRANKLIN, UnitCategories.ELECTRIC).doNotDisplayInFormulaList(),
            new ScalarUnit("Gilbert", "Gi", NonSI.GILBERT, UnitCategories.ELECTRIC).doNotDisplayInFormulaList(),
            new ScalarUnit("Ampere Hour", "Ah", SI.COULOMB.times(3600), UnitCategories.ELECTRIC),

            new ScalarUnit("Joule", "J", SI.JOULE, UnitCategories.ENERGY, "j", List.of("k", "M", "g", "G")).displayPrefixes(List.of("k", "M", "G")),
            new ScalarUnit("Erg", "erg", NonSI.ERG, UnitCategories.ENERGY).doNotDisplayInFormulaList(),
            new ScalarUnit("Electronvolt", "eV", NonSI.ELECTRON_VOLT, UnitCategories.ENERGY, "", List.of("k", "M", "G")).doNotDisplayInFormulaList(),
            new ScalarUnit("Horsepower Hour", "hph", NonSI.HORSEPOWER.times(NonSI.HOUR), UnitCategories.ENERGY).doNotDisplayInFormulaList(),
            new ScalarUnit("Watt Second", "Ws", SI.WATT.times(SI.SECOND), UnitCategories.ENERGY).doNotDisplayInFormulaList(),
            new ScalarUnit("Watt Hour", "Wh", SI.WATT.times(NonSI.HOUR), UnitCategories.ENERGY, List.of("Whr"), List.of("k", "M", "G")).displayPrefixes(List.of("k", "M", "G")).doNotDisplayInFormulaList(),
            new ScalarUnit("British Thermal Unit", "BTU", SI.JOULE.times(1055.05585262), UnitCategories.ENERGY, "btu", List.of("k", "G")).displayPrefix("k"),
            new ScalarUnit("Million British Thermal Unit", "MBTU", SI.MEGA(SI.JOULE.times(1055.05585262)), UnitCategories.ENERGY, List.of("MMBTU", "Mbtu")),
            new ScalarUnit("Calorie", "cal", SI.JOULE.times(4.1868), UnitCategories.ENERGY, "", List.of("k", "G")).displayPrefix("k"),
            new ScalarUnit("Million Calorie", "Mcal", SI.MEGA(SI.JOULE.times(4.1868)), UnitCategories.ENERGY, "MMcal"),

            new ScalarUnit("Newton", "N", SI.NEWTON, UnitCategories.FORCE, "", "SI").displayPrefix("k"),
            new ScalarUnit("Dyne", "dyn", NonSI.DYNE, UnitCategories.FORCE, "dyne"),
            new ScalarUnit("Kilogram-force", "kgf", NonSI.KILOGRAM_FORCE, UnitCategories.FORCE),
            new ScalarUnit("Pound-force", "lbf", NonSI.POUND_FORCE, UnitCategories.FORCE),
            new ScalarUnit("Strong-Cobb", "Sc", SI.NEWTON.times(7.005), UnitCategories.FORCE),

            new ScalarUnit("Hertz", "Hz", SI.HERTZ, UnitCategories.FREQUENCY, List.of("hz", "hertz"), "SI").displayPrefixes(List.of("k", "M", "G")),

            new ScalarUnit("Lux", "lx", SI.LUX, UnitCategories.ILLUMINANCE, "", "SI").doNotDisplayInFormulaList(),
            new ScalarUnit("Lambert", "La", NonSI.LAMBERT, UnitCategories.ILLUMINANCE).doNotDisplayInFormulaList(),

            new ScalarUnit("Newton Second", "Ns", SI.NEWTON.times(SI.SECOND), UnitCategories.IMPULSE).doNotDisplayInFormulaList(),

            new ScalarUnit("Meter", "m", SI.METER, UnitCategories.LENGTH, List.of("meter", "metre", "meters", "metres"), List.of("f", "p", "n", "u", "µ", "micro", "m", "c", "d", "da", "h", "k", "M")).displayPrefixes(List.of("µ", "m", "c", "k")),
            new ScalarUnit("Micron", "micron", SI.METER.alternate("fakemeter").divide(1000000), UnitCategories.LENGTH, List.of("microns")).doNotDisplayInFormulaList(),
            new ScalarUnit("Mil (Thousandth of an Inch)", "mil", SI.MILLI(NonSI.INCH), UnitCategories.LENGTH, "mils").doNotDisplayInFormulaList(),
            new ScalarUnit("Sixteenth of an Inch", "sxi", NonSI.INCH.divide(16.0), UnitCategories.LENGTH),
            new ScalarUnit("Inch", "in", NonSI.INCH, UnitCategories.LENGTH, List.of("inch", "inches")),
            new ScalarUnit("Foot", "ft", NonSI.FOOT, UnitCategories.LENGTH, List.of("feet", "foot")),
            new ScalarUnit("US Survey Foot", "foot_survey_us", NonSI.FOOT_SURVEY_US, UnitCategories.LENGTH).doNotDisplayInFormulaList(),
            new ScalarUnit("Yard", "yd", NonSI.YARD, UnitCategories.LENGTH),
            new ScalarUnit("Mile", "mi", NonSI.MILE, UnitCategories.LENGTH),
            new ScalarUnit("Nautical Mile", "nmi", NonSI.NAUTICAL_MILE, UnitCategories.LENGTH),
            new ScalarUnit("Angstrom", "Å", NonSI.ANGSTROM, UnitCategories.LENGTH, "Angstrom").doNotDisplayInFormulaList(),
            new ScalarUnit("Astronomical Unit", "ua", NonSI.ASTRONOMICAL_UNIT, UnitCategories.LENGTH).doNotDisplayInFormulaList(),
            new ScalarUnit("Light Year", "ly", NonSI.LIGHT_YEAR, UnitCategories.LENGTH).doNotDisplayInFormulaList(),
            new ScalarUnit("Parsec", "pc", NonSI.PARSEC, UnitCategories.LENGTH).doNotDisplayInFormulaList(),
            new ScalarUnit("Point (Typography)", "pt", NonSI.POINT, UnitCategories.LENGTH).doNotDisplayInFormulaList(),
            new ScalarUnit("Pixel", "pixel", NonSI.PIXEL, UnitCategories.LENGTH).doNotDisplayInFormulaList(),

            new ScalarUnit("Lumen", "lm", SI.LUMEN, UnitCategories.LUMINOUS_FLUX, "", "SI").doNotDisplayInFormulaList(),

            new ScalarUnit("Candela", "cd", SI.CANDELA, UnitCategories.LUMINOUS_INTENSITY, "", "SI"),

            new ScalarUnit("Tesla", "T", SI.TESLA, UnitCategories.MAGNETIC, "", "SI").doNotDisplayInFormulaList(),
            new ScalarUnit("Weber", "Wb", SI.WEBER, UnitCategories.MAGNETIC, "", "SI").doNotDisplayInFormulaList(),
            new ScalarUnit("Maxwell", "Mx", NonSI.MAXWELL, UnitCategories.MAGNETIC).doNotDisplayInFormulaList(),
            new ScalarUnit("Gauss", "G", NonSI.GAUSS, UnitCategories.MAGNETIC).doNotDisplayInFormulaList(),

            new ScalarUnit("Gram", "g", SI.GRAM, UnitCategories.MASS, "", "SI").displayPrefixes(List.of("k", "m")),
            new ScalarUnit("Atomic Mass", "u", NonSI.ATOMIC_MASS, UnitCategories.MASS, "amu").doNotDisplayInFormulaList(),
            new ScalarUnit("Electron Mass", "me", NonSI.ELECTRON_MASS, UnitCategories.MASS).doNotDisplayInFormulaList(),
            new ScalarUnit("Pound", "lb", NonSI.POUND, UnitCategories.MASS, "lbs", "k").displayPrefix("k"),
            new ScalarUnit("Million Pound", "Mlb", SI.MEGA(NonSI.POUND), UnitCategories.MASS, List.of("MMlb", "Mlbs")),
            new ScalarUnit("Ounce", "oz", NonSI.OUNCE, UnitCategories.MASS),
            new ScalarUnit("Short Ton", "ston", NonSI.TON_US, UnitCategories.MASS, "uston"),
            new ScalarUnit("Long Ton", "lton", NonSI.TON_UK, UnitCategories.MASS, "ton_uk"),
            new ScalarUnit("Metric Ton", "t", NonSI.METRIC_TON, UnitCategories.MASS, List.of("tonne", "tonnes"), "k"),

            new ScalarUnit("Mole", "mol", SI.MOLE, UnitCategories.MOLES, List.of("mole", "moles"), List.of("k", "M")),
            new ScalarUnit("Gram-Mole", "gmol", GMOL, UnitCategories.MOLES, List.of("gmole", "gmoles"), List.of("k", "M")).doNotDisplayInFormulaList(),
            new ScalarUnit("Pound-Mole", "lbmol", LBMOL, UnitCategories.MOLES, List.of("lbmole", "lbmoles"), List.of("k", "M")).doNotDisplayInFormulaList(),
            new ScalarUnit("Atom", "atom", NonSI.ATOM, UnitCategories.MOLES).doNotDisplayInFormulaList(),
            new ScalarUnit("String", "string", STRING, UnitCategories.OTHER),

            new ScalarUnit("Watt", "W", SI.WATT, UnitCategories.POWER, List.of("w", "watt"), "SI").displayPrefixes(List.of("k", "M", "G")),
            new ScalarUnit("Volt-Ampere Apparent", "VA", SI.VOLT.times(SI.AMPERE), UnitCategories.POWER, "", List.of("k", "M")).doNotDisplayInFormulaList(),
            new ScalarUnit("Volt-Ampere Reactive", "var", SI.JOULE.divide(SI.SECOND), UnitCategories.POWER, "VAR", List.of("k", "M")).doNotDisplayInFormulaList(),
            // HP here is Metric HP (735.499 W)
            new ScalarUnit("Horsepower (metric)", "hp", NonSI.HORSEPOWER, UnitCategories.POWER),

            new ScalarUnit("Pascal", "Pa", SI.PASCAL, UnitCategories.PRESSURE, List.of("pa", "paa", "pad", "pag"), "SI").displayPrefix("k"),
            new ScalarUnit("Atmosphere", "atm", NonSI.ATMOSPHERE, UnitCategories.PRESSURE),
            // Bar is 100000 N/m² under its own alternate unit name
            new ScalarUnit("Bar", "bar", (SI.NEWTON.divide(SI.METRE.pow(2)).alternate("daµbar")).times(100000L),
                    UnitCategories.PRESSURE, List.of("barg", "bara", "bard"), "m"),
            new ScalarUnit("Millimeter of Mercury", "mmHg", NonSI.MILLIMETER_OF_MERCURY, UnitCategories.PRESSURE, "mmhg"),
            new ScalarUnit("Inch of Mercury (32 °F)", "inHg", NonSI.INCH_OF_MERCURY, UnitCategories.PRESSURE, "inhg"),
            new ScalarUnit("Pounds Per Square Inch", "psi", NonSI.POUND_FORCE.divide(NonSI.INCH.pow(2)), UnitCategories.PRESSURE, List.of("psia", "psig", "psid")),
            new ScalarUnit("Inches of Water (60 °F)", "inWC", SI.PASCAL.times(248.84), UnitCategories.PRESSURE, List.of("inwc", "inwg", "inWG")),
            new ScalarUnit("Meter of Water (4 °C)", "mWC", SI.PASCAL.times(9806.65), UnitCategories.PRESSURE, List.of("mwc", "mwg", "mWG"), "m").displayPrefix("m"),
            new ScalarUnit("Torr", "Torr", NonSI.ATMOSPHERE.divide(760), UnitCategories.PRESSURE, "", "m").displayPrefix("m"),
            new ScalarUnit("Hectopascal", "hPa", SI.HECTO(SI.PASCAL), UnitCategories.PRESSURE),

            new ScalarUnit("Count", "count", new BaseUnit("count"), UnitCategories.QUANTITY, List.of("counts", "cnt", "ct")),
            new ScalarUnit("Bacteria", "Bac", new BaseUnit("Bac"), UnitCategories.QUANTITY).doNotDisplayInFormulaList(),
            new ScalarUnit("Cycles", "cyc", new BaseUnit("cyc"), UnitCategories.QUANTITY).doNotDisplayInFormulaList(),
            new ScalarUnit("Events", "events", new BaseUnit("events"), UnitCategories.QUANTITY).doNotDisplayInFormulaList(),
            new ScalarUnit("Executions", "exc", new BaseUnit("exc"), UnitCategories.QUANTITY).doNotDisplayInFormulaList(),

            new ScalarUnit("Becquerel", "Bq", SI.BECQUEREL, UnitCategories.RADIOACTIVE, "", "SI").doNotDisplayInFormulaList(),
            new ScalarUnit("Gray", "Gy", SI.GRAY, UnitCategories.RADIOACTIVE, "", "SI").doNotDisplayInFormulaList(),
            new ScalarUnit("Sievert", "Sv", SI.SIEVERT, UnitCategories.RADIOACTIVE, "", "SI").doNotDisplayInFormulaList(),
            new ScalarUnit("Rad", "rd", NonSI.RAD, UnitCategories.RADIOACTIVE).doNotDisplayInFormulaList(),
            new ScalarUnit("Rem", "rem", NonSI.REM, UnitCategories.RADIOACTIVE).doNotDisplayInFormulaList(),
            new ScalarUnit("Curie", "Ci", NonSI.CURIE, UnitCategories.RADIOACTIVE).doNotDisplayInFormulaList(),
            new ScalarUnit("Rutherford", "Rd", NonSI.RUTHERFORD, UnitCategories.RADIOACTIVE).doNotDisplayInFormulaList(),
            new ScalarUnit("Roentgen", "Roentgen", NonSI.ROENTGEN, UnitCategories.RADIOACTIVE).doNotDisplayInFormulaList(),

            new ScalarUnit("Decibel", "dB", NonSI.DECIBEL, UnitCategories.RATIO).doNotDisplayInFormulaList(),
            new ScalarUnit("Percent", "%", NonSI.PERCENT, UnitCategories.RATIO, List.of("percent", "pct")),
            new ScalarUnit("Parts Per Million", "ppm", Miscellaneous.ppm, UnitCategories.RATIO),
            new ScalarUnit("Parts Per Million Weight", "ppmw", Miscellaneous.ppm.alternate("ppmw"), UnitCategories.RATIO, List.of("ppmwt")).doNotDisplayInFormulaList(),
            new ScalarUnit("Parts Per Million Volume", "ppmv", Miscellaneous.ppm.alternate("ppmv"), UnitCategories.RATIO).doNotDisplayInFormulaList(),
            new ScalarUnit("Parts Per Billion", "ppb", Miscellaneous.ppb, UnitCategories.RATIO),
            new ScalarUnit("Specific Gravity", "SG", Miscellaneous.SG, UnitCategories.RATIO, List.of("sg", "spg")).doNotDisplayInFormulaList(),
            new ScalarUnit("API (American Petroleum Institute) Gravity", "API", Miscellaneous.API, UnitCategories.RATIO).doNotDisplayInFormulaList(),

            new ScalarUnit("Miles Per Hour", "mph", NonSI.MILES_PER_HOUR, UnitCategories.SPEED),
            new ScalarUnit("Kilometers Per Hour", "kph", NonSI.KILOMETERS_PER_HOUR, UnitCategories.SPEED),
            new ScalarUnit("Knot", "kn", NonSI.KNOT, UnitCategories.SPEED, "knot"),
            new ScalarUnit("Mach", "Mach", NonSI.MACH, UnitCategories.SPEED).doNotDisplayInFormulaList(),
            new ScalarUnit("Speed of Light", "c", NonSI.C, UnitCategories.SPEED).doNotDisplayInFormulaList(),

            new ScalarUnit("Kelvin", "K", SI.KELVIN, UnitCategories.TEMPERATURE, List.of("\u212A", "degk"), "SI"),
            new ScalarUnit("Degrees Rankine", "°R", NonSI.RANKINE, UnitCategories.TEMPERATURE, List.of("R", "˚R", "degr", "rankine")),
            new ScalarUnit("Degrees Fahrenheit", "°F", NonSI.FAHRENHEIT, UnitCategories.TEMPERATURE, List.of("F", "˚F", "℉", "degf", "fahrenheit")),
            new ScalarUnit("Degrees Celsius", "°C", SI.CELSIUS, UnitCategories.TEMPERATURE, List.of("C", "˚C", "℃", "degc", "celsius")),

            new ScalarUnit("Second", "s", SI.SECOND, UnitCategories.TIME, List.of("sec", "secs", "second", "seconds"), List.of("n", "micro", "µ", "m")).displayPrefixes(List.of("n", "m")),
            new ScalarUnit("Minute", "min", NonSI.MINUTE, UnitCategories.TIME, List.of("mins", "minute", "minutes")),
            new ScalarUnit("Hour", "h", NonSI.HOUR, UnitCategories.TIME, List.of("hr", "hrs", "hour", "hours")),
            new ScalarUnit("Day", "d", NonSI.DAY, UnitCategories.TIME, List.of("day", "days")),
            new ScalarUnit("Week", "wk", NonSI.WEEK, UnitCategories.TIME, List.of("wks", "week", "weeks")),
            new ScalarUnit("Month", "mo", NonSI.MONTH, UnitCategories.TIME, List.of("month", "months", "mth")),
            new ScalarUnit("Year", "y", NonSI.YEAR, UnitCategories.TIME, List.of("yr", "yrs", "year", "years")),

            new ScalarUnit("Newton Meter", "Nm", SI.NEWTON.times(SI.METER), UnitCategories.TORQUE).doNotDisplayInFormulaList(),

            new ScalarUnit("Centipoise", "cP", SI.CENTI(NonSI.POISE), UnitCategories.VISCOSITY, List.of("cp", "cps")).doNotDisplayInFormulaList(),
            new ScalarUnit("Centistokes", "cSt", SI.CENTI(NonSI.STOKE), UnitCategories.VISCOSITY, List.of("cst", "cstoke")).doNotDisplayInFormulaList(),

            new ScalarUnit("Liter", "L", NonSI.LITER, UnitCategories.VOLUME, List.of("l", "litre", "liters", "litres"), List.of("y", "z", "a", "f", "p", "n", "u", "micro", "µ", "m", "c", "d", "da", "h", "M", "G", "T", "P", "E", "Z", "Y")).displayPrefixes(List.of("n", "m", "d", "h", "M")),
            new ScalarUnit("Kiloliter", "kL", SI.KILO(NonSI.LITER).alternate("kL"), UnitCategories.VOLUME, List.of("kl", "klitre", "kliters", "klitres")),
            new ScalarUnit("US Liquid Gallon", "gal", NonSI.GALLON_LIQUID_US, UnitCategories.VOLUME, List.of("usgal", "usg", "USGAL", "gallon", "gallons"), List.of("k", "M")).displayPrefixes(List.of("k", "M")),
            new ScalarUnit("US Fluid Ounce", "oz_fl", NonSI.OUNCE_LIQUID_US, UnitCategories.VOLUME).doNotDisplayInFormulaList(),
            new ScalarUnit("US Dry Gallon", "gallon_dry_us", NonSI.GALLON_DRY_US, UnitCategories.VOLUME).doNotDisplayInFormulaList(),
            new ScalarUnit("Imperial Gallon", "gallon_uk", NonSI.GALLON_UK, UnitCategories.VOLUME).doNotDisplayInFormulaList(),
            new ScalarUnit("Imperial Fluid Ounce", "oz_uk", NonSI.OUNCE_LIQUID_UK, UnitCategories.VOLUME).doNotDisplayInFormulaList(),
            new ScalarUnit("Barrel (42 US Liquid Gallons)", "bbl", (NonSI.GALLON_LIQUID_US).times(42L), UnitCategories.VOLUME, List.of("bbls", "usbbl"), List.of("k", "G")).displayPrefix("k"),
            new ScalarUnit("Million Barrel (42 US Liquid Gallons)", "Mbbl", SI.MEGA((NonSI.GALLON_LIQUID_US).times(42L)), UnitCategories.VOLUME, List.of("MMbbl", "Mbbls")),
            new ScalarUnit("Cubic Feet", "cf", NonSI.FOOT.pow(3), UnitCategories.VOLUME, List.of("CF", "SCF", "scf"), List.of("k", "M")).displayPrefixes(List.of("k", "M")),
            new ScalarUnit("Cubic Centimeter", "cc", SI.CUBIC_METRE.alternate("cc").divide(1000000), UnitCategories.VOLUME).doNotDisplayInFormulaList(),

            new ScalarUnit("Thousand Barrels Per Day", "kbd", SI.KILO(NonSI.GALLON_LIQUID_US).times(42L).divide(NonSI.DAY), UnitCategories.VOLUME_FLOW_RATE).doNotDisplayInFormulaList(),

            new ScalarUnit("LMH (Liters per Square Meter per Hour)", "LMH", NonSI.LITER.divide(SI.METER.pow(2)).divide(NonSI.HOUR), UnitCategories.VOLUMETRIC_FLUX, "lmh").doNotDisplayInFormulaList()
    );

    /**
     * Compound unit strings used only in the REST listing. None of them equals a definition label,
     * so OrderRestApiUnits lists each one exactly as written, without prefixes. They appear after
     * the single units of their category, in the order they are put here.
     */
    private static final Multimap<UnitCategories, String> COMBO_UNITS_FOR_REST_API = ImmutableMultimap.<UnitCategories, String>builder()
            .put(UnitCategories.ANGULAR_VELOCITY, "rad/s")
            .put(UnitCategories.ANGULAR_VELOCITY, "°/min")
            .put(UnitCategories.AREA, "mm²")
            .put(UnitCategories.AREA, "cm²")
            .put(UnitCategories.AREA, "m²")
            .put(UnitCategories.AREA, "km²")
            .put(UnitCategories.AREA, "in²")
            .put(UnitCategories.AREA, "ft²")
            .put(UnitCategories.AREA, "yd²")
            .put(UnitCategories.AREA, "mi²")
            .put(UnitCategories.CAPACITANCE, "pFarad/cm")

            .put(UnitCategories.CONDUCTIVITY, "µS/cm")
            .put(UnitCategories.CONDUCTIVITY, "mS/cm")

            .put(UnitCategories.DENSITY, "kg/m³")
            .put(UnitCategories.DENSITY, "g/L")
            .put(UnitCategories.DENSITY, "kg/L")
            .put(UnitCategories.DENSITY, "lb/bbl")
            .put(UnitCategories.DENSITY, "lb/ft³")
            .put(UnitCategories.DENSITY, "lb/gal")
            .put(UnitCategories.DENSITY, "t/m³")
            .put(UnitCategories.DENSITY, "mg/L")

            .put(UnitCategories.ENERGY, "W·s")
            .put(UnitCategories.ENERGY, "W·h")
            .put(UnitCategories.ENERGY, "kW·h")
            .put(UnitCategories.ENERGY, "MW·h")
            .put(UnitCategories.ENERGY, "GW·h")

            .put(UnitCategories.MASS_FLOW_RATE, "g/s")
            .put(UnitCategories.MASS_FLOW_RATE, "kg/s")
            .put(UnitCategories.MASS_FLOW_RATE, "lb/s")
            .put(UnitCategories.MASS_FLOW_RATE, "g/min")
            .put(UnitCategories.MASS_FLOW_RATE, "kg/min")
            .put(UnitCategories.MASS_FLOW_RATE, "kg/h")
            .put(UnitCategories.MASS_FLOW_RATE, "klb/h")
            .put(UnitCategories.MASS_FLOW_RATE, "kg/d")
            .put(UnitCategories.MASS_FLOW_RATE, "klb/d")
            .put(UnitCategories.MASS_FLOW_RATE, "Mlb/d")
            .put(UnitCategories.MASS_FLOW_RATE, "lton/d")
            .put(UnitCategories.MASS_FLOW_RATE, "ston/d")
            .put(UnitCategories.MASS_FLOW_RATE, "t/d")

            .put(UnitCategories.MOLAR_CONCENTRATION, "µmol/L")
            .put(UnitCategories.MOLAR_CONCENTRATION, "mmol/L")

            .put(UnitCategories.MOLAR_FLOW_RATE, "mol/s")
            .put(UnitCategories.MOLAR_FLOW_RATE, "g·mol/s")
            .put(UnitCategories.MOLAR_FLOW_RATE, "kg·mol/s")
            .put(UnitCategories.MOLAR_FLOW_RATE, "lb·mol/s")

            .put(UnitCategories.MOLECULAR_WEIGHT, "/mol")

            .put(UnitCategories.MOLES, "g·mol")
            .put(UnitCategories.MOLES, "kg·mol")
            .put(UnitCategories.MOLES, "lb·mol")

            .put(UnitCategories.POWER, "BTU/h")
            .put(UnitCategories.POWER, "MBTU/h")
            .put(UnitCategories.POWER, "MBTU/d")

            .put(UnitCategories.POWER, "cal/s")
            .put(UnitCategories.POWER, "Mcal/h")
            .put(UnitCategories.POWER, "MJ/h")

            .put(UnitCategories.PRESSURE, "kgf/cm²")
            .put(UnitCategories.PRESSURE, "kgf/m²")
            .put(UnitCategories.PRESSURE, "N/m²")

            .put(UnitCategories.QUANTITY, "count/min")

            .put(UnitCategories.SPEED, "mm/s")
            .put(UnitCategories.SPEED, "m/s")
            .put(UnitCategories.SPEED, "cm/s")
            .put(UnitCategories.SPEED, "ft/s")

            .put(UnitCategories.VOLUME, "cm³")
            .put(UnitCategories.VOLUME, "m³")

            .put(UnitCategories.VOLUME_FLOW_RATE, "cm³/s")
            .put(UnitCategories.VOLUME_FLOW_RATE, "cm³/min")
            .put(UnitCategories.VOLUME_FLOW_RATE, "m³/s")
            .put(UnitCategories.VOLUME_FLOW_RATE, "m³/min")
            .put(UnitCategories.VOLUME_FLOW_RATE, "m³/h")
            .put(UnitCategories.VOLUME_FLOW_RATE, "cf/min")
            .put(UnitCategories.VOLUME_FLOW_RATE, "cf/h")
            .put(UnitCategories.VOLUME_FLOW_RATE, "cf/d")
            .put(UnitCategories.VOLUME_FLOW_RATE, "mL/s")
            .put(UnitCategories.VOLUME_FLOW_RATE, "mL/min")
            .put(UnitCategories.VOLUME_FLOW_RATE, "mL/h")
            .put(UnitCategories.VOLUME_FLOW_RATE, "L/s")
            .put(UnitCategories.VOLUME_FLOW_RATE, "L/min")
            .put(UnitCategories.VOLUME_FLOW_RATE, "L/h")
            .put(UnitCategories.VOLUME_FLOW_RATE, "gal/s")
            .put(UnitCategories.VOLUME_FLOW_RATE, "gal/min")
            .put(UnitCategories.VOLUME_FLOW_RATE, "gal/h")
            .put(UnitCategories.VOLUME_FLOW_RATE, "gal/d")
            .put(UnitCategories.VOLUME_FLOW_RATE, "bbl/min")
            .put(UnitCategories.VOLUME_FLOW_RATE, "bbl/h")
            .put(UnitCategories.VOLUME_FLOW_RATE, "bbl/d")
            .build();

    // Every label, alias and prefixed form mapped to its unit
    public static final Map<String, Unit<?>> SUPPORTED_UNITS;

    /**
     * Builds the REST listing from definition labels in list order, then combo strings, grouped
     * per category in enum order. A definition label whose getDisplayInFormulaList is false is
     * dropped. Otherwise its display prefixes are expanded around it: small prefixes first in map
     * order, then the bare label, then large prefixes. For Meter (display prefixes µ, m, c, k)
     * this gives µm, mm, cm, m, km. For Liter (n, m, d, h, M) it gives nL, mL, dL, L, hL, ML. A
     * display prefix missing from both maps is never listed.
     */
    private static Multimap<UnitCategories, String> OrderRestApiUnits() {
        // LinkedListMultimap keeps insertion order per key, and that is the order the REST API
        // exposes.
        final Multimap<UnitCategories, String> restApiUnits = LinkedListMultimap.create();
        final Multimap<UnitCategories, String> categoryUnits = LinkedListMultimap.create();
        // Maps each label to its definition; a label defined twice keeps the later definition.
        final Map<String, ScalarUnit> unitMap = Maps.newLinkedHashMap();

        for (ScalarUnit unit : SUPPORTED_UNITS_DEFINITION) {
            categoryUnits.put(unit.getCategory(), unit.getLabel());
            unitMap.put(unit.getLabel(), unit);
        }

        // Appended after the definitions, so within a category the combo strings always follow the
        // single units.
        for (final Map.Entry<UnitCategories, String> unit : COMBO_UNITS_FOR_REST_API.entries()) {
            categoryUnits.put(unit.getKey(), unit.getValue());
        }

        for (final UnitCategories category : UnitCategories.values()) {
            for (final String unit : categoryUnits.get(category)) {
                // Strings that are not definition labels are the combo strings, and they are
                // listed as they stand.
                if (!unitMap.containsKey(unit)) {
                    // Not in SUPPORTED_UNITS_DEFINITION, so add
                    restApiUnits.put(category, unit);
                }
                else {
                    // Already in SUPPORTED_UNITS_DEFINITION, so add with prefixes based on whether displayInFormulaList is true or false
                    final ScalarUnit scalarUnit = unitMap.get(unit);
                    // A unit marked as not displayable adds nothing here, not even its bare label,
                    // although it stays in SUPPORTED_UNITS.
                    if (scalarUnit.getDisplayInFormulaList()) {
                        // Prefix order follows this map's insertion order, not the order of the
                        // unit's display prefixes, so the listing runs from the smallest prefix
                        // upward.
                        for (final Map.Entry<String, Function<Unit<?>, Unit<?>>> prefix : SUPPORTED_SI_PREFIXES_SMALL.entrySet()) {
                            if (scalarUnit.getDisplayPrefixes().contains(prefix.getKey())) {
                                restApiUnits.put(category, prefix.getKey() + unit);
                            }
                        }
                        restApiUnits.put(category, unit);
                        // Large prefixes come after the bare label; for Watt this gives W, kW, MW,
                        // GW.
                        for (final Map.Entry<String, Function<Unit<?>, Unit<?>>> prefix : SUPPORTED_SI_PREFIXES_LARGE.entrySet()) {
                            if (scalarUnit.getDisplayPrefixes().contains(prefix.getKey())) {
                                restApiUnits.put(category, prefix.getKey() + unit);
                            }
                        }
                    }
                }
            }
        }

        // Returned as a mutable multimap; the static block copies it into an ImmutableMultimap,
        // which keeps the same order.
        return restApiUnits;
    }

    // Unit labels by category, in the order they are offered through the REST API
    public static final Multimap<UnitCategories, String> SUPPORTED_UNITS_FOR_REST_API;

    static {
        // A HashMap, so a string registered twice keeps the unit of its last put, and the
        // iteration order of SUPPORTED_UNITS does not follow the definition order.
        final Map<String, Unit<?>> allUnits = Maps.newHashMap();

        // Labels and aliases are registered into these two JScience format instances so that the
        // formats recognize the strings. Prefixed forms spelled "micro" go only into the UCUM
        // instance.
        final UnitFormat defaultFormat = UnitFormat.getInstance();
        final UnitFormat asciiFormat = UnitFormat.getUCUMInstance();

        // For each definition, registers the label, then its prefixed labels, then each alias with
        // its prefixed aliases, and records every one of these in allUnits.
        for (ScalarUnit unit : SUPPORTED_UNITS_DEFINITION) {
            // label sets the name the unit formats with in the default instance; the aliases
            // registered below are only extra names for parsing.
            defaultFormat.label(unit.getUnit(), unit.getLabel());
            allUnits.put(unit.getLabel(), unit.getUnit());

            // Prefixed labels are stored before aliases, so an alias string equal to a prefixed
            // label overwrites it in allUnits.
            applyPrefixedLabels(unit, defaultFormat, asciiFormat, allUnits);

            // Given the prefix list shown for Meter, its alias "meter" yields "micrometer" with
            // the "micro" prefix and "kmeter" with "k", each mapping to the corresponding prefixed
            // meter unit.
            for (String alias : unit.getAliases()) {
                defaultFormat.alias(unit.getUnit(), alias);
                allUnits.put(alias, unit.getUnit());
                applyPrefixedAliases(alias, unit, defaultFormat, asciiFormat, allUnits);
            }
        }

        // Frozen copy. Its values() order follows the HashMap and so is arbitrary, and that order
        // carries into UNITS_BY_DIMENSION.
        SUPPORTED_UNITS = ImmutableMap.copyOf(allUnits);
        // Computed from the definitions and the combo map alone, not from SUPPORTED_UNITS.
        SUPPORTED_UNITS_FOR_REST_API = ImmutableMultimap.copyOf(OrderRestApiUnits());
    }

    /**
     * Registers each prefixed form of the label. Every string from getPrefixes must be a key of
     * SUPPORTED_SI_PREFIXES; otherwise get returns null, apply throws, and class initialization
     * fails. Forms using "micro" are labelled in the UCUM format. All other forms, including those
     * with "u" and "µ", are labelled in the default format. Every form goes into allUnits, so "um"
     * and "µm" map to equal units.
     */
    private static void applyPrefixedLabels(ScalarUnit unit, UnitFormat defaultFormat, UnitFormat asciiFormat, Map<String, Unit<?>> allUnits) {
        for (String prefix : unit.getPrefixes()) {
            String unitString = prefix + unit.getLabel();
            Unit<?> uom = SUPPORTED_SI_PREFIXES.get(prefix).apply(unit.getUnit());
            if (prefix.equals("micro")) {
                asciiFormat.label(uom, unitString);
            }
            else {
                defaultFormat.label(uom, unitString);
            }
            allUnits.put(unitString, uom);
        }
    }

    /**
     * Works like applyPrefixedLabels but for one alias, and uses alias instead of label, so the
     * formats parse the new string but never format with it. Liter's alias "l" with prefix "m"
     * gives "ml", which maps to the same milliliter unit as the prefixed label "mL".
     */
    private static void applyPrefixedAliases(String alias, ScalarUnit unit, UnitFormat defaultFormat, UnitFormat asciiFormat, Map<String, Unit<?>> allUnits) {
        for (String prefix : unit.getPrefixes()) {
            String unitString = prefix + alias;
            Unit<?> uom = SUPPORTED_SI_PREFIXES.get(prefix).apply(unit.getUnit());
            if (prefix.equals("micro")) {
                asciiFormat.alias(uom, unitString);
            }
            else {
                defaultFormat.alias(uom, unitString);
            }
            allUnits.put(unitString, uom);
        }
    }

    // Dimensions left out of UNITS_BY_DIMENSION
    static final Set<Dimension> BANNED_DIMENSIONS = Sets.newHashSet(List.of(
            Dimension.TEMPERATURE,
            Miscellaneous.SG.getDimension(),
            // stock JScience currencies have no exchange rate set, so they have no scaling to check
            Money.BASE_UNIT.getDimension(),
            STRING.getDimension(),
            SI.CANDELA.getDimension()));

    /**
     * The 10000 limit that the filter in the UNITS_BY_DIMENSION block applies.
     */
    static final double PREFIX_THRESHOLD = 10000.0;

    // For unit parsing: supported units grouped by dimension, leaving out banned dimensions and units whose
    // scale relative to the standard unit is not between 0.0001 and 10,000
    static final ImmutableListMultimap<Dimension, Unit<?>> UNITS_BY_DIMENSION;

    static {
        // Keeps the units used for parsing by dimension. Units of a banned dimension are dropped
        // before any scale is computed. The rest must scale to strictly between 0.0001 and 10,000
        // of their dimension's standard unit. With meters as the standard, km (1000) and mm
        // (0.001) stay while Mm (1e6) and µm (1e-6) go. A day (86400 s) goes and an hour (3600 s)
        // stays.
        List<Unit<?>> reducedUnits = SUPPORTED_UNITS.values().stream().filter(unit -> {
            if (BANNED_DIMENSIONS.contains(unit.getDimension())) {
                return false;
            }
            // The scale is what 1.0 of the unit converts to in the standard unit. The raw cast is
            // needed because getConverterTo expects a unit of the same quantity type as the
            // wildcard.
            double scaling = ((Unit) unit).getConverterTo(unit.getStandardUnit()).convert(1.0);
            // Units scaling to exactly 10000 or 0.0001 of the standard unit are excluded.
            return scaling < PREFIX_THRESHOLD && scaling > 0.0001;
        }).distinct().collect(Collectors.toList());
        // Groups units by dimension, keeping stream order. The distinct() call above has already
        // collapsed a label and its aliases, which map to the same Unit, into one entry.
        UNITS_BY_DIMENSION = Multimaps.index(reducedUnits, Unit::getDimension);
    }

    /**
     * Compares dimensions, so hours and milliseconds alike become KEY_UNIT. A unit of any other
     * dimension is returned unchanged, and no value is converted here.
     */
    public static Unit<?> normalizeKeyUnit(Unit<?> unit) {
        // All time units become the key unit (nanoseconds)
        return unit.getDimension().equals(Dimension.TIME) ? KEY_UNIT : unit;
    }

    /**
     * Uses the same dimension test as normalizeKeyUnit but targets NORMALIZED_TIME_DURATION; the
     * nanosecond key unit itself also becomes seconds.
     */
    public static Unit<?> normalizeDurationUnit(Unit<?> unit) {
        // All time units become seconds
        return unit.getDimension().equals(Dimension.TIME) ? NORMALIZED_TIME_DURATION : unit;
    }

    // N.B.: Key units (nanoseconds) are mapped to NORMALIZED_TIME_DURATION; other units are left as they are.
    public static Unit<?> normalizeNanoseconds(Unit<?> unit) {
        // Uses unit equality rather than dimension, unlike normalizeDurationUnit, so milliseconds
        // or hours pass through untouched.
        if (unit.equals(KEY_UNIT)) {
            return NORMALIZED_TIME_DURATION;
        }
        return unit;
    }

    /**
     * Only a scalar whose unit has the time dimension goes through convertUom to seconds; any
     * other scalar comes back as the same instance.
     */
    public static Scalar normalizeDuration(Scalar scalar) {
        if (scalar.getUom().getDimension().equals(Dimension.TIME)) {
            return scalar.convertUom(NORMALIZED_TIME_DURATION);
        }
        return scalar;
    }

    // For use with case-unsensitive user input, such as in the Formula parser
    public static Unit<?> smartParseUnit(String unitString) {
        // Resolves a unit string in stages: cached failure, literal parse, exclusions, safe
        // transforms, then every pairing of a likely transform with an other transform until one
        // parses. Every failure uses this one message, so callers see the same text whichever
        // stage rejected the string.
        final String invalidUnitMessage = "Invalid unit '" + unitString + "'";

        // Check to see if this unit string is already known to be invalid
        if (INVALID_UNIT_CACHE.getIfPresent(unitString) != null) {
            // Known-bad strings fail at once and without a cause. The cache is keyed on the exact
            // input, so a string that differs only in case or spacing is evaluated afresh.
            throw new IllegalArgumentException(invalidUnitMessage);
        }

        // Try literal parse
        try {
            // A literal success returns here and is never cached by this class.
            return parseAndReduce(unitString);
        } catch (IllegalArgumentException e) {
            // Kept so the final exception has a cause. Each failed candidate replaces it, so the
            // cause is the error from the last pairing tried.
            IllegalArgumentException exception = e;

            // Apply exclusions
            for (Function<String, Boolean> exclusion : EXCLUSIONS) {
                // A match rejects the string before any rewriting. Such strings are not put in
                // INVALID_UNIT_CACHE, so they are checked again on every call.
                if (exclusion.apply(unitString)) {
                    throw new IllegalArgumentException(invalidUnitMessage);
                }
            }

            // Apply safe transforms
            String modifiedUnitString = unitString;
            // Every safe transform runs once, in list order, on the accumulated string, and the
            // result is the starting point for all pairings. For example, "bbl/Day" becomes
            // "bbl/d".
            for (UnaryOperator<String> safeTransform : SAFE_TRANSFORMS) {
                modifiedUnitString = safeTransform.apply(modifiedUnitString);
            }

            // Apply all possible synthetic transform combinations on an 'as needed' basis
            for (UnaryOperator<String> otherTransform : OTHER_UNIT_TRANSFORMS) {
                // The outer loop runs over other transforms and the inner loop over likely ones.
                // So every likely variant is tried with the identity other transform before any
                // other rewrite, and the first string that parses wins. Each candidate applies
                // exactly one transform from each list, never two from the same list.
                for (UnaryOperator<String> likelyTransform : LIKELY_UNIT_TRANSFORMS) {
                    try {
                        // Applies the likely transform first, then the other one. If "m3/h" fails
                        // literally, the identity likely transform followed by the caret rule
                        // produces "m^3/h". For "MMBtu/d", the mmbtu rule lowercases the string
                        // and gives "MBTU/d".
                        String transformed = otherTransform.apply(likelyTransform.apply(modifiedUnitString));
                        return parseAndReduce(transformed);
                    } catch (IllegalArgumentException e1) {
                        // Failed to parse even after transform, remember the exception (overwriting previous ones) and keep trying
                        exception = e1;
                    }
                }
            }

            // If we reach this point, this is a likely invalid unit, so cache it so we don't needlessly spend
            // cycles evaluating it
            INVALID_UNIT_CACHE.put(unitString, Boolean.TRUE);

            // Only strings that fail every pairing reach this point, after being cached. Caffeine
            // caps the cache at 1,000 entries, so an evicted string is evaluated in full again.
            throw new IllegalArgumentException(invalidUnitMessage, exception);
        }
    }

    // For use with case-unsensitive user input, such as in the Formula parser
    public static Unit<?> smartParseOrUnitless(String unitString) {
        // Any parse failure, including a cached one, yields Unit.ONE, so callers cannot tell an
        // unknown string from a unitless one.
        try {
            return smartParseUnit(unitString);
        } catch (IllegalArgumentException e) {
            return Unit.ONE;
        }
    }

    /**
     * Parses the candidate, formats the result with toString, and parses that text too. A
     * candidate therefore counts as good only if its formatted form also parses. An
     * IllegalArgumentException from either step marks the candidate as failed in smartParseUnit.
     */
    private static Unit<?> parseAndReduce(String transformed) {
        Unit<?> result = Scalar.parseUnitUncached(transformed);
        // Parse the string form of the parsed unit again so the result is in its reduced form
        return Scalar.parseUnitUncached(result.toString());
    }

    /**
     * Only a unit equal to NonSI.DEGREE_ANGLE is converted; for example, 180 becomes π (about
     * 3.14159). Values in any other unit, radians included, are returned as they stand.
     */
    public static double getRadiansAsDouble(Scalar scalar) {
        double scalarValue = scalar.getAsDouble();
        if (scalar.getUom().equals(NonSI.DEGREE_ANGLE)) {
            scalarValue = scalarValue * Math.PI / 180.0;
        }
        return scalarValue;
    }

    /**
     * Lowercased substring tests. A string containing "k m3" in any case, such as "K M3/d", is
     * rejected before any transform and is not cached.
     */
    private static final List<Function<String, Boolean>> EXCLUSIONS = List.of(
            s -> s.toLowerCase().contains("k m3")
    );

    /**
     * Applied cumulatively, not as alternatives, so each rule sees the output of the rules before
     * it. Each time unit has one rule for the middle of the string, which needs a following slash,
     * and one for the end of the string. For example, "kg/hours/m" becomes "kg/h/m".
     */
    @SuppressWarnings("Convert2Lambda")
    private static final List<UnaryOperator<String>> SAFE_TRANSFORMS = Arrays.asList(
            // Normalize day, hour, minute and second denominators
            s -> s.replaceAll("(?i)/d(ays|ay)?/", "/d/"),
            s -> s.replaceAll("(?i)/d(ays|ay)?$", "/d"),
            s -> s.replaceAll("(?i)/(hrs|hr|hours|hour)?/", "/h/"),
            s -> s.replaceAll("(?i)/(hrs|hr|hours|hour)$", "/h"),
            s -> s.replaceAll("(?i)/(minutes|minute|mins|min)?/", "/min/"),
            s -> s.replaceAll("(?i)/(minutes|minute|mins|min)$", "/min"),
            s -> s.replaceAll("(?i)/(seconds|second|secs|sec)?/", "/s/"),
            s -> s.replaceAll("(?i)/(seconds|second|secs|sec)$", "/s"),

            s -> s.replaceAll("(?i)/(lb(s)?)?/", "/lb/"),
            s -> s.replaceAll("(?i)/(lb(s)?)$", "/lb"));

    /**
     * Case variants, tried as the inner loop with the identity first. Every variant except the
     * identity lowercases the whole string, so prefixes that differ only by case are lost unless a
     * rule restores them. The BTU rules do this: "BBtu" becomes "bbtu" and then "GBTU".
     */
    @SuppressWarnings("Convert2Lambda")
    private static final List<UnaryOperator<String>> LIKELY_UNIT_TRANSFORMS = Arrays.asList(s -> s, // identity transform
            s -> s.toLowerCase().replace("mmol", "Mmol"),

            s -> s.toLowerCase(),

            s -> s.toLowerCase().replace(" ", "").replace("mmbtu", "MBTU").replace("mbtu", "MBTU"),
            s -> s.toLowerCase().replace(" ", "").replace("bbtu", "GBTU").replace("gbtu", "GBTU")
    );

    /**
     * Rewrites tried one at a time on each likely variant. Entries are never chained with each
     * other, so a fix that needs several steps does them all in one lambda, as the barrel and
     * gallon rules do. For example, "kbpd" becomes "(kbbl/d)", "mbpd" becomes "(Mbbl/d)", and
     * "usgpm" becomes "(gal/min)".
     */
    @SuppressWarnings("Convert2Lambda")
    private static final List<UnaryOperator<String>> OTHER_UNIT_TRANSFORMS = Arrays.asList(
            s -> s, // identity transform

            // Replace backslash '\' with forward slash '/' to fix common mistakes
            s -> s.replace("\\", "/"),

            // Remove all spaces
            s -> s.replace(" ", ""),

            // Remove dots in alpha characters (e.g., "N.m" --> "Nm" or "N.m.s" --> "Nms")
            s -> s.replace(" ", "").replaceAll("((?i)[a-z]+)(\\.)([a-z]*)", "$1$3"),

            // ?F --> °F
            s -> s.replaceAll("[?]([FCKR])", "°$1"),

            // Remove < and >
            s -> s.replace("<", "").replace(">", ""),

            // Anything with h2o, h2ag --> wc
            s -> s.replace(" ", "").replaceAll("(?i)of", "")
                    .replaceAll("(?i)(h2[o0][ag]?)", "wc"),

            // Anything with inch wc --> inwc
            s -> s.replace("inch wc", "inwc"),

            // Insert a caret before a 2 or 3 exponent that follows letters
            s -> s.replaceAll("((?i)[a-z]+)([23])([a-z/*·]*)", "$1^$2$3"),
            s -> s.replace("percnt", "%"),

            // Replace "per" with '/'
            s -> s.replace(" ", "").replaceAll("(.*)((?i)per)(.+)", "$1/$3"),

            // Common misspellings of prefix
            s -> s.replace("milli", "m"),

            // Common misspellings of units
            s -> s.replace("cc", "cm^3"),
            s -> s.replace( "1000bbl", "kbbl"),

            // bps, bpm, bph, bpd --> barrels per time
            s -> s.replaceAll("(?i)(.*?)([km]?)(bps)(.*)", "$1($2bbl/s)$4")
                    .replaceAll("(?i)(.*?)([km]?)(bpm)(.*)", "$1($2bbl/min)$4")
                    .replaceAll("(?i)(.*?)([km]?)(bph)(.*)", "$1($2bbl/h)$4")
                    .replaceAll("(?i)(.*?)([km]?)(bpd)(.*)", "$1($2bbl/d)$4")
                    .replace("mbbl", "Mbbl"),
            s -> s.replaceAll("(?i)([km]?)(bpd)", "($1bbl/d)"),
            s -> s.replaceAll("(?i)([km]?)(bph)", "($1bbl/h)"),
            s -> s.replaceAll("(?i)([km]?)(bpm)", "($1bbl/min)"),
            s -> s.replaceAll("(?i)([km]?)(bps)", "($1bbl/s)"),
            s -> s.replace("voltage", "V"),

            // Fix Wh, etc.
            s -> s.replace("sm3", "m^3"),
            s -> s.replace("sm3", "m^3").replaceAll("(?i)([a-z]+)([23])([a-z/]*)", "$1^$2$3"),
            s -> s.replace("mwh", "MWh"),
            s -> s.replace("gwh", "GWh"),
            s -> s.replace("wh", "Wh"),
            s -> s.replace("mcal", "Mcal"),
            s -> s.replace("gcal", "Gcal"),
            s -> s.replace("mmlb", "mlb").replace("mlb", "Mlb"),

            // Anything with mcf --> Mcf, and cfs, cfm, cfh, cfd --> cubic feet per time
            s -> s.replaceAll("(?i)acf", "cf").replaceAll("(?i)scf", "cf").replaceAll("mm|MM", "M").replaceAll("(?i)([km]?)(cfs)", "($1cf/s)")
                    .replaceAll("(?i)([km]?)(cfm)", "($1cf/min)")
                    .replaceAll("(?i)([km]?)(cfh)", "($1cf/h)")
                    .replaceAll("(?i)([km]?)(cfd)", "($1cf/d)")
                    .replace("mcf", "Mcf"),

            // Clear up usgal to gal
            s -> s.replace("MM", "M").replaceAll("(?i)(usgpm)", "gpm").replaceAll("(?i)(usgph)", "gph").replaceAll("(?i)(usgpd)", "gpd")
                    .replaceAll("(?i)(us)?gal[s]?", "gal").replaceAll("(?i)usg", "gal").replaceAll("(?i)(.*?)([km]?)(gpm)(.*)", "$1($2gal/min)$4")
                    .replaceAll("(?i)(.*?)([km]?)(gph)(.*)", "$1($2gal/h)$4").replaceAll("(?i)(.*?)([km]?)(gpd)(.*)", "$1($2gal/d)$4")
                    .replace("FT2", "ft^2"),

            // Capitalize the MJ and other problems like that
            s -> s.replace("mj/", "MJ/").replaceAll("((?i)[a-z]+)([23])([a-z/*·]*)", "$1^$2$3"),

            // Fix kPa(g) and other gauge pressure combos
            s -> s.replaceAll("((?i)[kh]?pa)\\(([ag])\\)", "$1$2"),
            s -> s.replaceAll("((?i)[kh]?pa)-([ag])", "$1$2"),
            s -> s.replaceAll("((?i)psi)\\(([ag])\\)", "$1$2"),

            // Common misparse for US
            s -> s.replaceAll("^US$", "uS"),
            s -> s.replaceAll("^[uU]S/(?i)cm", "uS/cm"),
            s -> s.replaceAll("^us$", "µs"),

            // Common misplaced dash
            s -> s.replaceAll("(?i)(k?lb)-(mole?)", "($1$2)"),
            s -> s.replaceAll("(?i)(k?g)-(mole?)", "($1$2)"),

            // Check for MMOL
            s -> s.replace("mmol", "Mmol"));

    // Unit strings already known to fail parsing
    public static final Cache<String, Boolean> INVALID_UNIT_CACHE = Caffeine.newBuilder()
            .maximumSize(1_000)
            .build();

    /**
     * Returns true when both arguments are the same instance, when one side is Unit.ONE and the
     * other is not STRING, when JScience finds the dimensions equal, or when either side is
     * VALIDITY_ONLY (&& binds tighter than ||). So ONE with ppm is true, ONE with STRING is false,
     * meter with foot is true, and meter with second is false.
     */
    public static boolean isCompatible(Unit<?> uom1, Unit<?> uom2) {
        return uom1 == uom2
                || uom1.equals(Unit.ONE) && !uom2.equals(ScalarUnits.STRING)
                || uom2.equals(Unit.ONE) && !uom1.equals(ScalarUnits.STRING)
                || uom1.isCompatible(uom2)
                || uom1 == VALIDITY_ONLY || uom2 == VALIDITY_ONLY;
    }

    /**
     * Returns the standard unit for the unit's dimension, not a converted value. km/h and mph both
     * reduce to m/s, and a dimensionless unit reduces to Unit.ONE.
     */
    public static Unit<?> reduceUnit(Unit<?> unit) {
        return standardUnitForDimension(unit.getDimension());
    }

    private static Unit<?> standardUnitForDimension(Dimension dimension) {
        // The pseudo unit is either a single bracketed BaseUnit such as [L], or a product of such
        // units with powers and roots.
        Unit<?> pseudoUnit = pseudoUnitOf(dimension);
        // A base dimension maps straight to one SI unit; for example, LENGTH maps to METER.
        if (pseudoUnit instanceof BaseUnit) {
            return pseudoUnitToStandardUnit(pseudoUnit);
        }

        // If it's not a BaseUnit, it should be a ProductUnit.  Here, we handle converting
        // psuedoUnit to standard unit for each unit within the ProductUnit expression.
        Preconditions.checkArgument(pseudoUnit instanceof ProductUnit);

        @SuppressWarnings("rawtypes") ProductUnit pseudoProduct = (ProductUnit) pseudoUnit;
        // Starts from ONE, so an empty product, which is the pseudo unit of a dimensionless
        // quantity, yields ONE.
        Unit<?> returnUnit = Unit.ONE;

        // Loop through all psuedounits in product unit
        for (int i = 0; i < pseudoProduct.getUnitCount(); i++) {
            Unit<?> unit = pseudoProduct.getUnit(i);
            int pow = pseudoProduct.getUnitPow(i);
            int root = pseudoProduct.getUnitRoot(i);
            // Each factor is rebuilt from its SI unit, raised to its power, then rooted; for
            // force, [M]·[L]·[T]^-2 becomes kg·m·s^-2.
            returnUnit = returnUnit.times(pseudoUnitToStandardUnit(unit).pow(pow).root(root));
        }

        return returnUnit;
    }

    // Stock JScience 4.3.1 keeps a dimension's pseudo unit in a private field with no getter.
    private static Unit<?> pseudoUnitOf(Dimension dimension) {
        // Reads the private field reflectively. If the field is missing or unreadable, the checked
        // exception is rethrown as an IllegalStateException.
        try {
            java.lang.reflect.Field field = Dimension.class.getDeclaredField("_pseudoUnit");
            field.setAccessible(true);
            return (Unit<?>) field.get(dimension);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Maps a bracketed pseudo-unit symbol to its SI unit. The cast assumes a BaseUnit and throws
     * ClassCastException for anything else. A symbol that is not listed falls back to parsing the
     * symbol text as a unit string.
     */
    private static Unit<?> pseudoUnitToStandardUnit(Unit<?> unit) {
        String symbol = ((BaseUnit) unit).getSymbol();

        // Common psuedounits and their equivalent base SI unit
        if ("[M]".equals(symbol)) {
            return SI.KILOGRAM;
        }
        else if ("[L]".equals(symbol)) {
            return SI.METER;
        }
        else if ("[θ]".equals(symbol)) {
            return SI.KELVIN;
        }
        else if ("[T]".equals(symbol)) {
            return SI.SECOND;
        }
        else if ("[I]".equals(symbol)) {
            return SI.AMPERE;
        }
        else if ("[N]".equals(symbol)) {
            return SI.MOLE;
        }
        else if ("[W]".equals(symbol)) {
            return SI.CANDELA;
        }
        return Scalar.parseUnitUncached(symbol);
    }

    /**
     * Returns a function that converts scalars from oldUom to newUom, or null when the units are
     * equal, so callers must treat null as meaning no conversion is needed. Both returned
     * functions pass invalid scalars through unchanged.
     */
    public static @Nullable Function<Scalar, Scalar> getScalarConverter(Unit<?> oldUom, Unit<?> newUom) {
        if (oldUom.equals(newUom)) {
            return null;
        }

        // Percent on either side skips this relabel branch, so percent always goes through a real
        // converter. PERCENT is ONE divided by 100, so its converter to ONE multiplies by 0.01.
        if (oldUom != NonSI.PERCENT && newUom != NonSI.PERCENT &&
                // If oldUom is unitful and newUom isn't (or vice versa) we need to
                // just change the units instead of multiplying.
                Scalar.isUnitful(oldUom) != Scalar.isUnitful(newUom)) {
            return scalar -> {
                if (scalar.isValid()) {
                    return scalar.assignUom(newUom);
                }
                return scalar;
            };
        }

        // Resolved once here and shared by every call of the returned function.
        UnitConverter converter = oldUom.getConverterTo(newUom);
        return scalar -> {
            if (scalar.isValid()) {
                return scalar.convertUom(converter, newUom);
            }
            return scalar;
        };
    }
}
