package com.telderix.link.sdk.interfaces;

import com.telderix.link.messages.connector.signal.SignalConnectionMessages.SignalRequestMessage;
import com.telderix.link.sdk.utilities.TimeInstant;

import java.util.function.Consumer;

/**
 * A request for the samples of one signal. The connection returns the samples from the last one at or before the
 * start time to the first one at or after the end time (the expanded times say how far it may look for those two),
 * at most the sample limit.
 */
public class GetSamplesParameters {
    private final SignalRequestMessage request;
    private final Consumer<TimeInstant> lastCertainKeyConsumer;
    private TimeInstant lastCertainKey;

    public GetSamplesParameters(SignalRequestMessage request, Consumer<TimeInstant> lastCertainKeyConsumer) {
        this.request = request;
        this.lastCertainKeyConsumer = lastCertainKeyConsumer;
    }

    public String getDataId() {
        return request.getSignalId();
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

    public int getSampleLimit() {
        return request.getSampleLimit();
    }

    /**
     * @return the longest gap, in nanoseconds, across which the signal's samples are joined
     */
    public long getMaxInterpolation() {
        return request.getMaxInterpolation();
    }

    public String getValueUom() {
        return request.getValueUom();
    }

    /**
     * @return whether the server wants to know the key up to which the data can no longer change
     */
    public boolean isLastCertainKeyRequested() {
        return request.getLastCertainKeyRequested();
    }

    /**
     * Hands the key up to which the data can no longer change to the reply (null: none).
     */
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
