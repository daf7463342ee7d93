package com.telderix.link.sdk.utilities;

import java.time.Duration;

import lombok.Value;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads friendly durations (see {@link TimeInterval}) from configuration settings.
 */
public final class DurationHelper {
    private static final Logger LOG = LoggerFactory.getLogger(DurationHelper.class);

    private DurationHelper() {
    }

    @Value
    public static class ParsedDuration {
        Duration duration;
        /**
         * Whether the setting was missing or unreadable, so that the default was taken.
         */
        boolean usingDefault;

        public Duration asDuration() {
            return duration;
        }
    }

    /**
     * @param value        the setting's text, may be null
     * @param defaultValue the friendly duration taken when the setting is missing or unreadable
     * @param settingName  named in the warning about an unreadable setting
     */
    public static ParsedDuration parseConfigString(String value, String defaultValue, String settingName) {
        // Blank text counts as missing and takes the default without a warning.
        if (value != null && !value.isBlank()) {
            try {
                return new ParsedDuration(TimeInterval.parseFriendlyDuration(value), false);
            } catch (IllegalArgumentException e) {
                LOG.warn("Setting {} = '{}' is not a duration ({}); using the default of {}", settingName, value,
                        e.getMessage(), defaultValue);
            }
        }
        // An unreadable default isn't caught here and reaches the caller.
        return new ParsedDuration(TimeInterval.parseFriendlyDuration(defaultValue), true);
    }
}
