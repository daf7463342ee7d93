package com.telderix.link.sdk.interfaces;

import com.telderix.link.messages.connector.condition.ConditionConnectionMessages.ConditionRequestMessage;
import com.telderix.link.sdk.utilities.TimeInstant;

import java.util.function.Consumer;

/**
 * A request for the capsules of one condition, by start time: from the last capsule starting at or before the
 * start time to the first one starting at or after the end time, at most the capsule limit.
 */
public class GetCapsulesParameters extends PullRequestParameters {
    private final int capsuleLimit;
    private final long maxDuration;

    public GetCapsulesParameters(ConditionRequestMessage request, Consumer<TimeInstant> lastCertainKeyConsumer) {
        // Unset expanded times are passed as null, so they fall back to the start and end time.
        super(request.getConditionId(), request.getStartTime(), request.getEndTime(),
                request.hasExpandedStartTime() ? request.getExpandedStartTime() : null,
                request.hasExpandedEndTime() ? request.getExpandedEndTime() : null,
                request.getLastCertainKeyRequested(), lastCertainKeyConsumer);
        capsuleLimit = request.getCapsuleLimit();
        // In nanoseconds; it bounds how early a capsule overlapping the range can start, e.g.
        // start 1000 and max duration 300: such a capsule starts at 700 or later.
        maxDuration = request.getMaxDuration();
    }

    public int getCapsuleLimit() {
        return capsuleLimit;
    }

    /**
     * @return the longest capsule of the condition, in nanoseconds
     */
    public long getMaxDuration() {
        return maxDuration;
    }
}
