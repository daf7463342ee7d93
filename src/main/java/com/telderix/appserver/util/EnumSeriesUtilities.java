package com.telderix.appserver.util;

import com.telderix.appserver.data.scalar.Scalar;

import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.measure.unit.Unit;

// This provides functionality for dealing with enumerated series.  Enumerated string series have a specific format for
// their data which cannot be changed.  The format is described below.  In the event of changes in the format, or
// if data is inserted into Seeq which does not match this format, undefined behavior may result.
public class EnumSeriesUtilities {
    // At some point, if the format changes, it may be a good idea to encode some information about the version/format
    // into the enumerated string.

    public static final Pattern ENUM_PATTERN = Pattern.compile("ENUM\\{\\{(\\d+)\\|(.+)}}");

    // Enumerated string series have a format of a string series in which the string values represent numeric enumerants
    // from a list of possible values.  The actual string has the following format:
    // ENUM{{<numeric key>|<String value>}}
    //
    // For example, for the values Foo, Bar, and Baz
    //
    // Foo -> ENUM{{0|Foo}} -> 0
    // Bar -> ENUM{{1|Bar}} -> 1
    // Baz -> ENUM{{2|Baz}} -> 2
    //
    // The actual string value which is stored here is not important / meaningful.  The only purpose of the prefix is
    // to indicate that the value is part of an enumerated series and to indicate a desired sort order for display
    // purposes.  The string value following the pipe is theoretically the name of the value, though again, this is
    // not strictly necessary for internal use (but may be useful for display/debugging for users).

    public static Optional<Scalar> extractString(Scalar enumeratedString) {
        // Non-string scalars yield empty rather than failing, so callers can pass any series value
        // and test presence.
        if (!enumeratedString.isString()) {
            return Optional.empty();
        }

        // matches() needs the whole string to fit the pattern, so a value with text before ENUM or
        // after the closing braces is not treated as an enumerant.
        final Matcher enumMatcher = ENUM_PATTERN.matcher(enumeratedString.getString());
        if (enumMatcher.matches()) {
            // Group 2 is greedy, so for "ENUM{{3|a}}b}}" the value is "a}}b"; anything up to the
            // last closing braces counts as the name.
            return Optional.of(Scalar.of(enumMatcher.group(2)));
        } else {
            return Optional.empty();
        }
    }

    public static Optional<Scalar> extractKey(Scalar enumeratedString) {
        if (!enumeratedString.isString()) {
            return Optional.empty();
        }

        final Matcher enumMatcher = ENUM_PATTERN.matcher(enumeratedString.getString());
        // The key holds only digits, so it cannot be negative, but a digit run past the long range
        // makes Long.parseLong throw NumberFormatException instead of returning empty.
        if (enumMatcher.matches()) {
            final String keyString = enumMatcher.group(1);
            // The listed units are actually irrelevant, but it's the least confusing choice of default.
            final long key = Long.parseLong(keyString);
            // The key is returned as a dimensionless number, for example ENUM{{2|Baz}} gives 2
            // with unit ONE.
            return Optional.of(Scalar.of(key, Unit.ONE));
        } else {
            return Optional.empty();
        }
    }
}
