package com.telderix.link.sdk.utilities;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Where the server spent the time of a request, read from its Server-Timing response header
 * ("Datasource;dur=12.5, Processing;dur=3, Total;dur=16.1", durations in milliseconds).
 */
public class RequestTimings {
    public static final String SERVER_TIMING_HEADER = "Server-Timing";

    /**
     * Group 1 is the name, optionally quoted; group 2 is the dur value, which may follow other
     * parameters such as desc before the next comma.
     */
    private static final Pattern TIMING = Pattern.compile("\\s*\"?([^;,\"]+)\"?\\s*;[^,]*?dur=([0-9.]+)[^,]*");

    private final Map<String, Duration> timings;

    private RequestTimings(Map<String, Duration> timings) {
        this.timings = timings;
    }

    /**
     * @param headers the response headers (names in any case)
     */
    public static RequestTimings fromApiResponseHeaders(Map<String, List<String>> headers) {
        Map<String, Duration> timings = new HashMap<>();
        if (headers != null) {
            headers.forEach((name, values) -> {
                // Header names are compared without case, so "server-timing" counts too.
                if (SERVER_TIMING_HEADER.equalsIgnoreCase(name) && values != null) {
                    for (String value : values) {
                        Matcher matcher = TIMING.matcher(value);
                        // E.g. "Datasource;dur=12.5, Total;dur=16.1" gives Datasource 12.5 ms and
                        // Total 16.1 ms.
                        while (matcher.find()) {
                            double millis = Double.parseDouble(matcher.group(2));
                            // A name repeated in one header or across several is summed; 12.5 ms
                            // becomes 12,500,000 ns.
                            timings.merge(matcher.group(1).trim(), Duration.ofNanos(Math.round(millis * 1_000_000)), Duration::plus);
                        }
                    }
                }
            });
        }
        // The map is unmodifiable, so getAll can hand it out directly.
        return new RequestTimings(Collections.unmodifiableMap(timings));
    }

    /**
     * @param name a timing's name, e.g. "Datasource", "Cache", "Processing", "Request Queue" or "Total"
     * @return its duration, zero when the server didn't report it
     */
    public Duration get(String name) {
        // Names are matched exactly, case included.
        return timings.getOrDefault(name, Duration.ZERO);
    }

    public Duration getTotal() {
        return get("Total");
    }

    public Map<String, Duration> getAll() {
        return timings;
    }
}
