/*
 * Builds, once when the interface is initialized, a sorted map of every public static field whose
 * declared type is exactly Configuration.Option, found in Configuration and, recursively, in all
 * of its declared nested classes. Fields of a nested class are keyed by its simple name, a dot and
 * the field name, so field X in nested class Y becomes "Y.X", and deeper nesting chains the
 * prefixes.
 */
package com.telderix.utilities.configuration;

import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import kotlin.Pair;

/**
 * Holds a map of all options declared as static fields in Configuration and its nested classes, keyed by field name
 * (prefixed with the simple name of the nested class where applicable).
 */
interface AllOptionsHolder {
    Map<String, Configuration.Option<?>> ALL_OPTIONS = getOptionsFromClass(Configuration.class);

    static Map<String, Configuration.Option<?>> getOptionsFromClass(final Class<?> clazz) {
        // The TreeMap keeps keys in alphabetical order. The type filter uses equals, so a field
        // declared as a subtype of Option is skipped.
        Map<String, Configuration.Option<?>> options = new TreeMap<>(
                Arrays.stream(clazz.getFields())
                        .filter(f -> f.getType().equals(Configuration.Option.class))
                        .filter(f -> (f.getModifiers() & Modifier.STATIC) != 0)
                        .map(f -> {
                            try {
                                // Passing null to get works because the filter above lets only
                                // static fields through.
                                return new Pair<>(f.getName(), (Configuration.Option<?>) f.get(null));
                            } catch (IllegalAccessException e) {
                                throw new IllegalStateException(e);
                            }
                        })
                        .collect(Collectors.toMap(Pair::getFirst, Pair::getSecond)));

        // Each nested class's map, already prefixed for its own nested classes, gets this class's
        // simple name added in front before it is merged.
        for (final var innerClass : clazz.getDeclaredClasses()) {
            options.putAll(
                    getOptionsFromClass(innerClass).entrySet().stream().collect(
                            Collectors.toMap(
                                    entry -> innerClass.getSimpleName() + "." + entry.getKey(),
                                    Map.Entry::getValue)));
        }

        return options;
    }

}
