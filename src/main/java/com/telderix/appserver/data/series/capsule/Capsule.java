package com.telderix.appserver.data.series.capsule;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.telderix.appserver.data.DatumKey;
import com.telderix.appserver.data.Propertied;
import com.telderix.appserver.data.scalar.Interval;
import com.telderix.appserver.data.scalar.PrimitiveType;
import com.telderix.appserver.data.scalar.Scalar;
import com.telderix.appserver.interfaces.Keyed;
import com.telderix.appserver.interfaces.Uncertain;
import com.telderix.appserver.logger.FormulaLogType;
import com.telderix.appserver.logger.FormulaLogger;
import com.telderix.appserver.metadata.PropertyMetadata;
import com.telderix.appserver.simpletypes.Pair;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.measure.unit.Dimension;
import javax.measure.unit.Unit;

import org.json.simple.JSONObject;

/**
 * A flyover or a half-open interval [S, E), where either bound may be unbounded.
 * Capsules may also have Scalar-valued properties.
 * <p>
 * Capsules may be uncertain, in which case their start, end, and property values are all
 * marked with uncertainty.
 */
@Nonnull
public class Capsule implements Comparable<Capsule>, Propertied, Keyed, Uncertain<Capsule>, Interval {

    @Nullable
    private final Scalar start;
    @Nullable
    private final Scalar end;
    private final ImmutableMap<String, Scalar> properties;
    private final CapsuleDiscriminator discriminator;
    private final boolean isUncertain;

    public static final Set<String> RESERVED_PROPERTIES = Set.of("Start", "End", "Duration", "Middle");
    private static final String PROPERTIES_FILTERED_MESSAGE =
            "Capsule properties have been removed because they were not present in the metadata of the Condition.";

    public static Capsule unboundedStart(Scalar end) {
        return new Capsule(null, end, ImmutableMap.of(), end.isUncertain(), CapsuleDiscriminator.EMPTY);
    }

    public static Capsule unboundedEnd(Scalar start) {
        return new Capsule(start, null, ImmutableMap.of(), start.isUncertain(), CapsuleDiscriminator.EMPTY);
    }

    public static Capsule unboundedFlyover() {
        return new Capsule(null, null, ImmutableMap.of(), false, CapsuleDiscriminator.EMPTY);
    }

    public static Capsule unboundedFlyover(Map<String, Scalar> properties) {
        var validProperties = validateProperties(properties);
        return new Capsule(null, null, validProperties.component1(), validProperties.component2(),
                CapsuleDiscriminator.EMPTY);
    }

    public static Capsule maybeUnbounded(@Nullable Scalar start, @Nullable Scalar end, Map<String, Scalar> properties) {
        return maybeUnbounded(start, start == null, end, end == null, properties);
    }

    public static Capsule maybeUnbounded(@Nullable Scalar start, @Nullable Scalar end, Map<String, Scalar> properties,
            CapsuleDiscriminator discriminator) {
        return maybeUnbounded(start, start == null, end, end == null, properties, discriminator);
    }

    public static Capsule maybeUnbounded(@Nullable Scalar start, @Nullable Scalar end) {
        return maybeUnbounded(start, start == null, end, end == null, Collections.emptyMap());
    }

    public static Capsule maybeUnbounded(@Nullable Scalar start, boolean startUnbounded, @Nullable Scalar end,
            boolean endUnbounded, Map<String, Scalar> properties) {
        return maybeUnbounded(start, startUnbounded, end, endUnbounded, properties, CapsuleDiscriminator.EMPTY);
    }

    /**
     * The unbounded flags win over the values: a flagged bound is discarded even if non-null, and
     * an unflagged bound must be non-null.
     */
    public static Capsule maybeUnbounded(@Nullable Scalar start, boolean startUnbounded, @Nullable Scalar end,
            boolean endUnbounded, Map<String, Scalar> properties, CapsuleDiscriminator discriminator) {
        var validProperties = validateProperties(properties);
        boolean uncertain = validProperties.component2();
        if (startUnbounded) {
            start = null;
        } else {
            Preconditions.checkNotNull(start, "Start must not be null if not startUnbounded");
            uncertain |= start.isUncertain();
        }
        if (endUnbounded) {
            end = null;
        } else {
            Preconditions.checkNotNull(end, "End must not be null if not endUnbounded");
            uncertain |= end.isUncertain();
        }
        // Only ordering is checked here, with nulls allowed; validateEnd then aligns the end's
        // unit with the start.
        validateStartUnbounded(start, end);
        return new Capsule(start, validateEnd(start, end), validProperties.component1(), uncertain, discriminator);
    }

    public Capsule(Scalar start, Scalar end, Map<String, Scalar> properties) {
        this.start = validateStartBounded(start, end);
        this.end = validateEnd(start, end);
        var validatedProperties = validateProperties(properties);
        this.properties = validatedProperties.component1();
        // Uncertain if either bound or any property value is uncertain.
        isUncertain = start.isUncertain() || end.isUncertain() || validatedProperties.component2();
        discriminator = CapsuleDiscriminator.EMPTY;
    }

    public Capsule(Scalar start, Scalar end, Map<String, Scalar> properties, String discriminator) {
        this.start = validateStartBounded(start, end);
        this.end = validateEnd(start, end);
        var validatedProperties = validateProperties(properties);
        this.properties = validatedProperties.component1();
        isUncertain = start.isUncertain() || end.isUncertain() || validatedProperties.component2();
        this.discriminator = CapsuleDiscriminator.fromString(discriminator);
    }

    /**
     * Properties are not copied and uncertainty starts false regardless of the interval; the
     * bounds are not validated.
     */
    public Capsule(Interval interval) {
        this((interval.isStartBounded() ? interval.getStart() : null),
                interval.isEndBounded() ? interval.getEnd() : null, ImmutableMap.of(), false, CapsuleDiscriminator.EMPTY);
    }

    public Capsule(Scalar start, Scalar end) {
        this(start, end, ImmutableMap.of());
    }

    /**
     * Performs no validation; callers must pass already-validated bounds and an immutable property
     * map.
     */
    private Capsule(@Nullable Scalar start, @Nullable Scalar end, ImmutableMap<String, Scalar> properties,
            boolean isUncertain, CapsuleDiscriminator discriminator) {
        this.start = start;
        this.end = end;
        this.properties = properties;
        this.isUncertain = isUncertain;
        this.discriminator = discriminator;
    }

    private static Scalar validateStartBounded(Scalar start, Scalar end) {
        Preconditions.checkNotNull(start, "Start must not be null; use Capsule#unboundedStart");
        Preconditions.checkNotNull(end, "End must not be null; use Capsule#unboundedEnd");
        validateSequence(start, end);
        return start;
    }

    private static Scalar validateStartUnbounded(@Nullable Scalar start, @Nullable Scalar end) {
        validateSequence(start, end);
        return start;
    }

    /**
     * Returns the end in the start's unit so both bounds share one unit; ordering is checked only
     * after that coercion.
     */
    private static Scalar validateEnd(@Nullable Scalar start, @Nullable Scalar end) {
        if (start != null && end != null && start.isValid() && end.isValid()) {
            end = end.coerceUom(start.getUom());
            validateSequence(start, end);
            // Handle UoM coercion issues
            if (start.getType() != end.getType() && start.getUom().getDimension() == Dimension.TIME) {
                end = start.getType().equals(PrimitiveType.LONG)
                        ? Scalar.of(end.getAsLong(), start.getUom()).withUncertainty(end.isUncertain())
                        : Scalar.of(end.getAsDouble(), start.getUom()).withUncertainty(end.isUncertain());
            }
        }
        return end;
    }

    /**
     * Invalid or null bounds are not checked; only two valid bounds must be numeric and ordered,
     * so a zero-length capsule with start equal to end is allowed.
     */
    private static void validateSequence(@Nullable Scalar start, @Nullable Scalar end) {
        if (start != null && end != null && start.isValid() && end.isValid()) {
            Preconditions.checkArgument(
                    start.getType().equals(PrimitiveType.DOUBLE) || start.getType().equals(PrimitiveType.LONG),
                    "Capsule start must be numeric");
            Preconditions.checkArgument(start.isLessOrEqual(end),
                    "Capsule start %s must be at or before capsule end %s",
                    start, end);
        }
    }

    private static Pair<ImmutableMap<String, Scalar>, Boolean> validateProperties(Map<String, Scalar> properties) {
        // Empty input returns early with a shared empty map and certain (false), skipping the
        // builder.
        if (properties.isEmpty()) {
            return Pair.of(ImmutableMap.of(), false);
        }
        var builder = ImmutableMap.<String, Scalar>builder();
        boolean uncertain = false;
        Set<String> uniquePropertyNames = new HashSet<>();
        for (Map.Entry<String, Scalar> entry : properties.entrySet()) {
            String trimmed = entry.getKey().trim();
            String trimmedLower = trimmed.toLowerCase();
            Scalar value = entry.getValue();
            // Keys are deduplicated by trimmed, lower-cased name; the first entry in the map's
            // iteration order wins and later case or whitespace variants are silently dropped,
            // e.g. "Temp" and " temp " keep only whichever comes first.
            if (uniquePropertyNames.add(trimmedLower)) {
                Preconditions.checkArgument(!trimmed.isEmpty(),"Capsule property name must be nonempty");
                Preconditions.checkNotNull(value, "Capsule property values must be non-null");
                // Uncertainty is taken from every kept name's value, even when the value is
                // invalid and therefore not stored.
                uncertain |= value.isUncertain();
                // Invalid values are dropped rather than stored, so getProperty returns null for
                // them; the name still counts as seen, so a later valid duplicate is not used.
                if (value.isValid()) {
                    builder.put(trimmed, value);
                }
            }
        }
        return Pair.of(builder.build(), uncertain);
    }

    @Nonnull
    @Override
    public Collection<String> getPropertyNames() {
        return properties.keySet();
    }

    @Override
    public Scalar getProperty(@Nonnull String name) {
        // Exact match first, then a case-insensitive scan, so lookups cost O(n) on a miss.
        Scalar exactMatch = properties.get(name);
        if (exactMatch != null) {
            return exactMatch;
        }
        for (var entry : properties.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Return the key of this Capsule.  For a capsule with an unbounded start, this is Scalar.INVALID, and for all
     * other Capsules, this is the start.
     *
     * @return Scalar
     */
    @Nonnull
    @Override
    public Scalar getKey() {
        return start != null ? start : Scalar.INVALID;
    }

    @Override
    public boolean isUncertain() {
        return isUncertain;
    }

    /**
     * Create a new Capsule with a new (or altered) property. If the value is invalid, no property is set and
     * only the uncertainty of the value is taken over.
     *
     * @param name  property name
     * @param value property value; must be non-null, may be invalid
     * @return Capsule
     */
    public Capsule withProperty(String name, Scalar value) {
        Preconditions.checkNotNull(value, "Capsule property values must be non-null");
        if (!value.isValid()) {
            // An invalid value stores nothing and does not remove an existing property of that
            // name; it only widens uncertainty.
            return withUncertainty(isUncertain || value.isUncertain());
        }
        var builder = ImmutableMap.<String, Scalar>builderWithExpectedSize(properties.size() + 1);
        String trimName = name.trim();
        Preconditions.checkArgument(!trimName.isEmpty(), "Capsule property name must be nonempty");
        // The new entry is put first and any existing key equal ignoring case and surrounding
        // spaces is skipped, since ImmutableMap's builder rejects duplicate keys.
        builder.put(trimName, value);
        boolean uncertain = isUncertain || value.isUncertain();
        properties.forEach((k, v) -> {
            if (!k.trim().equalsIgnoreCase(trimName)) {
                builder.put(k, v);
            }
        });
        return new Capsule(start, end, builder.build(), uncertain, discriminator);
    }

    /**
     * Create a new Capsule, applying the transform to all the properties. The transform will receive the property name
     * and value, and is expected to return a new Scalar. A return value that is not valid will result in that property
     * not being included in the new Capsule.
     *
     * @param transform the transform to apply
     * @return A new Capsule with the transformed properties
     */
    public Capsule withPropertiesTransformed(BiFunction<String, Scalar, Scalar> transform) {
        var newProperties = ImmutableMap.<String, Scalar>builder();
        properties.forEach((key, value) -> {
            Scalar newValue = transform.apply(key, value);
            // The transform must not return null; the result's isValid is called directly.
            if (newValue.isValid()) {
                newProperties.put(key, newValue);
            }
        });
        return new Capsule(start, end, newProperties.build(), isUncertain, discriminator);
    }


    /**
     * Create a new Capsule without the named property. If no property of the given name exists, then this is a no-op.
     *
     * @param name property name
     * @return Capsule
     */
    public Capsule withPropertyRemoved(String name) {
        var newProperties = ImmutableMap.<String, Scalar>builder();
        properties.forEach((key, value) -> {
            if (!key.equalsIgnoreCase(name)) {
                newProperties.put(key, value);
            }
        });
        return new Capsule(start, end, newProperties.build(), isUncertain, discriminator);
    }

    /**
     * Create a new Capsule without any properties.
     *
     * @return Capsule
     */
    public Capsule withoutProperties() {
        return new Capsule(start, end, ImmutableMap.of(), isUncertain, discriminator);
    }

    public Capsule normalizeKeyUnits() {
        Scalar start = this.start != null ? this.start.normalizeKeyUnits() : null;
        Scalar end = this.end != null ? this.end.normalizeKeyUnits() : null;
        // Identity comparison: returns this unchanged when normalization returned the same
        // instances.
        if (start == this.start && end == this.end) {
            return this;
        } else {
            return new Capsule(start, end, properties, isUncertain, discriminator);
        }
    }

    /**
     * Create a new Capsule with only the properties described in propertyMetadata. If there are no properties to filter
     * by, any properties present in the Capsule will be removed and a warning will be logged. Any properties present
     * in the Capsule that are not described by propertyMetadata will be logged as well.
     * <p>
     * This method will log a warning for any conflict it encounters, including an inability to convert between units.
     *
     * @param propertyMetadata Metadata describing the capsule properties that should exist
     * @param logger           FormulaLogger to record messages for the Condition
     * @return new Capsule with only those properties matching in name *and* type.
     */
    public Capsule enforceCapsulePropertyMetadataFilteringConflicts(PropertyMetadata propertyMetadata,
            @Nullable FormulaLogger logger) {
        return enforceCapsulePropertyMetadata(propertyMetadata, logger, false);
    }

    /**
     * Validate and create a new Capsule with only the properties described in propertyMetadata. Properties not
     * present in the metadata are removed with a warning; a property whose unit is incompatible with the metadata
     * causes an Exception to be thrown.
     * @param propertyMetadata Metadata describing the capsule properties that should exist
     * @param logger           FormulaLogger to record messages for the Condition
     * @return new Capsule with only those properties matching in name *and* type.
     * @throws IllegalStateException if any of the capsule properties has a unit incompatible with PropertyMetadata
     */
    Capsule enforceCapsulePropertyMetadata(PropertyMetadata propertyMetadata, @Nullable FormulaLogger logger) {
        return enforceCapsulePropertyMetadata(propertyMetadata, logger, true);
    }

    /**
     * Renames properties to the casing used in the metadata, drops (and logs) properties missing from the metadata or
     * with invalid values, and converts compatible units to the metadata's units. A property with an incompatible unit
     * is either dropped and logged, or causes an IllegalStateException, depending on throwException.
     * @param propertyMetadata Metadata describing the capsule properties that should exist
     * @param logger           FormulaLogger to record messages for the Condition
     * @param throwException determines if unit conflicts throw an exception or log warnings
     * @return new Capsule with only those properties matching in name *and* type.
     * @throws IllegalStateException if a capsule property has a unit incompatible with PropertyMetadata and
     * throwException is true
     */
    private Capsule enforceCapsulePropertyMetadata(PropertyMetadata propertyMetadata, @Nullable FormulaLogger logger, boolean throwException) {
        // No metadata and no properties: nothing to do.
        if (propertyMetadata.getNames().isEmpty() && properties.isEmpty()) {
            return this;
        }
        // With empty metadata every property is dropped, with a single warning.
        if (propertyMetadata.getNames().isEmpty()) {
            logPropertiesFilteredFormulaWarning(logger);
            return withoutProperties();
        }
        boolean needsCleansed = false;
        Capsule capsuleToTransform = this;
        // The loop reads this capsule's entries while renames build up capsuleToTransform, so the
        // unit lookup below uses the original key; getUom is assumed to match names ignoring case.
        for (var property : properties.entrySet()) {
            String properlyCasedName = propertyMetadata.getProperlyCasedPropertyName(property.getKey());
            if (properlyCasedName == null) {
                needsCleansed = true;
            } else if (!properlyCasedName.equals(property.getKey())) {
                capsuleToTransform = capsuleToTransform.withPropertyRenamed(property.getKey(), properlyCasedName);
            }

            // Cleansing is also needed for invalid values or units differing from the metadata's.
            needsCleansed |= !property.getValue().isValid() ||
                    !propertyMetadata.getUom(property.getKey()).equals(property.getValue().getUom());
        }

        // Without cleansing, only the renames (if any) are applied.
        if (!needsCleansed) {
            return capsuleToTransform;
        } else {

            // Runs on the renamed capsule, so keys already use metadata casing; each unknown or
            // incompatible property logs its own warning.
            BiFunction<String, Scalar, Scalar> cleanser = (key, value) -> {
                if (!propertyMetadata.hasProperty(key)) {
                    logPropertiesFilteredFormulaWarning(logger);
                    return Scalar.INVALID;
                }
                Unit<?> expectedUnit = propertyMetadata.getUom(key);
                Unit<?> actualUnit = value.getUom();
                if (expectedUnit.equals(actualUnit)) {
                    return value;
                } else if (expectedUnit.isCompatible(actualUnit)) {
                    // Compatible units are converted, e.g. minutes to seconds, instead of dropped.
                    return value.convertUom(expectedUnit);
                } else {
                    if(throwException) {
                        throw new IllegalStateException("Capsule property is incompatible with Condition metadata.");
                    } else {
                        logPropertiesFilteredFormulaWarning(logger);
                        return Scalar.INVALID;
                    }
                }
            };
            return capsuleToTransform.withPropertiesTransformed(cleanser);
        }
    }

    private void logPropertiesFilteredFormulaWarning(@Nullable FormulaLogger logger) {
        if (logger == null) {
            return;
        }
        logger.logFormulaWarning(
                FormulaLogger.UNDEFINED_TOKEN,
                FormulaLogType.CAPSULE_PROPERTY_CONFLICT,
                PROPERTIES_FILTERED_MESSAGE,
                this.toString());
    }

    @Nonnull
    @Override
    public Capsule withUncertainty(boolean isUncertain) {
        // Returns this when the flag already matches, without touching bound or property flags.
        if (this.isUncertain == isUncertain) {
            return this;
        }
        var newProperties = ImmutableMap.<String, Scalar>builder();
        // Bounds and every property get the new flag together, matching the class rule that
        // uncertainty marks all values.
        properties.forEach((key, value) -> newProperties.put(key, value.withUncertainty(isUncertain)));
        return new Capsule(start != null ? start.withUncertainty(isUncertain) : null,
                end != null ? end.withUncertainty(isUncertain) : null, newProperties.build(),
                isUncertain, discriminator);
    }

    public Capsule withDiscriminator(Function<CapsuleDiscriminator, CapsuleDiscriminator> modifier) {
        return new Capsule(start, end, properties, isUncertain, modifier.apply(discriminator));
    }

    /**
     * Fails when a discriminator is already set; use the Function overload to change an existing
     * one.
     */
    public Capsule withDiscriminator(CapsuleDiscriminator discriminator) {
        Preconditions.checkArgument(CapsuleDiscriminator.EMPTY.equals(this.discriminator),
                "May only set the discriminator directly when the existing discriminator is empty");
        return new Capsule(start, end, properties, isUncertain, discriminator);
    }

    /**
     * Discriminator matching applies only to Capsules that overlap; for those, the discriminators are compared.
     *
     * @param other the other Capsule
     * @return 0 if this and other are not overlapping, otherwise the result of matching the discriminators
     */
    public int isDiscriminatorMatch(Capsule other) {
        // Non-overlapping capsules count as 0 without consulting the discriminators.
        if (!overlaps(other)) {
            return 0;
        }
        return discriminator.matches(other.discriminator);
    }

    public CapsuleDiscriminator getDiscriminator() {
        return discriminator;
    }

    /**
     * Keeps this start and other's end with no ordering or unit check, so callers must pass a
     * later capsule; other's properties are dropped.
     */
    public Capsule merge(Capsule other) {
        return new Capsule(
                start,
                other.end,
                properties,
                isUncertain || other.isUncertain,
                discriminator.combine(other.discriminator));
    }

    /**
     * Intersects this Capsule with other, keeping this Capsule's properties.
     *
     * @param other Capsule
     * @return Capsule result of the intersection of `this` with `other`, or null if they do not overlap.
     */
    public Capsule intersect(Capsule other) {
        // Returns null, not an empty capsule, when they do not overlap.
        if (!overlaps(other)) {
            return null;
        }
        Capsule result = this;
        // An unbounded side takes the other's bound; two bounded sides take the tighter one, so
        // the result is the shared part.
        if (!result.isStartBounded()) {
            if (other.isStartBounded()) {
                result = result.withStart(other.getStart());
            }
        } else {
            if (other.isStartBounded()) {
                result = result.withStart(Scalar.max(result.getStart(), other.getStart()));
            }
        }

        if (!result.isEndBounded()) {
            if (other.isEndBounded()) {
                result = result.withEnd(other.getEnd());
            }
        } else {
            if (other.isEndBounded()) {
                result = result.withEnd(Scalar.min(result.getEnd(), other.getEnd()));
            }
        }
        return result;
    }

    public Capsule withPropertyRenamed(String oldName, String newName) {
        var builder = ImmutableMap.<String, Scalar>builder();
        getProperties().forEach((key, value) -> {
            // Every key equal to oldName ignoring case becomes newName; if newName already exists
            // under another casing, the builder fails on the duplicate key.
            if (key.equalsIgnoreCase(oldName)) {
                builder.put(newName, value);
            } else {
                builder.put(key, value);
            }
        });
        return new Capsule(start, end, builder.build(), isUncertain, discriminator);
    }

    public String getPropertiesJson() {
        Map<String, Object> newProperties = Maps.transformValues(properties,
                value -> {
                    Map<String, String> valueAndUnits = new HashMap<>();
                    if (value.isString()) {
                        valueAndUnits.put("Value", value.toString());
                    } else {
                        // Non-string values are written through their raw value, and every value
                        // gets a Unit entry.
                        valueAndUnits.put("Value", value.getRawValue().toString());
                    }
                    valueAndUnits.put("Unit", value.getUom().toString());
                    return valueAndUnits;
                });
        return JSONObject.toJSONString(newProperties);
    }

    public Map<String, Scalar> getProperties() {
        return properties;
    }

    /**
     * Return the DatumKey id corresponding to this Capsule.
     *
     * @return DatumKey id
     */
    public String getId() {
        // Only bounded capsules have a DatumKey id, built from the start and hashCode.
        Preconditions.checkState(isBounded(),
                "DatumKey is not defined for unbounded capsules, as they should not be annotated.");
        return DatumKey.computeId(getStart(), hashCode());
    }

    public String getIdSafe() {
        if (isBounded()) {
            return getId();
        }
        // For unbounded capsules only the hash is used, so ids can collide between different
        // capsules.
        return Integer.toString(hashCode());
    }

    /**
     * If this interval has a bounded start, return it.
     *
     * @return start
     * @throws IllegalStateException if the start is unbounded
     */
    @Nonnull
    @Override
    public Scalar getStart() {
        if (start == null) {
            throw new IllegalStateException("Cannot get the start of a capsule with an unbounded start");
        }
        return start;
    }

    /**
     * Change the start of this Capsule, leaving other fields untouched.  If after changing
     * the start the globals do not hold, throw exception.
     *
     * @param start new start
     * @return new Capsule with the start changed.
     */
    @Override
    public Capsule withStart(Scalar start) {
        // A null start is allowed here and makes the start unbounded; uncertainty can be raised
        // but never lowered.
        return new Capsule(validateStartUnbounded(start, end), validateEnd(start, end), properties,
                start != null && start.isUncertain() || isUncertain, discriminator);
    }

    public Capsule withUnboundedStart() {
        return new Capsule(null, end, properties, isUncertain, discriminator);
    }

    @Override
    public boolean isStartBounded() {
        return start != null;
    }

    @Override
    public Optional<Scalar> getStartSafe() {
        return Optional.ofNullable(start);
    }

    /**
     * Change the start and end of this Capsule, leaving other fields untouched.  This is a convenience
     * method that validates the new start and end together.
     *
     * @param start new start
     * @param end   new end
     * @return new Capsule with the start and end changed.
     */
    public Capsule withStartAndEnd(@Nonnull Scalar start, @Nonnull Scalar end) {
        // Both bounds must be non-null; unbounded values need the Optional overload.
        return new Capsule(validateStartBounded(start, end), validateEnd(start, end), properties,
                start.isUncertain() || end.isUncertain() || isUncertain, discriminator);
    }

    public Capsule withStartAndEnd(Optional<Scalar> start, Optional<Scalar> end) {
        Scalar actualStart = start.orElse(null);
        Scalar actualEnd = end.orElse(null);
        return new Capsule(validateStartUnbounded(actualStart, actualEnd), validateEnd(actualStart, actualEnd), properties,
                actualStart != null && actualStart.isUncertain() || actualEnd != null && actualEnd.isUncertain() ||
                        isUncertain, discriminator);
    }

    /**
     * Offset this capsule using the offset provided.  This changes both start and end values.
     *
     * @param offset amount added to the start and end
     * @return a capsule offset by the given offset
     */
    @Override
    public Capsule withOffset(Scalar offset) {
        // Uncertainty is applied after shifting so bounds and properties all carry the widened
        // flag.
        return new Capsule(start != null ? start.add(offset) : null,
                end != null ? end.add(offset) : null,
                properties,
                isUncertain,
                discriminator).withUncertainty(isUncertain || offset.isUncertain());
    }

    /**
     * Return the end Scalar of this interval, or throw an IllegalStateException if
     * the end is unbounded.  For flyovers, the end is always unbounded.
     *
     * @return end
     * @throws IllegalStateException if the end is unbounded
     */
    @Nonnull
    @Override
    public Scalar getEnd() {
        if (end == null) {
            throw new IllegalStateException("Cannot get the end of a capsule with an unbounded end");
        }
        return end;
    }

    /**
     * Change the end of this Capsule, leaving other fields untouched.
     * If after changing the end the globals do not hold, throw exception.
     *
     * @param end new end
     * @return new Capsule with the end changed.
     * @throws IllegalArgumentException if the end is earlier than the start
     */
    @Override
    public Capsule withEnd(Scalar end) {
        // Only the end is replaced; a null end makes it unbounded, and an end before the start
        // fails.
        return new Capsule(start, validateEnd(start, end), properties, end != null && end.isUncertain() || isUncertain,
                discriminator);
    }

    public Capsule withUnboundedEnd() {
        return new Capsule(start, null, properties, isUncertain, discriminator);
    }

    @Override
    public boolean isEndBounded() {
        return end != null;
    }

    @Override
    public Optional<Scalar> getEndSafe() {
        return Optional.ofNullable(end);
    }

    @Override
    public Capsule withUom(Unit<?> uom) {
        if (Objects.equal(getUom(), uom)) {
            return this;
        }
        Scalar start = this.start != null ? this.start.convertUom(uom) : null;
        Scalar end = this.end != null ? this.end.convertUom(uom) : null;
        // LONG bounds remain LONG after conversion; the fractional part is truncated toward zero,
        // e.g. 1.9 becomes 1.
        if (this.start != null && this.start.getType() == PrimitiveType.LONG) {
            start = Scalar.of(Double.valueOf(start.getDouble()).longValue(), start.getUom());
        }
        if (this.end != null && this.end.getType() == PrimitiveType.LONG) {
            end = Scalar.of(Double.valueOf(end.getDouble()).longValue(), end.getUom());
        }
        return new Capsule(start, end, properties, isUncertain, discriminator);
    }

    /**
     * Unit of the start, else the end; null for a flyover, which withUom then returns unchanged
     * only if uom is also null.
     */
    @Nullable
    private Unit<?> getUom() {
        if (isStartBounded()) {
            return getStart().getUom();
        } else if (isEndBounded()) {
            return getEnd().getUom();
        } else {
            return null;
        }
    }

    public Capsule withoutDiscriminator() {
        return withDiscriminator(ignored -> CapsuleDiscriminator.EMPTY);
    }

    @Override
    public String toString() {
        StringBuilder output = new StringBuilder();
        String start = this.start != null ? this.start.toString() : "Unbounded";
        String end = this.end != null ? this.end.toString() : "Unbounded";
        if (properties.isEmpty()) {
            output.append('[').append(start).append(", ").append(end).append(')');
        } else {
            output.append("Capsule:")
                    .append(" Start: ").append(start)
                    .append(", End: ").append(end)
                    .append(", Properties:").append(getPropertiesJson());
        }
        return output.toString();
    }

    /**
     * Orders by start only; end, properties and discriminator are ignored, so equal starts compare
     * 0 even when equals is false.
     */
    @Override
    public int compareTo(@Nonnull Capsule other) {
        // An unbounded start sorts first
        if (start == null) {
            return other.start == null ? 0 : -1;
        } else if (other.start == null) {
            return 1;
        } else {
            return this.start.compareTo(other.start);
        }
    }

    /**
     * This method is *not* symmetric
     * <p>
     * True if SELF -contains- OTHER, i.e. if other is keyed at or after SELF's start
     * <p>
     * AND before SELF's end
     * ------------        [Self]
     * -----------------[Other]
     *
     * @param other Keyed
     * @return boolean true if self contains other
     */
    @Override
    public boolean contains(Keyed other) {
        // Half-open: other at the end is excluded, but a key equal to start is always included,
        // which also covers a zero-length capsule.
        return (start == null || other.isKeyedAtOrAfter(start))
                && (end == null || other.isKeyedBefore(end))
                || (start != null && other.isKeyedEqual(start));
    }

    @Override
    public boolean contains(Interval other) {
        // Other's end may touch this end; other's unbounded side requires this side unbounded too.
        return (other.isStartBounded() ? contains(other.getStart()) : !isStartBounded()) &&
                (other.isEndBounded() ? containsOrTouches(other.getEnd()) : !isEndBounded());
    }

    /**
     * This method is *not* symmetric
     * <p>
     * True if SELF -contains- OTHER. Also true if OTHER *touches* SELF's end
     * -----------    [Self]
     * -----------[Other]
     *
     * @param other Keyed
     * @return boolean true if self contains other or other is at the end of self
     */
    @Override
    public boolean containsOrTouches(Keyed other) {
        return (start == null || other.isKeyedAtOrAfter(start))
                && (end == null || other.isKeyedAtOrBefore(end))
                || (start != null && other.isKeyedEqual(start));
    }

    public boolean startsAtOrBefore(Capsule other) {
        return compareTo(other) <= 0;
    }

    public boolean endsAtOrAfter(Capsule other) {
        if (!isEndBounded()) {
            return true;
        } else if (!other.isEndBounded()) {
            return false;
        } else {
            return getEnd().compareTo(other.getEnd()) >= 0;
        }
    }

    /**
     * Detail: Compare by getEnd(), not by compareTo()
     * ---------------[other]
     * --[self]
     *
     * @param other Capsule
     * @return A boolean stating if this (self) Capsule ends at or before the start of other
     */
    public boolean isFullyBefore(Capsule other) {
        return isFullyBefore(other, Scalar.ZERO);
    }

    public boolean isFullyBefore(Capsule other, Scalar tolerance) {
        // Adjacent capsules, end equal to other's start, count as before; the tolerance lets small
        // gaps or overlaps count too.
        return end != null && other.isStartBounded() && end.add(tolerance).compareTo(other.start) <= 0;
    }

    public boolean isFullyBeforeAndNonAdjacent(Capsule other, Scalar tolerance) {
        // Strict comparison: touching capsules are not counted.
        return end != null && other.isStartBounded() && end.add(tolerance).compareTo(other.start) < 0;
    }

    @Override
    public boolean overlaps(Interval other) {
        return overlaps(other, Scalar.ZERO);
    }

    /**
     * Symmetric, true if either contains the start of the other. A flyover Interval
     * is treated as [-Inf,+Inf], and hence overlaps everything.
     *
     * @param other     other interval, either bounded or a flyover
     * @param tolerance tolerance to add when one of the intervals is bounded
     * @return true if this overlaps other
     */
    public boolean overlaps(Interval other, Scalar tolerance) {
        // If either is a flyover capsule
        if (isFlyover() || other.isFlyover()) {
            return true;
        }
        // The grown interval includes its start, so a start exactly at the other's end counts as
        // overlapping only once the tolerance is positive.
        return // If the other interval HAS A START! contains it
                (other.isStartBounded() ? grow(tolerance).contains(other.getStart())
                        // If 'other' has no start, past this point, any len>0 'this' overlaps it
                        : !isStartBounded() || other.getEnd().isGreaterThan(getStart()))
                        // OR if THIS HAS A START! contains it.
                || (isStartBounded() ? other.grow(tolerance).contains(getStart())
                        // If this has no start, past this point, any len>0 'other' overlaps it.
                        : !other.isStartBounded() || getEnd().isGreaterThan(other.getStart()));
    }

    public boolean isEquivalentTo(Capsule other) {
        return isEquivalentTo(other, Scalar.ZERO);
    }

    public boolean isEquivalentTo(Capsule other, Scalar tolerance) {
        // Bounded sides must match before tolerance is applied; only the bounds are compared.
        if (isStartBounded() != other.isStartBounded() || isEndBounded() != other.isEndBounded()) {
            return false;
        }
        if (isFlyover()) {
            return other.isFlyover();
        } else if (!isStartBounded()) {
            return !getEnd().subtract(other.getEnd()).abs().isGreaterThan(tolerance);
        } else if (!isEndBounded()) {
            return !getStart().subtract(other.getStart()).abs().isGreaterThan(tolerance);
        } else {
            return !getStart().subtract(other.getStart()).abs().isGreaterThan(tolerance) &&
                    !getEnd().subtract(other.getEnd()).abs().isGreaterThan(tolerance);
        }
    }

    @Override
    public int compareKey(@Nonnull Keyed other) {
        if (other instanceof Capsule) {
            return compareTo((Capsule) other);
        } else {
            if (start != null) {
                return -other.compareKey(start);
            } else {
                // An unbounded start sorts before any non-capsule key.
                return -1;
            }
        }
    }

    @Override
    public int compareKey(@Nonnull Scalar other) {
        if (start != null) {
            return start.compareTo(other.getKey());
        } else {
            // Capsules with an unbounded start.
            return -1;
        }
    }

    /**
     * @return a capsule consisting only of non-internal properties.
     * (i.e. the system may add `"_SeeqInternal_Model Version": 41` which we want to strip out before delivering up to user)
     */
    public Capsule withoutInternalProperties() {
        var builder = ImmutableMap.<String, Scalar>builder();
        this.properties.forEach((key, value) -> {
            // The prefix check ignores case.
            if(!key.toLowerCase().startsWith("_SeeqInternal_".toLowerCase())) {
                builder.put(key,value);
            }
        });
        var newProperties = builder.build();
        // Returns this when nothing was removed, avoiding a new object.
        if(newProperties.size() == this.properties.size()) {
            return this;
        }
        return new Capsule(this.start, this.end, newProperties, this.isUncertain, this.discriminator);
    }

    /**
     * Equality ignores the discriminator.
     */
    @Override
    public boolean equals(Object o) {
        // The discriminator is excluded here and from hashCode, keeping both consistent.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Capsule capsule = (Capsule) o;
        return isUncertain == capsule.isUncertain &&
                Objects.equal(start, capsule.start) &&
                Objects.equal(end, capsule.end) &&
                Objects.equal(properties, capsule.properties);
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.start == null ? 43 : this.start.hashCode());
        result = result * PRIME + (this.end == null ? 43 : this.end.hashCode());
        result = result * PRIME + this.properties.hashCode();
        result = result * PRIME + (this.isUncertain ? 79 : 97);
        return result;
    }

}
