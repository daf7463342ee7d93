package com.telderix.link.sdk.export;

import com.telderix.link.sdk.utilities.TimeInstant;
import com.telderix.utilities.exception.OperationCanceledException;

import java.time.Duration;
import java.util.concurrent.Future;

import lombok.Data;

/**
 * One run of an export directive over a time range, with what it wrote.
 */
@Data
public class ExportJob {
    private final ExportDirective directive;
    private final ExportStatus status;
    private final TimeInstant startTime;
    private final TimeInstant endTime;
    private ExportTask task;
    private Future<?> future;
    /** How late the job started against the item's latency; null when the item was never written. */
    private Duration tardiness;
    private int writeCount = 0;
    private Duration writeDuration = Duration.ZERO;

    public void throwIfCancellationRequested() {
        // Both an interrupted thread and a cancelled future stop the job. With no future set, only
        // the interrupt counts.
        if (Thread.currentThread().isInterrupted() || (future != null && future.isCancelled())) {
            throw new OperationCanceledException("Export job for " + directive.getItemName() + " was cancelled");
        }
    }
}
