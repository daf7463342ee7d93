/*
 * Bridges an InfluxDB server to the connector SDK: it opens and monitors the client connection,
 * indexes databases, measurements and series into an asset tree of signals, and answers sample
 * requests with InfluxQL queries. initialize must run before connect, since the connection service
 * it stores is used by connect, ping, disconnect and indexing. Indexing flows from index through
 * processDatabase, processMeasurement and processSeries into processAssetTree and processSignal.
 * Each signal's data ID is a comma-separated key-value string that getSamples later decodes to
 * rebuild its query. Database and measurement settings are looked up in the shared configuration
 * and added to it when missing.
 */
package com.telderix.link.connectors.influxdb;

import com.google.common.collect.Streams;
import com.telderix.link.connectors.influxdb.config.InfluxDbConnectionConfigV1;
import com.telderix.link.connectors.influxdb.config.InfluxDbDatabaseConfigV1;
import com.telderix.link.connectors.influxdb.config.InfluxDbMeasurementConfigV1;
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
import com.telderix.model.AssetTreeSingleInputV1;
import com.telderix.model.PutAssetInputV1;
import com.telderix.model.SignalWithIdInputV1;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.influxdb.InfluxDB;
import org.influxdb.InfluxDBFactory;
import org.influxdb.dto.Pong;
import org.influxdb.dto.Query;
import org.influxdb.dto.QueryResult;

@Slf4j
public class InfluxDbConnection implements SignalPullDatasourceConnection {
    /**
     * Null until connect builds a client, and set back to null by disconnect.
     */
    private InfluxDB influxDB;
    private final InfluxDbConnector connector;
    private final InfluxDbConnectionConfigV1 configuration;
    /**
     * Null means CONNECTED has not yet been reported since the last connect or disconnect; ping
     * uses this so the state change and version log happen once per connection.
     */
    private Pong lastPong;

    private InfluxDbSimulator simulator = null;
    private Thread simulatorThread = null;
    private DatasourceConnectionServiceV2 connectionService;

    /**
     * Reserved metadata keys that start each data ID; anything else in a data ID is treated as a
     * tag.
     */
    public static final String DATABASE_KEY = "_database";
    public static final String MEASUREMENT_KEY = "_measurement";
    public static final String FIELD_KEY = "_field";
    /**
     * Parent data ID of the top level of every asset tree built by processAssetTree.
     */
    public static final String ROOT_ASSET_DATA_ID = "RootAsset";

    InfluxDbConnection(InfluxDbConnector connector, InfluxDbConnectionConfigV1 configuration) {
        this.connector = connector;
        this.configuration = configuration;
    }

    @Override
    public String getDatasourceName() {
        return configuration.getName();
    }

    @Override
    public String getDatasourceId() {
        return configuration.getId();
    }

    @Override
    public String getDatasourceClass() {
        return "InfluxDB";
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

    @Override
    public void initialize(DatasourceConnectionServiceV2 connectionService) {
        this.connectionService = connectionService;
        if (configuration.isEnabled()) {
            if (configuration.isSimulation()) {
                // The simulator runs twice: first synchronously over the day before baseTime, then
                // on its own thread from baseTime with no end time.
                ZonedDateTime baseTime = ZonedDateTime.now(ZoneId.of("UTC"));
                simulator = new InfluxDbSimulator(constructConnectionUrl(configuration.getHostName(),
                        configuration.getPort(),
                        configuration.isSsl()));
                simulator.setUsername(configuration.getUsername());
                simulator.setPassword(configuration.resolvePassword());
                simulator.setToken(configuration.resolveToken());
                simulator.setStartTime(baseTime.minus(Duration.ofDays(1)));
                simulator.setEndTime(baseTime);
                simulator.initialize();
                // Blocks until the first run returns, before the second run's times are set.
                simulator.run();

                simulator.setStartTime(baseTime);
                simulator.setEndTime(null);

                // The lambda reads the simulator field when the thread runs, so destroy must stop
                // the thread before it clears that field.
                simulatorThread = new Thread(() -> simulator.run());
                simulatorThread.setName("InfluxDB Simulator");
                simulatorThread.start();
            }

            connectionService.enable();
        }
    }

    @Override
    public void destroy() {
        // Interrupts and waits up to 100 ms at a time until the thread ends, so destroy can return
        // only after the simulator thread has stopped or this thread was interrupted.
        if (simulatorThread != null) {
            while (simulatorThread.isAlive()) {
                simulatorThread.interrupt();
                try {
                    // Wait 100 ms and then try again
                    simulatorThread.join(100);
                } catch (InterruptedException exception) {
                    // If interrupted, fall out of the loop, we're shutting down anyway
                    break;
                }
            }
            simulatorThread = null;
        }

        if (simulator != null) {
            simulator.destroy();
            simulator = null;
        }
    }

    public static String constructConnectionUrl(String hostname, long port, boolean useSSL) {
        return String.format("%s://%s:%d", useSSL ? "https" : "http", hostname, port);
    }

    @Override
    public void connect() {
        String url = constructConnectionUrl(configuration.getHostName(), configuration.getPort(), configuration.isSsl());

        // Every failure below leads to disconnect, which moves the state to DISCONNECTED and keeps
        // the exception text as the status message.
        connectionService.setConnectionState(Connection.ConnectionState.CONNECTING);
        try {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.connectTimeout(configuration.getConnectTimeoutInSeconds(), TimeUnit.SECONDS);
            clientBuilder.readTimeout(configuration.getReadTimeoutInSeconds(), TimeUnit.SECONDS);
            // A configured token takes priority over username and password; the interceptor
            // resolves the token again for each request and adds it as a Bearer Authorization
            // header.
            if (configuration.getToken() != null) {
                log.debug("Connecting to '{}' with token", url);
                clientBuilder.addInterceptor(chain -> {
                    String resolvedToken = configuration.resolveToken();
                    Request newRequest = chain.request().newBuilder()
                            .addHeader("Authorization", "Bearer " + resolvedToken)
                            .build();
                    return chain.proceed(newRequest);
                });
                influxDB = InfluxDBFactory.connect(url, clientBuilder);
            } else {
                log.debug("Connecting to '{}' with username '{}' and password", url, configuration.getUsername());
                influxDB = InfluxDBFactory.connect(url, configuration.getUsername(), configuration.resolvePassword(), clientBuilder);
            }
        } catch (Throwable e) {
            log.error("Could not instantiate InfluxDB client for '{}'", url, e);
            connectionService.setConnectionStatusMessage(ExceptionHelper.toExceptionMessage(e));
            disconnect();
            return;
        }

        //check authentication by making a 'SHOW DATABASES' query
        try {
            log.debug("Confirming authentication with SHOW DATABASES query...");
            // Building the client does not contact the server, so this query is the first real
            // request and surfaces bad credentials here.
            doQuery("SHOW DATABASES", null);
            log.debug("Authentication confirmed");
        } catch (Throwable e) {
            log.error("Could not connect to InfluxDB instance '{}'", url, e);
            connectionService.setConnectionStatusMessage(ExceptionHelper.toExceptionMessage(e));
            disconnect();
            return;
        }

        // connect reaches CONNECTED only through a successful ping here.
        ping();
    }

    /**
     * Returns false after a failed ping, which also disconnects; a success stores the pong so that
     * later pings do not report CONNECTED again.
     */
    private boolean ping() {
        try {
            Pong pong = influxDB.ping();
            if (lastPong == null) {
                connectionService.setConnectionState(Connection.ConnectionState.CONNECTED);
                log.info("InfluxDB version: {}  Response time: {}", pong.getVersion(), pong.getResponseTime());
            }
            lastPong = pong;
        } catch (Exception e) {
            log.error("InfluxDB connect exception:", e);
            connectionService.setConnectionStatusMessage(ExceptionHelper.toExceptionMessage(e));
            disconnect();
            return false;
        }

        return true;
    }

    @Override
    public boolean monitor() {
        // Each monitor call is one ping, so a single failure drops the connection.
        return ping();
    }

    @Override
    public void disconnect() {
        if (influxDB != null) {
            influxDB.close();
            influxDB = null;
        }
        // Clearing lastPong makes the next successful connect report CONNECTED and log the server
        // version again.
        lastPong = null;
        connectionService.setConnectionState(Connection.ConnectionState.DISCONNECTED);
    }

    public static String stripEscapes(String str) {
        // Removes one backslash before any character, so "a\,b" becomes "a,b" and "a\\b" becomes
        // "a\b".
        return str.replaceAll("\\\\(.)", "$1");
    }

    public static String addEscapes(String str) {
        // Puts a backslash before each character outside the class and before backslashes, so "cpu
        // load=1" becomes "cpu\ load\=1"; decodeCommaSeparatedKeyValuePairs relies on this to keep
        // commas and equals signs inside keys and values.
        return str.replaceAll("([^A-z0-9_]|[\\\\])", "\\\\$1");
    }

    // Escapes backslashes and the given quote character for use inside a quoted InfluxQL string or identifier
    private static String escapeQueryString(String str, char quote) {
        // Backslashes are doubled first so that the backslash added before each quote is not
        // doubled too; with quote '"', my"m becomes my\"m.
        return str.replace("\\", "\\\\").replace(String.valueOf(quote), "\\" + quote);
    }

    @Override
    public void index(SyncMode syncMode) {
        PutAssetInputV1 rootAsset = new PutAssetInputV1();
        rootAsset.setName(configuration.getName());
        rootAsset.setDataId(ROOT_ASSET_DATA_ID);
        // The root asset is written before any database so that the top-level relationships made
        // by processAssetTree have a parent.
        connectionService.putRootAsset(rootAsset);


        // SHOW DATABASES runs without a database; the first column of each row is the database
        // name, and "_internal" is skipped.
        List<List<Object>> databaseList = doQuery("SHOW DATABASES", null);
        databaseList.stream().map(d -> d.get(0))
                .filter(d -> !d.equals("_internal"))
                .forEach(d ->
                        processDatabase((String)d));
    }

    private void processDatabase(String database) {
        // Uses the first configured entry with this name, or adds a new enabled entry to the
        // configuration; creating a database entry does not itself call saveConfig.
        InfluxDbDatabaseConfigV1 databaseConfig = configuration.getDatabases()
                .stream()
                .filter(t -> t.getDatabase().equals(database))
                .findFirst()
                .orElseGet(() -> createDatabaseConfig(database));

        if (!databaseConfig.isEnabled()) {
            log.debug("Database '{}' disabled", database);
            return;
        }

        int measurementCount;
        int offset = 0;
        BatchSizeHelper batchSizeHelper = new BatchSizeHelper(100, Duration.ofSeconds(10));
        List<List<Object>> measurementList;
        do {
            // The requested size is kept before the query because stop may change the helper's
            // batch size; a batch smaller than the request ends the paging loop.
            measurementCount = batchSizeHelper.getBatchSize();
            String query = String.format("SHOW MEASUREMENTS LIMIT %d OFFSET %d", batchSizeHelper.getBatchSize(), offset);
            batchSizeHelper.start();
            measurementList = doQuery(query, database);
            batchSizeHelper.stop(measurementList.size());
            measurementList.stream().map(m -> m.get(0)).forEach(m ->
                    processMeasurement(databaseConfig, (String) m));
            // Offset advances by the rows actually returned, so the next page starts after the
            // last measurement processed; the warning fires only when the first page is empty.
            if (measurementList.size() > 0) {
                offset += measurementList.size();
                log.debug("Processed {} measurements for database '{}'. Last measurement: {}", offset, database,
                        measurementList.get(measurementList.size() - 1).get(0));
            } else if (offset == 0) {
                log.warn("No measurements found in database '{}'", database);
            }
        } while (measurementList.size() >= measurementCount);
    }

    private void processMeasurement(InfluxDbDatabaseConfigV1 databaseConfig, String measurement) {
        String query = String.format("SHOW TAG KEYS FROM \"%s\"", escapeQueryString(measurement, '"'));
        List<List<Object>> tagKeysList = doQuery(query, databaseConfig.getDatabase());
        if (tagKeysList.size() == 0) {
            log.warn("No tag keys found for measurement '{}' in database '{}'", measurement, databaseConfig.getDatabase());
        }
        // Default tree nodes are _database, _measurement, then each tag key in server order; tags
        // host and region give "${_database} >> ${_measurement} >> ${host} >> ${region}".
        List<String> nodes = Streams.concat(Stream.of(DATABASE_KEY),
                Stream.of(MEASUREMENT_KEY),
                tagKeysList.stream().map(tk -> tk.get(0).toString()))
                .collect(Collectors.toList());

        // Only measurements without a configured entry get the default tree;
        // createMeasurementConfig adds it and saves the configuration.
        InfluxDbMeasurementConfigV1 measurementConfig = databaseConfig.getMeasurements()
                .stream().filter(t -> t.getMeasurement().equals(measurement))
                .findFirst()
                .orElseGet(() -> createMeasurementConfig(databaseConfig, nodes, measurement));

        if (!measurementConfig.isEnabled()) {
            log.debug("Measurement '{}' in database '{}' disabled", measurement, databaseConfig.getDatabase());
            return;
        }

        query = String.format("SHOW FIELD KEYS FROM \"%s\"", escapeQueryString(measurement, '"'));
        // Fetched once and reused for every series page; each row holds a field name and its type.
        List<List<Object>> fieldKeysList = doQuery(query, databaseConfig.getDatabase());

        int seriesBatchCount;
        int offset = 0;
        BatchSizeHelper batchSizeHelper = new BatchSizeHelper(100, Duration.ofSeconds(10));
        List<List<Object>> seriesList;
        // Pages through series the same way processDatabase pages through measurements, stopping
        // on a short page.
        do {
            seriesBatchCount = batchSizeHelper.getBatchSize();
            query = String.format("SHOW SERIES FROM \"%s\" LIMIT %d OFFSET %d", escapeQueryString(measurement, '"'), batchSizeHelper.getBatchSize(), offset);
            batchSizeHelper.start();
            seriesList = doQuery(query, databaseConfig.getDatabase());
            batchSizeHelper.stop(seriesList.size());
            seriesList.forEach(series -> processSeries(databaseConfig, measurementConfig, series, fieldKeysList));
            if (seriesList.size() > 0) {
                offset += seriesList.size();
                log.debug("Processed {} series for measurement '{}' for database '{}'. Last series: {}", offset, measurement,
                        databaseConfig.getDatabase(),
                        seriesList.get(seriesList.size() - 1).get(0));
            }
        } while (seriesList.size() >= seriesBatchCount);
    }

    private void processSeries(InfluxDbDatabaseConfigV1 databaseConfig, InfluxDbMeasurementConfigV1 measurementConfig, List<Object> seriesList, List<List<Object>> fieldKeysList) {
        // The first column is the series key, such as "cpu,host=a"; the two prefixes turn it into
        // "_database=db,_measurement=cpu,host=a" so that the measurement and database decode like
        // tags.
        String seriesLineProtocol = (String) seriesList.get(0);
        seriesLineProtocol = MEASUREMENT_KEY + "=" + seriesLineProtocol;
        seriesLineProtocol = DATABASE_KEY + "=" + databaseConfig.getDatabase() + "," + seriesLineProtocol;

        List<SeriesMetadata> seriesMetadata = decodeCommaSeparatedKeyValuePairs(seriesLineProtocol);

        String leafDataID;
        try {
            // Failures are rethrown with the decoded metadata attached, which stops indexing of
            // the remaining series.
            leafDataID = processAssetTree(measurementConfig, seriesMetadata, null, connectionService);
        } catch (Exception e) {
            throw new RuntimeException(String.format("Exception encountered processing InfluxDB asset tree with metadata:\n%s", seriesMetadata), e);
        }

        // Every field becomes a signal under the same leaf asset, and one failing field stops the
        // rest.
        for (List<Object> fieldKey : fieldKeysList) {
            try {
                String fieldName = (String) fieldKey.get(0);
                String fieldType = (String) fieldKey.get(1);
                processSignal(measurementConfig, seriesMetadata, leafDataID, fieldName, fieldType, Arrays.asList(DATABASE_KEY, MEASUREMENT_KEY, FIELD_KEY), connectionService);
            } catch (Exception e) {
                throw new RuntimeException(String.format("Exception encountered processing InfluxDB field key '%s' with metadata:\n%s", fieldKey.get(0), seriesMetadata), e);
            }
        }
    }

    /**
     * Resolves the tree's tokens and creates one asset per level, each with a data ID that joins
     * all levels so far: "db >> cpu >> a" gives "db", "db >> cpu" and "db >> cpu >> a", each
     * related to the previous one, with the first under RootAsset.
     */
    public static String processAssetTree(InfluxDbMeasurementConfigV1 measurementConfig,
                                          List<SeriesMetadata> seriesMetadata,
                                          Map<String, String> metadataReplacements,
                                          DatasourceConnectionServiceV2 connectionService) {
        String tree = replaceTreeTokens(measurementConfig.getTree(), seriesMetadata, metadataReplacements);
        String[] treeParts = decodeTree(tree);

        String parentDataID = ROOT_ASSET_DATA_ID;
        String childDataID = "";

        for (String treePart : treeParts) {
            if (childDataID.length() > 0) {
                childDataID += " >> ";
            }

            childDataID += treePart;

            PutAssetInputV1 assetInput = new PutAssetInputV1();
            assetInput.setName(treePart);
            assetInput.setDataId(childDataID);
            connectionService.putAsset(assetInput);

            AssetTreeSingleInputV1 treeInput = new AssetTreeSingleInputV1();
            treeInput.setChildDataId(childDataID);
            treeInput.setParentDataId(parentDataID);
            connectionService.putRelationship(treeInput);

            parentDataID = childDataID;
        }
        // The deepest asset's data ID, or RootAsset when the tree yields no parts; processSeries
        // hangs signals under it.
        return parentDataID;
    }

    public static void processSignal(InfluxDbMeasurementConfigV1 measurementConfig,
                                     List<SeriesMetadata> seriesMetadata,
                                     String parentDataID,
                                     String fieldName,
                                     String fieldType,
                                     List<String> requiredMetadata,
                                     DatasourceConnectionServiceV2 connectionService) {
        // Keeps the reserved keys and any key that appears as a ${key} token in the tree, allowing
        // spaces inside the braces, so series that differ only in tags absent from the tree map to
        // the same data ID.
        List<InfluxDbConnection.SeriesMetadata> filteredSeriesMetadata =
                seriesMetadata.stream().filter(m -> requiredMetadata.contains(m.getKey()) ||
                        measurementConfig.getTree().matches(".*\\$\\{\\s*" + Pattern.quote(m.getKey()) + "\\s*}.*"))
                        .collect(Collectors.toList());
        String dataID = encodeCommaSeparatedKeyValuePairs(filteredSeriesMetadata);
        // The field is appended last, giving for example
        // "_database=db,_measurement=cpu,host=a,_field=usage", which getSamples decodes back into
        // a query.
        dataID += String.format(",%s=%s", FIELD_KEY, addEscapes(fieldName));
        SignalWithIdInputV1 signalInput = new SignalWithIdInputV1();
        signalInput.setName(fieldName);
        signalInput.setDataId(dataID);
        // Only float and double fields interpolate linearly; all other types, including strings,
        // use step, and string fields also get "string" as their unit.
        signalInput.setInterpolationMethod(fieldType.equals("float") || fieldType.equals("double") ? "linear" : "step");
        if (fieldType.equals("string")) {
            signalInput.setValueUnitOfMeasure("string");
        }
        connectionService.putSignal(signalInput);

        AssetTreeSingleInputV1 treeInput = new AssetTreeSingleInputV1();
        treeInput.setChildDataId(dataID);
        treeInput.setParentDataId(parentDataID);
        connectionService.putRelationship(treeInput);
    }

    /**
     * Lombok generates the two-argument constructor, getters, equals, hashCode and the toString
     * used in exception messages.
     */
    @Data
    public static class SeriesMetadata {
        private final String key;
        private final String value;
    }

    public static List<SeriesMetadata> decodeCommaSeparatedKeyValuePairs(String line) {
        List<SeriesMetadata> definitions = new ArrayList<>();
        // Splits only on commas and equals signs not preceded by a backslash; "host=a\,b" gives
        // key "host" and value "a,b" once escapes are stripped.
        String[] csvItems = line.split("(?<!\\\\),");
        for (String csvItem : csvItems) {
            String[] keyValuePair = csvItem.split("(?<!\\\\)=");
            // Items with no unescaped equals sign, or with more than one, are logged and dropped
            // rather than failing the whole line.
            if (keyValuePair.length != 2) {
                log.warn("String '{}' contains an item not recognized as a key-value pair: {}", line, csvItem);
                continue;
            }
            definitions.add(new SeriesMetadata(stripEscapes(keyValuePair[0]), stripEscapes(keyValuePair[1])));
        }
        return definitions;
    }

    static String encodeCommaSeparatedKeyValuePairs(List<InfluxDbConnection.SeriesMetadata> seriesMetadata) {
        // Escapes each key and value so that the result splits back into the same pairs in
        // decodeCommaSeparatedKeyValuePairs.
        return seriesMetadata.stream().map(m -> addEscapes(m.getKey()) + "=" + addEscapes(m.getValue())).collect(Collectors.joining(","));
    }

    public static String replaceTreeTokens(String tree, List<SeriesMetadata> seriesMetadata, Map<String, String> metadataReplacements) {
        for (SeriesMetadata metadataEntry : seriesMetadata) {
            String key = metadataEntry.getKey();
            String value = metadataEntry.getValue();
            // The replacement map is keyed by tag value, not tag key, so each tag can swap in
            // another label before substitution.
            if (metadataReplacements != null && metadataReplacements.containsKey(value)) {
                value = metadataReplacements.get(value);
            }
            // Only the exact form "${key}" is replaced; with host=a, "${_database} >> ${host}"
            // becomes "${_database} >> a" until the _database entry is applied too.
            tree = tree.replace("${" + key + "}", value);
        }
        return tree;
    }

    private InfluxDbDatabaseConfigV1 createDatabaseConfig(String database) {
        InfluxDbDatabaseConfigV1 databaseConfig = new InfluxDbDatabaseConfigV1();
        databaseConfig.setDatabase(database);
        databaseConfig.setEnabled(true);
        // The new entry is added to the configuration's list, so later lookups in the same
        // indexing pass find it.
        configuration.getDatabases().add(databaseConfig);
        return databaseConfig;
    }

    private InfluxDbMeasurementConfigV1 createMeasurementConfig(InfluxDbDatabaseConfigV1 databaseConfig, Iterable<String> nodes, String measurement) {
        InfluxDbMeasurementConfigV1 measurementConfig = new InfluxDbMeasurementConfigV1();
        measurementConfig.setMeasurement(measurement);
        measurementConfig.setEnabled(true);
        measurementConfig.setTree(encodeTree(nodes));
        databaseConfig.getMeasurements().add(measurementConfig);
        // Saving here keeps the generated default tree in the stored configuration, where it can
        // be edited for later runs.
        connector.saveConfig();
        return measurementConfig;
    }

    public static String encodeTree(Iterable<String> nodes) {
        // Nodes ["a", "b"] give "${a} >> ${b}", the format decodeTree and replaceTreeTokens read.
        return "${" + String.join("} >> ${", nodes) + "}";
    }

    static String[] decodeTree(String tree) {
        // Splits on ">>" and trims each part, so spacing around the separators does not matter.
        return Stream.of(tree.split(">>")).map(String::trim).toArray(String[]::new);
    }

    static Sample sampleFromInfluxPoint(List<Object> point) {
        Sample sample = new Sample();
        String timestampString = (String) point.get(0);
        // Column 0 must be a timestamp string that ZonedDateTime.parse accepts, and column 1 is
        // kept as the raw value.
        sample.setKey(new TimeInstant(ZonedDateTime.parse(timestampString)));
        sample.setValue(point.get(1));
        return sample;
    }

    public Stream<Sample> getSamples(GetSamplesParameters parameters) {
        String dataId = parameters.getDataId();
        TimeInstant startTime = parameters.getStartTime();
        TimeInstant endTime = parameters.getEndTime();
        int sampleLimit = parameters.getSampleLimit();
        // Rebuilds the query from the data ID built by processSignal; reserved keys choose the
        // database, measurement and field, and every other pair becomes a tag condition.
        List<SeriesMetadata> seriesMetadata = decodeCommaSeparatedKeyValuePairs(dataId);
        String database = null;
        String measurement = null;
        String field = null;
        StringBuilder tagKeysAndValues = new StringBuilder();
        for (SeriesMetadata metadata : seriesMetadata) {
            switch (metadata.getKey()) {
                case DATABASE_KEY:
                    database = metadata.getValue();
                    break;
                case MEASUREMENT_KEY:
                    measurement = metadata.getValue();
                    break;
                case FIELD_KEY:
                    field = metadata.getValue();
                    break;
                default:
                    // Each condition ends with "AND" so that the time condition appended below
                    // completes the WHERE clause, for example WHERE "host" = 'a' AND time <= ...
                    tagKeysAndValues.append(String.format(" \"%s\" = '%s' AND ",
                            escapeQueryString(metadata.getKey(), '"'),
                            escapeQueryString(metadata.getValue(), '\'')));
                    break;
            }
        }
        // All three reserved keys are required, since the queries cannot be built without them.
        if (database == null || measurement == null || field == null) {
            throw new RuntimeException("InfluxDB DataID is malformed: " + dataId);
        }

        String baseQuery = String.format("SELECT \"%s\" FROM \"%s\" WHERE %s", escapeQueryString(field, '"'),
                escapeQueryString(measurement, '"'), tagKeysAndValues);

        String query;
        Stopwatch stopwatch;

        // Retrieve first point before the requested time period
        stopwatch = new Stopwatch();
        stopwatch.start();
        // The latest point at or before the start lets the series value be known at the start of
        // the range.
        query = baseQuery + String.format(" time <= %dns ORDER BY time DESC LIMIT 1", startTime.getTimestamp());
        List<List<Object>> leftBoundaryResults = doQuery(query, database);
        stopwatch.stop();
        String leftElapsed = stopwatch.elapsed(TimeUnit.MILLISECONDS) + " ms";

        // Retrieve the main block of results in the requested time period
        stopwatch = new Stopwatch();
        stopwatch.start();
        // Both bounds are exclusive here because the boundary queries cover the points at exactly
        // the start and end times.
        query = baseQuery + String.format(" time > %dns AND time < %dns LIMIT %d", startTime.getTimestamp(), endTime.getTimestamp(), sampleLimit);
        List<List<Object>> mainResults = doQuery(query, database);
        stopwatch.stop();
        String mainElapsed = stopwatch.elapsed(TimeUnit.MILLISECONDS) + " ms";

        // Retrieve the first point after the requested time period
        List<List<Object>> rightBoundaryResults = new ArrayList<>();
        String rightElapsed = "SKIPPED";
        // When the main block already fills the limit, the closing point could not fit in the
        // result, so that query is skipped.
        if( mainResults.size() < sampleLimit) {
            stopwatch = new Stopwatch();
            stopwatch.start();
            query = baseQuery + String.format(" time >= %dns LIMIT 1", endTime.getTimestamp());
            rightBoundaryResults = doQuery(query, database);
            stopwatch.stop();
            rightElapsed = stopwatch.elapsed(TimeUnit.MILLISECONDS) + " ms";
        }

        log.debug("Query perf: Left Boundary: {} ({}), Main: {} ({}), Right Boundary: {} ({})",
                leftElapsed,
                leftBoundaryResults.size(),
                mainElapsed,
                mainResults.size(),
                rightElapsed,
                rightBoundaryResults.size());

        // The final limit caps the total: when the main block fills the limit, the left boundary
        // point takes one slot and the last main point is dropped.
        return Streams.concat(
                streamResults(leftBoundaryResults),
                streamResults(mainResults),
                streamResults(rightBoundaryResults))
                .limit(sampleLimit);
    }

    private static Stream<Sample> streamResults(List<List<Object>> results) {
        return results.stream().map(InfluxDbConnection::sampleFromInfluxPoint);
    }

    /**
     * A null database runs a server-level query such as SHOW DATABASES.
     */
    private List<List<Object>> doQuery(String query, String database) {
        try {
            QueryResult queryResult = influxDB.query(new Query(query, database));
            // Only the values of the first series of the first result are returned, and a null at
            // any level gives an empty list, which the paging loops in indexing treat as the last
            // page.
            if (queryResult == null || queryResult.getResults() == null ||
                    queryResult.getResults().get(0) == null ||
                    queryResult.getResults().get(0).getSeries() == null ||
                    queryResult.getResults().get(0).getSeries().get(0) == null ||
                    queryResult.getResults().get(0).getSeries().get(0).getValues() == null) {
                return new ArrayList<>();
            }
            return queryResult.getResults().get(0).getSeries().get(0).getValues();
        } catch(Exception e) {
            // Logs the database and query text before rethrowing the exception unchanged to the
            // caller.
            log.error("Exception executing query on database '{}': {}", database, query, e);
            throw e;
        }
    }

    @Override
    public void saveConfig() {
        // Delegates to the connector, the same call createMeasurementConfig uses to save new
        // measurement entries.
        connector.saveConfig();
    }
}
