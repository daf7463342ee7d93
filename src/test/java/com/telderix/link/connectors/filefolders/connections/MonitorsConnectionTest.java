/*
 * Checks MonitorsConnection's static parsing helpers without an agent: timestamps become
 * nanosecond keys, cell text becomes a number or stays a string, and a unit is guessed from the
 * column and unit names.
 */
package com.telderix.link.connectors.filefolders.connections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.time.format.DateTimeParseException;

import org.junit.jupiter.api.Test;

class MonitorsConnectionTest {
    @Test
    void timestampsWithoutOffsetAreUtcAndValuesStayStringsWhenNotNumbers() {
        // Keys are nanoseconds since the epoch: 1.5 s gives 1,500,000,000.
        assertEquals(1_500_000_000L, MonitorsConnection.normalizeTimestamp("1970-01-01T00:00:01.5Z"));
        assertEquals(1_500_000_000L, MonitorsConnection.normalizeTimestamp("1970-01-01T00:00:01.500"));
        // Midnight at +01:00 lies one hour before the epoch: -3.6e12 ns.
        assertEquals(-3_600_000_000_000L, MonitorsConnection.normalizeTimestamp("1970-01-01T00:00:00+01:00"));
        assertThrows(DateTimeParseException.class, () -> MonitorsConnection.normalizeTimestamp("yesterday"));

        assertEquals(12.5, MonitorsConnection.createSampleFromColumns("1970-01-01T00:00:00Z", "12.5").getValue());
        assertEquals("n/a", MonitorsConnection.createSampleFromColumns("1970-01-01T00:00:00Z", "n/a").getValue());

        // Only Mean with milliseconds gets ms; another column or unit gets an empty string.
        assertEquals("ms", MonitorsConnection.guessDurationUnit("Mean", "milliseconds"));
        assertEquals("", MonitorsConnection.guessDurationUnit("Count", "milliseconds"));
        assertEquals("", MonitorsConnection.guessDurationUnit("Mean", "seconds"));
    }
}
