/*
 * Runs a background loop that periodically reads export directives and their statuses from Seeq
 * and turns each one that is due into a queued export job. Each job pages samples from a formula
 * run between a start time (backfill date or just after the stored cursor) and an end time, drops
 * uncertain samples, hands each page to the ExportSamples interface, then writes the updated
 * status back. runningJobs, keyed by item name, is shared between the loop and the task threads,
 * and it stops a second job being queued for an item while one is pending. completedJobs collects
 * finished jobs so the loop can log throughput and tardiness every five minutes. initialize starts
 * the loop and destroy stops it and then cancels outstanding jobs.
 */
package com.telderix.link.sdk.export;

import com.telderix.ApiClient;
import com.telderix.ApiException;
import com.telderix.api.FormulasApi;
import com.telderix.api.ItemsApi;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.DatasourceConnectionServiceV2;
import com.telderix.link.sdk.interfaces.DatasourceConnectionV2;
import com.telderix.link.sdk.utilities.RequestTimings;
import com.telderix.link.sdk.utilities.Sample;
import com.telderix.link.sdk.utilities.SeeqSDKHelper;
import com.telderix.link.sdk.utilities.Stopwatch;
import com.telderix.link.sdk.utilities.TimeInstant;
import com.telderix.model.FormulaRunOutputV1;
import com.telderix.utilities.ManualResetEvent;
import com.telderix.utilities.exception.OperationCanceledException;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.experimental.Accessors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each instance owns at most one main loop thread at a time, and it hands export work to the
 * agent's shared ExportTaskScheduler.
 */
public class ExportOrchestrator {
    private static final Logger LOG = LoggerFactory.getLogger(ExportOrchestrator.class);
    /**
     * Floor applied by getStandardLatency when a directive has no latency of its own.
     */
    private static final Duration MinimumStandardLatency = Duration.ofMinutes(15);

    private final DatasourceConnectionV2 connection;
    private final ExportSamples exportSamplesInterface;
    private final DatasourceConnectionServiceV2 connectionService;
    private final ExportConnectionConfigV1 config;
    private final int putSamplesPageSize;
    private final Runnable callback;                           // Invoked by the main loop after each iteration

    /**
     * An entry is claimed with putIfAbsent in executeDirective and released by the task wrapper's
     * finally block, or by the catch block if queuing fails, so a name is busy from scheduling
     * until the task ends.
     */
    ConcurrentHashMap<String /* item name */, ExportJob> runningJobs;
    /**
     * Task threads add to this queue at the end of readThenWrite and the main loop drains it in
     * dequeueCompletedJobs, so it must stay a concurrent queue.
     */
    ConcurrentLinkedQueue<ExportJob> completedJobs;
    /**
     * A non-null value means the orchestrator is initialized; destroy sets it back to null so that
     * initialize can run again.
     */
    Thread mainLoopThread;
    /**
     * Signalled by destroy; the main loop's waitOne returns true once it is set and the loop
     * exits.
     */
    ManualResetEvent stopMainLoop = new ManualResetEvent(false);

    /**
     * Only stores its collaborators; no thread starts until initialize is called.
     */
    public ExportOrchestrator(DatasourceConnectionV2 connection,
                              ExportSamples exportSamplesInterface,
                              DatasourceConnectionServiceV2 connectionService,
                              ExportConnectionConfigV1 config,
                              int putSamplesPageSize,
                              Runnable callback) {
        this.connection = connection;
        this.exportSamplesInterface = exportSamplesInterface;
        this.connectionService = connectionService;
        this.config = config;
        this.putSamplesPageSize = putSamplesPageSize;
        this.callback = callback;
        this.runningJobs = new ConcurrentHashMap<>();
        this.completedJobs = new ConcurrentLinkedQueue<>();
    }

    /**
     * Also used as the datasource name when reading directives and in the thread name.
     */
    public String getName() {
        return this.connection.getDatasourceName();
    }

    /**
     * Starts the ExportOrchestrator with the main loop in a background thread.
     */
    public void initialize() {
        if (mainLoopThread != null) {
            throw new IllegalStateException("ExportOrchestrator has already been initialized");
        }

        // Clears any signal left by an earlier destroy so that a restarted loop does not exit at
        // once.
        stopMainLoop.reset();

        mainLoopThread = new Thread(this::mainLoop);
        mainLoopThread.setName(String.format("Export Orchestrator for '%s'", getName()));
        mainLoopThread.start();

        LOG.debug("Export Orchestrator initialized");
    }

    /**
     * Stops the ExportOrchestrator and all in-progress export tasks.
     */
    public void destroy() {
        stopMainLoop.set();
        try {
            do {
                // Joins in 5-second slices until the thread is dead, so destroy blocks for as long
                // as the loop takes to finish its current iteration.
                mainLoopThread.join(Duration.ofSeconds(5).toMillis());
            } while (mainLoopThread.isAlive());
        } catch (InterruptedException e) {
            // Nothing - main loop is shutting down
        }
        LOG.debug("Export Orchestrator for '{}' waiting for main loop to shut down...", getName());
        mainLoopThread = null;

        // Cancel any running jobs
        for (ExportJob job : runningJobs.values()) {
            // cancel(true) asks the task to stop, and get waits for it to finish; any
            // CancellationException or execution failure is swallowed.
            job.getFuture().cancel(true);
            try {
                job.getFuture().get();
            } catch (Exception ignored) {
                // Nothing that we are likely to be able to act on
            }
        }

        LOG.debug("Export Orchestrator destroyed");
    }

    /**
     * Repeatedly refreshes the export directives from Seeq and executes them if needed
     */
    void mainLoop() {
        // One ItemsApi serves every directive refresh for the life of this loop; each job creates
        // its own.
        ItemsApi itemsApi = connectionService.getAgentService().getApiProvider().createItemsApi();
        Stopwatch metricsLoggingStopwatch = new Stopwatch();
        Stopwatch directiveRefreshStopwatch = new Stopwatch();
        // Null maps force a refresh on the first iteration that finds the connection up.
        Map<String, ExportDirective> directives = null;
        Map<String, ExportStatus> statuses = null;
        // Each run of the loop starts with an empty statistics queue.
        completedJobs = new ConcurrentLinkedQueue<>();

        metricsLoggingStopwatch.start();

        // Wait between iterations: it doubles after every failed iteration (500, 1000, 2000 ...
        // 16000, then capped at 30000 ms) and returns to 500 ms after a successful one.
        int timeoutWithBackoff = 500;

        try {
            while (!stopMainLoop.waitOne(timeoutWithBackoff)) {
                try {
                    // Every 5 minutes, log message about completed jobs
                    if (metricsLoggingStopwatch.elapsed(TimeUnit.MILLISECONDS) > Duration.ofMinutes(5).toMillis()) {
                        String jobStatisticsMessage = dequeueCompletedJobs();
                        LOG.debug(jobStatisticsMessage);
                        metricsLoggingStopwatch.restart();
                    }

                    // Periodically refresh directives and execute them
                    if (connectionService.getConnectionState() != Connection.ConnectionState.CONNECTED) {
                        // continue still runs the finally block, so the callback fires even while
                        // disconnected.
                        continue;
                    }
                    if (!connectionService.getAgentService().isSeeqServerConnected()) {
                        continue;
                    }

                    // A refresh happens when there is no cached data yet or the configured refresh
                    // period has elapsed; between refreshes the cached directives and status
                    // objects are reused.
                    if (directives == null
                            || statuses == null
                            || directiveRefreshStopwatch.elapsed(TimeUnit.MILLISECONDS) >
                                config.getDirectiveRefreshFrequencyAsDuration().toMillis()) {

                        RefreshDirectives retVal = refreshDirectives(itemsApi);
                        directives = retVal.getDirectives();
                        statuses = retVal.getStatuses();

                        logIfVerboseRefreshedDirectives(retVal);

                        directiveRefreshStopwatch.restart();
                    }

                    // Every cached directive is evaluated on each iteration, and executeDirective
                    // itself skips items that are not yet due or already running. An exception
                    // from one directive skips the rest for this iteration and triggers backoff.
                    for (ExportDirective directive : directives.values()) {
                        ExportStatus status = statuses.get(directive.getItemName());
                        executeDirective(directive, status);
                    }
                    timeoutWithBackoff = 500;
                } catch (Exception e) {
                    timeoutWithBackoff = Math.min(timeoutWithBackoff * 2, 30000);
                    LOG.error("Error encountered in Export Orchestrator main loop:", e);
                } finally {
                    // Notify the callback after every iteration, whatever its outcome
                    try {
                        if (callback != null) {
                            callback.run();
                        }
                    } catch (Exception e) {
                        // The failure is only logged; the callback is tried again after the next
                        // iteration.
                        LOG.error("Failed to invoke export main loop callback, retrying...");
                    }
                }
            }
        } catch (InterruptedException e) {
            // Reached when the wait is interrupted, which ends the loop.
            LOG.error("Export Orchestrator mainLoop interrupted");
        }
    }

    /**
     * Logs nothing unless at least one directive is verbose; then it lists every directive, sorted
     * by item name, with its status and message.
     */
    private void logIfVerboseRefreshedDirectives(RefreshDirectives r) {
        if (r.getDirectives().entrySet().stream().anyMatch(d -> d.getValue().isVerbose())) {
            String directives = r.getDirectives()
                    .entrySet()
                    .stream()
                    .sorted(Map.Entry.comparingByKey())
                    .map(d ->
                            String.format("- %s:%n    Directive: %s%n    Status: %s - %s",
                                    d.getKey(),
                                    d.getValue(),
                                    r.getStatuses().get(d.getKey()).Status,
                                    r.getStatuses().get(d.getKey()).Message))
                    .collect(Collectors.joining("%n"));
            LOG.debug("Refreshed directives (frequency: {}):%n{}", config.getDirectiveRefreshFrequency(), directives);
        }
    }

    /**
     * Returns the larger of the configured minimum and 15 minutes: a 5-minute configuration gives
     * 15 minutes, and a 1-hour configuration gives 1 hour.
     */
    private Duration getStandardLatency() {
        Duration minimumLatency = config.getMinimumLatencyAsDuration();
        return minimumLatency.toMillis() < MinimumStandardLatency.toMillis() ? MinimumStandardLatency : minimumLatency;
    }

    /**
     * Execute the given export directive.  In general, this will queue a background task to do read/write from/to Seeq
     * to/from the export connection.
     *
     * @param directive The export directive to execute
     * @param status    The corresponding export status
     * @throws Exception if unable to execute the given directive
     */
    void executeDirective(ExportDirective directive, ExportStatus status) throws Exception {
        // Per-directive logger that stays silent unless the directive is flagged verbose.
        Function<String, Void> logIfVerbose = message -> {
            if (directive.isVerbose()) {
                LOG.debug(message);
            }
            return null;
        };

        logIfVerbose.apply(String.format("Executing directive %s", directive));

        // Detect too-short latency
        ZonedDateTime lastWriteTime = status.Last_Write_Time != null
                ? status.Last_Write_Time
                : ZonedDateTime.parse("1980-01-01T00:00:00Z");
        Duration timeSinceLastWrite = Duration.between(
                lastWriteTime.withZoneSameInstant(ZoneId.of("UTC")),
                ZonedDateTime.now(ZoneId.of("UTC")));
        // With a 15-minute latency and a last write 10 minutes ago, the directive is skipped until
        // a later iteration.
        Duration latency = directive.getLatencyOrDefault(getStandardLatency());
        if (timeSinceLastWrite.toMillis() < latency.toMillis()) {
            logIfVerbose.apply(String.format("Last write occurred too recently - a time span of %s has passed, which is less than the latency: %s",
                    timeSinceLastWrite, latency));
            return;
        }

        // The start defaults to the backfill date. A non-clean directive whose cursor is past that
        // date resumes just after the cursor, so the last sample written is not exported again. A
        // clean directive always restarts at the backfill date.
        TimeInstant cursor = status.Cursor;
        TimeInstant startTime = directive.getBackfillDateOrDefault();
        if (!directive.isClean() && cursor != null && cursor.getTimestamp() > startTime.getTimestamp()) {
            startTime = cursor.increment();
        }
        // A null limit from the export interface means there is no restriction, so the current UTC
        // time becomes the end.
        TimeInstant endTime = exportSamplesInterface.getLatestAllowedWriteTime(directive.getItemName());
        if (endTime == null) {
            endTime = new TimeInstant(ZonedDateTime.now(ZoneId.of("UTC")));
        }

        // Sanity check
        if (endTime.getTimestamp() < startTime.getTimestamp()) {
            logIfVerbose.apply(String.format(
                    "Aborting execution because end time %s is before start time %s", endTime, startTime));
            return;
        }

        // Is a job running?
        ExportJob job = new ExportJob(directive, status, startTime, endTime);
        // putIfAbsent claims the item name atomically; if a job already holds it, the newly built
        // job is dropped.
        if (runningJobs.putIfAbsent(directive.getItemName(), job) != null) {
            logIfVerbose.apply(String.format(
                    "Job for item %s already running, no new job will be added to queue",
                    directive.getItemName()));
            return;
        }

        // The count printed includes the job just added.
        logIfVerbose.apply(String.format(
                "Job for directive %s added to runningJobs.  There are %s other jobs currently running or queued",
                directive, runningJobs.size()));

        try {
            // The wrapper treats cancellation as a normal end and always frees the item name, so a
            // later evaluation can schedule a new job.
            job.setTask(new ExportTask(() -> {
                try {
                    doJob(job);
                } catch (OperationCanceledException ignored) {
                    // Cancelled; nothing more to do
                } finally {
                    runningJobs.remove(directive.getItemName());
                }
            }));

            ExportTaskScheduler taskScheduler = connectionService.getAgentService().getExportTaskScheduler();
            // Queue choice from the status's expected duration: exactly 0 goes to Normal with no
            // future kept, below 1 s goes to Fast, above 60 s goes to Slow, and the rest go to
            // Normal. For example, 0.4 goes to Fast, 30 to Normal and 120 to Slow.
            double expectedDurationInSeconds = status.calculateExpectedDuration(startTime, endTime);
            if (expectedDurationInSeconds == 0) {
                logIfVerbose.apply(String.format(
                        "Toll in status was 0, adding job for directive %s to normal queue", directive));
                taskScheduler.queueTask(job.getTask(), ExportTaskScheduler.Queue.Normal /* no future needed */);
            } else if (expectedDurationInSeconds < 1) {
                logIfVerbose.apply(String.format(
                        "Adding job for directive %s to fast queue", directive));
                job.setFuture(taskScheduler.queueTask(job.getTask(), ExportTaskScheduler.Queue.Fast));
            } else if (expectedDurationInSeconds > 60) {
                logIfVerbose.apply(String.format(
                        "Adding job for directive %s to slow queue", directive));
                job.setFuture(taskScheduler.queueTask(job.getTask(), ExportTaskScheduler.Queue.Slow));
            } else {
                logIfVerbose.apply(String.format(
                        "Adding job for directive %s to normal queue", directive));
                job.setFuture(taskScheduler.queueTask(job.getTask(), ExportTaskScheduler.Queue.Normal));
            }
        } catch (Exception e) {
            // Frees the slot so the directive can be retried next iteration; the wrapped exception
            // reaches the main loop, which backs off.
            runningJobs.remove(directive.getItemName());
            throw new Exception(String.format("Exception while queuing %s", directive.getItemName()), e);
        }
    }

    @Data
    @AllArgsConstructor
    @Accessors(chain = true)
    static class RefreshDirectives {
        private Map<String, ExportDirective> directives;
        private Map<String, ExportStatus> statuses;
    }

    @SuppressFBWarnings(value = "WMI_WRONG_MAP_ITERATOR")
    RefreshDirectives refreshDirectives(ItemsApi itemsApi) {
        Duration minimumLatency = config.getMinimumLatencyAsDuration();
        Iterable<ExportDirective> newDirectives = ExportDirectives.read(getName(), itemsApi, minimumLatency);

        // Detect duplicates
        HashMap<String, ExportDirective> directives = new HashMap<>();
        HashMap<String, ExportStatus> statuses = new HashMap<>();
        HashMap<String, ArrayList<ExportDirective>> conflicts = new HashMap<>();
        HashSet<String> allNames = new HashSet<>();
        for (ExportDirective directive : newDirectives) {
            allNames.add(directive.getItemName());
            // Statuses are read for duplicates too, so that each conflicting item can receive its
            // own error status.
            ExportStatus status = ExportStatus.read(itemsApi, directive.getSeeqItemID());

            if (directives.containsKey(directive.getItemName())) {
                if (!conflicts.containsKey(directive.getItemName())) {
                    conflicts.put(directive.getItemName(), new ArrayList<>());
                }
                conflicts.get(directive.getItemName()).add(directive);

                // Write status error immediately
                writeConflictingDirectivesError(itemsApi, directive, status);
            } else {
                directives.put(directive.getItemName(), directive);
                statuses.put(directive.getItemName(), status);
            }
        }

        // Remove entries from internal list if signal no longer exists
        if (config instanceof ApprovalExportConnectionConfigV1) {
            ((ApprovalExportConnectionConfigV1) config).removeNewOrChangedFromConfigIfNotPresent(allNames);
        }

        // Write status errors for duplicates
        for (String signalName : conflicts.keySet()) {
            // Good directive
            writeConflictingDirectivesError(itemsApi, directives.get(signalName), statuses.get(signalName));

            // Bad directives
            ArrayList<ExportDirective> conflictingDirectives = conflicts.get(signalName);
            // Adds the kept directive so the log lists every party to the conflict.
            conflictingDirectives.add(directives.get(signalName));
            String conflictingDirectivesString = conflictingDirectives.stream()
                    .map(d -> ExportDirective.getExtendedDescriptor(d.getSeeqItemID(), connectionService))
                    .collect(Collectors.joining("\n"));
            LOG.error("Duplicate/conflicting export directives for {}:\n{}", signalName, conflictingDirectivesString);

            // Remove during this iteration
            directives.remove(signalName);
            statuses.remove(signalName);
        }

        return new RefreshDirectives(directives, statuses);
    }

    /**
     * Drains completedJobs, so each message covers only jobs finished since the previous call.
     * Only positive tardiness can become the maximum, because the comparison starts from zero.
     */
    String dequeueCompletedJobs() {
        Duration maximumTardiness = Duration.ZERO;
        ExportJob maximumTardinessJob = null;
        Duration writeDurationTotal = Duration.ZERO;
        int samplesWrittenTotal = 0;
        int jobsCompleted = 0;

        for (ExportJob job = completedJobs.poll(); job != null; job = completedJobs.poll()) {
            if (job.getTardiness() != null
                    && job.getTardiness().compareTo(maximumTardiness) > 0) {
                maximumTardiness = job.getTardiness();
                maximumTardinessJob = job;
            }

            jobsCompleted++;
            samplesWrittenTotal += job.getWriteCount();
            writeDurationTotal = writeDurationTotal.plus(job.getWriteDuration());
        }

        // Guards against division by zero. For example, 3000 samples over 1500 ms gives 3000 / 1.5
        // = 2000 per second.
        int writeSpeed = writeDurationTotal.toMillis() > 0
                ? (int)(samplesWrittenTotal / (writeDurationTotal.toMillis() * 0.001))
                : 0;

        String message = String.format("Export statistics: %s jobs completed", jobsCompleted);
        if (jobsCompleted > 0) {
            message += String.format(", %s samples written (avg speed: %s per second)", samplesWrittenTotal, writeSpeed);
        }
        if (maximumTardinessJob != null) {
            message += String.format(", maximum tardiness: %.1f sec (tag: \"%s\")",
                    ((double) maximumTardiness.toMillis()) * 0.001,
                    maximumTardinessJob.getDirective().getItemName());
        }

        return message;
    }

    /**
     * Changes the shared status object in place, then persists it to the directive's Seeq item.
     */
    private static void writeConflictingDirectivesError(ItemsApi itemsApi, ExportDirective directive, ExportStatus status) {
        status.Status = "FAILED";
        status.Message = "ERROR: Multiple items trying to write to the same signal. "
                + String.format("Check net-link logs for \"Duplicate/conflicting export directives for %s:\" for more information.", directive.getItemName());
        status.write(itemsApi, directive.getSeeqItemID());
    }

    /**
     * Tardiness is the time since the last write minus the latency. For example, a last write 20
     * minutes ago with a 15-minute latency makes the job 5 minutes tardy. The default latency here
     * is the configured minimum, without the 15-minute floor used when scheduling.
     */
    void doJob(ExportJob job) {
        ZonedDateTime utcNow = ZonedDateTime.now(ZoneId.of("UTC"));

        if (job.getStatus().Last_Write_Time != null) {
            ZonedDateTime lastWrite = job.getStatus().Last_Write_Time.withZoneSameInstant(ZoneId.of("UTC"));
            Duration latency = job.getDirective().getLatencyOrDefault(config.getMinimumLatencyAsDuration());
            job.setTardiness(Duration.between(lastWrite, utcNow).minus(latency));
        }

        // Set before the export runs, whatever its outcome; this object is the one cached by the
        // main loop, so even a failed job holds off the next attempt for one latency period.
        job.getStatus().Last_Write_Time = utcNow;

        ItemsApi itemsApi = connectionService.getAgentService().getApiProvider().createItemsApi();
        String directiveSeeqItemId = job.getDirective().getSeeqItemID();
        // Each failure type becomes a FAILED status, with the message formatted according to the
        // exception type.
        try {
            readThenWrite(job, job.getStatus(), job.getStartTime(), job.getEndTime());
            job.getStatus().Status = "SUCCESS";
        } catch (ApiException e) {
            job.getStatus().Status = "FAILED";
            job.getStatus().Message = SeeqSDKHelper.formatApiException(e);
        } catch (RuntimeException e) {
            job.getStatus().Status = "FAILED";
            job.getStatus().Message = e.getMessage();
        } catch (Exception e) {
            job.getStatus().Status = "FAILED";
            job.getStatus().Message = e.toString();
        }

        // A cancelled job stops here and does not write its status.
        job.throwIfCancellationRequested();
        try {
            // A failed status write is only logged and does not fail the job.
            job.getStatus().write(itemsApi, job.getDirective().getSeeqItemID());
        } catch (Exception e) {
            LOG.error("ERROR: Could not write export status to item {}", directiveSeeqItemId, e);
        }
    }

    /** The QueryTimeRange object represents the current time range desired by the corresponding export job
     * Each iteration through the corresponding do/while loop of the ExportOrchestrator's "readThenWrite"
     * method will only facilitate a export of a batch of samples not exceeding putSamplesPageSize
     * The field "Start" of the object is incremented after each such batch (page size) until the final endTime is reached
     */
    @Data
    @AllArgsConstructor
    @Accessors(chain = true)
    private static class QueryTimeRange {
        /**
         * Advanced after each page, while the end stays fixed for the whole job.
         */
        private TimeInstant start;
        private TimeInstant end;
    }

    /**
     * Export data from Seeq and write it to the export connection using the given export directive as a guide.
     */
    private void readThenWrite(ExportJob job, ExportStatus status, TimeInstant startTime, TimeInstant endTime){
        // Pages through the job's time range, one formula run per page, until a short or empty
        // page ends it.
        QueryTimeRange queryTimeRange = new QueryTimeRange(startTime, endTime);
        ItemsApi itemsApi = connectionService.getAgentService().getApiProvider().createItemsApi();
        FormulasApi formulasApi = connectionService.getAgentService().getApiProvider().createFormulasApi();
        ExportDirective directive = job.getDirective();
        Function<String, Void> logIfVerbose = message -> {
            if (directive.isVerbose()) {
                LOG.debug(message);
            }
            return null;
        };

        Stopwatch writeStopwatch = new Stopwatch();

        // Headers sent with every formula run to label the request's origin.
        Map<String, String> customHeaders = new HashMap<>();
        customHeaders.put("x-sq-origin", String.format("Export to %s", connection.getDatasourceClass()));
        customHeaders.put("x-sq-origin-label", directive.getUsageLabel());
        customHeaders.put("x-sq-origin-url", directive.getUsageUrl(connectionService));

        do {
            job.throwIfCancellationRequested();

            // Run the formula request
            logIfVerbose.apply(String.format(
                    "Running formula request for directive %s using Seeq ID %s over time range %s - %s",
                    directive, directive.getSeeqItemID(), startTime, endTime));

            // Runs the formula "$item" with the directive's item bound to item, over the current
            // range in nanoseconds, starting at offset 0 and returning at most putSamplesPageSize
            // samples.
            ApiClient.ApiResponse<FormulaRunOutputV1> response = formulasApi.runFormulaWithHeadersAndHttpInfo(
                    String.format("%d ns", queryTimeRange.getStart().getTimestamp()),
                    String.format("%d ns", queryTimeRange.getEnd().getTimestamp()),
                    "$item",
                    null,
                    Collections.singletonList(String.format("item=%s", directive.getSeeqItemID())),
                    null,
                    null,
                    null,
                    0,
                    putSamplesPageSize,
                    null,
                    customHeaders);
            logIfVerbose.apply(String.format(
                    "Formula request for directive %s returned %s samples",
                    directive, response.getData().getSamples().getSamples().size()));

            job.throwIfCancellationRequested();

            RequestTimings requestTimings = RequestTimings.fromApiResponseHeaders(response.getHeaders());
            // The toll is computed against the job's full start and end, not the page range, and
            // calculateExpectedDuration later uses it to pick a queue.
            status.calculateAndSetToll(requestTimings, startTime, endTime);

            // Remove uncertain data and restrict total returned samples to job time bounds if necessary.
            List<Sample> samplesToWrite = response.getData().getSamples().getSamples().stream()
                    .filter(ss -> ss.getIsUncertain() == null || !ss.getIsUncertain())
                    .filter(ss -> (Long) ss.getKey() >= queryTimeRange.getStart().getTimestamp()
                            && (Long) ss.getKey() <= queryTimeRange.getEnd().getTimestamp())
                    .map(ss -> new Sample(new TimeInstant((Long) ss.getKey()), ss.getValue()))
                    .collect(Collectors.toList());
            logIfVerbose.apply(String.format("After filtering, %s samples will be put", samplesToWrite.size()));

            writeStopwatch.restart();
            // Each page is passed with the job's overall start and end times, and a Step
            // interpolation method sets the step flag.
            exportSamplesInterface.putSamples(new PutSamplesParameters(
                    directive.getItemName(),
                    directive.getSeeqItemID(),
                    (String) response.getData().getMetadata().get("Value Unit Of Measure"),
                    response.getData().getMetadata().get("Interpolation Method").equals("Step"),
                    startTime,
                    endTime,
                    samplesToWrite,
                    directive.isClean(),
                    directive.isVerbose()));

            writeStopwatch.stop();

            // After the first page of a clean directive, the flag is cleared and saved, so later
            // pages and later jobs do not clean again.
            if (job.getDirective().isClean()) {
                job.getDirective().setClean(false);
                ExportDirectives.write(job.getDirective(), itemsApi);
            }

            job.setWriteCount(job.getWriteCount() + samplesToWrite.size());
            job.setWriteDuration(job.getWriteDuration().plusMillis(writeStopwatch.elapsed(TimeUnit.MILLISECONDS)));

            // Update the current cursor (right edge of the data set just written)
            if (samplesToWrite.size() > 0) {
                status.Cursor = samplesToWrite.get(samplesToWrite.size() - 1).getKey();
            }

            // Exit the loop once a page comes back shorter than the page size or nothing was left to write
            if (response.getData().getSamples().getSamples().size() < putSamplesPageSize || samplesToWrite.size() == 0) {
                break;
            }

            // The next page starts at the timestamp of the last sample written.
            queryTimeRange.setStart(samplesToWrite.get(samplesToWrite.size() - 1).getKey());
        } while (true);
        logIfVerbose.apply(String.format(
                "Sample count for directive %s was less than page size (%s) or count of samples to be put was " +
                        "zero; exiting loop", directive, putSamplesPageSize));

        // Update status message
        if (job.getWriteCount() > 0) {
            // Construct a complex status string based on what metrics we have
            ArrayList<String> metricStrings = new ArrayList<>();
            // For example, 500 samples in 250 ms gives "Wrote 500 samples, at 2000 per second",
            // with the tardiness appended when it is known.
            int writeSpeed = job.getWriteDuration().toMillis() > 0
                    ? (int)(job.getWriteCount() / (job.getWriteDuration().toMillis() * 0.001))
                    : 0;
            metricStrings.add(String.format("%s samples", job.getWriteCount()));
            if (writeSpeed > 0) {
                metricStrings.add(String.format("at %s per second", writeSpeed));
            }
            if (job.getTardiness() != null) {
                metricStrings.add(String.format("tardy by %.1f seconds", (double) job.getTardiness().toMillis() * 0.001));
            }
            String metricsFullString = String.join(", ", metricStrings);

            status.Message = String.format("Wrote %s", metricsFullString);
        } else {
            // Also the message when pages came back but every sample was filtered out.
            status.Message = "No samples written in last cycle.";
        }

        // Add myself to the completed list
        logIfVerbose.apply(String.format("Adding completed job to completedJobs queue for directive %s", directive));
        // Reached only when every page succeeded; an exception skips this, so failed jobs are left
        // out of the statistics.
        completedJobs.add(job);
    }
}
