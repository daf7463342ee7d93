package com.telderix.link.sdk;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.telderix.link.sdk.interfaces.SyncMode;
import com.telderix.link.sdk.utilities.TimeInterval;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * When a connection indexes: a full pass at the next scheduled time and then every frequency (none without a
 * frequency), one on start-up (and so after every configuration change, which starts the connection anew) when
 * asked for, and one whenever it is requested. An index that is due stays due until it is handled
 * ({@code requestNow(SyncMode.NONE)}) or finished ({@link #markIndexingFinished()}).
 */
public class IndexingSchedule {
    private static final Logger LOG = LoggerFactory.getLogger(IndexingSchedule.class);

    /**
     * The next scheduled full index (ISO-8601 date and time); null: one frequency after the first check.
     */
    private String next;
    private String frequency;
    private boolean onStartupAndConfigChange;

    /**
     * Run-time state, never written with the configuration. A new instance has nothing requested
     * and the start-up check still pending.
     */
    @JsonIgnore
    private SyncMode requested = SyncMode.NONE;
    @JsonIgnore
    private boolean startupChecked;

    public IndexingSchedule() {
    }

    public IndexingSchedule(ZonedDateTime next, String frequency, boolean onStartupAndConfigChange) {
        // Here next must not be null. The no-argument constructor leaves it null.
        this.next = next.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        // Goes through the setter so that a wrong frequency is refused here too.
        setFrequency(frequency);
        this.onStartupAndConfigChange = onStartupAndConfigChange;
    }

    public String getNext() {
        return next;
    }

    /**
     * @throws java.time.format.DateTimeParseException when it is not an ISO-8601 date and time with offset
     */
    public void setNext(String next) {
        if (next != null) {
            // Parsed only to validate it. The string is kept exactly as given.
            ZonedDateTime.parse(next);
        }
        this.next = next;
    }

    public String getFrequency() {
        return frequency;
    }

    /**
     * @param frequency a friendly duration (e.g. "1d"), or null/blank for no periodic index
     * @throws IllegalArgumentException when it is not a duration, so that a configuration with a wrong one is refused
     *                                  when it is read
     */
    public void setFrequency(String frequency) {
        if (frequency != null && !frequency.isBlank()) {
            TimeInterval.parseFriendlyDuration(frequency);
        }
        this.frequency = frequency;
    }

    public boolean isOnStartupAndConfigChange() {
        return onStartupAndConfigChange;
    }

    public void setOnStartupAndConfigChange(boolean onStartupAndConfigChange) {
        this.onStartupAndConfigChange = onStartupAndConfigChange;
    }

    /**
     * Asks for an index of this kind at the next check (NONE withdraws what was asked for, e.g. once it is
     * handled). A full index asked for is not lowered to an incremental one.
     */
    public synchronized void requestNow(SyncMode syncMode) {
        // NONE always clears the request. Otherwise a pending FULL stays, e.g. FULL followed by an
        // incremental request still gives FULL.
        if (syncMode == SyncMode.NONE || requested != SyncMode.FULL) {
            requested = syncMode;
        }
    }

    /**
     * @return the kind of index that is due now, NONE when none is
     */
    public synchronized SyncMode shouldIndex(String datasourceName) {
        // The start-up index is requested at the first check only, once per instance.
        if (!startupChecked) {
            startupChecked = true;
            if (onStartupAndConfigChange) {
                LOG.debug("Indexing {} on start-up", datasourceName);
                requestNow(SyncMode.FULL);
            }
        }
        Duration period = getPeriod();
        if (period != null) {
            ZonedDateTime now = ZonedDateTime.now();
            // Without a stored time, the first scheduled index is one period after this check, not
            // immediately.
            if (next == null) {
                next = now.plus(period).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
            } else {
                ZonedDateTime nextTime = ZonedDateTime.parse(next);
                if (!nextTime.isAfter(now)) {
                    LOG.debug("Scheduled indexing of {} is due ({})", datasourceName, next);
                    requestNow(SyncMode.FULL);
                    // Missed runs collapse into one full index, and next moves past now. E.g. next
                    // 10:00, period 1h, now 12:30: 2h30m / 1h = 2, plus 1 gives 3, so next becomes
                    // 13:00.
                    long periodsPassed = Duration.between(nextTime, now).dividedBy(period) + 1;
                    nextTime = nextTime.plus(period.multipliedBy(periodsPassed));
                    next = nextTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                }
            }
        }
        // Repeated checks return the same kind until requestNow(NONE) or markIndexingFinished().
        return requested;
    }

    /**
     * The index that was due is done (or given up).
     */
    public synchronized void markIndexingFinished() {
        requested = SyncMode.NONE;
    }

    private Duration getPeriod() {
        if (frequency == null || frequency.isBlank()) {
            return null;
        }
        Duration period = TimeInterval.parseFriendlyDuration(frequency);
        // A zero or negative frequency means no periodic index, just as a missing one does.
        return period.isNegative() || period.isZero() ? null : period;
    }
}
