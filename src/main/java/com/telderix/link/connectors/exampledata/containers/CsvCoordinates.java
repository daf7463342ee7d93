/*
 * Immutable value of three longs, start, end and wrapDuration, stored inside an Index and readable
 * from JSON.
 */
package com.telderix.link.connectors.exampledata.containers;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CsvCoordinates {
    private final long start;
    private final long end;
    private final long wrapDuration;

    /**
     * Jackson binds each parameter by its JsonProperty name, needing no setters or default
     * constructor.
     */
    public CsvCoordinates(@JsonProperty("start") long start, @JsonProperty("end") long end,
                          @JsonProperty("wrapDuration") long wrapDuration) {
        this.start = start;
        this.end = end;
        this.wrapDuration = wrapDuration;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public long getWrapDuration() {
        return wrapDuration;
    }
}
