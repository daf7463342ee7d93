package com.telderix.link.sdk.export;

import com.telderix.link.sdk.utilities.DurationHelper;

import java.time.Duration;

import lombok.Data;

/**
 * The export part of a connection's configuration.
 */
@Data
public class ExportConnectionConfigV1 {
    /**
     * Exporting stays off unless the configuration turns it on.
     */
    private boolean enabled = false;

    /** How often the export directives are read again from the server, e.g. "5 min". */
    private String directiveRefreshFrequency = "5 min";

    /** The shortest time between two writes of an item, e.g. "15 min". */
    private String minimumLatency = "15 min";

    public Duration getDirectiveRefreshFrequencyAsDuration() {
        // Parsed from the string on every call, so a changed setting counts at the next read.
        return DurationHelper.parseConfigString(directiveRefreshFrequency, "5 min", "DirectiveRefreshFrequency").asDuration();
    }

    public Duration getMinimumLatencyAsDuration() {
        return DurationHelper.parseConfigString(minimumLatency, "15 min", "MinimumLatency").asDuration();
    }
}
