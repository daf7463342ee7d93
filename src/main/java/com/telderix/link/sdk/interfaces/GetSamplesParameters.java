package com.telderix.link.sdk.interfaces;

import com.telderix.link.messages.connector.signal.SignalConnectionMessages.SignalRequestMessage;
import com.telderix.link.sdk.utilities.TimeInstant;

import java.util.function.Consumer;

/**
 * A request for the samples of one signal. The connection returns the samples from the last one at or before the
 * start time to the first one at or after the end time, at most the sample limit.
 */
public class GetSamplesParameters extends PullRequestParameters {
    private final int sampleLimit;
    private final long maxInterpolation;
    private final String valueUom;

    public GetSamplesParameters(SignalRequestMessage request, Consumer<TimeInstant> lastCertainKeyConsumer) {
        // Unset expanded times are passed as null, so they fall back to the start and end time.
        super(request.getSignalId(), request.getStartTime(), request.getEndTime(),
                request.hasExpandedStartTime() ? request.getExpandedStartTime() : null,
                request.hasExpandedEndTime() ? request.getExpandedEndTime() : null,
                request.getLastCertainKeyRequested(), lastCertainKeyConsumer);
        sampleLimit = request.getSampleLimit();
        // In nanoseconds, e.g. 60_000_000_000: samples more than a minute apart are not joined.
        maxInterpolation = request.getMaxInterpolation();
        valueUom = request.getValueUom();
    }

    public int getSampleLimit() {
        return sampleLimit;
    }

    /**
     * @return the longest gap, in nanoseconds, across which the signal's samples are joined
     */
    public long getMaxInterpolation() {
        return maxInterpolation;
    }

    public String getValueUom() {
        return valueUom;
    }
}
