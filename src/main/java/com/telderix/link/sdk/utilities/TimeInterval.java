/*
 * Converts durations written as amounts with units into a Duration and back into two text forms.
 * Parsing looks each unit up in a map filled once by the static block, then sums the parts exactly
 * in BigDecimal before splitting the total into seconds and nanoseconds.
 */
package com.telderix.link.sdk.utilities;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Durations in the friendly form of the configuration files: one or more amounts with a unit, e.g. "10m",
 * "30 min", "1h 30m", "1.5 days", "2w" or "1y" (a year is 365 days, a week 7 days).
 */
public final class TimeInterval {
    /**
     * Must stay declared above the static block, since static initializers run in text order and
     * the block fills this map; a name listed twice keeps its last value.
     */
    private static final Map<String, Long> NANOS_PER_UNIT = new LinkedHashMap<>();

    static {
        unit(1L, "ns", "nanosecond", "nanoseconds");
        unit(1_000L, "us", "µs", "microsecond", "microseconds");
        unit(1_000_000L, "ms", "millisecond", "milliseconds");
        unit(1_000_000_000L, "s", "sec", "secs", "second", "seconds");
        unit(60_000_000_000L, "m", "min", "mins", "minute", "minutes");
        unit(3_600_000_000_000L, "h", "hr", "hrs", "hour", "hours");
        unit(86_400_000_000_000L, "d", "day", "days");
        unit(7 * 86_400_000_000_000L, "w", "wk", "wks", "week", "weeks");
        unit(365 * 86_400_000_000_000L, "y", "yr", "yrs", "year", "years");
    }

    private static void unit(long nanos, String... names) {
        for (String name : names) {
            NANOS_PER_UNIT.put(name, nanos);
        }
    }

    /**
     * One part is a whole or decimal amount (".5" is allowed, with no sign or exponent), then a
     * unit of lowercase letters or µ, with optional spaces and one optional trailing comma.
     */
    private static final Pattern PART = Pattern.compile("\\s*([0-9]+(?:\\.[0-9]+)?|\\.[0-9]+)\\s*([a-zµ]+)\\s*,?");

    private TimeInterval() {
    }

    /**
     * @throws IllegalArgumentException when the text is not a friendly duration
     */
    public static Duration parseFriendlyDuration(String text) {
        if (text == null || text.isBlank()) {
            throw new IllegalArgumentException("No duration given");
        }
        String input = text.trim().toLowerCase(Locale.ROOT);
        // The single leading minus negates the whole sum, so "-1h 30m" is minus 90 minutes.
        boolean negative = input.startsWith("-");
        if (negative) {
            input = input.substring(1);
        }
        Matcher matcher = PART.matcher(input);
        BigDecimal nanos = BigDecimal.ZERO;
        int position = 0;
        while (position < input.length()) {
            // Each part must start exactly where the last one ended, so stray text such as the x
            // in "1h x 30m" is rejected, not skipped.
            if (!matcher.find(position) || matcher.start() != position) {
                throw new IllegalArgumentException("'" + text + "' is not a duration such as \"10m\", \"1h 30m\" or \"2 days\"");
            }
            Long unitNanos = NANOS_PER_UNIT.get(matcher.group(2));
            if (unitNanos == null) {
                throw new IllegalArgumentException("Unknown unit '" + matcher.group(2) + "' in duration '" + text + "'");
            }
            // "1h 30m" sums to 3_600_000_000_000 + 1_800_000_000_000 = 5_400_000_000_000 ns, exact
            // even for fractions such as "1.5 days".
            nanos = nanos.add(new BigDecimal(matcher.group(1)).multiply(BigDecimal.valueOf(unitNanos)));
            position = matcher.end();
        }
        // 5_400_000_000_000 splits into 5400 s and 0 ns; a fraction of a nanosecond is cut off by
        // longValue, and seconds beyond a long throw ArithmeticException.
        BigDecimal[] secondsAndNanos = nanos.divideAndRemainder(BigDecimal.valueOf(1_000_000_000L));
        Duration duration = Duration.ofSeconds(secondsAndNanos[0].longValueExact(), secondsAndNanos[1].longValue());
        return negative ? duration.negated() : duration;
    }

    /**
     * @return the duration in days, hours, minutes, seconds and milliseconds, e.g. "1d 2h 30m" (what
     * {@link #parseFriendlyDuration} reads back)
     */
    public static String toFriendlyString(Duration duration) {
        if (duration.isZero()) {
            return "0s";
        }
        StringBuilder text = new StringBuilder(duration.isNegative() ? "-" : "");
        Duration rest = duration.abs();
        appendPart(text, rest.toDays(), "d");
        appendPart(text, rest.toHoursPart(), "h");
        appendPart(text, rest.toMinutesPart(), "m");
        appendPart(text, rest.toSecondsPart(), "s");
        appendPart(text, rest.toMillisPart(), "ms");
        // Nanoseconds are written only when nothing larger was, so Duration.ofNanos(1500) gives
        // "1500ns" but 1 ms plus 500 ns gives "1ms".
        if (text.length() == (duration.isNegative() ? 1 : 0)) {
            appendPart(text, rest.toNanosPart(), "ns");
        }
        return text.toString();
    }

    private static void appendPart(StringBuilder text, long amount, String unit) {
        if (amount != 0) {
            // No space goes right after the leading minus, giving "-1d 2h".
            if (text.length() > 0 && text.charAt(text.length() - 1) != '-') {
                text.append(' ');
            }
            text.append(amount).append(unit);
        }
    }

    /**
     * @return the duration as [-][d.]hh:mm:ss[.fffffff], e.g. "1.02:30:00" or "00:05:00.5000000"
     */
    public static String toFriendlyStringMatchDotNetTimeSpan(Duration duration) {
        Duration rest = duration.abs();
        StringBuilder text = new StringBuilder(duration.isNegative() ? "-" : "");
        if (rest.toDays() != 0) {
            text.append(rest.toDays()).append('.');
        }
        text.append(String.format("%02d:%02d:%02d", rest.toHoursPart(), rest.toMinutesPart(), rest.toSecondsPart()));
        // The fraction is in hundred-nanosecond steps, padded to seven digits: half a second is
        // 500_000_000 / 100 = 5_000_000, written ".5000000". It is left out when zero.
        long ticks = rest.toNanosPart() / 100;
        if (ticks != 0) {
            text.append(String.format(".%07d", ticks));
        }
        return text.toString();
    }
}
