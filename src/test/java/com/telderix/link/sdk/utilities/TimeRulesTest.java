/*
 * Covers the time helpers. TimeInstant parses ISO text into nanoseconds since the epoch, prints
 * UTC and rounds to period multiples. TimeInterval reads and writes friendly durations and .NET
 * TimeSpan text. DurationHelper falls back to a default.
 */
package com.telderix.link.sdk.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.time.Duration;
import java.time.format.DateTimeParseException;

import org.junit.jupiter.api.Test;

class TimeRulesTest {

    @Test
    void timeInstantParsesIsoWithAndWithoutOffsetAndPrintsUtc() {
        TimeInstant utc = TimeInstant.parseIso("2020-04-21T14:34:52.5Z");
        // 14:34:52.5Z is 1_587_479_692.5 seconds after the epoch, held in nanoseconds.
        assertEquals(1_587_479_692_500_000_000L, utc.getTimestamp());
        assertEquals(utc, TimeInstant.parseIso("2020-04-21T16:34:52.500+02:00"));
        // Text without an offset is read as UTC.
        assertEquals(utc, TimeInstant.parseIso("2020-04-21T14:34:52.5"));
        assertEquals("2020-04-21T14:34:52.500Z", utc.toString());
        // Minus one nanosecond prints as the last nanosecond of 1969, so negative timestamps are
        // floored, not truncated toward zero.
        assertEquals("1969-12-31T23:59:59.999999999Z", new TimeInstant(-1).toString());
        assertThrows(DateTimeParseException.class, () -> TimeInstant.parseIso("21/04/2020"));
    }

    @Test
    void timeInstantRoundsToMultiplesOfThePeriodOnBothSidesOfTheEpoch() {
        // One millisecond in nanoseconds, the rounding period for every case below.
        long ms = 1_000_000L;
        assertEquals(1_000_000L, new TimeInstant(1_999_999L).roundDown(ms).getTimestamp());
        assertEquals(2_000_000L, new TimeInstant(1_000_001L).roundUp(ms).getTimestamp());
        // An exact multiple is left unchanged by roundUp.
        assertEquals(3_000_000L, new TimeInstant(3_000_000L).roundUp(ms).getTimestamp());
        // Below zero, rounding down goes toward negative infinity: -1_000_001 becomes -2_000_000,
        // not -1_000_000.
        assertEquals(-2_000_000L, new TimeInstant(-1_000_001L).roundDown(ms).getTimestamp());
        assertEquals(-1_000_000L, new TimeInstant(-1_999_999L).roundUp(ms).getTimestamp());
    }

    @Test
    void friendlyDurationsParseAndPrint() {
        assertEquals(Duration.ofMinutes(10), TimeInterval.parseFriendlyDuration("10m"));
        assertEquals(Duration.ofMinutes(30), TimeInterval.parseFriendlyDuration("30 min"));
        assertEquals(Duration.ofMinutes(90), TimeInterval.parseFriendlyDuration("1h 30m"));
        // Fractions and capitalised units are accepted: 1.5 days is 36 hours.
        assertEquals(Duration.ofHours(36), TimeInterval.parseFriendlyDuration("1.5 Days"));
        // A year counts as 365 days here, so 10y is 3650 days.
        assertEquals(Duration.ofDays(3650), TimeInterval.parseFriendlyDuration("10y"));
        assertEquals(Duration.ofMillis(-250), TimeInterval.parseFriendlyDuration("-250ms"));
        assertThrows(IllegalArgumentException.class, () -> TimeInterval.parseFriendlyDuration("10 parsecs"));
        assertThrows(IllegalArgumentException.class, () -> TimeInterval.parseFriendlyDuration("ten minutes"));

        // 1590 minutes splits into 1 day, 2 hours and 30 minutes.
        assertEquals("1d 2h 30m", TimeInterval.toFriendlyString(Duration.ofMinutes(24 * 60 + 150)));
        assertEquals("1.02:30:00", TimeInterval.toFriendlyStringMatchDotNetTimeSpan(Duration.ofMinutes(24 * 60 + 150)));
        // The day part is left out when it is zero, and fractions get seven digits.
        assertEquals("00:00:01.5000000", TimeInterval.toFriendlyStringMatchDotNetTimeSpan(Duration.ofMillis(1500)));
    }

    @Test
    void configDurationsFallBackToTheDefault() {
        // The third argument is passed through unchanged in all three cases.
        assertEquals(Duration.ofMinutes(5), DurationHelper.parseConfigString("5m", "30 min", "X").asDuration());
        assertEquals(Duration.ofMinutes(30), DurationHelper.parseConfigString(null, "30 min", "X").asDuration());
        // A null or unparseable value yields the default duration instead of an exception.
        assertEquals(Duration.ofMinutes(30), DurationHelper.parseConfigString("soon", "30 min", "X").asDuration());
    }
}
