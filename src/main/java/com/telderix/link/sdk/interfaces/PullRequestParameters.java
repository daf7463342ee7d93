package com.telderix.link.sdk.interfaces;

import com.telderix.link.sdk.utilities.TimeInstant;

import java.util.function.Consumer;

/**
 * What the signal and condition requests share: the item's data id, the time range (the expanded range says how far
 * a connection may look for the values at its ends) and the last certain key.
 */
abstract class PullRequestParameters {
    private final String dataId;
    private final long startTime;
    private final long endTime;
    /**
     * Never null: the constructor falls back to the start and end time.
     */
    private final long expandedStartTime;
    private final long expandedEndTime;
    private final boolean lastCertainKeyRequested;
    private final Consumer<TimeInstant> lastCertainKeyConsumer;
    /**
     * Not final: filled in by setLastCertainKey while the request runs.
     */
    private TimeInstant lastCertainKey;

    /**
     * @param expandedStartTime null: the start time
     * @param expandedEndTime   null: the end time
     */
    PullRequestParameters(String dataId, long startTime, long endTime, Long expandedStartTime, Long expandedEndTime,
                          boolean lastCertainKeyRequested, Consumer<TimeInstant> lastCertainKeyConsumer) {
        this.dataId = dataId;
        this.startTime = startTime;
        this.endTime = endTime;
        // e.g. start 1000 and no expanded start: the expanded start is 1000 as well.
        this.expandedStartTime = expandedStartTime != null ? expandedStartTime : startTime;
        this.expandedEndTime = expandedEndTime != null ? expandedEndTime : endTime;
        this.lastCertainKeyRequested = lastCertainKeyRequested;
        this.lastCertainKeyConsumer = lastCertainKeyConsumer;
    }

    public String getDataId() {
        return dataId;
    }

    /**
     * A new TimeInstant on each call, built from the stored long.
     */
    public TimeInstant getStartTime() {
        return new TimeInstant(startTime);
    }

    public TimeInstant getEndTime() {
        return new TimeInstant(endTime);
    }

    public TimeInstant getExpandedStartTime() {
        return new TimeInstant(expandedStartTime);
    }

    public TimeInstant getExpandedEndTime() {
        return new TimeInstant(expandedEndTime);
    }

    /**
     * @return whether the server wants to know the key up to which the data can no longer change
     */
    public boolean isLastCertainKeyRequested() {
        return lastCertainKeyRequested;
    }

    /**
     * Hands the key up to which the data can no longer change to the reply (null: none).
     */
    public void setLastCertainKey(TimeInstant lastCertainKey) {
        // Stored as well as passed on, so getLastCertainKey returns what the reply was given.
        this.lastCertainKey = lastCertainKey;
        // Called on every set, null included; a null consumer makes this throw
        // NullPointerException.
        lastCertainKeyConsumer.accept(lastCertainKey);
    }

    /**
     * @return the key last handed to {@link #setLastCertainKey}, or null
     */
    public TimeInstant getLastCertainKey() {
        return lastCertainKey;
    }
}
