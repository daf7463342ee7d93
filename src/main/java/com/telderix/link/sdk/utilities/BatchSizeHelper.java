package com.telderix.link.sdk.utilities;

import java.time.Duration;

/**
 * Adapts the number of items sent in one batch so that a batch takes about the maximum duration: after each
 * batch the size becomes what the measured rate sends in that time (at most twice the last size, at least 1).
 */
public class BatchSizeHelper {
    private final Duration maximumDuration;
    private int batchSize;
    private long startNanos;
    private Duration lastDuration = Duration.ZERO;
    private double lastItemsPerSecond = Double.NaN;

    public BatchSizeHelper(int initialSize, Duration maximumDuration) {
        // The size is never below 1, even for a zero or negative initial size.
        this.batchSize = Math.max(1, initialSize);
        this.maximumDuration = maximumDuration;
    }

    public int getBatchSize() {
        return batchSize;
    }

    /**
     * Call before sending a batch.
     */
    public void start() {
        startNanos = System.nanoTime();
    }

    /**
     * Call after sending a batch of this many items.
     */
    public void stop(int itemCount) {
        lastDuration = Duration.ofNanos(System.nanoTime() - startNanos);
        adapt(itemCount, lastDuration);
    }

    void adapt(int itemCount, Duration duration) {
        lastDuration = duration;
        lastItemsPerSecond = duration.isZero() ? Double.POSITIVE_INFINITY : itemCount / (duration.toNanos() / 1e9);
        // An empty batch, or one too quick to time, leaves the size unchanged.
        if (itemCount == 0 || Double.isInfinite(lastItemsPerSecond)) {
            return;
        }
        // E.g. 500 items in 2 s is 250 per second; with a 5 s maximum that fits 1250, but the cap
        // of twice 500 makes the next size 1000.
        double fitting = lastItemsPerSecond * (maximumDuration.toNanos() / 1e9);
        batchSize = (int) Math.max(1, Math.min(fitting, 2.0 * Math.max(batchSize, itemCount)));
    }

    public Duration getLastDuration() {
        return lastDuration;
    }

    /**
     * @return the rate of the last batch (NaN before the first, infinite when it took no measurable time)
     */
    public double getLastItemsPerSecond() {
        return lastItemsPerSecond;
    }
}
