/*
 * Entry point of the SQL connector. initialize stores the connector service, loads the saved
 * configuration, seeds default connection templates when there are none, and saves the result. It
 * then prepares and registers one SqlConnectionV2 for each connection that passes validation.
 * buildDefaultConfigurations supplies the templates: one per listed database type from its
 * dialect, plus a disabled PostgreSQL template whose four signal queries read data-consumption
 * meters, each made by createSignalQueryDefinition. saveConfig writes the shared connectorConfig
 * back through the service, so it depends on initialize having run first.
 */
package com.telderix.link.connectors.sql2;

import com.google.common.base.Joiner;
import com.telderix.link.agent.TimeZoneUtilities;
import com.telderix.link.connectors.sql2.config.SqlConnectionV2ConfigV1;
import com.telderix.link.connectors.sql2.config.SqlConnectorV2ConfigV1;
import com.telderix.link.connectors.sql2.config.queryConfig.ItemPropertyDefinition;
import com.telderix.link.connectors.sql2.config.queryConfig.QueryDefinition;
import com.telderix.link.connectors.sql2.config.queryConfig.VariableDefinition;
import com.telderix.link.sdk.ConfigObject;
import com.telderix.link.sdk.IndexingSchedule;
import com.telderix.link.sdk.interfaces.ConnectorServiceV2;
import com.telderix.link.sdk.interfaces.ConnectorV2;
import com.telderix.link.sdk.services.PropertyTransformer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class SqlConnectorV2 implements ConnectorV2 {

    static final String DATASOURCE_CLASS = "SQL";

    private ConnectorServiceV2 connectorService;
    private SqlConnectorV2ConfigV1 connectorConfig;

    @Override
    public String getName() {
        return "SQL Connector V2";
    }

    @Override
    public void initialize(ConnectorServiceV2 connectorService) throws Exception {
        this.connectorService = connectorService;
        this.connectorService.setConnectorDeveloperName("Seeq");

        // The array offers an empty instance of the expected configuration type, and the result is
        // cast to that type, so the service must return it.
        this.connectorConfig = (SqlConnectorV2ConfigV1) connectorService.loadConfig(
                new ConfigObject[] { new SqlConnectorV2ConfigV1() });

        // Only a configuration with no connections at all gets the templates; an existing list is
        // left as it is.
        if (connectorConfig.getConnections().isEmpty()) {
            connectorConfig.getConnections().addAll(buildDefaultConfigurations());
            log.debug("Added default connection templates to the config file");
        }
        // This save runs before the time-zone defaults below are filled in, so those defaults stay
        // in memory only and are not part of what is written here.
        saveConfig();

        for (SqlConnectionV2ConfigV1 config : connectorConfig.getConnections()) {
            // A null or blank time zone falls back to the ID of the local time zone from
            // TimeZoneUtilities.
            if (config.getTimeZone() == null || config.getTimeZone().trim().isEmpty()) {
                config.setTimeZone(TimeZoneUtilities.getLocalTimeZone().toZoneId().toString());
            }

            // A connection with any validation error is logged with all its messages and is not
            // registered. It stays in the saved configuration, and the loop moves on to the next
            // one.
            List<String> validationErrors = config.validate();
            if (!validationErrors.isEmpty()) {
                log.error("The connection configuration '" + config.getName() + "' will be ignored due to validation " +
                        "errors:\n- " + Joiner.on("\n- ").join(validationErrors) + "\nCheck the KB article 'SQL Connection " +
                        "Configuration' for more information on each configuration option.");
                continue;
            }

            // Each valid configuration gets its own connection object, built with a reference to
            // this connector and then handed to the service.
            SqlConnectionV2 connection = new SqlConnectionV2(this, config);
            this.connectorService.addConnection(connection);
        }
    }

    /**
     * Returns the thirteen dialect-built templates in the order listed, followed by the
     * data-consumption template, fourteen in all.
     */
    protected static Collection<? extends SqlConnectionV2ConfigV1> buildDefaultConfigurations() {
        List<SqlConnectionV2ConfigV1> connections = Stream.of(SqlDatabaseType.MYSQL,
                        SqlDatabaseType.MSSQLSERVER,
                        SqlDatabaseType.ORACLE, SqlDatabaseType.POSTGRES,
                        SqlDatabaseType.REDSHIFT, SqlDatabaseType.VERTICA,
                        SqlDatabaseType.ATHENA, SqlDatabaseType.SNOWFLAKE,
                        SqlDatabaseType.SAPHANA, SqlDatabaseType.DATABRICKS,
                        SqlDatabaseType.DENODO, SqlDatabaseType.GENERIC, SqlDatabaseType.TIMESTREAM)
                .map(t -> t.getDialect().buildDefaultConnectionConfiguration())
                .collect(Collectors.toList());

        // Create a connection template for indexing Seeq data consumption signals
        SqlConnectionV2ConfigV1 dataConsumptionConfig = new SqlConnectionV2ConfigV1();
        // The data-consumption template indexes every hour, and also on startup and whenever its
        // configuration changes.
        IndexingSchedule indexingSchedule = new IndexingSchedule();
        indexingSchedule.setFrequency("1h");
        indexingSchedule.setOnStartupAndConfigChange(true);

        dataConsumptionConfig.setIndexing(indexingSchedule);
        dataConsumptionConfig.setName("Data Consumption");
        dataConsumptionConfig.setType(SqlDatabaseType.POSTGRES);

        dataConsumptionConfig.setUsername("seeq_ro");

        dataConsumptionConfig.setHostname("localhost");
        dataConsumptionConfig.setPort(34215);
        dataConsumptionConfig.setDatabaseName("seeq");

        // The random ID becomes this template's id and is also put into each path NOT LIKE filter
        // below. As a result, meters whose path contains this connection's own id are left out of
        // its signals.
        String connectorUUID = UUID.randomUUID().toString();
        dataConsumptionConfig.setId(connectorUUID);
        // The template ships disabled, as does each query definition built for it by
        // createSignalQueryDefinition.
        dataConsumptionConfig.setEnabled(false);

        dataConsumptionConfig.setPrintRows(false);

        // Defines the variable monitor_id with values taken from this SQL's result, one id per
        // monitor path. The per-monitor data query and its name SQL refer to it as ${monitor_id}.
        VariableDefinition variableDefinition = new VariableDefinition();
        variableDefinition.setNames(List.of("monitor_id"));
        variableDefinition.setValues(List.of(List.of("${result}")));
        variableDefinition.setSql("SELECT id FROM consumption.monitor_path " +
                "WHERE path NOT LIKE '%" + connectorUUID + "%'" +
                "ORDER BY id");

        // Shared filter that keeps only requests started before the compacted_at time in the row
        // with id 1. It begins with AND and ends with a space, so it fits between the monitor
        // condition and GROUP BY in each query.
        String compactedOnlyWhereClause = "AND dc.request_start_time < ( " +
                "SELECT consumption.data_consumption_compacted_at.compacted_at " +
                "FROM consumption.data_consumption_compacted_at " +
                "WHERE consumption.data_consumption_compacted_at.id = 1 " +
                "LIMIT 1 " +
                ") ";
        // One signal per monitor: the name SQL looks up that monitor's path to form
        // System/${result}, and the data SQL sums meter values per request start time.
        QueryDefinition systemDataConsumption = createSignalQueryDefinition("System Data Consumption",
                "System/${result}",
                "SELECT path FROM consumption.monitor_path WHERE id=${monitor_id}",
                "SELECT dc.request_start_time, SUM(dcm.meter_value) FROM " +
                        "consumption.data_consumption dc " +
                        "INNER JOIN consumption.data_consumption_meter dcm " +
                        "ON dc.id=dcm.consumption_data_id WHERE " +
                        "dcm.monitor_id=${monitor_id} " +
                        compactedOnlyWhereClause +
                        "GROUP BY dc.request_start_time " +
                        "ORDER BY dc.request_start_time",
                null,
                List.of(variableDefinition));

        // Totals the meters whose path matches Datasource/%/Rx/%, leaving out this connection's
        // own paths.
        QueryDefinition datasourceTotalReads = createSignalQueryDefinition("System Data Consumption - Total Datasource Reads",
                "System/Total Datasource Reads",
                null,
                "SELECT dc.request_start_time, SUM(dcm.meter_value) FROM " +
                        "consumption.data_consumption dc " +
                        "INNER JOIN consumption.data_consumption_meter dcm " +
                        "ON dc.id=dcm.consumption_data_id WHERE " +
                        "dcm.monitor_id IN (SELECT id FROM consumption.monitor_path WHERE path LIKE 'Datasource/%/Rx/%' AND path NOT LIKE '%" + connectorUUID + "%') " +
                        compactedOnlyWhereClause +
                        "GROUP BY dc.request_start_time " +
                        "ORDER BY dc.request_start_time");

        // Same total for the cache meters whose path matches Cache/%Read.Meter.
        QueryDefinition cacheTotalReads = createSignalQueryDefinition("System Data Consumption - Total Cache Reads",
                "System/Total Cache Reads",
                null,
                "SELECT dc.request_start_time, SUM(dcm.meter_value) FROM " +
                        "consumption.data_consumption dc " +
                        "INNER JOIN consumption.data_consumption_meter dcm " +
                        "ON dc.id=dcm.consumption_data_id WHERE " +
                        "dcm.monitor_id IN (SELECT id FROM consumption.monitor_path WHERE path LIKE 'Cache/%Read.Meter' AND path NOT LIKE '%" + connectorUUID + "%') " +
                        compactedOnlyWhereClause +
                        "GROUP BY dc.request_start_time " +
                        "ORDER BY dc.request_start_time");

        // Totals both path families. The two LIKE tests are parenthesised so that the NOT LIKE
        // exclusion applies to a match from either family, not only the second.
        QueryDefinition totalReads = createSignalQueryDefinition("System Data Consumption - Total Reads",
                "System/Total Reads",
                null,
                "SELECT dc.request_start_time, SUM(dcm.meter_value) FROM " +
                        "consumption.data_consumption dc " +
                        "INNER JOIN consumption.data_consumption_meter dcm " +
                        "ON dc.id=dcm.consumption_data_id WHERE " +
                        "dcm.monitor_id IN (SELECT id FROM consumption.monitor_path WHERE (path LIKE 'Cache/%Read.Meter' OR path LIKE 'Datasource/%/Rx/%') AND path NOT LIKE '%" + connectorUUID + "%') " +
                        compactedOnlyWhereClause +
                        "GROUP BY dc.request_start_time " +
                        "ORDER BY dc.request_start_time");

        // Because .* matches any Name, every item gets the fixed Security String output, and
        // logging of the transform is turned on.
        PropertyTransformer.Spec securityTransformer = new PropertyTransformer.Spec();
        securityTransformer.setInputs(List.of(
                new PropertyTransformer.Input("Name", ".*")));
        securityTransformer.setOutputs(List.of(
                new PropertyTransformer.Output("Security String", "LDAP/SeeqAuth/Administration:r,rd")));
        securityTransformer.setEnabled(true);
        securityTransformer.setLog(true);

        dataConsumptionConfig.setTransforms(List.of(securityTransformer));
        dataConsumptionConfig.setQueryDefinitions(List.of(systemDataConsumption,
                datasourceTotalReads,
                cacheTotalReads,
                totalReads));

        connections.add(dataConsumptionConfig);

        return connections;
    }

    /**
     * Creates a disabled signal query definition with the default properties. This is the equivalent of
     * {@link #createSignalQueryDefinition(String, String, String, String, List, List)}
     * except that it doesn't allow for adding variable definitions or extra properties.
     *
     * @param queryName     the name of the query definition. It must be unique for every query in the connection.
     * @param signalName    the signal name
     * @param signalNameSQL optional SQL used to resolve the signal name, or null
     * @param query         the SQL query to get the data from
     * @return a signal query definition for the connector
     */
    protected static QueryDefinition createSignalQueryDefinition(String queryName, String signalName, String signalNameSQL, String query) {
        // Passes null for both optional lists, so the definition gets only the four default
        // properties and an empty variable list.
        return createSignalQueryDefinition(queryName, signalName, signalNameSQL, query, null, null);
    }

    /**
     * Creates a disabled signal query definition with the default properties. Optional properties can be added as
     * well as variable definitions. If either argument is null, that option is skipped.
     *
     * @param queryName                   the name of the query definition. It must be unique for every query in
     *                                    the connection.
     * @param signalName                  the signal name
     * @param signalNameSQL               optional SQL used to resolve the signal name, or null
     * @param query                       the SQL query to get the data for
     * @param extraPropertiesDefinitions  optional list of additional properties
     * @param extraVariablesDefinitions   optional list of variables
     * @return a signal query definition for the connector
     */
    protected static QueryDefinition createSignalQueryDefinition(String queryName, String signalName, String signalNameSQL, String query,
                                                                 List<ItemPropertyDefinition> extraPropertiesDefinitions,
                                                                 List<VariableDefinition> extraVariablesDefinitions) {
        // Every definition starts as a disabled, non-test SIGNAL query with testing during sync
        // turned on.
        QueryDefinition queryDefinition = new QueryDefinition();
        queryDefinition.setName(queryName);
        queryDefinition.setType(QueryDefinition.QueryDefinitionType.SIGNAL);
        queryDefinition.setSql(query);
        queryDefinition.setEnabled(false);
        queryDefinition.setTestMode(false);
        queryDefinition.setTestQueriesDuringSync(true);

        // The Name property always has a fixed value, and gets resolving SQL only when
        // signalNameSQL is not null.
        ItemPropertyDefinition name = new ItemPropertyDefinition();
        name.setName("Name");
        name.setValue(signalName);
        if (signalNameSQL != null) {
            name.setSql(signalNameSQL);
        }
        name.setUom("string");

        ItemPropertyDefinition interpolationMethod = new ItemPropertyDefinition();
        interpolationMethod.setName("Interpolation Method");
        interpolationMethod.setValue("step");
        interpolationMethod.setUom("string");

        ItemPropertyDefinition maximumInterpolation = new ItemPropertyDefinition();
        maximumInterpolation.setName("Maximum Interpolation");
        maximumInterpolation.setValue("2day");
        maximumInterpolation.setUom("string");

        // The unit of measure is left as an empty string value.
        ItemPropertyDefinition uom = new ItemPropertyDefinition();
        uom.setName("Value Unit of Measure");
        uom.setValue("");
        uom.setUom("string");

        // Copied into an ArrayList because List.of is immutable and extra properties may be
        // appended after the four defaults.
        List<ItemPropertyDefinition> properties = new ArrayList<>(List.of(name, interpolationMethod, maximumInterpolation, uom));
        Optional.ofNullable(extraPropertiesDefinitions).ifPresent(properties::addAll);

        // A null variable list becomes a new empty list, so the definition never holds null. A
        // given list is stored as passed, not copied.
        Optional.ofNullable(extraVariablesDefinitions).ifPresentOrElse(vl -> queryDefinition.setVariables(vl),
                () -> queryDefinition.setVariables(new ArrayList<>()));

        queryDefinition.setProperties(properties);
        return queryDefinition;
    }

    @Override
    public void destroy() {

    }

    /**
     * Depends on initialize having set connectorService; called earlier, it throws a
     * NullPointerException.
     */
    void saveConfig() {
        connectorService.saveConfig(connectorConfig);
    }
}
