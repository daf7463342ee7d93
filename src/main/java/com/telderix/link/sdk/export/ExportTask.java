package com.telderix.link.sdk.export;

/**
 * The work of one export job, run by the ExportTaskScheduler.
 */
public class ExportTask implements Runnable {
    private final Runnable work;

    public ExportTask(Runnable work) {
        this.work = work;
    }

    @Override
    public void run() {
        // Runs on the calling thread, and any exception passes to the caller.
        work.run();
    }
}
