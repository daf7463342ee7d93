/*
 * Builds, once at class load, a map from the lower-case form of each String constant declared on
 * SeeqNames.Properties and SeeqNames.CapsuleProperties to its canonical spelling, found by
 * reflection. getProperCase and isValidPropertyName look requested names up in that map to restore
 * casing or test membership. The internal-prefix checks are separate and do not consult the map.
 */
package com.telderix.appserver.util;

import com.google.common.base.CharMatcher;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.telderix.utilities.SeeqNames;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PropertyHelper {
    private static final List<Field> ITEM_PROPERTIES = ImmutableList.copyOf(SeeqNames.Properties.class
            .getDeclaredFields());
    private static final List<Field> CAPSULE_PROPERTIES = ImmutableList.copyOf(SeeqNames.CapsuleProperties.class
            .getDeclaredFields());
    /**
     * Keyed by lower-case name, so lookups ignore case; if two constants differ only in case, the
     * one iterated later overwrites the earlier.
     */
    private static final Map<String, String> PROPERTY_NAMES = new HashMap<>();

    static {
        for (Field field : Iterables.concat(ITEM_PROPERTIES, CAPSULE_PROPERTIES)) {
            try {
                // Reads each declared field's static value, which is why null is passed as the
                // instance.
                String propertyName = (String)field.get(null);
                PROPERTY_NAMES.put(propertyName.toLowerCase(), propertyName);
            } catch (IllegalAccessException e) {
                // Can't happen
            }
        }
    }

    private PropertyHelper() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    public static String getProperCase(String requestedPropertyName) {
        // Guava's whitespace matcher also strips Unicode whitespace, not just ASCII spaces.
        String trimmed = CharMatcher.whitespace().trimFrom(requestedPropertyName);

        // If the property we searched for is in our dictionary then we can straight-up return the
        // proper case casing. Otherwise, we leave the casing alone. This allows fields to have
        // names with arbitrary casing.
        return PROPERTY_NAMES.getOrDefault(trimmed.toLowerCase(), trimmed);
    }

    // Internal properties start with "_SeeqInternal_".  We block setting these on capsules.
    public static boolean isInternalPropertyName(String requestedPropertyName) {
        // Both sides are lower-cased, so "_seeqinternal_x" and "_SEEQINTERNAL_x" are treated as
        // internal too.
        return requestedPropertyName.toLowerCase().startsWith("_SeeqInternal_".toLowerCase());
    }

    public static void verifyNotInternalPropertyName(String requestedPropertyName) {
        verifyNotInternalPropertyName(requestedPropertyName,
                "Capsule property names can't start with reserved prefix '_SeeqInternal_'");
    }

    public static void verifyNotInternalPropertyName(String requestedPropertyName, String errorMessage) {
        if (isInternalPropertyName(requestedPropertyName)) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static boolean isValidPropertyName(String requestedPropertyName) {
        // String.trim strips only characters up to U+0020, unlike the CharMatcher trim in
        // getProperCase, so the two methods can disagree on names padded with other Unicode
        // whitespace.
        requestedPropertyName = requestedPropertyName.toLowerCase().trim();
        return PROPERTY_NAMES.containsKey(requestedPropertyName);
    }
}
