/*
 * Checks the BigQuery connector's static helpers directly, without a connection. It covers two
 * things: how the filters for a group's columns are built from values that may be null or hold
 * quotes, and how a time is read and written for each column type in the connection's time zone.
 */
package com.telderix.link.connectors.bigquery;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.telderix.link.connectors.bigquery.data.BigQueryDataUtilities;
import com.telderix.link.connectors.bigquery.data.TimeType;
import com.telderix.link.sdk.utilities.TimeInstant;

import java.time.Instant;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The rules BigQuery's queries and samples rest on: group filters, and times read and written per column type and
 * the connection's time zone.
 */
class BigQueryRulesTest {
    /**
     * Every helper under test is called through this companion instance.
     */
    private static final BigQueryDataUtilities.Companion RULES = BigQueryDataUtilities.Companion;

    private static long nanos(String instant) {
        Instant time = Instant.parse(instant);
        // Converts an ISO instant to epoch nanoseconds, the unit of TimeInstant. For example,
        // "2024-01-01T00:00:00.5Z" gives 1704067200 * 10^9 + 500000000.
        return time.getEpochSecond() * 1_000_000_000L + time.getNano();
    }

    @Test
    void groupFiltersMatchNullsAndQuoteTheirValues() {
        // Values pair with column names by position. A null value becomes an "is null" test. Any
        // other value is wrapped in double quotes, with its quote and backslash escaped, so a"b\c
        // becomes "a\"b\\c".
        assertEquals(List.of("site is null", "unit=\"a\\\"b\\\\c\""),
                RULES.getQueryFilters(Arrays.asList(null, "a\"b\\c"), List.of("site", "unit")));
    }

    @Test
    void timesAreReadAndWrittenPerColumnTypeAndZone() {
        // A TIMESTAMP is read as epoch seconds with a fraction, so ".5" adds half a second.
        assertEquals(nanos("2024-01-01T00:00:00.5Z"), RULES.parseTime("1704067200.5", "TIMESTAMP", "UTC").getTimestamp());
        // A DATETIME is wall-clock time in the zone: 01:00 in Tokyo (UTC+9) is 16:00 UTC the day
        // before.
        assertEquals(nanos("2023-12-31T16:00:00Z"), RULES.parseTime("2024-01-01T01:00:00", "DATETIME", "Asia/Tokyo").getTimestamp());
        // The lowercase type name is still accepted. A date is midnight in the zone, which is
        // 15:00 UTC the previous day in Tokyo.
        assertEquals(nanos("2023-12-31T15:00:00Z"), RULES.parseTime("2024-01-01", "date", "Asia/Tokyo").getTimestamp());

        TimeInstant time = new TimeInstant(nanos("2023-12-31T16:00:00.25Z"));
        // For a DATETIME, the instant is written as wall-clock time in the zone: 16:00:00.25 UTC
        // plus 9 hours.
        assertEquals("'2024-01-01 01:00:00.25'", RULES.formatTimeForQuery(time, TimeType.DATETIME, "Asia/Tokyo"));
        // For a TIMESTAMP, the instant is written in UTC, whatever the connection's zone.
        assertEquals("'2023-12-31 16:00:00.25'", RULES.formatTimeForQuery(time, TimeType.TIMESTAMP, "Asia/Tokyo"));
    }
}
