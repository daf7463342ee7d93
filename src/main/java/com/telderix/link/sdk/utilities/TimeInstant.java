package com.telderix.link.sdk.utilities;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAccessor;

/**
 * A point in time, in nanoseconds since 1970-01-01T00:00:00Z (the keys of samples and capsules).
 */
public final class TimeInstant implements Comparable<TimeInstant> {
    /**
     * The earliest time a long can hold.
     */
    public static final TimeInstant MIN = new TimeInstant(Long.MIN_VALUE);

    private static final long NANOS_PER_SECOND = 1_000_000_000L;

    private final long timestamp;

    public TimeInstant(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * @throws ArithmeticException when the time is outside the nanosecond range (years 1677 to 2262)
     */
    public TimeInstant(ZonedDateTime dateTime) {
        this(toNanos(dateTime.toInstant()));
    }

    private static long toNanos(Instant instant) {
        // Exact arithmetic throws instead of wrapping; e.g. 1 s and 500_000_000 ns gives
        // 1_500_000_000.
        return Math.addExact(Math.multiplyExact(instant.getEpochSecond(), NANOS_PER_SECOND), instant.getNano());
    }

    /**
     * Parses an ISO-8601 date and time, e.g. "2020-04-21T14:34:52.5Z", "2020-04-21T16:34:52+02:00" or
     * "2020-04-21T16:34:52+02:00[Europe/Paris]". A time without offset or zone is UTC.
     */
    public static TimeInstant parseIso(String text) {
        String trimmed = text.trim();
        // A zoned result is tried first; text without an offset or zone falls back to a local date
        // and time.
        TemporalAccessor parsed = DateTimeFormatter.ISO_DATE_TIME.parseBest(trimmed, ZonedDateTime::from, LocalDateTime::from);
        if (parsed instanceof ZonedDateTime) {
            return new TimeInstant((ZonedDateTime) parsed);
        }
        if (parsed instanceof LocalDateTime) {
            return new TimeInstant(((LocalDateTime) parsed).atZone(ZoneOffset.UTC));
        }
        throw new DateTimeParseException("Not a date and time", trimmed, 0);
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * @return this time in UTC
     */
    public ZonedDateTime toDateTime() {
        return ZonedDateTime.ofInstant(toInstant(), ZoneOffset.UTC);
    }

    private Instant toInstant() {
        // floorDiv and floorMod keep the nanoseconds non-negative before 1970; e.g. -1 ns is
        // second -1, nano 999_999_999.
        return Instant.ofEpochSecond(Math.floorDiv(timestamp, NANOS_PER_SECOND), Math.floorMod(timestamp, NANOS_PER_SECOND));
    }

    /**
     * @return the latest multiple of the period at or before this time
     */
    public TimeInstant roundDown(long period) {
        // Floors toward negative infinity; e.g. -5 with period 10 gives -10, where plain division
        // would give 0. A zero period throws ArithmeticException.
        return new TimeInstant(Math.floorDiv(timestamp, period) * period);
    }

    /**
     * @return the earliest multiple of the period at or after this time
     */
    public TimeInstant roundUp(long period) {
        // The ceiling as the negated floor of the negation; e.g. 5 with period 10 gives 10, and -5
        // gives 0.
        return new TimeInstant(-Math.floorDiv(-timestamp, period) * period);
    }

    /**
     * @return the next nanosecond
     */
    public TimeInstant increment() {
        return new TimeInstant(timestamp + 1);
    }

    /**
     * @return the previous nanosecond
     */
    public TimeInstant decrement() {
        return new TimeInstant(timestamp - 1);
    }

    @Override
    public int compareTo(TimeInstant other) {
        return Long.compare(timestamp, other.timestamp);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TimeInstant && ((TimeInstant) other).timestamp == timestamp;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(timestamp);
    }

    /**
     * @return the time in UTC in ISO-8601 (RFC 3339) form, e.g. "2020-04-21T14:34:52.500Z"
     */
    @Override
    public String toString() {
        return DateTimeFormatter.ISO_INSTANT.format(toInstant());
    }
}
