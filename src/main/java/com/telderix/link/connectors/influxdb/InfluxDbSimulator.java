/*
 * Generates synthetic time-series points and writes them in batches to an InfluxDB server through
 * the v1 Java client. Callers set the URL and either a token or a username and password, then call
 * initialize(), which connects and waits for a successful ping. run() then repeats rounds that
 * walk every database, every measurement (expanded by any "{N}" in its name), every field and
 * every tag combination. Each field keeps a cursor per expanded measurement name, so each round
 * continues from startTime or the last written sample up to the wall time. Batches go through
 * commitBatch, which reports timings to a BatchSizeHelper shared across the whole run.
 */
package com.telderix.link.connectors.influxdb;

import com.telderix.link.sdk.utilities.BatchSizeHelper;
import com.telderix.link.sdk.utilities.Stopwatch;

import java.io.InterruptedIOException;
import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.Singular;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.extern.slf4j.Slf4j;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.influxdb.InfluxDB;
import org.influxdb.InfluxDBFactory;
import org.influxdb.InfluxDBIOException;
import org.influxdb.dto.BatchPoints;
import org.influxdb.dto.Point;
import org.influxdb.dto.Pong;

/**
 * Use this class to simulate points written to an InfluxDB server.
 */
@Slf4j
public class InfluxDbSimulator {
    /**
     * Retention policy set on every BatchPoints that commitBatch builds.
     */
    private final static String RETENTION_POLICY = "autogen";

    /**
     * Set this to simulate data on the given database
     */
    @Getter
    @Setter
    @Accessors(chain = true)
    private List<Database> simulatedDatabases = null;

    /**
     * Assigned by initialize() and set to null by destroy(); every database check and write goes
     * through it, so initialize() must run before run().
     */
    @Getter
    private InfluxDB influxDB;

    @Getter
    @Setter
    @Accessors(chain = true)
    protected String url;

    @Getter
    @Setter
    @Accessors(chain = true)
    protected String username = "admin";

    @Getter
    @Setter
    @Accessors(chain = true)
    protected String password = "PASSWORD_PLACEHOLDER";

    /**
     * When non-null, initialize() sends it as a bearer header on each request and does not pass
     * the username and password.
     */
    @Getter
    @Setter
    @Accessors(chain = true)
    private String token = null;

    /**
     * Lower bound for every field cursor; simulateFields reads it without a null check, so it must
     * be set before run().
     */
    @Getter
    @Setter
    @Accessors(chain = true)
    protected ZonedDateTime startTime = null;

    /**
     * Null means run() follows the wall clock indefinitely; a value makes every round target this
     * instant, which turns the run into a historical backfill.
     */
    @Getter
    @Setter
    @Accessors(chain = true)
    protected ZonedDateTime endTime = null;

    /**
     * @return the number of points written to the InfluxDB in the last round
     */
    public long getPointsWrittenThisRound() {
        // Reset to zero at the start of each round, so this reads the progress of the round in
        // flight or the one just finished.
        return pointsWrittenThisRound.get();
    }

    /**
     * Atomic so another thread can read progress while run() is writing; commitBatch adds to it
     * only after a write returns.
     */
    protected final AtomicLong pointsWrittenThisRound = new AtomicLong(0);

    /**
     * Updated once per round, after the round finishes, never inside commitBatch.
     */
    private final AtomicLong totalPointsWritten = new AtomicLong(0);

    /**
     * @return the total number of points written to this InfluxDB simulator's InfluxDB
     */
    public long getTotalPointsWritten() {
        return totalPointsWritten.get();
    }

    /**
     * @param url the URL of the InfluxDB server
     */
    public InfluxDbSimulator(String url) {
        // Only stores the URL; no connection is made until initialize().
        this.url = url;
    }

    /**
     * Use this to initialize a database before calling run()
     */
    public void initialize() {
        // To use OkHttpClient with timeout options, using the m.connect(String, OkHttpClient.Builder) method.
        final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // By default, use a 60 second connection timeout and a 2 minute read timeout.
        clientBuilder.connectTimeout(60, TimeUnit.SECONDS);
        // Generous timeouts because a single batch write can carry over a thousand points.
        clientBuilder.readTimeout(120, TimeUnit.SECONDS);

        if(token != null) {
            // The interceptor rewrites every outgoing request, so the token accompanies pings as
            // well as writes.
            clientBuilder.addInterceptor((chain) -> {
                final Request newRequest = chain.request().newBuilder()
                        .addHeader("Authorization", "Bearer " + token)
                        .build();
                return chain.proceed(newRequest);
            });
            // No credentials are passed on this path; the header added above carries
            // authentication.
            influxDB = InfluxDBFactory.connect(url, clientBuilder);
        } else {
            influxDB = InfluxDBFactory.connect(url, username, password, clientBuilder);
        }
        // Blocks until the server answers a ping, or throws a RuntimeException after 30 seconds.
        waitForStartup(Duration.ofSeconds(30));
    }

    protected List<Measurement> generateDefaultMeasurements() {
        // Each "{5}" expands into five values, so each HVAC or tank sample yields five tag
        // combinations per timestamp. For example, "Unit {5}" becomes "Unit 0" through "Unit 4".
        return Arrays.asList(
                Measurement.builder()
                        .name("HVACs")
                        .tags(Arrays.asList(
                                Tag.builder().name("Unit Number").value("Unit {5}").build(),
                                Tag.builder().name("Model").value("Karcher").build()
                        ))
                        .fields(Arrays.asList(
                                Field.builder()
                                        .name("Status")
                                        .generator(StringGenerator.builder()
                                                .period(Duration.ofMinutes(15))
                                                .phase(Duration.ofSeconds(0))
                                                .values(new String[]{"ON", "OFF", "STANDBY"})
                                                .build())
                                        .samplePeriod(Duration.ofSeconds(10))
                                        .build(),
                                Field.builder()
                                        .name("Temperature")
                                        .generator(WaveformGenerator.builder()
                                                .waveform(WaveformGenerator.Waveform.SINE)
                                                .period(Duration.ofHours(1))
                                                .phase(Duration.ofSeconds(0))
                                                .amplitude(200)
                                                .offset(10)
                                                .build())
                                        .samplePeriod(Duration.ofSeconds(15))
                                        .build()
                        ))
                        .build(),
                Measurement.builder()
                        .name("Tanks")
                        .tags(Arrays.asList(
                                Tag.builder().name("Number").value("Tank Number {5}").build(),
                                Tag.builder().name("Capacity").value("CC-150").build()
                        ))
                        .fields(Arrays.asList(
                                Field.builder()
                                        .name("Level")
                                        .generator(WaveformGenerator.builder()
                                                .waveform(WaveformGenerator.Waveform.SAWTOOTH)
                                                .period(Duration.ofMinutes(10))
                                                .phase(Duration.ofSeconds(1))
                                                .amplitude(100)
                                                .offset(10)
                                                .build())
                                        .samplePeriod(Duration.ofSeconds(10))
                                        .build(),
                                Field.builder()
                                        .name("Inflow")
                                        .generator(WaveformGenerator.builder()
                                                .waveform(WaveformGenerator.Waveform.SINE)
                                                .period(Duration.ofMinutes(2))
                                                .phase(Duration.ofSeconds(3))
                                                .amplitude(200)
                                                .offset(10)
                                                .build())
                                        .samplePeriod(Duration.ofSeconds(15))
                                        .build()
                        ))
                        .build()
        );
    }

    /**
     * If simulatedDatabases is null, then this method will generate some data to simulate on the given database
     */
    protected void generateDefaultSimulationIfNecessary() {
        // A caller-supplied list is kept as it is; defaults fill in only when nothing was set.
        if (simulatedDatabases != null) {
            return;
        }

        // The default simulation is a single database holding both default measurements.
        simulatedDatabases = Collections.singletonList(
                Database.builder()
                    .name("Houston")
                    .measurements(generateDefaultMeasurements())
                    .build()
        );
    }

    protected static List<String> measurementNameInterpolator(String name) {
        // Group 1 captures the whole "{digits}" token and group 2 the number inside it.
        Pattern regex = Pattern.compile("(\\{(\\d+)})");
        Matcher matcher = regex.matcher(name);

        // Only the first "{N}" is expanded; any later one stays literal in every generated name.
        if (!matcher.find()) {
            return Collections.singletonList(name);
        }

        List<String> names = new ArrayList<>();
        // For example, "Pump {3}" yields "Pump 0", "Pump 1" and "Pump 2"; "{0}" yields an empty
        // list, so that measurement produces no points.
        int count = Integer.parseInt(matcher.group(2));

        for (int i = 0; i < count; ++i) {
            String expandedName = name.substring(0, matcher.start(1));
            expandedName += Integer.toString(i);
            expandedName += name.substring(matcher.end(1));
            names.add(expandedName);
        }

        return names;
    }

    protected void simulate(BatchSizeHelper batchSizeHelper, ZonedDateTime wall) {
        // Databases are simulated one after another on the calling thread, in list order.
        simulatedDatabases.forEach(database -> simulateDatabase(batchSizeHelper, wall, database));
    }

    /**
     * This will run indefinitely, or until thread interruption, using the wall clock. If an end time is set, it
     * returns once all points up to the end time have been written.
     */
    public void run() {
        try {
            generateDefaultSimulationIfNecessary();
            // Created once per run, so batch size adjustments carry over between rounds, databases
            // and measurements.
            BatchSizeHelper batchSizeHelper = new BatchSizeHelper(1000, Duration.ofSeconds(10));

            while (true) {
                ZonedDateTime wall;

                if (endTime == null) {
                    // Live mode: each round covers samples up to the current instant.
                    wall = ZonedDateTime.now();
                } else {
                    wall = endTime; // for historical inserts, the simulation ends exactly at the endTime
                }

                // Cleared before simulating, because the exit test below depends on this round's
                // count alone.
                pointsWrittenThisRound.set(0);

                // In historical mode, the first round writes everything up to endTime. The next
                // round finds every cursor at its last sample, writes nothing, and ends the loop
                // below.
                simulate(batchSizeHelper, wall);

                // If this is a historical run and we didn't write any points this round, then we have written all
                // the points we need to.
                if (endTime != null && pointsWrittenThisRound.get() == 0) {
                    log.debug("All points written, exiting.");
                    return;
                }

                // The final empty historical round returns before this line, so its count of zero
                // is never added.
                totalPointsWritten.addAndGet(pointsWrittenThisRound.get());
                // Pause between rounds; in live mode the next round picks up samples whose
                // timestamps have passed during the wait.
                Thread.sleep(100);
            }
        } catch (InterruptedException ignored) {
        } catch (InfluxDBIOException e) {
            // An interrupt during a write surfaces as an InfluxDBIOException wrapping an
            // InterruptedIOException and is treated as a normal stop; any other I/O failure
            // propagates.
            if (!(e.getCause() instanceof InterruptedIOException)) {
                throw e;
            }
        }
    }

    protected void simulateDatabase(BatchSizeHelper batchSizeHelper, ZonedDateTime wall, Database database) {
        // If the database hasn't yet been created (or if we are continuing after a restart...)
        if (!database.isCreated()) {
            // The created flag stops this server check from repeating on every round after the
            // first.
            if (!influxDB.databaseExists(database.getName())) {
                // Create the database only if it doesn't exist. This allows us to continue after a restart.
                influxDB.createDatabase(database.getName());
            }

            database.setCreated(true);
        }

        // The lambda binds the database, so the measurement and field code can commit batches
        // without knowing which database they target.
        database.getMeasurements().forEach(measurement ->
                simulateMeasurement(batchSizeHelper, wall,
                        (bsh, pointBuilders) -> commitBatch(bsh, database, pointBuilders), measurement));
    }

    protected void simulateMeasurement(
            BatchSizeHelper batchSizeHelper, ZonedDateTime wall,
            BiFunction<BatchSizeHelper, Collection<AbstractPointBuilder>, Boolean> commitBatchFunction,
            Measurement measurement) {
        // Each expanded name is simulated separately and keeps its own cursor in every field.
        measurementNameInterpolator(measurement.getName()).forEach(interpolatedMeasurementName ->
                simulateFields(batchSizeHelper, wall, commitBatchFunction, measurement, interpolatedMeasurementName));
    }

    protected void simulateFields(
            BatchSizeHelper batchSizeHelper, ZonedDateTime wall,
            BiFunction<BatchSizeHelper, Collection<AbstractPointBuilder>, Boolean> commitBatchFunction,
            Measurement measurement, String interpolatedMeasurementName) {
        // Counts distinct points built since the last flush, not field values.
        long pointsInBatch = 0;
        Map<PointEntry, AbstractPointBuilder> pointBuilders;

        // Write 1 batch at a time until there is nothing left to commit
        do {
            // A fresh map for each pass. The do-while repeats only while the commit function
            // reports a non-empty batch. The pass after the last data finds nothing new, commits
            // nothing and ends the loop.
            pointBuilders = new HashMap<>();

            for (Field field : measurement.getFields()) {
                // Cursors are created lazily and keyed by expanded measurement name.
                if (field.getCursors() == null) {
                    field.setCursors(new HashMap<>());
                }

                Long cursorFromEpochMillis = field.getCursors().get(interpolatedMeasurementName);

                // A missing cursor, or one earlier than startTime, starts at startTime.
                if (cursorFromEpochMillis == null || cursorFromEpochMillis < startTime.toInstant().toEpochMilli()) {
                    cursorFromEpochMillis = startTime.toInstant().toEpochMilli();
                    field.getCursors().put(interpolatedMeasurementName, cursorFromEpochMillis);
                }

                // A zero sample period makes the modulo below throw an ArithmeticException.
                long samplePeriodMillis = field.getSamplePeriod().toMillis();
                long phaseMillis = 0;

                // This field-level phase offsets sample timestamps; it is separate from the phase
                // inside the generator.
                if (field.getPhase() != null) {
                    phaseMillis = field.getPhase().toMillis();
                }

                // Find the first epoch time (using samplePeriodMillis and phaseMillis)
                long cursorEpochModMillis = cursorFromEpochMillis % samplePeriodMillis;
                // This aligns the next sample to the period grid, after the cursor. For example,
                // with cursor 25,000, period 10,000 and phase 0: mod 5,000, so next = 25,000 −
                // 5,000 + 10,000 = 30,000. A cursor already at 30,000 gives 40,000, so the sample
                // stored as the cursor is not written again.
                long nextTimestampMillis = (cursorFromEpochMillis - cursorEpochModMillis + samplePeriodMillis + phaseMillis);
                // The loop test is strict, so a sample exactly at the wall time waits for a later
                // round, or is never written when the wall is endTime.
                long wallFromEpochMillis = wall.toInstant().toEpochMilli();

                // While the next timestamp is not in the too-recent future (as compared to the wall clock)
                while (nextTimestampMillis < wallFromEpochMillis) {
                    // For each combination of tags we need to generate a point
                    TagValueInterpolator interpolator = new TagValueInterpolator(measurement.getTags());
                    // Each further tag combination at the same sample gets a time 1000 ms later.
                    // For example, three combinations at 30,000 get times 30,000, 31,000 and
                    // 32,000. The map key keeps the unshifted timestamp, so other fields find the
                    // same builder.
                    long tagValuesTimeOffsetMillis = 0;

                    while (true) {
                        // A new interpolator per timestamp restarts the tag combinations from the
                        // first one.
                        Map<String, String> tagValues = interpolator.nextValues();

                        if (tagValues == null) {
                            break;
                        }

                        // PointEntry compares both timestamp and tag map, so the second field of a
                        // measurement adds to the point the first field created.
                        AbstractPointBuilder pointBuilder = pointBuilders.get(new PointEntry(
                                nextTimestampMillis, tagValues));

                        if (pointBuilder == null) {
                            // Each new point gets its own field map, which addField fills.
                            pointBuilder = new AbstractPointBuilder(
                                    interpolatedMeasurementName, nextTimestampMillis + tagValuesTimeOffsetMillis, tagValues, new HashMap<>());
                            pointBuilders.put(new PointEntry(nextTimestampMillis, tagValues), pointBuilder);
                            // Counted only when a new point is created, so adding a second field
                            // to an existing point does not grow the batch count.
                            ++pointsInBatch;
                        }

                        // This actually adds the appropriate value to the point
                        if (field.getGenerator().getType() == Generator.Type.DOUBLE) {
                            // The generator is evaluated at the unshifted sample timestamp, so
                            // every tag combination of one sample gets the same value.
                            pointBuilder.addField(field.getName(), field.getGenerator().getDoubleValue(nextTimestampMillis));
                        } else if (field.getGenerator().getType() == Generator.Type.STRING) {
                            pointBuilder.addField(field.getName(), field.getGenerator().getStringValue(nextTimestampMillis));
                        }

                        // Without tags there is only a single point per timestamp
                        if (tagValues.size() == 0) {
                            // This break comes before the flush check, so untagged measurements
                            // are committed only by the do-while condition at the end of each
                            // pass.
                            break;
                        }

                        // Flush the pointBuilders if the batch size reaches a certain size
                        if (pointsInBatch > batchSizeHelper.getBatchSize()) {
                            // The test is strictly greater, so with a batch size of 1000 the flush
                            // happens when the 1001st point is added.
                            commitBatchFunction.apply(batchSizeHelper, pointBuilders.values());
                            pointBuilders = new HashMap<>();
                            pointsInBatch = 0;
                        }

                        // The offset resets for each timestamp, because it is declared inside the
                        // per-timestamp loop.
                        tagValuesTimeOffsetMillis += 1000;
                    }

                    // Records the last sample written for this expanded name; the alignment step
                    // above resumes one period later.
                    field.getCursors().put(interpolatedMeasurementName, nextTimestampMillis);
                    nextTimestampMillis += samplePeriodMillis;
                }
            }
        } while (commitBatchFunction.apply(batchSizeHelper, pointBuilders.values()));
    }

    /**
     * Returns false for an empty collection, which ends the do-while in simulateFields; any
     * non-empty collection is written and returns true.
     */
    protected Boolean commitBatch(
            BatchSizeHelper batchSizeHelper,
            Database database,
            Collection<AbstractPointBuilder> pointBuilders) {
        if (pointBuilders.size() == 0) {
            return false;
        }

        // All points in one call go to a single database under the fixed retention policy.
        BatchPoints batchPoints = BatchPoints.database(database.getName())
                .retentionPolicy(RETENTION_POLICY)
                .build();

        for (AbstractPointBuilder pointBuilder : pointBuilders) {
            // Times are stored as epoch milliseconds, including any tag offset.
            Point.Builder v1PointBuilder = Point.measurement(pointBuilder.getMeasurement())
                    .time(pointBuilder.getTime(), TimeUnit.MILLISECONDS);

            for (Map.Entry<String, String> entry : pointBuilder.getTags().entrySet()) {
                v1PointBuilder.tag(entry.getKey(), entry.getValue());
            }

            for (Map.Entry<String, Object> entry : pointBuilder.getFields().entrySet()) {
                // Double values become numeric fields and anything else is cast to String,
                // matching the two generator types.
                if (entry.getValue() instanceof Double) {
                    v1PointBuilder.addField(entry.getKey(), ((Double)entry.getValue()).doubleValue());
                } else {
                    v1PointBuilder.addField(entry.getKey(), (String)entry.getValue());
                }
            }

            batchPoints.point(v1PointBuilder.build());
        }

        // Timing wraps only the network write. The point count lets the helper compute a rate, and
        // the batch size read for the log comes from the helper after this stop.
        batchSizeHelper.start();
        influxDB.write(batchPoints);
        batchSizeHelper.stop(batchPoints.getPoints().size());
        // Added only after the write returns; a throwing write leaves the round count unchanged.
        pointsWrittenThisRound.addAndGet(batchPoints.getPoints().size());
        String batchStats = String.format(
                "%.2f seconds at %.1f per second - next batch size: %d",
                batchSizeHelper.getLastDuration().toMillis() / 1000.0,
                batchSizeHelper.getLastItemsPerSecond(),
                batchSizeHelper.getBatchSize());
        log.debug(batchStats);

        return true;
    }

    /**
     * After this call, initialize() must run again before any further simulation.
     */
    protected void destroy() {
        influxDB.close();
        influxDB = null;
    }

    /**
     * Connection failures throw out of ping; a reply whose version reads "unknown" also counts as
     * not ready.
     */
    protected boolean pingSuccessful() {
        Pong response = influxDB.ping();

        return !response.getVersion().equalsIgnoreCase("unknown");
    }

    /**
     * Polls every 100 ms until the elapsed time reaches the timeout.
     */
    protected void waitForStartup(Duration timeout) {
        Stopwatch stopwatch = new Stopwatch();
        stopwatch.start();

        while (stopwatch.elapsed(TimeUnit.MILLISECONDS) < timeout.toMillis()) {
            boolean ready;
            try {
                ready = pingSuccessful();
            } catch (InfluxDBIOException e) {
                // A server that is still starting refuses connections, so the ping is retried.
                ready = false;
            }
            try {
                if (!ready) {
                    Thread.sleep(100);
                } else {
                    return;
                }
            } catch (Exception e) {
                // An interrupt during sleep ends the wait at once.
                throw new RuntimeException(e);
            }
        }

        // Reached when every ping within the timeout failed.
        throw new RuntimeException(String.format("InfluxDB did not start up in less than %d ms", timeout.toMillis()));
    }

    @NoArgsConstructor
    @EqualsAndHashCode
    @ToString
    public static abstract class Generator {
        public enum Type {
            DOUBLE,
            STRING
        }

        abstract Type getType();

        public Double getDoubleValue(long timestampFromEpoch) {
            throw new RuntimeException("This generator doesn't produce doubles.");
        }

        public String getStringValue(long timestampFromEpoch) {
            throw new RuntimeException("This generator doesn't produce strings.");
        }
    }

    /**
     * Produces doubles from offset to offset + amplitude for a sawtooth, or from offset −
     * amplitude to offset + amplitude for a sine.
     */
    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    @Builder
    public static class WaveformGenerator extends Generator {
        public enum Waveform {
            SINE,
            SAWTOOTH
        }

        private final Waveform waveform;
        private final Duration phase;
        private final Duration period;
        private final double amplitude;
        private final double offset;

        @Override
        Generator.Type getType() {
            return Generator.Type.DOUBLE;
        }

        @Override
        public Double getDoubleValue(long timestampFromEpoch) {
            // Worked example with the default temperature: period 3,600,000 ms, amplitude 200,
            // offset 10. A remainder of 900,000 gives x = 0.25 and sin(π/2) = 1, so the result is
            // 210. The default tank level (sawtooth, period 600,000, amplitude 100) at x = 0.5
            // gives 60.
            double phaseApplied = timestampFromEpoch - phase.toMillis();
            double periodModulo = phaseApplied % period.toMillis();
            double periodDouble = period.toMillis();
            double x;

            // 0 <= x < 1
            x = periodModulo / periodDouble;

            switch (waveform) {
                case SINE:
                    return offset + amplitude * Math.sin(2 * Math.PI * x);
                case SAWTOOTH:
                    return offset + amplitude * x;
                default:
                    // Reached only if Waveform gains a constant this switch does not handle.
                    throw new IncompatibleClassChangeError();
            }
        }
    }

    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    @Builder
    public static class StringGenerator extends Generator {
        /**
         * Cycles through the values in order, each one held for an equal share of the period.
         */
        private final Duration phase;
        private final Duration period;
        private final String[] values;

        @Override
        Generator.Type getType() {
            return Generator.Type.STRING;
        }

        @Override
        public String getStringValue(long timestampFromEpoch) {
            // Worked example with the default status: period 900,000 ms and three values. A
            // remainder of 400,000 gives 3 × 400,000 / 900,000 = 1.33, which truncates to index 1,
            // "OFF". Each value lasts five minutes.
            double phaseApplied = timestampFromEpoch - phase.toMillis();
            double periodModulo = phaseApplied % period.toMillis();
            double periodDouble = period.toMillis();
            int index;

            // 0 <= index < values.length
            index = (int)((values.length * periodModulo) / periodDouble);
            return values[index];
        }
    }

    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    @Builder
    @Getter
    @Setter
    @Accessors(chain = true)
    @EqualsAndHashCode
    @ToString
    public static class Field {
        private final String name;
        private final Generator generator;
        private final Duration samplePeriod;
        /**
         * Optional; null means the field's samples sit exactly on multiples of the sample period.
         */
        private final Duration phase;
        /**
         * Mutable and shared across rounds: maps each expanded measurement name to the epoch
         * millisecond of its last written sample.
         */
        private Map<String, Long> cursors;
    }

    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    @Builder
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class Tag {
        private final String name;
        /**
         * May contain "{N}", which TagValueInterpolator expands into N values.
         */
        private final String value;
    }

    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    @Builder
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class Measurement {
        private final String name;
        @Singular
        private final List<Tag> tags;
        @Singular
        private final List<Field> fields;
    }

    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    @Getter
    @Setter
    @Accessors(chain = true)
    @Builder
    @EqualsAndHashCode
    @ToString
    public static class Database {
        /**
         * Used as the target database for creation and for every batch.
         */
        public final String name;
        /**
         * Set by simulateDatabase once the database is known to exist on the server.
         */
        public boolean created;

        @Singular
        private final List<Measurement> measurements;
    }

    @RequiredArgsConstructor
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class PointEntry {
        /**
         * Lombok equality over both fields makes this the key that merges different fields into
         * one point.
         */
        private final Long timestamp;
        private final Map<String, String> tagValues;
    }

    @RequiredArgsConstructor
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class AbstractPointBuilder {
        private final String measurement;
        /**
         * Sample timestamp plus any tag-combination offset, in epoch milliseconds.
         */
        private final long time;
        private final Map<String, String> tags;
        private final Map<String, Object> fields;

        public void addField(String fieldName, Object fieldValue) {
            // A repeated field name overwrites the earlier value.
            fields.put(fieldName, fieldValue);
        }
    }

    /**
     * Takes a set of tags and produces every combination of their values. Any tag value containing "{N}" expands
     * into N values, with "{N}" replaced by 0 through N-1. Tag values without "{N}" are kept as they are.
     */
    public static class TagValueInterpolator {
        /**
         * One ticker per tag acts like one digit of an odometer, counting from 0 to max − 1 when
         * its value contains "{N}".
         */
        static class Ticker {
            @Getter
            private final Tag tag;
            private final Matcher matcher;
            private final boolean interpolate;
            private final int max;
            /**
             * Current digit; interpolate() reads it, and increment() advances it and wraps it.
             */
            private int index = 0;

            Ticker(Tag tag) {
                this.tag = tag;

                // Same pattern as measurementNameInterpolator, so only the first "{N}" in a tag
                // value is expanded.
                Pattern regex = Pattern.compile("(\\{(\\d+)})");
                this.matcher = regex.matcher(this.tag.getValue());

                if (!this.matcher.find()) {
                    this.interpolate = false;
                    this.max = 0;
                } else {
                    this.interpolate = true;
                    this.max = Integer.parseInt(this.matcher.group(2));
                }
            }

            // This increments and returns true when the index has rolled over
            boolean increment(boolean nextTickerShouldIncrement) {
                // A fixed tag has no digit, so it passes the carry through unchanged.
                if (!this.interpolate) {
                    return nextTickerShouldIncrement;
                }

                if (!nextTickerShouldIncrement) {
                    return false;
                }

                // For example, with max 3 and index 2, an incoming carry makes index 3, which
                // wraps to 0 and returns true as the carry for the next ticker.
                index++;

                if (index >= max) {
                    index = 0;
                    return true;
                }

                return false;
            }

            String interpolate() {
                if (!this.interpolate) {
                    return tag.getValue();
                }

                // Replaces the "{N}" token with the current index, keeping the text around it.
                String interpolatedName = tag.getValue().substring(0, matcher.start(1));
                interpolatedName += Integer.toString(index);
                interpolatedName += tag.getValue().substring(matcher.end(1));

                return interpolatedName;
            }
        }

        /**
         * In tag order; the last ticker changes fastest.
         */
        private final List<Ticker> tickers;
        /**
         * Set once the first ticker carries out, meaning every combination has been returned.
         */
        private boolean done = false;

        TagValueInterpolator(List<Tag> tags) {
            tickers = tags.stream().map(Ticker::new).collect(Collectors.toList());
        }

        /**
         * @return next values returns null when there are no more values
         */
        Map<String, String> nextValues() {
            if (done) {
                return null;
            }

            Map<String, String> values = new HashMap<>();

            // Values are captured before advancing, so the first call returns every index at 0. If
            // two tags share a name, the earlier tag's value is written last and wins.
            for (int i = tickers.size() - 1; i >= 0; --i) {
                Ticker ticker = tickers.get(i);
                values.put(ticker.getTag().getName(), ticker.interpolate());
            }

            boolean nextTickerShouldIncrement = true;

            // The carry runs from the last ticker to the first. For example, tags "Unit {2}" and
            // "Zone {3}" yield six maps in the order (0,0), (0,1), (0,2), (1,0), (1,1), (1,2).
            for (int i = tickers.size() - 1; i >= 0; --i) {
                Ticker ticker = tickers.get(i);
                nextTickerShouldIncrement = ticker.increment(nextTickerShouldIncrement);
            }

            // With no tags, or only fixed ones, the carry passes straight through, so exactly one
            // map is returned before null.
            if (nextTickerShouldIncrement) {
                done = true;
            }

            return values;
        }
    }
}
