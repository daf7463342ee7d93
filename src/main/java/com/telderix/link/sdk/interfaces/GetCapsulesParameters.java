package com.telderix.link.sdk.interfaces;

import com.telderix.link.messages.connector.condition.ConditionConnectionMessages.ConditionRequestMessage;
import com.telderix.link.sdk.utilities.TimeInstant;

import java.util.function.Consumer;

/**
 * A request for the capsules of one condition, by start time: from the last capsule starting at or before the
 * start time to the first one starting at or after the end time, at most the capsule limit.
 */
public class GetCapsulesParameters {
    private final ConditionRequestMessage request;
    private final Consumer<TimeInstant> lastCertainKeyConsumer;
    private TimeInstant lastCertainKey;

    public GetCapsulesParameters(ConditionRequestMessage request, Consumer<TimeInstant> lastCertainKeyConsumer) {
        this.request = request;
        this.lastCertainKeyConsumer = lastCertainKeyConsumer;
    }

    public String getDataId() {
        return request.getConditionId();
    }

    public TimeInstant getStartTime() {
        return new TimeInstant(request.getStartTime());
    }

    public TimeInstant getEndTime() {
        return new TimeInstant(request.getEndTime());
    }

    /**
     * @return the expanded start time, or the start time when the request has none
     */
    public TimeInstant getExpandedStartTime() {
        return new TimeInstant(request.hasExpandedStartTime() ? request.getExpandedStartTime() : request.getStartTime());
    }

    /**
     * @return the expanded end time, or the end time when the request has none
     */
    public TimeInstant getExpandedEndTime() {
        return new TimeInstant(request.hasExpandedEndTime() ? request.getExpandedEndTime() : request.getEndTime());
    }

    public int getCapsuleLimit() {
        return request.getCapsuleLimit();
    }

    /**
     * @return the longest capsule of the condition, in nanoseconds
     */
    public long getMaxDuration() {
        return request.getMaxDuration();
    }

    public boolean isLastCertainKeyRequested() {
        return request.getLastCertainKeyRequested();
    }

    public void setLastCertainKey(TimeInstant lastCertainKey) {
        this.lastCertainKey = lastCertainKey;
        lastCertainKeyConsumer.accept(lastCertainKey);
    }

    /**
     * @return the key last handed to {@link #setLastCertainKey}, or null
     */
    public TimeInstant getLastCertainKey() {
        return lastCertainKey;
    }
}
