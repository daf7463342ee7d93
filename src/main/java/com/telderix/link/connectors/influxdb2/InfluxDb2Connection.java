/*
 * Connects the SDK to an InfluxDB 2 server, publishes its organizations, buckets, measurements,
 * tag-value combinations and fields as an asset tree with signals, and answers sample requests by
 * turning a signal's data ID back into a Flux query. The expected call order is initialize (stores
 * the connection service and may start a simulator), then connect (creates the unscoped client),
 * then index and getSamples, with monitor pinging periodically and disconnect and destroy
 * releasing the clients and the simulator. Indexing runs as a chain from index through
 * processOrganization, processBucket, processMeasurement and processTagKeys down to processSeries.
 * Each step matches server objects to the stored configuration by ID or name and creates config
 * entries that are missing. New or renamed entries set a shared flag, so the configuration is
 * saved once when index finishes. Schema queries go through trySchemaQuery, which falls back
 * through lists of Flux query variants until the server accepts one.
 */
package com.telderix.link.connectors.influxdb2;

import com.google.common.collect.Streams;
import com.influxdb.client.BucketsApi;
import com.influxdb.client.InfluxDBClient;
import com.influxdb.client.InfluxDBClientFactory;
import com.influxdb.client.InfluxDBClientOptions;
import com.influxdb.client.OrganizationsApi;
import com.influxdb.client.QueryApi;
import com.influxdb.client.domain.Bucket;
import com.influxdb.client.domain.Organization;
import com.influxdb.exceptions.BadRequestException;
import com.influxdb.exceptions.InfluxException;
import com.influxdb.query.FluxColumn;
import com.influxdb.query.FluxRecord;
import com.influxdb.query.FluxTable;
import com.telderix.link.connectors.influxdb.InfluxDbConnection;
import com.telderix.link.connectors.influxdb.config.InfluxDbMeasurementConfigV1;
import com.telderix.link.connectors.influxdb2.config.InfluxDb2BucketConfigV1;
import com.telderix.link.connectors.influxdb2.config.InfluxDb2ConnectionConfigV1;
import com.telderix.link.connectors.influxdb2.config.InfluxDb2OrganizationConfigV1;
import com.telderix.link.sdk.DefaultIndexingDatasourceConnectionConfig;
import com.telderix.link.sdk.interfaces.Connection;
import com.telderix.link.sdk.interfaces.DatasourceConnectionServiceV2;
import com.telderix.link.sdk.interfaces.GetSamplesParameters;
import com.telderix.link.sdk.interfaces.SignalPullDatasourceConnection;
import com.telderix.link.sdk.interfaces.SyncMode;
import com.telderix.link.sdk.utilities.BatchSizeHelper;
import com.telderix.link.sdk.utilities.ExceptionHelper;
import com.telderix.link.sdk.utilities.Sample;
import com.telderix.link.sdk.utilities.Stopwatch;
import com.telderix.link.sdk.utilities.TimeInstant;
import com.telderix.model.PutAssetInputV1;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.beans.ConstructorProperties;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.experimental.Accessors;
import lombok.extern.slf4j.Slf4j;

import okhttp3.OkHttpClient;

@Slf4j
public class InfluxDb2Connection implements SignalPullDatasourceConnection {
    /**
     * Unscoped client with no organization or bucket, created by connect and set back to null by
     * disconnect; index and ping use it directly, so they need a successful connect first.
     */
    private InfluxDBClient influxDB2;

    // Limit the retry time for a retryable write to 15 minutes
    public static final java.time.Duration MAX_WRITE_RETRY_PERIOD = java.time.Duration.ofMinutes(15);

    @Data
    @Accessors(chain = true)
    @AllArgsConstructor(onConstructor = @__(@ConstructorProperties({"organizationId", "bucketId"})))
    public static class ClientDef {
        private String organizationId;
        private String bucketId;
    }

    /**
     * Per organization and bucket clients built by getClient; a plain HashMap, so every read and
     * write happens under this object's monitor (getClient is synchronized and disconnect locks on
     * this).
     */
    private final Map<ClientDef, InfluxDBClient> bucketedClients = new HashMap<>();
    private final InfluxDb2Connector connector;
    private final InfluxDb2ConnectionConfigV1 configuration;
    /**
     * Both simulator fields stay null unless the configuration enables simulation; destroy stops
     * the thread first and then destroys the simulator.
     */
    private InfluxDb2Simulator simulator = null;
    private Thread simulatorThread = null;
    /**
     * Set by initialize and used by nearly every other method, so initialize must run before
     * connect, index or getSamples.
     */
    private DatasourceConnectionServiceV2 connectionService;

    /**
     * These two keys lead every series' metadata and are read back out of data IDs in getSamples;
     * they hold IDs rather than names, so renaming an org or bucket does not change the data ID.
     */
    public static final String ORGANIZATION_KEY = "_org";
    public static final String BUCKET_KEY = "_bucket";

    // --------------------------------------------------------------------------
    // Service
    // --------------------------------------------------------------------------

    InfluxDb2Connection(InfluxDb2Connector connector, InfluxDb2ConnectionConfigV1 configuration) {
        this.connector = connector;
        this.configuration = configuration;
    }

    @Override
    public String getDatasourceName() {
        return configuration.getName();
    }

    // This ID should be unique across the system. The config name alone isn't guaranteed to be unique
    @Override
    public String getDatasourceId() {
        return configuration.getId();
    }

    @Override
    public String getDatasourceClass() {
        return "InfluxDB 2";
    }

    @Override
    public DefaultIndexingDatasourceConnectionConfig getConfiguration() {
        return configuration;
    }

    @Override
    public Integer getMaxConcurrentRequests() {
        return configuration.getMaxConcurrentRequests();
    }

    @Override
    public Integer getMaxResultsPerRequest() {
        return configuration.getMaxResultsPerRequest();
    }

    /**
     * The connection service is stored even when the datasource is disabled, but enable() is only
     * reached for an enabled configuration.
     */
    public void initialize(DatasourceConnectionServiceV2 connectionService) {
        this.connectionService = connectionService;

        if (!configuration.isEnabled())
            return;

        // Only a warning: getClient uses the resolved token whenever it is not null and only falls
        // back to username and password when there is no token.
        if (configuration.getToken() != null && (configuration.getUsername() != null || configuration.getPassword() != null)) {
            log.warn("'Token' is not null in config, so it is overriding 'Username' and 'Password'");
        }

        // In simulation mode the first run() call happens on this thread and must finish before
        // initialize returns; only the second, open-ended run moves to a background thread.
        if (configuration.isSimulation()) {
            ZonedDateTime baseTime = ZonedDateTime.now(ZoneId.of("UTC"));
            simulator = new InfluxDb2Simulator(configuration.getUrl());
            simulator.setUsername(configuration.getUsername());
            simulator.setPassword(configuration.resolvePassword());
            simulator.setToken(configuration.resolveToken());
            // The pre-load window is the 24 hours ending at baseTime, and the live phase starts at
            // that same baseTime, so the two phases meet without a gap or overlap.
            simulator.setStartTime(baseTime.minus(java.time.Duration.ofDays(1)));
            simulator.setEndTime(baseTime);
            simulator.initialize();

            // Pre-load one day of data so signals have data between RTS start/end
            simulator.run();

            // Switch over to simulating 'real-time' data
            simulator.setStartTime(baseTime);
            simulator.setEndTime(null);
            // The lambda reads the simulator field, so destroy must stop this thread before it
            // sets simulator to null.
            simulatorThread = new Thread(() -> simulator.run());
            simulatorThread.setName("InfluxDB2 Simulator");
            simulatorThread.start();
        }

        // enable() is called after the simulator has pre-loaded its data, so the server already
        // holds a day of samples when the service goes on to connect and index.
        connectionService.enable();
    }

    @Override
    public void destroy() {
        // Interrupts and then waits up to 100 ms, over and over, until the thread has ended; if
        // the calling thread is itself interrupted while joining, the loop stops waiting and drops
        // the reference anyway.
        if (simulatorThread != null) {
            while (simulatorThread.isAlive()) {
                simulatorThread.interrupt();

                // Arbitrary 100 ms timeout on join, followed by another interrupt if the thread still won't die
                try {
                    simulatorThread.join(100);
                } catch (InterruptedException e) {
                    break;
                }
            }

            simulatorThread = null;
        }

        // Destroyed only after the thread loop, so the background run() is no longer using it.
        if (simulator != null) {
            simulator.destroy();
            simulator = null;
        }
    }

    /**
     * Returns a cached client for a known org and bucket pair, or builds a new one that uses the
     * configured URL, credentials and timeouts with the given org and bucket as defaults.
     * Synchronized so that concurrent getSamples calls do not race on the HashMap or build
     * duplicate clients for the same pair.
     */
    private synchronized InfluxDBClient getClient(String organizationId, String bucketId) {
        ClientDef clientDef = new ClientDef(organizationId, bucketId);
        if (bucketedClients.containsKey(clientDef)) {
            return bucketedClients.get(clientDef);
        }

        InfluxDBClientOptions.Builder optionsBuilder = InfluxDBClientOptions.builder();
        String token = configuration.resolveToken();
        // Token authentication wins when a token resolves; otherwise the password from
        // resolvePassword is converted to a char array, so a null password in that case ends in a
        // NullPointerException.
        if (token == null) {
            optionsBuilder.authenticate(configuration.getUsername(), configuration.resolvePassword().toCharArray());
        }
        else {
            optionsBuilder.authenticateToken(token.toCharArray());
        }

        // Connect and read timeouts come from the configuration in whole seconds and apply to
        // every request made through this client.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(configuration.getConnectTimeoutInSeconds(), TimeUnit.SECONDS);
        clientBuilder.readTimeout(configuration.getReadTimeoutInSeconds(), TimeUnit.SECONDS);

        InfluxDBClientOptions options = optionsBuilder
                .url(configuration.getUrl())
                .org(organizationId)
                .bucket(bucketId)
                .okHttpClient(clientBuilder)
                .build();

        InfluxDBClient client = InfluxDBClientFactory.create(options);
        // Only fully scoped clients are cached; connect's client (null, null) is kept in influxDB2
        // instead and closed on its own by disconnect.
        if (organizationId != null && bucketId != null) {
            bucketedClients.put(clientDef, client);
        }

        return client;
    }

    @Override
    public void connect() {
        // Moves the state to CONNECTING, builds the client, checks access with a real API call and
        // then pings; a failure at any step records the exception message and disconnects, which
        // leaves the state DISCONNECTED.
        String url = configuration.getUrl();

        connectionService.setConnectionState(Connection.ConnectionState.CONNECTING);

        try {
            log.debug("Connecting to '{}' as '{}'", url, configuration.getUsername());
            // Throwable is caught so that even errors raised while building the client end in a
            // clean disconnect instead of leaving the state at CONNECTING.
            influxDB2 = getClient(null, null);
        } catch (Throwable e) {
            log.error("Could not instantiate InfluxDB2 client for '{}'", url, e);
            connectionService.setConnectionStatusMessage(ExceptionHelper.toExceptionMessage(e));
            disconnect();
            return;
        }

        try {
            // Ensure that we have rights to the database
            influxDB2.getOrganizationsApi().findOrganizations();
        }
        catch (Throwable e) {
            log.error("Could not connect to InfluxDB2 instance '{}'", url, e);
            connectionService.setConnectionStatusMessage(ExceptionHelper.toExceptionMessage(e));
            disconnect();
            return;
        }

        // ping sets CONNECTED only if the server answers; a failed ping disconnects just as the
        // earlier failures do.
        ping();
    }

    /**
     * Returns the ping result and has side effects on both outcomes, so monitor can use it
     * directly as the health check.
     */
    private boolean ping() {
        if (influxDB2.ping()) {
            // The state change and version log happen only on the transition into CONNECTED, so
            // the periodic monitor calls do not log the version over and over.
            if (connectionService.getConnectionState() != Connection.ConnectionState.CONNECTED) {
                connectionService.setConnectionState(Connection.ConnectionState.CONNECTED);

                // Log the InfluxDB version
                log.info("InfluxDB2 version: {}", influxDB2.version());
            }

            return true;
        }
        else {
            log.error("InfluxDB2 ping failed, disconnecting");
            connectionService.setConnectionStatusMessage("InfluxDB2 ping failed");
            // disconnect closes the clients and sets influxDB2 to null, so a later ping before a
            // new connect would fail on the null client.
            disconnect();
            return false;
        }
    }

    @Override
    public boolean monitor() {
        // Each monitor call makes one ping round trip; false means the connection has already been
        // torn down.
        return ping();
    }

    @Override
    public void disconnect() {
        // The unscoped client is closed outside the lock; the cached clients are closed and
        // cleared under the same monitor getClient uses, so a client built at the same moment
        // cannot be lost between the two steps.
        if (influxDB2 != null) {
            influxDB2.close();
            influxDB2 = null;
        }

        synchronized (this) {
            bucketedClients.values().forEach(InfluxDBClient::close);
            bucketedClients.clear();
        }

        // The state is set to DISCONNECTED whether or not any client existed, so this method also
        // serves as the common failure exit in connect and ping.
        connectionService.setConnectionState(Connection.ConnectionState.DISCONNECTED);
    }

    // --------------------------------------------------------------------------

    private boolean configChangedDuringIndexing = false;

    /**
     * Indexing publishes the root asset, then each organization's subtree, and saves the
     * configuration only if the walk added or renamed entries.
     */
    @Override
    public void index(SyncMode syncMode) {
        // The series counter and config flag are per run; without this reset, progress logs and
        // the save decision would carry over from the last index.
        this.seriesCount = 0;
        this.configChangedDuringIndexing = false;

        // Call putRootAsset to create the root of the asset tree
        PutAssetInputV1 rootAsset = new PutAssetInputV1();
        rootAsset.setName(configuration.getName());
        rootAsset.setDataId("RootAsset");
        // The root asset uses the fixed data ID "RootAsset" and the configured datasource name.
        connectionService.putRootAsset(rootAsset);

        // Get all organizations
        OrganizationsApi organizationsApi = influxDB2.getOrganizationsApi();
        // Uses the unscoped client, so index relies on connect having succeeded.
        List<Organization> organizations = organizationsApi.findOrganizations();

        // Process each organization
        organizations.forEach(this::processOrganization);

        // If we had to save config changes during indexing, save
        if (this.configChangedDuringIndexing) {
            saveConfig();
        }
    }

    /**
     * Looks up the stored org config by server ID, creating and registering one if there is none,
     * keeps the stored name in step with the server, and then indexes each bucket of enabled orgs.
     */
    private void processOrganization(Organization organization) {
        // Grab the corresponding configuration
        InfluxDb2OrganizationConfigV1 organizationConfig = configuration.getOrganizations().stream()
                // The Name of an Org can be changed in the InfluxDB UI so we need to match by ID, not Name
                .filter(t -> t.getOrganizationId().equals(organization.getId()))
                .findFirst()
                .orElseGet(() -> createOrganizationConfig(organization));

        // A rename on the server only updates the stored name and marks the config for saving; the
        // match itself was by ID, so the rest of the config is kept.
        if (!organizationConfig.getOrganization().equals(organization.getName())) {
            this.configChangedDuringIndexing = true;
            organizationConfig.setOrganization(organization.getName());
        }

        // Enabled?
        if (!organizationConfig.isEnabled()) {
            log.debug("Organization '{}' with ID {} disabled", organization.getName(), organization.getId());
            return;
        }

        // Get buckets for this organization
        BucketsApi bucketsApi = influxDB2.getBucketsApi();
        // A disabled org returns above before this point, but its config entry has already been
        // created or renamed, so it is still saved.
        List<Bucket> buckets = bucketsApi.findBucketsByOrg(organization);

        // Process each bucket
        buckets.forEach(b -> processBucket(organizationConfig, b));
    }

    /**
     * Matches or creates the bucket config by ID, then pages through the bucket's measurements
     * with Flux limit and offset, indexing each one before asking for the next page.
     */
    private void processBucket(InfluxDb2OrganizationConfigV1 organizationConfig, Bucket bucket) {
        // Grab the corresponding configuration
        InfluxDb2BucketConfigV1 bucketConfig = organizationConfig.getBuckets().stream()
                // The Name of a Bucket can be changed so we need to match by ID, not Name
                .filter(t -> t.getBucketId().equals(bucket.getId()))
                .findFirst()
                .orElseGet(() -> createBucketConfig(organizationConfig, bucket));

        // Same rename rule as for organizations: the stored name follows the server and the change
        // is flagged for saving.
        if (!bucketConfig.getBucket().equals(bucket.getName())) {
            this.configChangedDuringIndexing = true;
            bucketConfig.setBucket(bucket.getName());
        }

        // Enabled?
        if (!bucketConfig.isEnabled()) {
            log.debug("Bucket '{}' disabled", bucket.getName());
            return;
        }

        // A client scoped to this org and bucket is cached, so later getSamples calls for the same
        // pair reuse it.
        InfluxDBClient client = getClient(organizationConfig.getOrganizationId(), bucket.getId());

        // Use query to get all measurements for this bucket in batches
        int offset = 0;
        // A fresh helper per bucket; it is timed around each query with start and stop and
        // supplies the limit for the next page.
        BatchSizeHelper batchSizeHelper = new BatchSizeHelper(100, java.time.Duration.ofSeconds(10));
        // An AtomicInteger because the count is updated inside a lambda, where a plain local int
        // cannot be reassigned.
        AtomicInteger count = new AtomicInteger();

        int currentBatchSize;
        // Paging ends once a page returns fewer rows than were asked for; for example, with 250
        // measurements and a limit of 100 the pages return 100, 100 and then 50, and the loop
        // stops after the third query.
        do {
            currentBatchSize = batchSizeHelper.getBatchSize();
            // The bucket name is escaped before it goes into the Flux string literal; %n puts the
            // import on its own line.
            String query = String.format("import \"influxdata/influxdb/schema\"%n" +
                            "schema.measurements(bucket: \"%s\") |> limit(n: %d, offset: %d)",
                    escapeFluxString(bucket.getName()), currentBatchSize, offset);

            batchSizeHelper.start();
            List<FluxTable> queryResult = doQuery(query, client);
            // The count is reset per page, and it covers the records of every returned table.
            count.set(0);
            queryResult.forEach(table -> table.getRecords().forEach(m -> count.incrementAndGet()));
            // The helper is stopped before the measurements are processed, so only the query time
            // is measured and the nested per-measurement queries are not counted.
            batchSizeHelper.stop(count.get());
            String lastMeasurement = "<unknown>";
            for (FluxTable table : queryResult) {
                for (FluxRecord record : table.getRecords()) {
                    // Each record is expected to hold a measurement name in _value;
                    // processMeasurement skips records without one.
                    processMeasurement(client, organizationConfig, bucketConfig, record);

                    // Track the last measurement name seen just for logging
                    Object val = record.getValueByKey("_value");
                    if (val != null) {
                        lastMeasurement = val.toString();
                    }
                }
            }

            // The offset moves by the rows actually received, not by the requested limit.
            if (count.get() > 0) {
                offset += count.get();

                log.debug("Processed {} measurements for bucket '{}'. Last measurement: {}", offset, bucket.getName(), lastMeasurement);
            }
            else if (offset == 0) {
                // Reached only when the first page is empty.
                log.warn("No measurements found in bucket '{}'", bucket.getName());
            }
        } while (count.get() >= currentBatchSize);
    }

    /**
     * A field name paired with the Flux data type string read from the _value column of a sample
     * row.
     */
    @Data
    @AllArgsConstructor(onConstructor = @__(@ConstructorProperties({"name", "type"})))
    @Accessors(chain = true)
    private static class FieldDef {
        private String name;
        private String type;
    }

    /**
     * A missing setting becomes a window of the last 30 days.
     */
    private String getIndexingSchemaQueryStart() {
        String start = configuration.getIndexingSchemaQueryStart();
        if (start == null) {
            // By default, query for the schema items for 30 days
            start = "-30d";
        }
        return start;
    }

    /**
     * A missing setting becomes now(), so the default window is the 30 days up to the present.
     */
    private String getIndexingSchemaQueryStop() {
        String stop = configuration.getIndexingSchemaQueryStop();
        if (stop == null) {
            // By default, query for the schema items up to now
            stop = "now()";
        }
        return stop;
    }

    /**
     * Fills the first query variant in flavors with the escaped bucket, measurement and optional
     * tag plus the time window, appends the optional suffix, and runs it. When the server rejects
     * an argument, that variant is removed and the next one is tried.
     */
    private List<FluxTable> trySchemaQuery(List<String> flavors, String bucket, String measurement, String tag, String suffix, InfluxDBClient client) {
        // Both bounds are turned into relative durations before substitution, because the
        // templates place them unquoted as Flux duration expressions.
        String start = getIndexingSchemaQueryStart();
        String stop = getIndexingSchemaQueryStop();

        // Convert absolute start and stop times to relative ones
        start = absoluteTimeToRelative(start);
        stop = absoluteTimeToRelative(stop);

        // The loop always ends in a return or an exception: each retry removes one variant, and an
        // empty list throws IllegalArgumentException.
        for (;;) {
            if (flavors.size() <= 0) {
                throw new IllegalArgumentException("trySchemaQuery ran out of flavors");
            }

            String query = flavors.get(0);
            // Bucket, measurement and tag names go inside quoted Flux strings, so they are
            // escaped; start and stop are inserted raw.
            query = query.replace("{bucket}", escapeFluxString(bucket));
            query = query.replace("{measurement}", escapeFluxString(measurement));
            query = query.replace("{start}", start);
            query = query.replace("{stop}", stop);
            // The {tag} placeholder is filled only for tag-value queries; the key queries pass
            // null and have no such placeholder.
            if (tag != null) {
                query = query.replace("{tag}", escapeFluxString(tag));
            }

            // Used by processTagKeys to add a limit and offset pipe at the end of the query.
            if (suffix != null) {
                query += suffix;
            }

            try {
                return doQuery(query, client);
            } catch (BadRequestException e) {
                // The flavor lists are instance fields, so a variant removed here stays gone for
                // every later measurement on this connection, and later queries start straight
                // from a variant the server accepts.
                if (e.getMessage().contains("found unexpected argument")) {
                    // This flavor isn't supported by the server, so drop it and try the next one
                    flavors.remove(0);
                    continue;
                }

                // Any other exception is unexpected, so rethrow it
                throw e;
            }
        }
    }

    /**
     * Turns a parseable ISO zoned timestamp into a negative Flux duration in seconds relative to
     * now; values that do not parse, such as "-30d" or "now()", are returned unchanged.
     */
    private static String absoluteTimeToRelative(String absoluteTime) {
        try {
            ZonedDateTime zonedDateTime = ZonedDateTime.parse(absoluteTime);
            // For example, a timestamp exactly one hour in the past gives a Duration of 3600
            // seconds and becomes "-3600s".
            Duration duration = Duration.between(zonedDateTime, ZonedDateTime.now());
            absoluteTime = String.format("-%ds", duration.toSeconds());
        }
        catch (Exception e) {
            // Assume value is already a relative time
        }
        // Values that failed to parse reach this point with the original text.
        return absoluteTime;
    }

    /**
     * Ordered from most to least specific: each schema function is tried first with start and
     * stop, then with only start, then with no time range; measurement* functions come before the
     * generic predicate-based ones at each level.
     */
    private final List<String> measurementTagKeysQueryFlavors = new ArrayList<>(Arrays.asList(
            "import \"influxdata/influxdb/schema\"\n" +
                    "schema.measurementTagKeys(bucket: \"{bucket}\", measurement: \"{measurement}\", start: {start}, stop: {stop})",
            "import \"influxdata/influxdb/schema\"\n" +
                    "schema.measurementTagKeys(bucket: \"{bucket}\", measurement: \"{measurement}\", start: {start})",
            "import \"influxdata/influxdb/schema\"\n" +
                    "schema.tagKeys(bucket: \"{bucket}\", predicate: (r) => r._measurement == \"{measurement}\", start: {start}, stop: {stop})",
            "import \"influxdata/influxdb/schema\"\n" +
                    "schema.tagKeys(bucket: \"{bucket}\", predicate: (r) => r._measurement == \"{measurement}\", start: {start})",
            "import \"influxdata/influxdb/schema\"\n" +
                    "schema.measurementTagKeys(bucket: \"{bucket}\", measurement: \"{measurement}\")",
            "import \"influxdata/influxdb/schema\"\n" +
                    "schema.tagKeys(bucket: \"{bucket}\", predicate: (r) => r._measurement == \"{measurement}\")"
    ));

    /**
     * Same order as the tag key variants, but returning field keys; processMeasurement asks for a
     * Flux type for each one.
     */
    private final List<String> measurementFieldKeysQueryFlavors = new ArrayList<>(Arrays.asList(
            "import \"influxdata/influxdb/schema\"\n" +
                    "schema.measurementFieldKeys(bucket: \"{bucket}\", measurement: \"{measurement}\", start: {start}, stop: {stop})",
            "import \"influxdata/influxdb/schema\"\n" +
                    "schema.measurementFieldKeys(bucket: \"{bucket}\", measurement: \"{measurement}\", start: {start})",
            "import \"influxdata/influxdb/schema\"\n" +
                    "schema.fieldKeys(bucket: \"{bucket}\", predicate: (r) => r._measurement == \"{measurement}\", start: {start}, stop: {stop})",
            "import \"influxdata/influxdb/schema\"\n" +
                    "schema.fieldKeys(bucket: \"{bucket}\", predicate: (r) => r._measurement == \"{measurement}\", start: {start})",
            "import \"influxdata/influxdb/schema\"\n" +
                    "schema.measurementFieldKeys(bucket: \"{bucket}\", measurement: \"{measurement}\")",
            "import \"influxdata/influxdb/schema\"\n" +
                    "schema.fieldKeys(bucket: \"{bucket}\", predicate: (r) => r._measurement == \"{measurement}\")"
    ));

    /**
     * Same order as the other lists, with a tag argument; the suffix from processTagKeys is
     * appended to whichever variant ends up being used.
     */
    private final List<String> measurementTagValuesQueryFlavors = new ArrayList<>(Arrays.asList(
            "import \"influxdata/influxdb/schema\"\n" +
                    "schema.measurementTagValues(bucket: \"{bucket}\", measurement: \"{measurement}\", tag: \"{tag}\", start: {start}, stop: {stop})",
            "import \"influxdata/influxdb/schema\"\n" +
                    "schema.measurementTagValues(bucket: \"{bucket}\", measurement: \"{measurement}\", tag: \"{tag}\", start: {start})",
            "import \"influxdata/influxdb/schema\"\n" +
                    "schema.tagValues(bucket: \"{bucket}\", predicate: (r) => r._measurement == \"{measurement}\", tag: \"{tag}\", start: {start}, stop: {stop})",
            "import \"influxdata/influxdb/schema\"\n" +
                    "schema.tagValues(bucket: \"{bucket}\", predicate: (r) => r._measurement == \"{measurement}\", tag: \"{tag}\", start: {start})",
            "import \"influxdata/influxdb/schema\"\n" +
                    "schema.measurementTagValues(bucket: \"{bucket}\", measurement: \"{measurement}\",  tag: \"{tag}\")",
            "import \"influxdata/influxdb/schema\"\n" +
                    "schema.tagValues(bucket: \"{bucket}\", predicate: (r) => r._measurement == \"{measurement}\", tag: \"{tag}\")"
    ));

    /**
     * Counts series published during the current index run; it drives the progress log every 250
     * series.
     */
    private int seriesCount;

    /**
     * Reads the measurement name from the record, finds its tag keys, matches or creates its
     * config by name, reads its field keys and their types, and then expands the series, through
     * the tag-value recursion when there are tags or straight to processSeries when there are
     * none.
     */
    private void processMeasurement(InfluxDBClient client, InfluxDb2OrganizationConfigV1 organizationConfig, InfluxDb2BucketConfigV1 bucketConfig, FluxRecord measurementRecord) {
        Object measurementRecordValue = measurementRecord.getValueByKey("_value");
        if (measurementRecordValue == null)
            return;

        final String measurementName = measurementRecordValue.toString();

        // Get tag keys ----------------------------------
        List<String> ignoredTagKeys = Arrays.asList("_start", "_stop", "_field", "_measurement");

        // Flux adds bookkeeping columns such as _start, _stop, _field and _measurement to tag key
        // results, so those are dropped to keep only real tags.
        List<FluxTable> queryResults = trySchemaQuery(measurementTagKeysQueryFlavors, bucketConfig.getBucket(), measurementName, null, null, client);
        // Records whose _value is null are already removed by the filter, so the empty-string
        // fallback in the map is never used.
        List<String> tagKeys = queryResults.stream()
                .flatMap(table -> table.getRecords().stream()
                        .filter(tk -> {
                            Object val = tk.getValueByKey("_value");
                            return val != null && !ignoredTagKeys.contains(val.toString());
                        })
                        .map(tk -> {
                            Object val = tk.getValueByKey("_value");
                            return val != null ? val.toString() : "";
                        }))
                .collect(Collectors.toList());

        // A measurement without tags is still indexed; it produces exactly one series, built from
        // the org, bucket and measurement.
        if (tagKeys.size() == 0) {
            log.warn("No tag keys found for measurement '{}' in bucket '{}'", measurementName, bucketConfig.getBucket());
        }

        // The default tree for a new measurement config is the fixed org, bucket and measurement
        // levels followed by the tag keys in the order the server returned them.
        List<String> nodes = Streams.concat(
                Stream.of(InfluxDb2Connection.ORGANIZATION_KEY),
                Stream.of(InfluxDb2Connection.BUCKET_KEY),
                Stream.of("_measurement"),
                tagKeys.stream()).collect(Collectors.toList());

        // Measurements have no server ID, so they are matched by name; a renamed measurement gets
        // a new config entry.
        final InfluxDbMeasurementConfigV1 measurementConfig = bucketConfig.getMeasurements().stream()
                .filter(m -> m.getMeasurement().equals(measurementName))
                .findFirst()
                .orElseGet(() -> createMeasurementConfig(bucketConfig, nodes, measurementName));

        // Enabled?
        if (!measurementConfig.isEnabled()) {
            log.debug("Measurement '{}' in bucket '{}' disabled", measurementName, bucketConfig.getBucket());
            return;
        }

        // Get field keys ----------------------------------
        queryResults = trySchemaQuery(measurementFieldKeysQueryFlavors, bucketConfig.getBucket(), measurementName, null, null, client);
        // Each field key costs one extra query to find its data type, and a key record without
        // _value aborts the whole measurement with a RuntimeException.
        final List<FieldDef> fieldDefs = queryResults.stream().flatMap(table -> table.getRecords().stream()
                        .map(fk -> {
                            Object val = fk.getValueByKey("_value");
                            if (val == null) {
                                throw new RuntimeException(String.format("_value not available on field key:%n%s", fk));
                            }

                            return new FieldDef(val.toString(), discoverFieldKeyDataType(bucketConfig, measurementName, client, val.toString()));
                        }))
                .collect(Collectors.toList());

        // Used as a stack: these three base entries are followed by one entry per tag level that
        // processTagKeys pushes and pops.
        List<InfluxDbConnection.SeriesMetadata> seriesMetadata = new ArrayList<>();

        // Include the org ID and bucket ID to avoid namespace collisions with other orgs or buckets.
        seriesMetadata.add(new InfluxDbConnection.SeriesMetadata(ORGANIZATION_KEY, organizationConfig.getOrganizationId()));
        seriesMetadata.add(new InfluxDbConnection.SeriesMetadata(BUCKET_KEY, bucketConfig.getBucketId()));
        seriesMetadata.add(new InfluxDbConnection.SeriesMetadata("_measurement", measurementName));
        // With tags, the recursion starts at tag index 0; otherwise the single untagged series is
        // published directly.
        if (tagKeys.size() > 0) {
            processTagKeys(organizationConfig, bucketConfig, measurementConfig, client, tagKeys, 0, fieldDefs, seriesMetadata);
        }
        else {
            processSeries(organizationConfig, bucketConfig, measurementConfig, fieldDefs, seriesMetadata);
        }
    }

    /**
     * Reads one row of the field within the indexing window and returns the Flux data type of its
     * _value column; no rows at all gives "double", and a first table without a _value column
     * throws NoSuchElementException from orElseThrow.
     */
    @SuppressFBWarnings("VA_FORMAT_STRING_USES_NEWLINE")
    private String discoverFieldKeyDataType(InfluxDb2BucketConfigV1 bucketConfig, String measurementName,
                                            InfluxDBClient client, String fieldName) {
        String query = String.format(
                "from(bucket: \"%s\")\n" +
                        "    |> range(start: %s, stop: %s)\n" +
                        "    |> filter(fn: (r) => r._measurement == \"%s\")\n" +
                        "    |> filter(fn: (r) => r._field  == \"%s\")\n" +
                        "    |> limit(n: 1)",
                escapeFluxString(bucketConfig.getBucket()), getIndexingSchemaQueryStart(), getIndexingSchemaQueryStop(),
                escapeFluxString(measurementName), escapeFluxString(fieldName));

        // limit(n: 1) keeps this to a single row per table, because only the column metadata is
        // needed.
        final List<FluxTable> tables = doQuery(query, client);
        // An empty result falls back to "double" instead of failing the measurement.
        if (tables.size() == 0) {
            // Shouldn't ever really happen since the initial query wouldn't return anything if the measurement
            // wasn't in the bucket, but just in case, replace it with a default value.
            return "double";
        }

        // Only the first table's columns are checked; an empty column list throws with the query
        // text included to help diagnosis.
        List<FluxColumn> columns = tables.get(0).getColumns();
        if (columns.size() == 0) {
            throw new RuntimeException(String.format("Field '%s' for Measurement '%s' in Bucket '%s' return zero records when attempting to discover field type with query:%n%s",
                    fieldName, measurementName, bucketConfig.getBucket(), query));
        }

        // The "_value" column label holds the type name, for example "double", "long" or "string".
        FluxColumn dataTypeColumn = columns.stream()
                .filter(c -> c.getLabel().equals("_value"))
                .findFirst()
                .orElseThrow();

        return dataTypeColumn.getDataType();
    }

    /**
     * Pages through the values of tag tagKeyOffset and, for each value, pushes the pair onto
     * seriesMetadata and either recurses into the next tag or, at the last tag, publishes the
     * series. For example, tags [host, region] with host values a and b and region value x give
     * the series host=a,region=x and host=b,region=x.
     */
    private void processTagKeys(InfluxDb2OrganizationConfigV1 organizationConfig, InfluxDb2BucketConfigV1 bucketConfig, InfluxDbMeasurementConfigV1 measurementConfig, InfluxDBClient client, List<String> tagKeys, int tagKeyOffset, List<FieldDef> fieldDefs, List<InfluxDbConnection.SeriesMetadata> seriesMetadata) {
        String tagName = tagKeys.get(tagKeyOffset);
        int offset = 0;
        BatchSizeHelper batchSizeHelper = new BatchSizeHelper(100, java.time.Duration.ofSeconds(10));
        int currentBatchSize;
        List<String> tagValues;
        do {
            currentBatchSize = batchSizeHelper.getBatchSize();
            batchSizeHelper.start();
            // Values are queried per tag for the whole measurement, not filtered by the tag values
            // already chosen, so the series published are the cross product of each tag's values.
            List<FluxTable> queryResults = trySchemaQuery(measurementTagValuesQueryFlavors, bucketConfig.getBucket(), measurementConfig.getMeasurement(), tagName,
                    String.format(" |> limit(n: %d, offset: %d)", currentBatchSize, offset), client);
            // Null values are dropped, so a page can count fewer values than rows returned.
            tagValues = queryResults.stream()
                    .flatMap(table -> table.getRecords().stream()
                            .map(fk -> {
                                Object val = fk.getValueByKey("_value");
                                return Optional.ofNullable(Objects.toString(val, null));
                            }))
                    .filter(Optional::isPresent)
                    .map(Optional::get)
                    .collect(Collectors.toList());

            // The helper times only the query; the nested recursion below runs after stop.
            batchSizeHelper.stop(tagValues.size());

            // Push, then process, then pop keeps seriesMetadata exactly one entry per level deep,
            // so sibling values do not see each other's tags.
            tagValues.forEach(tagValue -> {
                seriesMetadata.add(new InfluxDbConnection.SeriesMetadata(tagName, tagValue));
                if (tagKeyOffset == tagKeys.size() - 1) {
                    processSeries(organizationConfig, bucketConfig, measurementConfig, fieldDefs, seriesMetadata);
                }
                else {
                    processTagKeys(organizationConfig, bucketConfig, measurementConfig, client, tagKeys, tagKeyOffset + 1, fieldDefs, seriesMetadata);
                }
                // Removes the entry pushed above; without it, the next tag value would be appended
                // after a stale one.
                seriesMetadata.remove(seriesMetadata.size() - 1);
            });

            // The loop continues while a page is full, in the same way as the measurement paging
            // in processBucket.
            if (tagValues.size() > 0) {
                offset += tagValues.size();
            }
        } while (tagValues.size() >= currentBatchSize);
    }

    /**
     * Builds or reuses the asset path for the current metadata and publishes one signal per field
     * under it; any failure is rethrown with the metadata in the message, which stops the index
     * run.
     */
    private void processSeries(InfluxDb2OrganizationConfigV1 organizationConfig, InfluxDb2BucketConfigV1 bucketConfig, InfluxDbMeasurementConfigV1 measurementConfig, List<FieldDef> fieldDefs, List<InfluxDbConnection.SeriesMetadata> seriesMetadata) {
        String leafDataID;

        // Org and bucket IDs in the metadata are replaced by their human readable names in the asset tree
        Map<String, String> metadataReplacements = Map.of(
                organizationConfig.getOrganizationId(), organizationConfig.getOrganization(),
                bucketConfig.getBucketId(), bucketConfig.getBucket()
        );

        // Construct Asset Tree
        try {
            // The IDs stored in metadata are shown as names in the tree through the replacement
            // map; Map.of throws if the org ID and bucket ID are equal or if either value is null.
            leafDataID = InfluxDbConnection.processAssetTree(measurementConfig, seriesMetadata, metadataReplacements, connectionService);
        }
        catch (Exception e) {
            throw new RuntimeException(String.format("Exception encountered processing InfluxDB asset tree with metadata:%n%s", seriesMetadata), e);
        }

        // Process each field for this measurement
        for (FieldDef fieldDef : fieldDefs) {
            // The last argument lists the keys handled as fixed parts of the signal rather than as
            // tags: the org, bucket, measurement and field keys that getSamples later reads back
            // from the data ID.
            try {
                InfluxDbConnection.processSignal(measurementConfig, seriesMetadata, leafDataID, fieldDef.getName(),
                        fieldDef.getType(), Arrays.asList(ORGANIZATION_KEY, BUCKET_KEY, "_measurement", "_field"),
                        connectionService);
                // Counts one series per field, so a measurement with 2 fields and 125 tag
                // combinations logs once after 250 series.
                ++seriesCount;
                if (seriesCount % 250 == 0) {
                    log.debug("Processed {} series for measurement '{}' for bucket '{}'. Last series: {} >> {}",
                            seriesCount, measurementConfig.getMeasurement(), bucketConfig.getBucket(),
                            leafDataID, fieldDef.getName());
                }
            }
            catch (Exception e) {
                throw new RuntimeException(String.format("Exception encountered processing InfluxDB field key '%s' with metadata:%n%s", fieldDef.getName(), seriesMetadata), e);
            }
        }
    }

    /**
     * Registers a new enabled org config in the live configuration list and flags it for saving at
     * the end of index.
     */
    private InfluxDb2OrganizationConfigV1 createOrganizationConfig(Organization organization) {
        InfluxDb2OrganizationConfigV1 organizationConfig = new InfluxDb2OrganizationConfigV1();
        organizationConfig.setOrganization(organization.getName());
        organizationConfig.setOrganizationId(organization.getId());
        organizationConfig.setEnabled(true);
        configuration.getOrganizations().add(organizationConfig);
        this.configChangedDuringIndexing = true;
        return organizationConfig;
    }

    /**
     * A new enabled bucket config is added under its org and flagged for saving.
     */
    private InfluxDb2BucketConfigV1 createBucketConfig(InfluxDb2OrganizationConfigV1 organizationConfig, Bucket bucket) {
        InfluxDb2BucketConfigV1 bucketConfig = new InfluxDb2BucketConfigV1();
        bucketConfig.setBucket(bucket.getName());
        bucketConfig.setBucketId(bucket.getId());
        bucketConfig.setEnabled(true);
        organizationConfig.getBuckets().add(bucketConfig);
        this.configChangedDuringIndexing = true;
        return bucketConfig;
    }

    /**
     * A new measurement starts enabled with the tree encoded from the given nodes, and the change
     * is flagged for saving.
     */
    private InfluxDbMeasurementConfigV1 createMeasurementConfig(InfluxDb2BucketConfigV1 bucketConfig, Iterable<String> nodes, String measurementName) {
        InfluxDbMeasurementConfigV1 measurementConfig = new InfluxDbMeasurementConfigV1();
        measurementConfig.setMeasurement(measurementName);
        measurementConfig.setEnabled(true);
        measurementConfig.setTree(InfluxDbConnection.encodeTree(nodes));
        bucketConfig.getMeasurements().add(measurementConfig);
        this.configChangedDuringIndexing = true;
        return measurementConfig;
    }

    // --------------------------------------------------------------------------

    @Override
    @SuppressFBWarnings("VA_FORMAT_STRING_USES_NEWLINE")
    public Stream<Sample> getSamples(GetSamplesParameters parameters) {
        // Extract the dataID
        final String dataId = parameters.getDataId();
        // Decodes the data ID into org, bucket, measurement, field and tag filters, queries the
        // display range plus an optional last sample before it and first sample after it, and
        // returns at most sampleLimit samples as a stream.
        int sampleLimit = parameters.getSampleLimit();

        // Parse the comma-separated key-values from the dataID
        List<InfluxDbConnection.SeriesMetadata> seriesMetadata = InfluxDbConnection.decodeCommaSeparatedKeyValuePairs(dataId);

        // Construct InfluxDB query to get the requested signal's data
        String organizationId = null;
        String bucketId = null;
        String measurement = null;
        String field = null;
        StringBuilder tagKeysAndValues = new StringBuilder();
        // The four known keys fill their variables; every other key becomes a tag filter.
        for (InfluxDbConnection.SeriesMetadata metadata : seriesMetadata) {
            switch (metadata.getKey()) {
                case ORGANIZATION_KEY -> {
                    organizationId = metadata.getValue();
                }
                case BUCKET_KEY -> {
                    bucketId = metadata.getValue();
                }
                case "_measurement" -> {
                    measurement = metadata.getValue();
                }
                case "_field" -> {
                    field = metadata.getValue();
                }
                // Each tag adds a clause such as ' and r["host"] == "a"' with both sides escaped,
                // and the clauses are appended in data ID order.
                default -> {
                    tagKeysAndValues.append(String.format(" and r[\"%s\"] == \"%s\"", escapeFluxString(metadata.getKey()),
                            escapeFluxString(metadata.getValue())));
                }
            }
        }

        // All four of org, bucket, measurement and field are required; a data ID missing any of
        // them is rejected before a client is created.
        if (organizationId == null || bucketId == null || measurement == null || field == null) {
            throw new IllegalArgumentException("InfluxDB DataID is malformed: " + dataId);
        }
        else {
            // The client is cached per org and bucket, while the queries address the bucket by ID
            // through from(bucketID:).
            final InfluxDBClient client = getClient(organizationId, bucketId);
            final String bucketIdLiteral = escapeFluxString(bucketId);
            final String measurementLiteral = escapeFluxString(measurement);
            final String fieldLiteral = escapeFluxString(field);
            String leftQuery = null;
            String rightQuery = null;

            final TimeInstant startTime = parameters.getStartTime();
            final TimeInstant expandedStartTime = parameters.getExpandedStartTime();
            TimeInstant endTime = parameters.getEndTime();
            TimeInstant expandedEndTime = parameters.getExpandedEndTime();

            // Flux range stop is exclusive, so a zero-width range would match nothing; adding 1 ns
            // to both end times lets a sample exactly at the start be returned.
            if ((endTime.getTimestamp() - startTime.getTimestamp()) == 0) {
                // If the display range start and end times are the same then add 1 nanosecond to the end time
                endTime = new TimeInstant(endTime.getTimestamp() + 1);
                expandedEndTime = new TimeInstant(expandedEndTime.getTimestamp() + 1);
            }

            // When the expanded start is earlier, the left query gets only the newest point in the
            // gap by sorting descending and taking one row.
            if (startTime.getTimestamp() - expandedStartTime.getTimestamp() > 0) {
                leftQuery = String.format("from(bucketID: \"%s\")\n" +
                        "|> range(start: %s, stop: %s)\n" +
                        "|> filter(fn: (r) => r._measurement == \"%s\"%s and r._field ==\"%s\")\n" +
                        "|> sort(columns: [\"_time\"], desc: true)\n" +
                        "|> limit(n: 1)", bucketIdLiteral, expandedStartTime, startTime, measurementLiteral, tagKeysAndValues, fieldLiteral);
            }
            // The main query is limited to sampleLimit rows per table; the final stream is limited
            // again because the left and right rows are added on top.
            final String mainQuery = String.format("from(bucketID: \"%s\")\n" +
                    "|> range(start: %s, stop: %s)\n" +
                    "|> filter(fn: (r) => r._measurement == \"%s\"%s and r._field ==\"%s\")\n" +
                    "|> limit(n: %d)", bucketIdLiteral, startTime, endTime, measurementLiteral, tagKeysAndValues, fieldLiteral, sampleLimit);
            // The right query takes the first point after the end, up to the expanded end.
            if (expandedEndTime.getTimestamp() - endTime.getTimestamp() > 0) {
                rightQuery = String.format("from(bucketID: \"%s\")\n" +
                        "|> range(start: %s, stop: %s)\n" +
                        "|> filter(fn: (r) => r._measurement == \"%s\"%s and r._field ==\"%s\")\n" +
                        "|> limit(n: 1)", bucketIdLiteral, endTime, expandedEndTime, measurementLiteral, tagKeysAndValues, fieldLiteral);
            }

            String fullQuery = "";
            // Without a left or right query, the main query is sent alone, with no variable
            // assignment or union.
            if (leftQuery == null && rightQuery == null) {
                fullQuery = mainQuery;
            }
            else {
                // With both parts present the result reads "left = …", "main = …", "right = …" on
                // separate lines and ends with union(tables: [left,main,right]); the comma
                // placement fits either side being absent.
                String union = "union(tables: [";
                if (leftQuery != null) {
                    fullQuery += String.format("left = %s\n", leftQuery);
                    union += "left,";
                }
                fullQuery += String.format("main = %s\n", mainQuery);
                union += "main";
                if (rightQuery != null) {
                    fullQuery += String.format("right = %s\n", rightQuery);
                    union += ",right";
                }
                union += "])";
                fullQuery += union;
            }

            final Stopwatch stopwatch = new Stopwatch();
            stopwatch.start();
            // The query runs fully and returns its tables in memory before the stream is built, so
            // the stopwatch times the whole server round trip.
            final List<FluxTable> queryResults = doQuery(fullQuery, client);
            stopwatch.stop();
            log.debug("Query perf: {} ms ({} samples)",
                    stopwatch.elapsed(java.util.concurrent.TimeUnit.MILLISECONDS), queryResults.size());
            // The limit applies across all tables combined, in the order the tables come back.
            return streamResults(queryResults).limit(sampleLimit);
        }
    }

    /**
     * Flattens every table's records into samples keyed by nanoseconds since the epoch; the stream
     * is lazy, so the checks below run as the caller consumes it.
     */
    private static Stream<Sample> streamResults(List<FluxTable> results) {
        return results.stream()
                .flatMap(table -> table.getRecords().stream()
                        .map(record -> {
                            Sample sample = new Sample();

                            // Grab the timestamp of this sample
                            Instant instant = (Instant)record.getValueByKey("_time");

                            // A record without _time ends the stream with
                            // IllegalArgumentException, while a null _value is kept as a null
                            // sample value.
                            if (instant == null) {
                                throw new IllegalArgumentException("_time field is not present in time series record");
                            }

                            // Grab the value
                            Object value = record.getValueByKey("_value");

                            // For example, epoch second 5 with nano 7 gives key 5 * 1000000000 + 7
                            // = 5000000007.
                            sample.setKey(new TimeInstant(instant.getEpochSecond() * 1000000000L + instant.getNano()));
                            sample.setValue(value);

                            return sample;
                        }));
    }

    // --------------------------------------------------------------------------

    /**
     * Executes the supplied utility method, retrying the operation if a particular exception is thrown.
     * @param func The utility to execute
     * @param retryTimeout The maximum time to retry for
     * @param exceptionMessage If an exception is thrown which contains this message, the operation is retried
     * @return The result of the executed operation
     * @param <T> The type of the operation to retry
     */
    public static <T> T retryIfNecessary(Supplier<T> func, java.time.Duration retryTimeout, String exceptionMessage) {
        // The stopwatch measures time since the first attempt, so the timeout covers the attempts
        // and the sleeps between them.
        final com.telderix.link.sdk.utilities.Stopwatch stopwatch = new com.telderix.link.sdk.utilities.Stopwatch();
        stopwatch.start();

        // The wait doubles before each sleep, so the waits are 2 s, 4 s, 8 s and so on; attempts
        // go on until the elapsed time passes retryTimeout, and the failure after that is
        // rethrown.
        java.time.Duration sleepDuration = java.time.Duration.ofSeconds(1);
        while (true) {
            try {
                return func.get();
            }
            catch (InfluxException e) {
                // Only InfluxException is retried, and only when its message contains
                // exceptionMessage; any other exception ends the call at once.
                if (!e.getMessage().contains(exceptionMessage) ||
                        stopwatch.elapsed(TimeUnit.MILLISECONDS) > retryTimeout.toMillis()) {
                    // Either the exception is not the one we are looking for or we have exceeded our maximum retry time
                    throw e;
                }

                try {
                    // Exponential back-off
                    sleepDuration = java.time.Duration.ofMillis(sleepDuration.toMillis() * 2);
                    log.error(String.format("'%s' exception, waiting %.2f seconds to try again", e.getMessage(), sleepDuration.toMillis() / 1000.0));
                    Thread.sleep(sleepDuration.toMillis());
                } catch (InterruptedException interruptedException) {
                    // Interruption during the wait ends the retries with a RuntimeException, and
                    // the interrupt status is not restored.
                    throw new RuntimeException("Thread interrupted");
                }
            }
        }
    }

    /**
     * Executes the supplied utility method, retrying the operation if a particular exception is thrown.
     * @param func The utility to execute
     * @param retryTimeout The maximum time to retry for
     * @param exceptionMessage If an exception is thrown which contains this message, the operation is retried
     */
    public static void retryIfNecessary(Runnable func, java.time.Duration retryTimeout, String exceptionMessage) {
        // Wraps the Runnable so that both overloads share the same retry and back-off logic; the
        // returned object is thrown away.
        retryIfNecessary(() -> {
            func.run();
            return new Object();
        }, retryTimeout, exceptionMessage);
    }

    // --------------------------------------------------------------------------

    private static String escapeFluxString(String value) {
        // Escapes a value for use inside a double-quoted Flux string literal; null passes through
        // as null.
        if (value == null) {
            return null;
        }
        // Backslashes are replaced first so the backslashes added for quotes and "${" are not
        // doubled; for example a"b becomes a\"b, and "${" is escaped so Flux does not read it as
        // string interpolation.
        return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("${", "\\${");
    }

    /**
     * Runs a Flux query on the given client and returns its tables, with an empty result as a new
     * ArrayList; every exception is rethrown.
     */
    private List<FluxTable> doQuery(String query, InfluxDBClient client) {
        try {
            final QueryApi queryApi = client.getQueryApi();
            List<FluxTable> tables = queryApi.query(query);
            // Empty results come back as a new mutable list, so callers can iterate them without
            // special cases.
            if (tables.size() == 0)
                return new ArrayList<>();
            return tables;
        } catch (Exception e) {
            // The "unexpected argument" rejection is rethrown without logging, because
            // trySchemaQuery expects it and moves on to the next flavor; every other failure is
            // logged together with its query.
            if (e instanceof BadRequestException && e.getMessage().contains("found unexpected argument")) {
                throw e;
            } else {
                // Log the query which caused the exception to aid debugging
                log.error("Exception executing query:%n{}", query, e);
                throw e;
            }
        }
    }

    // --------------------------------------------------------------------------

    public void saveConfig() {
        // Persistence is handled by the connector; index calls this only when the config changed
        // during the walk.
        connector.saveConfig();
    }
}
