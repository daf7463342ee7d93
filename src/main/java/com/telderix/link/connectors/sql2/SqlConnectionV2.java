/*
 * Exposes a configured list of SQL query definitions to the host as signals, conditions and
 * scalars, and serves their data on demand. During indexing each definition is validated, expanded
 * over its variable value combinations and registered with the connection service; later pulls map
 * a dataId back to a variable-substituted definition. Each pull wraps that definition's SQL with
 * injected filters, sorting and row limits, and turns the result rows into samples or capsules.
 * All database work uses a HikariCP pool built in connect, so initialize must come first, then
 * connect, before any index or pull. Key and end column metadata is cached per query text and
 * column index, and the cache is cleared at the start of every index run.
 */
package com.telderix.link.connectors.sql2;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.telderix.link.commons.tabular.CapsulePropertyDefinition;
import com.telderix.link.connectors.sql2.config.SqlConnectionV2ConfigV1;
import com.telderix.link.connectors.sql2.config.queryConfig.ItemPropertyDefinition;
import com.telderix.link.connectors.sql2.config.queryConfig.QueryDefinition;
import com.telderix.link.connectors.sql2.config.queryConfig.VariableDefinition;
import com.telderix.link.sdk.DatasourceConnectionV2Host;
import com.telderix.link.sdk.DefaultIndexingDatasourceConnectionConfig;
import com.telderix.link.sdk.interfaces.ConditionPullDatasourceConnection;
import com.telderix.link.sdk.interfaces.Connection.ConnectionState;
import com.telderix.link.sdk.interfaces.DatasourceConnectionServiceV2;
import com.telderix.link.sdk.interfaces.GetCapsulesParameters;
import com.telderix.link.sdk.interfaces.GetSamplesParameters;
import com.telderix.link.sdk.interfaces.SignalPullDatasourceConnection;
import com.telderix.link.sdk.interfaces.SyncMode;
import com.telderix.link.sdk.utilities.Capsule;
import com.telderix.link.sdk.utilities.ExceptionHelper;
import com.telderix.link.sdk.utilities.Sample;
import com.telderix.link.sdk.utilities.Stopwatch;
import com.telderix.link.sdk.utilities.TimeInstant;
import com.telderix.utilities.exception.OperationCanceledException;
import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLRecoverableException;
import java.time.Clock;
import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.stream.Stream;

import net.sf.jsqlparser.JSQLParserException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * In every result set the first column is the signal key or capsule start, and the second is the
 * signal value or capsule end. Extra columns only matter when a capsule property names them.
 */
class SqlConnectionV2 implements SignalPullDatasourceConnection, ConditionPullDatasourceConnection {
    private static final Logger LOG = LoggerFactory.getLogger(SqlConnectionV2.class);
    /**
     * Stays null until connect builds a pool, and is reset to null by disconnect.
     * isConnectionHealthy treats null as unhealthy, which makes connect build a new pool.
     */
    private HikariDataSource connectionPool;
    private final SqlConnectorV2 connector;
    private final SqlConnectionV2ConfigV1 configuration;
    /**
     * Read only when an in-progress capsule lookback window is created. Tests can replace it
     * through setClock to pin "now".
     */
    private Clock clock = Clock.systemUTC();
    /**
     * Offset used when the configuration gives no time zone; it still goes through the same
     * validation as a configured zone.
     */
    private static final String DEFAULT_TIME_ZONE = "+00:00";
    /**
     * Set only by initialize, and only when the configuration is enabled. It is passed to every
     * dialect conversion between nanosecond timestamps, SQL literals and cell values.
     */
    private String databaseTimeZone;
    /**
     * Upper bound on how many expanded definitions one template may produce. It caps the permutor
     * and is reported in the test-mode log and the truncation warning.
     */
    private static final int QUERY_DEFINITION_EXPANSION_LIMIT = 1000000;
    /**
     * Set in initialize. Every state change, status message, registration and secret lookup goes
     * through it, so initialize must run before any other call that uses it.
     */
    private DatasourceConnectionServiceV2 connectionService;
    /**
     * JDBC column indexes start at 1, so index 1 is the first result column: the signal key or the
     * capsule start.
     */
    static final int SORT_COLUMN_INDEX = 1;
    /**
     * Index 2 is the capsule end for conditions, and getSQLSamples also reads it as the signal
     * value.
     */
    static final int CONDITION_END_COLUMN_INDEX = 2;

    /**
     * Only stores its arguments. The time zone is set in initialize and the pool in connect.
     */
    SqlConnectionV2(SqlConnectorV2 connector, SqlConnectionV2ConfigV1 configuration) {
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
        // The class string is the same fixed value for every instance, whatever the configured
        // database type.
        return "SQL";
    }

    /**
     * Returns the stored configuration object itself, typed as the base indexing configuration.
     */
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
     * Stores the service, adjusts reconnect timing when the host type allows it, and then resolves
     * the time zone and enables or disables the connection.
     */
    @Override
    public void initialize(DatasourceConnectionServiceV2 connectionService) {
        this.connectionService = connectionService;

        try {
            // Services that are not this host type throw ClassCastException here. That is
            // swallowed, so they simply keep their own reconnect timing.
            final DatasourceConnectionV2Host connectionHost = (DatasourceConnectionV2Host) this.connectionService;
            // Reconnect attempts back off between 1 and 60 minutes.
            connectionHost.setMaxReconnectDelay(Duration.ofMinutes(60));
            connectionHost.setMinReconnectDelay(Duration.ofMinutes(1));
        } catch (ClassCastException ignored) {
        }

        // A disabled configuration calls neither enable nor disable, and databaseTimeZone stays
        // null.
        if (configuration.isEnabled()) {
            databaseTimeZone = configuration.getTimeZone() == null ? DEFAULT_TIME_ZONE : configuration.getTimeZone();
            try {
                // The validated value replaces the field, so a normalized form from the validator
                // is what later conversions use. A rejected zone disables the connection instead
                // of failing initialize.
                databaseTimeZone = SqlUtilities.validateTimeZoneForZonelessColumns(databaseTimeZone);
                this.connectionService.enable();
            } catch (IllegalArgumentException e) {
                LOG.error(configuration.getName() + ": " + e.getMessage(), e);
                this.connectionService.disable();
            }
        }
    }

    /**
     * Moves the state through CONNECTING to CONNECTED, DISABLED for driver load failures, or
     * DISCONNECTED for SQL failures. In the last case it returns early without a pool.
     */
    @Override
    public void connect() {
        // These are the standard JDBC property keys for credentials passed to DriverManager and to
        // the pool.
        String USER_PROPERTY = "user";
        String PASSWORD_PROPERTY = "password";

        connectionService.setConnectionState(ConnectionState.CONNECTING);

        // If an existing pool still hands out a valid connection, it is reused and no new pool is
        // built.
        if (isConnectionHealthy()) {
            connectionService.setConnectionState(ConnectionState.CONNECTED);
            return;
        }

        // The dialect for the configured database type drives driver loading, the URL, read-only
        // support, the driver class and, later, query rewriting and cell conversion.
        SqlDatabaseDialect dialect = configuration.getType().getDialect();

        try {
            // A driver that cannot be loaded is treated as permanent, so the state becomes
            // DISABLED rather than DISCONNECTED.
            dialect.loadDriver(configuration);
        } catch (ClassNotFoundException e) {
            LOG.error("Error connecting with configuration {}, error message:", configuration, e);
            connectionService.setConnectionState(ConnectionState.DISABLED);
            connectionService.setConnectionStatusMessage("Unable to load JDBC driver.");
            LOG.error("Unable to load JDBC driver.");
            return;
        }

        // The URL can carry credentials, which is why every log line below uses a redacted copy.
        String jdbcUrl = dialect.getDatabaseUrl(configuration, connectionService.getAgentService());

        try {
            // A second driver-loading step; its ClassNotFoundException is handled by the first
            // catch below, with the same DISABLED outcome.
            SqlService.loadSqlDriver(getClass(), configuration);

            Properties properties = new Properties();

            // Credentials are added only when non-empty, so drivers that authenticate through the
            // URL or other properties are not given empty values.
            String username = configuration.getUsername();
            if (username != null && !username.isEmpty()) {
                properties.put(USER_PROPERTY, username);
            }
            // The configured password passes through the agent's secret resolution before use.
            String password = connectionService.getAgentService().resolveSecret(configuration.getPassword());
            if (password != null && !password.isEmpty()) {
                properties.put(PASSWORD_PROPERTY, password);
            }

            // These are copied after the credentials, so a configured "user" or "password" entry
            // replaces the values set above, because Properties.put overwrites existing keys.
            if (configuration.getJdbcProperties() != null) {
                configuration.getJdbcProperties().forEach(properties::put);
            }

            // Removes the PWD parameter from the URL before it goes into log lines and the pool
            // name. The debug line below logs only property keys, never their values.
            String modifiedUrl = SqlDatabaseType.DATABRICKS.getDialect().redactJdbcUrlParameter(jdbcUrl, "PWD", configuration);
            LOG.debug("Connecting to {} with username {} and with the following properties set {}",
                    modifiedUrl, username, Collections.list(properties.keys()));

            // Open and close a connection directly to log the driver and database versions
            try (java.sql.Connection connection = DriverManager.getConnection(jdbcUrl, properties)) {
                SqlUtilities.logVersions(connection, LOG);
            }

            // The pool uses the same URL and properties that just worked for the direct
            // connection.
            var hikariConfig = new HikariConfig();
            hikariConfig.setPoolName("Connection pool for " + modifiedUrl); // so you can identify running threads
            hikariConfig.setJdbcUrl(jdbcUrl);
            // The same Properties object, credentials included, is handed to the pool as data
            // source properties.
            hikariConfig.setDataSourceProperties(properties);

            hikariConfig.setMinimumIdle(1); // minimum of 1 idle connection
            hikariConfig.setMaximumPoolSize(11); // maximum of 11 connections

            // Read-only mode is only requested when the dialect reports support for it under this
            // configuration.
            if (dialect.supportsReadOnlyConnections(configuration)) {
                hikariConfig.setReadOnly(true);
            }

            // The driver class is set explicitly, so the pool does not have to infer it from the
            // URL.
            hikariConfig.setDriverClassName(dialect.getSqlDriverClassName(configuration));

            // Hikari runs the init SQL on each new physical connection before adding it to the
            // pool. It is cleaned first, the same way every other query here is.
            String initialSql = configuration.getInitialSql();
            if (initialSql != null) {
                initialSql = SqlUtilities.cleanQuery(initialSql);
                hikariConfig.setConnectionInitSql(initialSql);
            }

            // Reaching this line means the pool exists, and connect ends in CONNECTED.
            this.connectionPool = new HikariDataSource(hikariConfig);
        } catch (ClassNotFoundException e) {
            String modifiedUrl = SqlDatabaseType.DATABRICKS.getDialect().redactJdbcUrlParameter(jdbcUrl, "PWD", configuration);
            LOG.error("Error connecting to {}, error message:", modifiedUrl, e);
            connectionService.setConnectionState(ConnectionState.DISABLED);
            connectionService.setConnectionStatusMessage("Unable to load JDBC driver.");
            LOG.error("Unable to load JDBC driver.");
            return;
        } catch (SQLRecoverableException e) {
            String modifiedUrl = SqlDatabaseType.DATABRICKS.getDialect().redactJdbcUrlParameter(jdbcUrl, "PWD", configuration);
            LOG.error("Error connecting to {}, error message:", modifiedUrl, e);
            connectionService.setConnectionState(ConnectionState.DISCONNECTED);
            connectionService.setConnectionStatusMessage(ExceptionHelper.toExceptionMessage(e));
            return;
        } catch (SQLException e) {
            String modifiedUrl = SqlDatabaseType.DATABRICKS.getDialect().redactJdbcUrlParameter(jdbcUrl, "PWD", configuration);
            LOG.error("Error connecting to {}, error message:", modifiedUrl, e);
            connectionService.setConnectionState(ConnectionState.DISCONNECTED);
            connectionService.setConnectionStatusMessage(ExceptionHelper.toExceptionMessage(e));
            return;
        }

        connectionService.setConnectionState(ConnectionState.CONNECTED);
    }

    /**
     * Borrows a pooled connection, checks it with a 5 second validity timeout, and returns it to
     * the pool through try-with-resources. Failures update only the status message; the state is
     * left to the caller.
     */
    private boolean isConnectionHealthy() {
        if (this.connectionPool == null) {
            return false;
        }

        try (java.sql.Connection connection = this.connectionPool.getConnection()) {
            boolean valid = connection.isValid(5);
            if (!valid) {
                connectionService.setConnectionStatusMessage("Connection is not valid.");
            }
            return valid;
        } catch (SQLException e) {
            connectionService.setConnectionStatusMessage(ExceptionHelper.toExceptionMessage(e));
            return false;
        }
    }

    @Override
    public boolean monitor() {
        // Dialects that opt out of monitoring are always reported healthy without touching the
        // database.
        if (configuration.getType().getDialect().shouldMonitor(configuration)) {
            return isConnectionHealthy();
        }
        return true;
    }

    /**
     * Closes the pool and clears the field so the next connect builds a new one. The state becomes
     * DISCONNECTED even when no pool existed.
     */
    @Override
    public void disconnect() {
        if (this.connectionPool != null) {
            this.connectionPool.close();
            this.connectionPool = null;
        }

        connectionService.setConnectionState(ConnectionState.DISCONNECTED);
    }

    /**
     * Registers one item per expanded query definition. Only SQLExceptions make the whole run skip
     * archiving; every other failure just skips the definition that caused it.
     */
    @Override
    public void index(final SyncMode syncMode) {
        // Clearing the cache here makes each index run read fresh column metadata, so schema
        // changes since the last run are picked up.
        COLUMN_METADATA_CACHE.invalidateAll(); // Invalidate all cached metadata entries at the beginning of indexing
        List<QueryDefinition> queryDefinitions = configuration.getQueryDefinitions();
        // A name is reserved after validation succeeds but before the enabled check. A disabled
        // definition named A therefore causes a later enabled definition named A to be skipped as
        // a duplicate.
        Set<String> uniqueQueryDefinitionNames = new HashSet<>();

        boolean sqlExceptionOccurred = false;

        // With no definitions at all, nothing is registered and archiving is not skipped.
        if (queryDefinitions == null) {
            return;
        }
        for (QueryDefinition queryDefinition : queryDefinitions) {
            try {
                // Validation failures are logged and skipped without setting sqlExceptionOccurred,
                // and the definition does not reserve its name.
                queryDefinition.validate();
            } catch (Exception e) {
                LOG.error("Skipping " + e.getMessage());
                continue;
            }

            if (uniqueQueryDefinitionNames.contains(queryDefinition.getName())) {
                LOG.error("Skipping query definition " + queryDefinition.getName() + ": A query definition with this name already exists. Query definition names must be unique.");
                continue;
            }
            uniqueQueryDefinitionNames.add(queryDefinition.getName());

            if (!queryDefinition.getEnabled()) {
                LOG.debug("Skipping disabled query definition " + queryDefinition.getName());
                continue;
            }

            // One try covers the whole expansion loop, so an exception on any expanded item drops
            // the remaining items of that definition.
            try {
                //First, expand the query definition (i.e. replace any variables in the query definition with actual values)
                for (QueryDefinition expandedQueryDefinition : expandQueryDefinition(queryDefinition)) {
                    //If test mode IS active, don't write to capsules/samples/scalars. Just log and skip this one.
                    if (queryDefinition.getTestMode()) {
                        // In test mode, expandQueryDefinition has already written the expanded
                        // items to the test log, so nothing is registered for this definition.
                        continue;
                    }

                    // Test queries only log warnings, so a bad expanded item is still registered
                    // below.
                    if (queryDefinition.getTestQueriesDuringSync()) {
                        testQuery(queryDefinition, expandedQueryDefinition);
                    }

                    //If test mode is NOT active, write items to metadata DB for future pull.
                    switch (queryDefinition.getType()) {
                        case SCALAR:
                            // Scalars are evaluated now, during indexing: the query runs once and
                            // its single cell, or the fallback string, is stored with the scalar.
                            connectionService.putScalar(expandedQueryDefinition.createScalar(getSQLScalar(expandedQueryDefinition.getSql())));
                            break;
                        case CONDITION:
                            connectionService.putCondition(expandedQueryDefinition.createCondition());
                            break;
                        // Any type other than SCALAR and CONDITION is registered as a signal.
                        default:
                            connectionService.putSignal(expandedQueryDefinition.createSignal());
                    }
                }
            } catch (SQLException e) {
                LOG.error("Skipping query definition " + queryDefinition.getName() + ": " + e.getMessage() + " - archiving will be skipped.", e);
                sqlExceptionOccurred = true;
            } catch (Exception e) {
                LOG.error("Skipping query definition " + queryDefinition.getName() + ": " + e.getMessage(), e);
            }
        }
        // Only set after the loop finishes, so all other definitions have been registered first.
        if (sqlExceptionOccurred) {
            LOG.error("At least one query definition failed to index (see errors above), skipping archiving."
                    + " Please check your query definitions in 'SQL Connector V2.json'!");
            connectionService.skipArchiving();
        }
    }

    /**
     * Runs the key column metadata lookup for the expanded SQL to see early whether later pulls
     * would fail. This also fills the metadata cache for that query text.
     */
    private void testQuery(QueryDefinition queryDefinition, QueryDefinition expandedQueryDefinition) {
        // only "test" signals and conditions
        if (queryDefinition.getType() == QueryDefinition.QueryDefinitionType.SCALAR) {
            return;
        }

        try {
            getSortColumnMetadata(expandedQueryDefinition.getSql());
        } catch (Exception e) {
            LOG.warn("{} '{}' from Query Definition '{}' with query '{}' will fail to retrieve {}. " +
                            "Please correct the Query Definition. Error: {}", expandedQueryDefinition.getType().toString(),
                    expandedQueryDefinition.getItemName(), queryDefinition.getName(), expandedQueryDefinition.getSql(),
                    expandedQueryDefinition.getType() == QueryDefinition.QueryDefinitionType.SIGNAL ? "samples" : "capsules", e.getMessage());
        }
    }

    /**
     * Builds up to three queries: an optional left boundary row, the main ordered range query, and
     * an optional right boundary row. All rows are buffered in a list before the stream is
     * returned.
     */
    @Override
    public Stream<Sample> getSamples(GetSamplesParameters parameters) throws JSQLParserException, SQLException {
        QueryDefinition queryDefinition = findValidQueryDefinition(parameters.getDataId(), QueryDefinition.QueryDefinitionType.SIGNAL);
        // The last certain key is computed with its own query, the newest non-null key, before any
        // sample query runs.
        if (parameters.isLastCertainKeyRequested()) {
            parameters.setLastCertainKey(getLastCertainSignalKey(parameters.getDataId()));
        }
        // The cleaned SQL is both the base for every injected query and the cache key for column
        // metadata.
        String query = SqlUtilities.cleanQuery(queryDefinition.getSql());
        ColumnMetaData sortColumnMetaData = getSortColumnMetadata(query);
        String keyColumn = sortColumnMetaData.getColumnName();
        SqlDatabaseDialect dialect = configuration.getType().getDialect();
        // All four range limits are rendered as SQL literals for the key column's type, in the
        // database time zone.
        String start = dialect.nanosToSqlStart(parameters.getStartTime().getTimestamp(), databaseTimeZone, sortColumnMetaData, configuration);
        String end = dialect.nanosToSqlEnd(parameters.getEndTime().getTimestamp(), databaseTimeZone, sortColumnMetaData, configuration);
        String expandedStart = dialect.nanosToSqlStart(parameters.getExpandedStartTime().getTimestamp(), databaseTimeZone, sortColumnMetaData, configuration);
        String expandedEnd = dialect.nanosToSqlEnd(parameters.getExpandedEndTime().getTimestamp(), databaseTimeZone, sortColumnMetaData, configuration);
        // The literal style depends on the key column's SQL type as well as the database type, so
        // that comparisons against the column are built in a form that matches it.
        SqlTimestampValue.QueryStyle queryStyle = dialect.getQueryStyleForDatabaseAndColumnType(sortColumnMetaData.getColumnType(), configuration);
        List<Sample> samples = new java.util.ArrayList<>();
        QueryInjector queryInjector = null;

        // If we use the boundary request of the previous sample and the first one out of the bound, we should not
        // take into account the expand query range constraint
        if (useBoundaryQueries()) {
            // Fetches at most one non-null row at or before the requested start, so the result
            // includes the sample leading into the range.
            queryInjector = new QueryInjector(query, queryStyle)
                    .notNull(keyColumn)
                    .queryRowBeforeOrAt(keyColumn, start);

            String leftBoundaryQuery = dialect.limitQuery(queryInjector, 1, configuration);
            samples.addAll(getSQLSamples(leftBoundaryQuery));
        }

        // In boundary mode the main query covers the exact requested range, and the boundary
        // queries supply the neighbours. Otherwise it covers the expanded range and no boundary
        // queries run.
        String startAt = useBoundaryQueries() ? start : expandedStart;
        String endAt = useBoundaryQueries() ? end : expandedEnd;

        // The left boundary row counts against the limit. With a limit of 1000 and one left row,
        // the main query is limited to 999 rows.
        int mainQueryMaxRowCount = parameters.getSampleLimit() - samples.size();
        // The range filter is named exclusiveBetween, while the boundary queries cover rows at or
        // before start and at or after end.
        queryInjector = new QueryInjector(query, queryStyle)
                .sortBy(keyColumn, true)
                .notNull(keyColumn)
                .exclusiveBetween(keyColumn, startAt, endAt);

        String mainQuery = dialect.limitQuery(queryInjector, mainQueryMaxRowCount, configuration);
        samples.addAll(getSQLSamples(mainQuery));

        // The right boundary is skipped when the limit is already reached. With a limit of 1000
        // and 1000 rows collected, no trailing row is fetched.
        if (useBoundaryQueries() && samples.size() < parameters.getSampleLimit()) {
            queryInjector = new QueryInjector(query, queryStyle)
                    .notNull(keyColumn)
                    .queryRowAtOrAfter(keyColumn, end);
            String rightBoundaryQuery = dialect.limitQuery(queryInjector, 1, configuration);
            samples.addAll(getSQLSamples(rightBoundaryQuery));
        }

        return samples.stream();
    }

    /**
     * Boundary mode is the default: it applies when the flag is unset or false.
     */
    private boolean useBoundaryQueries() {
        return configuration.getExpandQueryRange() == null || !configuration.getExpandQueryRange();
    }

    /**
     * Runs the cursor query and returns the key of its only row, or null when there are no rows
     * with a non-null key.
     */
    TimeInstant getLastCertainSignalKey(String dataId) throws SQLException, JSQLParserException {
        QueryDefinition queryDefinition = findValidQueryDefinition(dataId, QueryDefinition.QueryDefinitionType.SIGNAL);
        String cursorQuery = prepareCursorQuery(queryDefinition);
        List<Sample> samples = getSQLSamples(cursorQuery);
        if (samples.isEmpty()) {
            return null;
        }
        return samples.get(0).getKey();
    }

    /**
     * Sorts by key descending with a limit of 1, so the single returned row is the newest non-null
     * key.
     */
    private String prepareCursorQuery(QueryDefinition queryDefinition) throws JSQLParserException, SQLException {
        String query = SqlUtilities.cleanQuery(queryDefinition.getSql());
        String keyColumn = getSortColumnMetadata(query).getColumnName();
        SqlDatabaseDialect dialect = configuration.getType().getDialect();
        QueryInjector queryInjector = new QueryInjector(query, dialect.getQueryStyle(configuration))
                .notNull(keyColumn)
                .sortBy(keyColumn, false);
        return dialect.limitQuery(queryInjector, 1, configuration);
    }

    /**
     * The lookback window is created once per call, so the last certain key, the query bounds and
     * the null-end handling all share the same "now".
     */
    @Override
    public Stream<Capsule> getCapsules(GetCapsulesParameters parameters) throws JSQLParserException, SQLException {
        QueryDefinition queryDefinition = findValidQueryDefinition(parameters.getDataId(), QueryDefinition.QueryDefinitionType.CONDITION);
        java.util.Optional<InProgressCapsuleLookback> inProgressCapsuleLookback = queryDefinition.isInProgressCapsulesEnabled()
                ? java.util.Optional.of(InProgressCapsuleLookback.create(parameters.getMaxDuration(), clock))
                : java.util.Optional.empty();

        if (parameters.isLastCertainKeyRequested()) {
            parameters.setLastCertainKey(getLastCertainConditionKey(parameters.getDataId(), inProgressCapsuleLookback));
        }

        String query = SqlUtilities.cleanQuery(queryDefinition.getSql());
        ColumnMetaData sortColumnMetaData = getSortColumnMetadata(query);
        String startColumn = sortColumnMetaData.getColumnName();
        // The end column is always column 2, found through the same cached metadata lookup.
        String endColumn = getColumnMetadata(query, CONDITION_END_COLUMN_INDEX).getColumnName();
        SqlDatabaseDialect dialect = configuration.getType().getDialect();
        String start = dialect.nanosToSqlStart(parameters.getStartTime().getTimestamp(), databaseTimeZone, sortColumnMetaData, configuration);
        String end = dialect.nanosToSqlEnd(parameters.getEndTime().getTimestamp(), databaseTimeZone, sortColumnMetaData, configuration);
        SqlTimestampValue.QueryStyle queryStyle = dialect.getQueryStyleForDatabaseAndColumnType(sortColumnMetaData.getColumnType(), configuration);

        final String mainQuery;
        if (inProgressCapsuleLookback.isPresent()) {
            InProgressCapsuleLookback inProgressCapsuleRecord = inProgressCapsuleLookback.get();
            // Both ends of the lookback window are rendered as SQL literals in the same style as
            // the requested range.
            final String nowMinusMaxDuration = dialect.nanosToSqlStart(inProgressCapsuleRecord.nowMinusMaxDuration.getTimestamp(), databaseTimeZone, sortColumnMetaData, configuration);
            final String now = dialect.nanosToSqlStart(inProgressCapsuleRecord.now.getTimestamp(), databaseTimeZone, sortColumnMetaData, configuration);

            // This branch does not require a non-null end column. Open capsules whose start is
            // recent enough can still come back and are closed at "now" during row conversion.
            QueryInjector queryInjector = new QueryInjector(query, queryStyle)
                    .sortBy(startColumn, true)
                    .notNull(startColumn)
                    // Return the capsule if it is finished or relevant for in-progress capsule indexing
                    .endCertainOrRelevant(startColumn, endColumn, nowMinusMaxDuration, now)
                    .inclusiveStartExclusiveEnd(startColumn, start, end);

            mainQuery = dialect.limitQuery(queryInjector, parameters.getCapsuleLimit(), configuration);
        } else {
            // Without in-progress support, only rows with both a start and an end are returned.
            QueryInjector queryInjector = new QueryInjector(query, queryStyle)
                    .sortBy(startColumn, true)
                    .notNull(startColumn)
                    .notNull(endColumn)
                    .inclusiveStartExclusiveEnd(startColumn, start, end);

            mainQuery = dialect.limitQuery(queryInjector, parameters.getCapsuleLimit(), configuration);
        }

        return getSQLCapsules(mainQuery, queryDefinition, inProgressCapsuleLookback).stream();
    }

    /**
     * Returns the start of the lookback when in-progress capsules are enabled, otherwise the instant just before
     * the start of the newest finished capsule.
     */
    TimeInstant getLastCertainConditionKey(String dataId, java.util.Optional<InProgressCapsuleLookback> inProgressCapsuleLookback) throws JSQLParserException, SQLException {
        // With a lookback window, everything from its start onward may still change, so no query
        // is needed.
        if (inProgressCapsuleLookback.isPresent()) {
            return inProgressCapsuleLookback.get().nowMinusMaxDuration();
        }

        QueryDefinition queryDefinition = findValidQueryDefinition(dataId, QueryDefinition.QueryDefinitionType.CONDITION);
        String cursorQuery = prepareNewestFinishedCapsuleQuery(queryDefinition);
        List<Capsule> capsules = getSQLCapsules(cursorQuery, queryDefinition, java.util.Optional.empty());
        if (capsules.isEmpty()) {
            return null;
        }
        // One nanosecond before the newest finished capsule's start. For a start at 1,000 ns the
        // key is 999 ns, so that capsule lies after the key.
        return new TimeInstant(capsules.get(0).getStart().getTimestamp() - 1);
    }

    /**
     * Newest finished capsule: both columns must be non-null, sorted by start descending, limited
     * to one row.
     */
    private String prepareNewestFinishedCapsuleQuery(QueryDefinition queryDefinition) throws JSQLParserException, SQLException {
        String query = SqlUtilities.cleanQuery(queryDefinition.getSql());
        String keyColumn = getSortColumnMetadata(query).getColumnName();
        String endColumn = getColumnMetadata(query, CONDITION_END_COLUMN_INDEX).getColumnName();
        SqlDatabaseDialect dialect = configuration.getType().getDialect();
        QueryInjector queryInjector = new QueryInjector(query, dialect.getQueryStyle(configuration))
                .notNull(keyColumn)
                .notNull(endColumn)
                .sortBy(keyColumn, false);
        return dialect.limitQuery(queryInjector, 1, configuration);
    }

    /**
     * Converts each row into a sample: column 1 must become a ZonedDateTime key, and column 2 is
     * kept as whatever value the dialect produces.
     */
    private List<Sample> getSQLSamples(String query) throws SQLException {
        // Cancellation is checked before a pooled connection is borrowed.
        OperationCanceledException.checkForCancellation();
        LOG.debug("Executing query: '{}'", query);

        // The connection and statement are closed here, which returns the connection to the pool
        // even when conversion throws.
        try (java.sql.Connection connection = getConfiguredConnection();
             PreparedStatement statement = connection.prepareStatement(query)
        ) {
            // The fetch size is a driver hint for how many rows are pulled per round trip.
            statement.setFetchSize(configuration.getSqlFetchBatchSize());
            // The description is built lazily, so the string is only formatted when Stopwatch
            // needs it for its slow-query logging at the 30000 threshold.
            try (ResultSet resultSet = executeQuery(statement, () -> String.format("Executing query '%s'", query))) {
                ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
                SqlDatabaseDialect dialect;

                // This is an IllegalStateException, so it passes through both SQLException
                // handlers unchanged. Extra columns beyond two are ignored.
                if (resultSetMetaData.getColumnCount() < 2) {
                    throw new IllegalStateException("Two columns are needed for signals. There are "
                            + resultSetMetaData.getColumnCount() +
                            " column(s) in query " + query);
                }

                List<Sample> samples = new ArrayList<>();
                while (resultSet.next()) {
                    SqlUtilities.printRowToLog(resultSet, configuration.isPrintRows(), LOG);
                    Sample sample = new Sample();

                    dialect = configuration.getType().getDialect();
                    try {
                        // A cell that does not come back from the dialect as a ZonedDateTime means
                        // the key column's type is unsupported. That is reported as an
                        // SQLException telling the user to cast the column.
                        ZonedDateTime z = (ZonedDateTime) dialect.processCell(resultSet,
                                SORT_COLUMN_INDEX,
                                resultSetMetaData.getColumnType(SORT_COLUMN_INDEX),
                                resultSetMetaData.getColumnTypeName(SORT_COLUMN_INDEX),
                                databaseTimeZone,
                                configuration);
                        sample.setKey(new TimeInstant(z));
                    } catch (ClassCastException e) {
                        throw new SQLException(getTypeErrorMessage("key", resultSetMetaData.getColumnTypeName(SORT_COLUMN_INDEX)), e);
                    }

                    // The value column is not type-checked; the dialect's converted object is
                    // stored as the sample value.
                    sample.setValue(dialect.processCell(resultSet,
                            CONDITION_END_COLUMN_INDEX,
                            resultSetMetaData.getColumnType(CONDITION_END_COLUMN_INDEX),
                            resultSetMetaData.getColumnTypeName(CONDITION_END_COLUMN_INDEX),
                            databaseTimeZone,
                            configuration));
                    samples.add(sample);
                }
                return samples;
            } catch (SQLException e) {
                throw new SQLException(String.format("Error executing query '%s'. %s", query, e.getMessage()));
            }
        } catch (SQLException e) {
            throw new SQLException(String.format("Error preparing query '%s' for execution. %s", query, e.getMessage()));
        }
    }

    /**
     * Only the name "key" produces the word "signal"; "start" and "end" both produce "condition".
     */
    private static String getTypeErrorMessage(String keyColumnName, String columnTypeName) {
        String item = keyColumnName.equals("key") ? "signal" : "condition";

        return "The " + keyColumnName + " column for the " + item + " must be a supported date/time SQL column type such as 'datetime' or 'timestamp'. "
                + "This " + keyColumnName + " column is of type '" + columnTypeName + "' which must be CAST in the SQL query to a supported column type. "
                + "See the Seeq SQL V2 Connector documentation for a full list of supported column types and a discussion of casting.";
    }

    /**
     * Converts rows into capsules. A null start is always rejected, and a null end is only
     * accepted for in-progress capsules inside the lookback window.
     */
    private List<Capsule> getSQLCapsules(String query, QueryDefinition queryDefinition, java.util.Optional<InProgressCapsuleLookback> inProgressCapsuleLookback) throws SQLException {
        OperationCanceledException.checkForCancellation();
        LOG.debug("Executing query: '{}'", query);

        try (java.sql.Connection connection = getConfiguredConnection();
             PreparedStatement statement = connection.prepareStatement(query)
        ) {
            statement.setFetchSize(configuration.getSqlFetchBatchSize());
            try (ResultSet resultSet = executeQuery(statement, () -> String.format("Executing query '%s'", query))) {
                ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
                SqlDatabaseDialect dialect;

                if (resultSetMetaData.getColumnCount() < 2) {
                    throw new IllegalStateException("Two columns are needed for conditions. There are "
                            + resultSetMetaData.getColumnCount() +
                            " column(s) in query " + query);
                }

                List<Capsule> capsules = new ArrayList<>();
                while (resultSet.next()) {
                    SqlUtilities.printRowToLog(resultSet, configuration.isPrintRows(), LOG);
                    dialect = configuration.getType().getDialect();

                    ZonedDateTime z;
                    try {
                        z = (ZonedDateTime) dialect.processCell(resultSet,
                                SORT_COLUMN_INDEX,
                                resultSetMetaData.getColumnType(SORT_COLUMN_INDEX),
                                resultSetMetaData.getColumnTypeName(SORT_COLUMN_INDEX),
                                databaseTimeZone,
                                configuration);
                        // Null starts are rejected even though every query built here already
                        // filters them out.
                        if (z == null) {
                            throw new IllegalStateException(String.format("Found unexpected record with NULL start column while executing query '%s'.", query));
                        }
                    } catch (ClassCastException e) {
                        throw new SQLException(getTypeErrorMessage("start", resultSetMetaData.getColumnTypeName(SORT_COLUMN_INDEX)), e);
                    }
                    TimeInstant start = new TimeInstant(z);

                    try {
                        z = (ZonedDateTime) dialect.processCell(resultSet,
                                CONDITION_END_COLUMN_INDEX,
                                resultSetMetaData.getColumnType(CONDITION_END_COLUMN_INDEX),
                                resultSetMetaData.getColumnTypeName(CONDITION_END_COLUMN_INDEX),
                                databaseTimeZone,
                                configuration);
                        if (z == null) {
                            // Example: with a window from 10:00 to 12:00, a start at 11:30 with a
                            // null end becomes a capsule from 11:30 to 12:00. A start at 09:00
                            // with a null end throws.
                            if (inProgressCapsuleLookback.isEmpty() || !inProgressCapsuleLookback.get().contains(start)) {
                                throw new IllegalStateException(String.format("Found unexpected record with NULL end column while executing query '%s' with start column = %d", query, start.getTimestamp()));
                            }
                            z = inProgressCapsuleLookback.get().now().toDateTime();
                        }
                    } catch (ClassCastException e) {
                        throw new SQLException(getTypeErrorMessage("end", resultSetMetaData.getColumnTypeName(CONDITION_END_COLUMN_INDEX)), e);
                    }
                    TimeInstant end = new TimeInstant(z);

                    List<Capsule.Property> capsuleProperties = new ArrayList<>();
                    if (queryDefinition.getCapsuleProperties() != null) {
                        for (CapsulePropertyDefinition capsulePropertyDefinition : queryDefinition.getCapsuleProperties()) {
                            Capsule.Property capsuleProperty;
                            if (capsulePropertyDefinition.isValueSqlResponse()) {
                                // The helper's result is shifted by SORT_COLUMN_INDEX (1), so a
                                // helper result of 2 selects column 3, and any result of -1 or
                                // less gives an index of 0 or below, which is treated as not
                                // found.
                                int columnIndex = SORT_COLUMN_INDEX + SqlUtilities.getColumnIndexFromName(resultSetMetaData, capsulePropertyDefinition.getColumn());
                                if (columnIndex <= 0) {
                                    throw new SQLException("Could not find the column '" + capsulePropertyDefinition.getColumn()
                                            + "' in the queried table (for use with the capsule property '" + capsulePropertyDefinition.getName() + "').");
                                } else {
                                    // A NULL cell becomes the literal string "NULL" rather than an
                                    // absent property.
                                    String valueFromSql = java.util.Optional.ofNullable(dialect.processCell(resultSet, columnIndex, resultSetMetaData.getColumnType(columnIndex), resultSetMetaData.getColumnTypeName(columnIndex), databaseTimeZone, configuration))
                                            .map(Object::toString)
                                            .orElse("NULL");
                                    capsuleProperty = capsulePropertyDefinition.createCapsuleProperty(valueFromSql);
                                }
                            } else {
                                // Properties not taken from the SQL response are built from the
                                // definition alone, without reading the row.
                                capsuleProperty = capsulePropertyDefinition.createCapsuleProperty();
                            }
                            capsuleProperties.add(capsuleProperty);
                        }
                    }
                    // Properties keep the order in which the query definition lists them.
                    Capsule capsule = new Capsule(start, end, capsuleProperties);
                    capsules.add(capsule);
                }
                return capsules;

            } catch (SQLException e) {
                throw new SQLException(String.format("Error executing query '%s'. %s", query, e.getMessage()));
            }
        } catch (SQLException e) {
            throw new SQLException(String.format("Error preparing query '%s' for execution. %s", query, e.getMessage()));
        }
    }

    /**
     * When the query returns no row or a NULL cell, the scalar gets the string "Scalar.Invalid"
     * instead of null.
     */
    private Object getSQLScalar(String query) throws SQLException {
        return java.util.Optional.ofNullable(getSQLCell(query)).orElse("Scalar.Invalid");
    }

    /**
     * A missing row or NULL cell becomes the text "NULL", which then replaces the result token in
     * a property value.
     */
    private String getSQLItemProperties(String query) throws SQLException {
        return java.util.Optional.ofNullable(getSQLCell(query))
                .map(Object::toString)
                .orElse("NULL");
    }

    /**
     * Limits the query to one row and returns the converted first cell, or null when there is no
     * row. The query must select exactly one column.
     */
    private Object getSQLCell(String query) throws SQLException {
        query = SqlUtilities.cleanQuery(query);
        SqlDatabaseDialect dialect = configuration.getType().getDialect();
        try {
            QueryInjector queryInjector = new QueryInjector(query, dialect.getQueryStyle(configuration));
            query = dialect.limitQuery(queryInjector, 1, configuration);
        } catch (JSQLParserException e) {
            LOG.warn("Proceeding even though limit not added to query: " + query);
        }
        OperationCanceledException.checkForCancellation();
        LOG.debug("Executing query: '{}'", query);

        // The lambda below needs an effectively final variable, and query was reassigned above.
        final String finalQuery = query;
        try (java.sql.Connection connection = getConfiguredConnection();
             PreparedStatement statement = connection.prepareStatement(query);
             ResultSet resultSet = executeQuery(statement, () -> String.format("Executing query '%s'", finalQuery))
        ) {
            ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
            if (resultSetMetaData.getColumnCount() != 1) {
                // This IllegalArgumentException is not an SQLException, so the handler below does
                // not rewrap it.
                throw new IllegalArgumentException(String.format("The query '%s' has %d columns. Only 1 column is needed.",
                        query,
                        resultSetMetaData.getColumnCount()));
            }
            if (resultSet.next()) {
                SqlUtilities.printRowToLog(resultSet, configuration.isPrintRows(), LOG);
                return dialect.processCell(resultSet,
                        1,
                        resultSetMetaData.getColumnType(1),
                        resultSetMetaData.getColumnTypeName(1),
                        databaseTimeZone,
                        configuration);
            }
        } catch (SQLException e) {
            throw new SQLException(String.format("Error executing query '%s'. %s", query, e.getMessage()));
        }

        return null;
    }

    /**
     * Reads the first columnLimit columns of every row as strings, with no row limit injected. Any
     * further columns are ignored.
     */
    private List<List<String>> getSQLValues(String query, int columnLimit) throws SQLException {
        query = SqlUtilities.cleanQuery(query);
        OperationCanceledException.checkForCancellation();
        LOG.debug("Executing query: '{}'", query);
        // Copied for the same reason as in getSQLCell: query is reassigned, and the lambda needs
        // an effectively final variable.
        final String finalQuery = query;

        try (java.sql.Connection connection = getConfiguredConnection();
             PreparedStatement statement = connection.prepareStatement(query);
             ResultSet resultSet = executeQuery(statement, () -> String.format("Executing query '%s'", finalQuery))
        ) {
            ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
            var values = new ArrayList<List<String>>();

            if (resultSetMetaData.getColumnCount() < columnLimit) {
                throw new IllegalArgumentException(String.format("The query '%s' only has %d columns. There should be one column for each of the %d variables.",
                        query,
                        resultSetMetaData.getColumnCount(),
                        columnLimit));
            }

            while (resultSet.next()) {
                SqlUtilities.printRowToLog(resultSet, configuration.isPrintRows(), LOG);
                var row = new ArrayList<String>();
                for (int col = 1; col <= columnLimit; col++) {
                    Object v = configuration.getType().getDialect().processCell(
                            resultSet,
                            col,
                            resultSetMetaData.getColumnType(col),
                            resultSetMetaData.getColumnTypeName(col),
                            databaseTimeZone,
                            configuration);
                    // A row with any NULL among the first columnLimit cells is dropped entirely.
                    // With two variables, ("a", null) is skipped and ("a", "b") is kept.
                    if (v == null) {
                        row.clear();
                        break;
                    } else {
                        String s = v.toString();
                        row.add(s);
                    }
                }

                if (!row.isEmpty()) {
                    values.add(row);
                }
            }

            return values;
        } catch (SQLException e) {
            throw new SQLException(String.format("Error executing query '%s'. %s", query, e.getMessage()));
        }
    }

    private ResultSet executeQuery(PreparedStatement statement, Supplier<String> queryDescription) throws SQLException {
        // Every query in this class is executed through this wrapper, so all of them get the same
        // slow-query logging.
        return Stopwatch.logIfSlow(statement::executeQuery, queryDescription, 30000);
    }

    /**
     * Obtains a connection from the pool and configures it for use based on the dialect. In order to avoid
     * leaking connections, all usage of this method should be done in a try-with-resources block. If an exception
     * happens during configuration of the connection, this method will clean up and close the connection to avoid
     * leaking the connection.
     * @return A configured connection. The caller must close the connection.
     */
    private java.sql.Connection getConfiguredConnection() throws SQLException {
        // Requires connect to have built the pool; while connectionPool is null, this line throws
        // NullPointerException.
        var connection = this.connectionPool.getConnection();
        try {
            configuration.getType().getDialect().configureConnection(connection, LOG, configuration);
        } catch (SQLException e) {
            connection.close();
            throw e;
        }
        return connection;
    }

    /**
     * Resolves the dataId and rejects a definition of the wrong type, so a signal pull cannot run
     * against a condition definition.
     */
    QueryDefinition findValidQueryDefinition(String dataId, QueryDefinition.QueryDefinitionType type) {
        QueryDefinition queryDefinition = dataIdToQueryDefinition(dataId);

        if (queryDefinition.getType() != type) {
            throw new IllegalArgumentException("Expecting the item with dataId=" + dataId + " to be of type "
                    + type.toString().toLowerCase() + " but it is a " + queryDefinition.getType().toString().toLowerCase()
                    + ".");
        }

        return queryDefinition;
    }

    QueryDefinition dataIdToQueryDefinition(String dataId) {
        // Any type marker is cut off first, so only the name and variable part of the dataId is
        // parsed below.
        Matcher matcherType = QueryDefinition.TYPE_PATTERN.matcher(dataId);
        if (matcherType.find()) {
            dataId = dataId.substring(0, matcherType.start()).trim();
        }

        Matcher matcher = QueryDefinition.VARIABLE_PATTERN.matcher(dataId);

        QueryDefinition queryDefinition;
        try {
            if (matcher.find()) {
                // The text before the first variable match is the definition name.
                String queryDefinitionName = dataId.substring(0, matcher.start()).trim();
                queryDefinition = findQueryDefinitionByName(queryDefinitionName);
            } else {
                // A dataId without variables names its definition directly, with no substitution.
                return findQueryDefinitionByName(dataId);
            }
        } catch (IllegalArgumentException e) //Occurs if the substring is not a valid query definition name
        {
            throw new IllegalArgumentException("Unknown dataId: " + dataId);
        }

        // The reset makes the loop rescan from the beginning, including the first match already
        // consumed by find above.
        matcher.reset();
        while (matcher.find()) {
            String variableName = matcher.group(1);
            String variableValue = matcher.group(2);
            // Each matched variable name and value pair is substituted in turn into the definition
            // returned by findQueryDefinitionByName.
            queryDefinition = QueryDefinition.replaceVariableWithValue(queryDefinition, variableName, variableValue);
        }
        return queryDefinition;
    }

    /**
     * Returns the first definition with an exactly matching name. This matches index, which keeps
     * the first of any duplicates and skips the later ones.
     */
    QueryDefinition findQueryDefinitionByName(String name) {
        return configuration.getQueryDefinitions().stream()
                .filter(definition -> definition.getName().equals(name))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("Unknown query definition: " + name));
    }

    /**
     * Returns one definition per combination of variable values, with the SQL and properties
     * substituted. In test mode it also writes every produced item name and query to the test log.
     */
    List<QueryDefinition> expandQueryDefinition(QueryDefinition queryDefinitionTemplate) throws SQLException, IllegalArgumentException {
        TestModeLog testLog = new TestModeLog(queryDefinitionTemplate.getName(),
                queryDefinitionTemplate.getSql(),
                queryDefinitionTemplate.getType());

        var queryDefinitions = new ArrayList<QueryDefinition>();
        List<VariableDefinition> variables = queryDefinitionTemplate.getVariables();
        // A template without variables expands to itself, and is logged as one item when in test
        // mode.
        if (variables == null || variables.isEmpty()) {
            if (queryDefinitionTemplate.getTestMode()) {
                testLog.addItem(getItemNameFromQueryDefinition(queryDefinitionTemplate),
                        queryDefinitionTemplate.getSql());
                testLog.printToLog(QUERY_DEFINITION_EXPANSION_LIMIT, 1);
            }
            queryDefinitions.add(queryDefinitionTemplate);
            return queryDefinitions;
        }

        VariableValuePermutor permutor = new VariableValuePermutor(queryDefinitionTemplate.getName());
        for (VariableDefinition variableDefinition : variables) {
            List<List<String>> values;
            // A first value equal to "${result}" means the values come from the variable's SQL,
            // which reads one column per variable name.
            if (variableDefinition.getValues().get(0).get(0).equals("${result}")) {
                String sql = variableDefinition.getSql();
                values = getSQLValues(sql, variableDefinition.getNames().size());
            } else {
                values = variableDefinition.getValues();
            }
            // An empty value list is an IllegalArgumentException, so index skips the definition
            // without skipping archiving.
            if (values.size() == 0) {
                throw new IllegalArgumentException("The variable '" + variableDefinition.getNames()
                        + "' in query definition '" + queryDefinitionTemplate.getName()
                        + "' has no values defined. Add values to the query definition or correct the associated SQL query.");
            }
            permutor.addVariables(variableDefinition.getNames(), values);
        }

        // At most QUERY_DEFINITION_EXPANSION_LIMIT combinations are produced; the uncapped count
        // is fetched separately to detect truncation.
        VariableValuePermutations permutations = permutor.getPermutations(QUERY_DEFINITION_EXPANSION_LIMIT);
        int potentialPermutationsSize = permutor.getPermutationsSizeIfNoLimit();

        // A warning is logged only when the cap actually removed combinations.
        if (permutations.getValueCombos().size() < potentialPermutationsSize) {
            String itemType = queryDefinitionTemplate.getType().toString().toLowerCase();
            LOG.warn("The query definition '" + queryDefinitionTemplate.getName() + "' would produce "
                    + potentialPermutationsSize + " " + itemType + "s but there is a "
                    + QUERY_DEFINITION_EXPANSION_LIMIT + " " + itemType + " limit per query definition. "
                    + "To achieve more " + itemType + "s, split this query definition into multiple query definitions. Let Seeq know that you hit the limit so that we can better understand your use case.");
        }

        for (List<String> valueCombo : permutations.getValueCombos()) {
            QueryDefinition newQueryDefinition = queryDefinitionTemplate;
            for (String variable : permutations.getVariables()) {
                // Each variable is substituted in its "${name}" form, once per variable, for every
                // combination.
                newQueryDefinition = QueryDefinition.replaceVariableWithValue(newQueryDefinition, "${" + variable + "}",
                        permutations.getValueByVariableName(variable, valueCombo));
            }

            for (ItemPropertyDefinition property : newQueryDefinition.getProperties()) {
                // The property's own SQL runs once per expanded definition whose value still
                // contains the token, and the single-cell result replaces every occurrence.
                if (property.getValue().toString().contains("${result}")) {
                    String result = getSQLItemProperties(property.getSql());
                    property.setValue(property.getValue().toString().replace("${result}", result));
                }
            }
            if (queryDefinitionTemplate.getTestMode()) {
                testLog.addItem(getItemNameFromQueryDefinition(newQueryDefinition),
                        newQueryDefinition.getSql());
            }
            queryDefinitions.add(newQueryDefinition);
        }

        if (queryDefinitionTemplate.getTestMode()) {
            // The test log receives the uncapped count, so it can report how many items the
            // template would produce without the limit.
            testLog.printToLog(QUERY_DEFINITION_EXPANSION_LIMIT, potentialPermutationsSize);
        }
        return queryDefinitions;
    }

    /**
     * Uses the first property named "Name", or an empty string when there is none.
     */
    static String getItemNameFromQueryDefinition(QueryDefinition queryDefinition) {
        final java.util.Optional<ItemPropertyDefinition> nameProperty =
                queryDefinition.getProperties().stream().filter(property -> property.getName().equals("Name")).findFirst();
        return nameProperty.map(itemPropertyDefinition -> itemPropertyDefinition.getValue().toString()).orElse("");
    }

    // Size-bounded cache for column metadata to avoid repeated database queries
    final Cache<ColumnId, ColumnMetaData> COLUMN_METADATA_CACHE = CacheBuilder.newBuilder()
            .maximumSize(10000)
            .expireAfterAccess(20, TimeUnit.MINUTES)
            .recordStats()
            .build();

    /**
     * Column 1 is the signal key or capsule start, whose name and type drive every injected filter
     * and literal.
     */
    private ColumnMetaData getSortColumnMetadata(String query) throws JSQLParserException, SQLException {
        return getColumnMetadata(query, SORT_COLUMN_INDEX);
    }

    private ColumnMetaData getColumnMetadata(String query, int columnIndex) throws JSQLParserException, SQLException {
        try {
            // The loader runs only on a cache miss and borrows its own pooled connection.
            return COLUMN_METADATA_CACHE.get(new ColumnId(query, columnIndex), () -> getColumnMetadataUncached(query, columnIndex));
        } catch (ExecutionException e) {
            // Rethrow the cause as its own exception type so callers can catch the specific exception.

            if (e.getCause() instanceof SQLException) {
                throw new SQLException(e.getCause());
            }
            if (e.getCause() instanceof JSQLParserException) {
                // The parser exception is rebuilt from the ExecutionException's message.
                throw new JSQLParserException(e.getMessage());
            }
            throw new IllegalStateException(e.getCause());
        }
    }

    private ColumnMetaData getColumnMetadataUncached(String query, int columnIndex) throws JSQLParserException, SQLException {
        // The configured connection goes back to the pool once the helper has read the metadata.
        try (java.sql.Connection connection = getConfiguredConnection()) {
            return SqlUtilities.getColumnMetadata(connection, query, columnIndex, configuration, LOG);
        }
    }

    @Override
    public void saveConfig() {
        // Delegates to the owning connector, which holds the persisted configuration.
        connector.saveConfig();
    }

    /**
     * Equality covers both the query text and the column index, so columns 1 and 2 of the same
     * query are cached separately.
     */
    private record ColumnId(String query, int columnIndex) {
    }

    @VisibleForTesting
    public void setClock(Clock clock) {
        this.clock = clock;
    }

    /**
     * A window ending at the clock's current time and reaching back by the pull's maximum capsule
     * duration. Only capsules starting inside it may have a NULL end.
     */
    @VisibleForTesting
    public record InProgressCapsuleLookback(TimeInstant nowMinusMaxDuration, TimeInstant now) {
        public static InProgressCapsuleLookback create(long maxDurationNanos, Clock clock) {
            // Both bounds come from one clock reading. With now at 12:00 and a two-hour maximum
            // duration in nanoseconds, the window is 10:00 to 12:00.
            ZonedDateTime now = ZonedDateTime.now(clock);
            return new InProgressCapsuleLookback(
                    new TimeInstant(now.minusNanos(maxDurationNanos)),
                    new TimeInstant(now));
        }

        /**
         * The parameter is the start column of a capsule.
         *
         * @return 'true' if the start lies at or after 'nowMinusMaxDuration' and before 'now'
         */
        public boolean contains(TimeInstant i) {
            long ts = i.getTimestamp();
            // The interval is half-open. For the window 10:00 to 12:00, a start at 10:00 is
            // inside, while a start at exactly 12:00 is not.
            return nowMinusMaxDuration.getTimestamp() <= ts && ts < now.getTimestamp();
        }
    }
}
