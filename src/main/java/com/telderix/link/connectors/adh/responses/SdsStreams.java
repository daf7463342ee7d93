/*
 * Holds a list of valid streams and a count of excluded ones.
 */
package com.telderix.link.connectors.adh.responses;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class SdsStreams {
    private List<SdsStream> validStreams;
    private int excludedStreamCount;

    public SdsStreams(List<SdsStream> validStreams, int excludedStreamCount) {
        this.validStreams = validStreams;
        this.excludedStreamCount = excludedStreamCount;
    }

    /**
     * Adds the list size to the excluded count; for example, 3 valid and 2 excluded give 5.
     * validStreams must not be null.
     */
    public int getTotalStreamCount() {
        return validStreams.size() + excludedStreamCount;
    }
}
