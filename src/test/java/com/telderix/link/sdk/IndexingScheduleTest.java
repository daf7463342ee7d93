/*
 * Checks which SyncMode IndexingSchedule.shouldIndex returns. A startup request stays due until
 * markIndexingFinished runs or a later request replaces it. A FULL request is not lowered by a
 * later INCREMENTAL one. A scheduled time already in the past gives one FULL index and moves the
 * next time forward by whole periods.
 */
package com.telderix.link.sdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.telderix.link.sdk.interfaces.SyncMode;

import java.time.ZonedDateTime;

import org.junit.jupiter.api.Test;

class IndexingScheduleTest {

    @Test
    void startupIndexStaysDueUntilHandledOrFinished() {
        IndexingSchedule schedule = new IndexingSchedule();
        schedule.setOnStartupAndConfigChange(true);
        assertEquals(SyncMode.FULL, schedule.shouldIndex("ds"));
        // A second call still returns FULL, so reading the mode does not clear the pending
        // request.
        assertEquals(SyncMode.FULL, schedule.shouldIndex("ds"));
        // A NONE request replaces the pending startup request rather than being ignored.
        schedule.requestNow(SyncMode.NONE);
        assertEquals(SyncMode.NONE, schedule.shouldIndex("ds"));

        schedule.requestNow(SyncMode.INCREMENTAL);
        assertEquals(SyncMode.INCREMENTAL, schedule.shouldIndex("ds"));
        schedule.markIndexingFinished();
        assertEquals(SyncMode.NONE, schedule.shouldIndex("ds"));
    }

    @Test
    void aFullRequestIsNotLoweredAndNoStartupIndexUnlessAskedFor() {
        IndexingSchedule schedule = new IndexingSchedule();
        assertEquals(SyncMode.NONE, schedule.shouldIndex("ds"));
        schedule.requestNow(SyncMode.FULL);
        schedule.requestNow(SyncMode.INCREMENTAL);
        assertEquals(SyncMode.FULL, schedule.shouldIndex("ds"));
    }

    @Test
    void aPassedScheduledTimeGivesOneFullIndexAndMovesToTheNextPeriod() {
        ZonedDateTime past = ZonedDateTime.now().minusMinutes(150);
        IndexingSchedule schedule = new IndexingSchedule(past, "1h", false);
        assertEquals(SyncMode.FULL, schedule.shouldIndex("ds"));
        // Worked case: the start is 150 minutes ago and the period is 1h, so the next time is
        // start plus three hours. That is the first period boundary after now, 30 minutes ahead.
        assertEquals(past.plusHours(3).toInstant(), ZonedDateTime.parse(schedule.getNext()).toInstant());
        schedule.markIndexingFinished();
        assertEquals(SyncMode.NONE, schedule.shouldIndex("ds"));

        IndexingSchedule farAway = new IndexingSchedule(ZonedDateTime.parse("2100-01-01T00:00:00Z"), "10y", false);
        assertEquals(SyncMode.NONE, farAway.shouldIndex("ds"));
        // A frequency that is not a number with a unit is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> farAway.setFrequency("weekly"));
    }
}
