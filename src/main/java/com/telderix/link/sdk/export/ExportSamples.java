package com.telderix.link.sdk.export;

import com.telderix.link.sdk.utilities.TimeInstant;

/**
 * What a connection implements to receive the samples the server's export directives send to it.
 */
public interface ExportSamples {
    /**
     * @return the latest time the connection accepts data up to for the item, or null for up to now
     */
    TimeInstant getLatestAllowedWriteTime(String itemName);

    /**
     * Called once per page, so one job's range can arrive over several calls.
     */
    void putSamples(PutSamplesParameters parameters);
}
