package com.telderix.link.connectors.adh.utilities;

import com.google.common.annotations.VisibleForTesting;
import com.telderix.link.connectors.adh.responses.AdhEvent;
import com.telderix.link.sdk.utilities.Sample;
import com.telderix.link.sdk.utilities.TimeInstant;

import org.apache.commons.beanutils.converters.DoubleConverter;
import org.apache.commons.beanutils.converters.IntegerConverter;
import org.apache.commons.beanutils.converters.LongConverter;
import org.apache.commons.lang.StringUtils;

public class AdhEventSampleBuilder {
    public static final String TIMESTAMP_VALUE_UOM = "ns";
    public static final String STRING_VALUE_UOM = "string";

    /**
     * Create a new Sample object from a ADH event
     *
     * @param event        ADH event object from API response
     * @param valueUom     signal value unit of measure
     * @return new Sample object
     */
    static public Sample buildSampleFromEvent(AdhEvent event, String valueUom) {
        // The timestamp comes from the event's ISO time string; the value starts as null and stays
        // null when the event carries no value.
        final Sample result = new Sample(TimeInstant.parseIso(event.getTime()), null);
        return applyValueToSample(event, result, valueUom);
    }

    /**
     * Apply the value from an ADH event to a Sample object.
     *
     * @param event        ADH event object
     * @param sample       existing Sample object
     * @param valueUom     signal value unit of measure
     * @return updated Sample object
     */
    static public Sample applyValueToSample(AdhEvent event, Sample sample, String valueUom) {
        // Get the value and return the sample "as is" if it is null
        Object rawValue = event.getValue();
        // A null raw value leaves the sample untouched, so the caller gets back a sample whose
        // value is still whatever it held before.
        if (rawValue == null) {
            return sample;
        }

        // Always check for Numerics & Digitals first to be sure.
        if (isExpectedToBeDouble(rawValue)) {
            // Order matters: a Double or Float is always stored as a double even if a digital
            // state name is present, while an integer value with a state name becomes an
            // enumeration rather than a long.
            doubleConverter(sample, rawValue);
        } else if (event.getDigitalStateName() != null) {
            enumerationConverter(sample, rawValue, event.getDigitalStateName());
        } else if (isExpectedToBeLong(rawValue)) {
            longConverter(sample, rawValue);
        } else if (isExpectedToBeTimestamp(valueUom)) {
                // A value in a "ns" unit is parsed as an ISO time string and stored as its
                // timestamp, so a non-string value here must still print as ISO text.
                timestampConverter(sample, rawValue);
        } else if (isExpectedToBeString(rawValue, valueUom)) {
            // Reached only when no earlier branch matched; a value of an unlisted type whose unit
            // is not "string" leaves the sample value unset.
            stringConverter(sample, rawValue);
        }

        return sample;
    }

    /**
     * Convert an event value to a timestamp
     *
     * @param rawValue value's for the event
     * @return timestamp value
     */
    static public long convertValueToTimestamp(Object rawValue) {
        return convertValueToTimeInstant(rawValue).getTimestamp();
    }


    /**
     * Convert an event value to a time instant
     *
     * @param rawValue value's for the event
     * @return time instant equivalent
     */
    static public TimeInstant convertValueToTimeInstant(Object rawValue) {
        // Relies on the value's text form being ISO formatted; a null raw value throws here.
        return TimeInstant.parseIso(rawValue.toString());
    }


    /**
     * Return an element's enum formatted value for Seeq
     *
     * @param digitalStateValue  integer value correspond to the digital state name set
     * @param digitalStateName   digital state name set for the element
     * @return enum formatted value
     */
    static public String getEnumerationEncodedValue(int digitalStateValue, String digitalStateName) {
        // For example a state value of 3 with state set "Modes" yields "ENUM{{3|Modes}}".
        return String.format(ENUMERATION_ENCODING_FORMAT, digitalStateValue, digitalStateName);
    }

    /**
     * Determine if a state code represents "bad" data
     * @param systemStateCode numerical value for the system state
     * @return true if the value is "bad", false otherwise
     */
    public static boolean isBadQualityValue(Integer systemStateCode) {
        // Zero and null both count as good quality; any other code, negative included, is bad.
        return systemStateCode != null && systemStateCode != 0;
    }

    /* -------- Event Sample Parsing Helpers ---------*/

    /**
     * Return expected conversion is to a Timestamp
     *
     * @param valueUom the value's unit of measure
     * @return true if it is a timestamp, false otherwise
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    static public boolean isExpectedToBeTimestamp(String valueUom) {
        // Matching ignores case, so "NS" counts as a timestamp unit; a null unit never matches.
        return TIMESTAMP_VALUE_UOM.equalsIgnoreCase(valueUom);
    }

    /**
     * Return if the conversion to double is expected
     *
     * @param rawValue value's to check for double conversion
     * @return true if the it should be a double, false otherwise
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    static public boolean isExpectedToBeDouble(Object rawValue) {
        return (rawValue instanceof Double) || (rawValue instanceof Float);
    }

    /**
     * Return if the conversion to long is expected
     *
     * @param rawValue for the value check for long conversion
     * @return true if the value is expected to be a long, false otherwise
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    static public boolean isExpectedToBeLong(Object rawValue) {
        return (rawValue instanceof Long)  ||
               (rawValue instanceof Integer) ||
               (rawValue instanceof Short) ||
               (rawValue instanceof Byte);
    }

    /**
     * Determine if the value is a string
     *
     * @param rawValue the raw value to possible be a string
     * @param valueUom the sample's UOM
     * @return true if the value is a string, false otherwise
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public static boolean isExpectedToBeString(Object rawValue, String valueUom) {
        // A non-String value still counts as a string when the unit is exactly "string", and the
        // match is case sensitive, unlike the timestamp check.
        return rawValue instanceof String || StringUtils.equals(STRING_VALUE_UOM, valueUom);
    }

    /**
     * Apply enumeration conversion to a value
     *
     * @param sample            the sample to update with the converted value
     * @param rawValue             the value to convert
     * @param digitalStateName     the digital state name for the value
     */
    static public void enumerationConverter(Sample sample, Object rawValue, String digitalStateName) {
        final IntegerConverter intConv = new IntegerConverter();
        // The enumeration code is the value converted to int, so a long outside the int range
        // cannot keep its full value.
        sample.setValue(getEnumerationEncodedValue((int) intConv.convert(int.class, rawValue), digitalStateName));
    }

    /**
     * Apply long conversion to a value
     *
     * @param sample               the sample to update with the converted value
     * @param rawValue                the value to convert
     */
    static public void longConverter(Sample sample, Object rawValue) {
        final LongConverter longConv = new LongConverter();
        sample.setValue(longConv.convert(long.class, rawValue));
    }

    /**
     * Apply double conversion to a value
     *
     * @param sample               the sample to update with the converted value
     * @param rawValue                the value to convert
     */
    static public void doubleConverter(Sample sample, Object rawValue) {
        final DoubleConverter doubleConv = new DoubleConverter();
        sample.setValue(doubleConv.convert(double.class, rawValue));
    }

    /**
     * Apply string conversion to a value
     *
     * @param sample               the sample to update with the converted value
     * @param rawValue                the value to convert
     */
    static public void stringConverter(Sample sample, Object rawValue) {
        sample.setValue(rawValue.toString());
    }

    /**
     * Apply timestamp conversion to a value
     *
     * @param sample               the sample to update with the converted value
     * @param rawValue                the value to convert
     */
    static public void timestampConverter(Sample sample, Object rawValue) {
        sample.setValue(convertValueToTimestamp(rawValue));
    }

    /**
     * Curly braces are written doubled inside the format and appear doubled in the output as well.
     */
    @VisibleForTesting
    static final String ENUMERATION_ENCODING_FORMAT = "ENUM{{%d|%s}}";
}
