package com.telderix.link.sdk.utilities;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.telderix.link.messages.connector.condition.ConditionConnectionMessages;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
public class ParsedCapsule {

    private static final Logger LOG = LoggerFactory.getLogger(ParsedCapsule.class);

    private final long startNanos;
    private final long endNanos;
    private final ImmutableMap<String, ParsedPropertyValue> properties;

    public static ParsedCapsule parse( Capsule capsule, UnitParser unitParser )
    {
        ImmutableMap.Builder<String, ParsedPropertyValue> properties = ImmutableMap.builder();

        Set<String> uniquePropertyNames = new HashSet<>();
        // Only the first spelling of a name is kept, compared trimmed and lower-cased. For
        // example, "Temp" then " temp" keeps "Temp". This also guarantees that renaming by
        // case-insensitive match later cannot produce two equal keys in the ImmutableMap builder.
        for (Capsule.Property property : capsule.getProperties()) {
            // Ensure that each property has only one value, in a case-insensitive manner.  Having multiple values for a
            // property doesn't make sense.
            if( !uniquePropertyNames.add( property.getName().trim().toLowerCase() ) )
                continue;

            final String unit;
            if( property.getUnit() != null )
                unit = unitParser.smartParseUnitOrUnitless( property.getUnit() );
            else
                unit = "";

            ParsedPropertyValue value;
            // A "string" unit keeps the raw text with uom "string", matching the "string" that
            // metadata reports for such properties. A null value here makes of() throw
            // NullPointerException.
            if ("string".equals( unit ) )
            {
                // If unit is specified as string then no parsing of the value is attempted.
                value = ParsedPropertyValue.of( property.getValue() );
            }
            else
            {
                try
                {
                    // Empty, null, unparseable or overflowing text all end up as INVALID. Such
                    // properties are later removed by enforceCapsulePropertyMetadata whenever
                    // metadata is non-empty.
                    value = ParsedPropertyValue.parse( property.getValue(), unitParser );
                }
                catch( Exception e)
                {
                    // If parsing fails don't error.  The property is kept with an INVALID value instead.
                    value = ParsedPropertyValue.INVALID;
                }


                // Verify that if the 'value' field embeds units then unit has not been provided separately.
                Preconditions.checkArgument("".equals(value.getUom()) || property.getUnit() == null || "".equals(property.getUnit()),
                        "Capsule property " + property.getName() + " has value " + property.getValue() + " and unit " + property.getUnit() +
                        " but units cannot be provided both in the value as well as separately.");



                // Update the value from the string with the separate unit if any.
                if( !"".equals( unit ) )
                    value = value.assignUom( unit );
            }

            // The untrimmed name is stored, even though duplicates were detected on the trimmed
            // form.
            properties.put(property.getName(), value);
        }

        return new ParsedCapsule( capsule.getStart().getTimestamp(), capsule.getEnd().getTimestamp(), properties.build() );
    }

    /**
     * Arrange for the properties in this Capsule to match up with the property names and units of measure provided
     * via the metadata.
     * <p>
     * In order to comply with {@link CapsulePropertyMetadata}, the following transforms have to take place.
     * - Unmatched properties ie. those without a case-insensitive property name match are removed.
     * - Case matching has to occur.  Change the case to match what the Condition's metadata says it should be.
     * - If the unit of measure doesn't match then the property is removed. Unlike having the wrong property name
     *     case there is no way to correct this problem by simply changing something in the property that is
     *     already here.
     *
     * @param metadata  Defines exactly what property name and UoM any correctly formatted Capsule should have.
     * @return  This object if it already complies, otherwise a copy with properties that suit what is described in
     *          metadata.
     */
    public ParsedCapsule enforceCapsulePropertyMetadata( CapsulePropertyMetadata metadata )
    {
        // With no metadata, no property can comply, so all are dropped.
        if( metadata.isEmpty() )
        {
            if( getProperties().isEmpty() )
                return this;
            else
                return withoutProperties();
        }

        // First pass: correct the case of property names and detect whether any property is invalid, unknown to the
        // metadata or has the wrong unit of measure.  If so, a second pass removes those properties.
        boolean needsCleansed = false;
        ParsedCapsule capsuleToTransform = this;
        // Iterates the original keys while renames accumulate in capsuleToTransform. Each rename
        // replaces the one case-insensitive match, so the original key still identifies it.
        for( Map.Entry<String, ParsedPropertyValue> property : getProperties().entrySet() )
        {
            String properlyCasedName = metadata.getProperlyCasedPropertyName( property.getKey() );

            if( properlyCasedName == null )
            {
                // The property is not in metadata list.  It can be cleaned.
                needsCleansed = true;
            }
            else if( !properlyCasedName.equals(property.getKey()) )
            {
                // The capsule's name is in metadata list but the case is not consistent.  Correct the
                // issue here.
                capsuleToTransform = capsuleToTransform.withPropertyRenamed( property.getKey(), properlyCasedName );
            }


            // The original key is fine here because getUom falls back to a case-insensitive
            // lookup. Unknown names report "string", but they are already flagged above.
            needsCleansed |=
                    // Either the property is intentionally blank (invalid) or ...
                    !property.getValue().isValid() ||

                    // The unit of the value is different from the unit from metadata.
                    !metadata.getUom( property.getKey() ).equals(property.getValue().getUom());
        }

        // If we got this far without issues then property names and unit of measures are fine.
        // No further transformations need to take place.
        if( !needsCleansed )
            return capsuleToTransform;

        // Attempt to cleanse.  Take each property and verify that they are valid as per metadata.
        BiFunction<String, ParsedCapsule.ParsedPropertyValue, ParsedCapsule.ParsedPropertyValue> cleanser = (key, value) ->
        {
            if( !metadata.hasProperty( key ) )
                return ParsedCapsule.ParsedPropertyValue.INVALID;

            String expectedUnit = metadata.getUom( key );
            String actualUnit = value.getUom();
            if( expectedUnit.equals( actualUnit ) )
                return value;

            LOG.warn( "Capsule property '" + key + "' with value '" + value.getValue() + "' was removed because it has unit '" + value.getUom() + "' that is different from the expected unit '" + expectedUnit + "' from the Condition metadata" );
            return ParsedCapsule.ParsedPropertyValue.INVALID;
        };

        // The cleanser runs over the renamed capsule, so its keys are already properly cased.
        return capsuleToTransform.withPropertiesTransformed( cleanser );
    }




    /**
     * Return the value if the property exists.  An exact match is returned first; otherwise the first
     * case-insensitive match is returned.
     *
     * @param name  Name of property to retrieve.  Case insensitive.
     * @return      The parsed property value, or null if the property does not exist.
     */
    ParsedPropertyValue getProperty( String name )
    {
        // ImmutableMap keeps insertion order, so the case-insensitive fallback returns the
        // earliest matching property.
        ParsedPropertyValue exactMatch = getProperties().get( name );
        if( exactMatch != null )
            return exactMatch;

        for (Map.Entry<String, ParsedPropertyValue> entry : getProperties().entrySet() )
        {
            if (entry.getKey().equalsIgnoreCase(name))
            {
                return entry.getValue();

            }
        }

        return null;
    }


    /**
     * Apply the provided transform to every property value.  Properties whose transformed value is invalid are
     * removed.
     *
     * @param transform A transform that will not attempt to change the name, but the value it represents and unit of measure.
     * @return          A copy of itself with the transformed properties.
     */
    private ParsedCapsule withPropertiesTransformed( BiFunction<String, ParsedPropertyValue, ParsedPropertyValue> transform )
    {
        ImmutableMap.Builder<String, ParsedPropertyValue> newProperties = ImmutableMap.builder();

        properties.forEach((key, value) ->
        {
            ParsedPropertyValue newValue = transform.apply(key, value);

            // Invalid values are left out of the new map.
            if( newValue.isValid() )
                newProperties.put(key, newValue);
        });

        return new ParsedCapsule(startNanos, endNanos, newProperties.build());
    }



    /**
     * If the provisioned property exists then the property is stored with the newName.
     * Property names are matched case insensitively.
     * <p>
     * If the property oldName does not exist then nothing is done and a copy of the capsule is returned.
     *
     * @param oldName       Name of the property to be replaced.
     * @param newName       Replacement name of the property.
     * @return  A copy of the Capsule with the property name changed or if oldName does not exist,
     *          an exact copy of itself.
    */
    private ParsedCapsule withPropertyRenamed( String oldName, String newName )
    {
        ImmutableMap.Builder<String, ParsedPropertyValue> builder = ImmutableMap.builder();

        getProperties().forEach((key, value) ->
        {
            // If newName equals another existing key, build() throws IllegalArgumentException for
            // the duplicate key.
            if( key.equalsIgnoreCase( oldName ) )
                builder.put( newName, value );
            else
                builder.put( key, value );
        });

        return new ParsedCapsule(startNanos, endNanos, builder.build());
    }


    private ParsedCapsule withoutProperties()
    {
        return new ParsedCapsule( startNanos, endNanos, ImmutableMap.of() );
    }


    @VisibleForTesting
    public ParsedCapsule( long startNanos, long endNanos, ImmutableMap<String, ParsedPropertyValue> properties ) {
        this.startNanos = startNanos;
        this.endNanos = endNanos;
        // Rejects a null map; ImmutableMap itself cannot hold null keys or values.
        this.properties = Preconditions.checkNotNull(properties);
    }


    @Data
    public static class ParsedPropertyValue {
        static final String INVALID_STRING = "<invalid>";


        private static final Pattern BOOLEAN_PATTERN;
        private static final Pattern DOUBLE_PATTERN;
        private static final Pattern LONG_PATTERN;

        static
        {
            BOOLEAN_PATTERN = Pattern.compile(ParsingStringRegexes.booleanRegex, Pattern.CASE_INSENSITIVE);
            DOUBLE_PATTERN = Pattern.compile(ParsingStringRegexes.doubleRegex, Pattern.CASE_INSENSITIVE);
            LONG_PATTERN = Pattern.compile(ParsingStringRegexes.longRegex, Pattern.CASE_INSENSITIVE);
        }

        /**
         * INVALID has an empty uom and isValid false; withPropertiesTransformed drops any property
         * whose value is invalid.
         */
        public static final ParsedPropertyValue INVALID = new ParsedPropertyValue( INVALID_STRING, "", false);

        /**
         * Returns a parsed value, or {@link #INVALID} if the string is the invalid marker.
         * Throws {@link IllegalArgumentException} if the string is empty or cannot be parsed.
         */
        public static ParsedPropertyValue parse(String string, UnitParser unitParser) {
            Preconditions.checkNotNull(string);
            string = string.trim();

            if (string.isEmpty()) {
                throw new IllegalArgumentException("Cannot parse a Scalar from an empty String");
            }

            // Compared after trimming, so "  <invalid> " also yields the shared INVALID instance.
            if( string.equals( INVALID_STRING ) )
                return INVALID;

            Matcher matcher;
            // Doubles are tried before longs because the long pattern is found at the start of
            // "1.5" too, and would yield 1 with ".5" left over as a unit. A plain "12" has no dot
            // or exponent, so it falls through to the long pattern.
            matcher = DOUBLE_PATTERN.matcher(string);
            if (matcher.find()) {
                // Everything after the number, including leading spaces, is handed to the unit
                // parser. For example, "12.5 m" gives value 12.5 with unit text " m".
                int indexAfterValue = matcher.end();
                String valueString = string.substring( 0, indexAfterValue);
                double value = Double.parseDouble( valueString );

                if( indexAfterValue < string.length()) {
                    String unitString = string.substring(indexAfterValue);
                    return ParsedPropertyValue.of(value,
                            unitParser.smartParseUnit(unitString));
                }
                else
                    return ParsedPropertyValue.of(value, "");
            }

            matcher = LONG_PATTERN.matcher(string);
            if (matcher.find()) {
                int indexAfterValue = matcher.end();
                String valueString = string.substring(0, indexAfterValue);

                // Preserve values beginning with 0x or 0X;  All others strip leading zeros.
                if( !valueString.startsWith( "0x") && !valueString.startsWith( "0X") )
                    valueString = valueString.replaceFirst("^0+(?!$)", "");

                // A value beyond the long range makes Long.decode throw NumberFormatException;
                // parse() in ParsedCapsule turns that into INVALID.
                long value = Long.decode(valueString);
                if (indexAfterValue < string.length()) {
                    String unitString = string.substring(indexAfterValue);
                    return ParsedPropertyValue.of(value,
                            unitParser.smartParseUnit(unitString));
                }
                else
                    return ParsedPropertyValue.of(value, "");
            }

            matcher = BOOLEAN_PATTERN.matcher(string);
            // Booleans must match the whole string, so "true m" is rejected; no unit is ever
            // attached to a boolean.
            if (matcher.matches()) {
                return ParsedPropertyValue.of(Boolean.parseBoolean(string));
            }

            throw new IllegalArgumentException("Could not parse a Scalar from input '" + string + "'" );
        }


        /**
         * Create a copy of this PropertyValue with the separately provided unit rather than the
         * unit from within the string.
         *
         * @param unit         The unit to be associated with the value.
         * @return              A new PropertyValue with the updated unit.
         */
        private ParsedPropertyValue assignUom( String unit )
        {
            // The invalid flag is carried over, so assigning a unit to INVALID still gives an
            // invalid value.
            return new ParsedPropertyValue(value, unit, isValid );
        }


        public static ParsedPropertyValue of(String value) {
            return new ParsedPropertyValue(value, "string", true);
        }

        public static ParsedPropertyValue of(double value, String uom) {
            // If the consumer tries to set a value of -0.0D, cf. negative zero,
            // then we instead create a zero-value (+0.0D).
            if (value == -0.0D) {
                value = 0.0D;
            }

            return new ParsedPropertyValue(value, uom, true);
        }

        public static ParsedPropertyValue of(long value, String uom) {
            return new ParsedPropertyValue( value, uom, true);
        }

        public static ParsedPropertyValue of(boolean value) {
            return new ParsedPropertyValue( value, "", true);
        }

        private final Object value;
        private final String uom;
        private final boolean isValid;

        private ParsedPropertyValue(Object value, String uom, boolean isValid ) {
            this.value = Preconditions.checkNotNull(value);
            this.uom = Preconditions.checkNotNull( uom );
            this.isValid = isValid;
        }

        private interface ParsingStringRegexes
        {
            String booleanRegex = "true|false";
            String intRegex = "-?([0-9]+)";
            String hexRegex = "-?0x[0-9a-f]+";
            String longRegex = String.format("^(%s)|^(%s)", hexRegex, intRegex);

            String doubleRegex_WithSciNotation = "-?([1-9][0-9]*|0)?(\\.[0-9]+)?E[+-]?[0-9]+";
            String doubleRegex_WithoutSciNotation = "-?([1-9][0-9]*|0)?\\.[0-9]+";
            String doubleRegex = String.format("^(%s)|(%s)",
                    doubleRegex_WithSciNotation, doubleRegex_WithoutSciNotation);
        }
    }


    public static class CapsulePropertyMetadata
    {
        private final Map<String, String> uoms;
        private final Map<String, String> lowerCaseToProperCase;

        public CapsulePropertyMetadata(List<ConditionConnectionMessages.ConditionRequestMessage.CapsulePropertyInfo> infos) {
            // Collectors.toMap throws IllegalStateException on duplicate names and
            // NullPointerException on a null uom.
            uoms = infos.stream().collect(Collectors.toMap(ConditionConnectionMessages.ConditionRequestMessage.CapsulePropertyInfo::getName,
                    ConditionConnectionMessages.ConditionRequestMessage.CapsulePropertyInfo::getUom));
            // Names differing only in case collide here and make the constructor throw
            // IllegalStateException.
            lowerCaseToProperCase = infos.stream().collect(Collectors.toMap(p -> p.getName().toLowerCase(),
                    ConditionConnectionMessages.ConditionRequestMessage.CapsulePropertyInfo::getName));
        }

        /**
         * Attempt to retrieve the unit of measure of the provided property name.  A case-sensitive match is attempted
         * first. If no exact match is found then a case-insensitive match is attempted.
         *
         * @param name  The name of the property to lookup.
         * @return      The unit of measure if known, otherwise "string".
         */
        public String getUom( String name )
        {
            // Try case-sensitive exact match
            String uom = uoms.get(name );
            if( uom != null )
                return uom;


            // A null name is tolerated because HashMap.get(null) returns null, which then yields
            // the "string" default.
            uom = uoms.get( lowerCaseToProperCase.get( name != null ? name.toLowerCase() : null) );
            if( uom != null )
                return uom;


            return "string";
        }

        /**
         * Returns the property name as defined in metadata, or null if the name is not found.
         *
         * @param name  The name to be provided.
         * @return      Either the correct case of the metadata definition, or null if not found.
         */
        public String getProperlyCasedPropertyName( String name )
        {
            // The name must not be null unless it is an exact key; otherwise toLowerCase throws
            // NullPointerException.
            return uoms.containsKey(name) ? name : lowerCaseToProperCase.get(name.toLowerCase());
        }


        public boolean hasProperty(@Nullable String name) {
            return uoms.containsKey(name) || lowerCaseToProperCase.containsKey(name != null ? name.toLowerCase() : null);
        }

        public boolean isEmpty() {
            // uoms and lowerCaseToProperCase always hold the same number of entries, because any
            // case collision fails construction.
            return uoms.isEmpty();
        }
    }
}
