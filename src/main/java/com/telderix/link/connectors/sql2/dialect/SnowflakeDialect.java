/*
 * Supplies the Snowflake-specific pieces a generic SQL connector asks for: the JDBC driver class
 * and URL, which column types carry a time zone, timestamp resolution, default settings and
 * reserved words. After a connection opens, configureConnection can read the session time zone
 * through getTimeZone and, when it is not UTC, change it with setSessionTimeZone. processCell
 * remaps zoned timestamp columns before handing each cell to the interface's default reader, so
 * these cells are read as zoned, just as isZoned reports them.
 */
package com.telderix.link.connectors.sql2.dialect;

import com.google.common.collect.ImmutableList;
import com.telderix.link.connectors.sql2.SqlDatabaseDialect;
import com.telderix.link.connectors.sql2.SqlDatabaseType;
import com.telderix.link.connectors.sql2.config.SqlConnectionV2ConfigV1;
import com.telderix.link.sdk.interfaces.AgentService;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;

public class SnowflakeDialect implements SqlDatabaseDialect {
    @Override
    public boolean shouldMonitor(SqlConnectionV2ConfigV1 configuration) {
        // A null flag counts as monitoring off, so a configuration without the field stays
        // unmonitored.
        return (configuration.getShouldMonitor() != null) ? configuration.getShouldMonitor() : false;
    }

    @Override
    public boolean supportsReadOnlyConnections(SqlConnectionV2ConfigV1 configuration) {
        // Reports no read-only support, whatever the configuration holds.
        return false;
    }

    @Override
    public boolean isZoned(String columnType, SqlConnectionV2ConfigV1 configuration) {
        // Case-insensitive match on the two zoned timestamp type names; every other type name is
        // reported as unzoned.
        return columnType.equalsIgnoreCase("timestamptz") || columnType.equalsIgnoreCase("timestampltz");
    }

    @Override
    public long resolutionInNanoseconds(String columnType, SqlConnectionV2ConfigV1 configuration) {
        // Timestamps are treated as having one-nanosecond resolution for every column type.
        return 1; /* nanosecond */
    }

    @Override
    public String getSqlDriverClassName(SqlConnectionV2ConfigV1 configuration) throws IllegalArgumentException {
        return "net.snowflake.client.jdbc.SnowflakeDriver";
    }

    @Override
    public String getDatabaseUrl(SqlConnectionV2ConfigV1 configuration, AgentService agentService) {
        String urlParams = "/?application=Seeq";

        // Null settings are left out of the URL, but empty strings, like the defaults built below,
        // still add the key with an empty value.
        if (configuration.getAccount() != null) {
            urlParams += ("&account=" + configuration.getAccount());
        }
        if (configuration.getDatabaseName() != null) {
            urlParams += ("&db=" + configuration.getDatabaseName());
        }
        if (configuration.getWarehouse() != null) {
            urlParams += ("&warehouse=" + configuration.getWarehouse());
        }
        if (configuration.getSchema() != null) {
            urlParams += ("&schema=" + configuration.getSchema());
        }

        return "jdbc:snowflake://" + configuration.getHostname() + urlParams;
    }

    @Override
    public void configureConnection(Connection connection, Logger log, SqlConnectionV2ConfigV1 configuration) throws SQLException {
        // Boolean.TRUE.equals treats a null flag as off, so the session zone is only touched when
        // the flag is explicitly true.
        if (Boolean.TRUE.equals(configuration.getAlterSnowflakeSessionTimezone())) {
            final String desiredSessionTimeZone = "UTC";

            // Reading the zone first means a session already on UTC gets no ALTER statement.
            final String effectiveTimeZone = getTimeZone(connection, log);

            if (!desiredSessionTimeZone.equals(effectiveTimeZone)) {
                setSessionTimeZone(connection, log);
            }
        }
    }

    @Override
    public Object processCell(ResultSet resultSet, int columnPosition, int jdbcColumnType, String columnTypeName, String databaseTimeZone, SqlConnectionV2ConfigV1 configuration) throws SQLException  {
        if (columnTypeName.equalsIgnoreCase("timestamptz") || columnTypeName.equalsIgnoreCase("timestampltz")) {
            // 2014 is java.sql.Types.TIMESTAMP_WITH_TIMEZONE; forcing it makes the default reader
            // handle these columns as zoned timestamps, matching the two names isZoned accepts.
            jdbcColumnType = 2014; // TIMESTAMP_WITH_TIMEZONE
        }

        return SqlDatabaseDialect.super.processCell(resultSet, columnPosition, jdbcColumnType, columnTypeName, databaseTimeZone, configuration);
    }

    @Override
    public SqlConnectionV2ConfigV1 buildDefaultConnectionConfiguration() {
        // Each call returns a fresh, disabled configuration with a new random id and empty
        // account, warehouse and username; session-zone altering is switched on by default.
        SqlConnectionV2ConfigV1 config = new SqlConnectionV2ConfigV1();
        config.setName("Snowflake");
        config.setType(SqlDatabaseType.SNOWFLAKE);
        config.setAccount("");
        config.setWarehouse("");
        config.setUsername("");
        config.setUseWindowsAuth(false);
        config.setExpandQueryRange(true);
        config.setShouldMonitor(false);
        config.setAlterSnowflakeSessionTimezone(true);
        config.setId(UUID.randomUUID().toString());
        config.setUsername("");
        config.setEnabled(false);
        config.setPrintRows(false);
        return config;
    }

    @Override
    public List<String> reservedWords(SqlConnectionV2ConfigV1 configuration) {
        // Hands out the shared immutable list below, the same one for every configuration.
        return RESERVED_WORDS;
    }

    private static String getTimeZone(Connection connection, Logger log) throws SQLException {
        // Only the first row of the result is read, and the parameter's value is taken from its
        // second column.
        final String timezoneQuery = "SHOW PARAMETERS LIKE 'TIMEZONE' IN SESSION";
        log.debug("Executing query: '{}'", timezoneQuery);
        try (PreparedStatement statement = connection.prepareStatement(timezoneQuery);
             ResultSet resultSet = statement.executeQuery()) {
            resultSet.next();
            final String sessionTimeZone = resultSet.getString(2);

            log.info("Snowflake time zone is set to session timezone = {}", sessionTimeZone);
            return sessionTimeZone;
        } catch (SQLException e) {
            // The failure is logged with the query text and rethrown unchanged, so it propagates
            // out of configureConnection.
            log.error("Error running SQL '{}' {}", timezoneQuery, e);
            throw e;
        }
    }

    private static void setSessionTimeZone(Connection connection, Logger log) throws SQLException {
        // The target zone is fixed in the statement text and is the same UTC string
        // configureConnection compares against.
        final String timezoneQuery = "ALTER SESSION SET TIMEZONE = 'UTC'";
        log.debug("Executing query: '{}'", timezoneQuery);
        try (Statement statement = connection.createStatement()) {
            statement.executeUpdate(timezoneQuery);
        } catch (SQLException e) {
            log.error("Unable to set session time zone due to error running SQL '{}' {}", timezoneQuery, e);
            throw e;
        }
    }

    /**
     * Lower-case words, returned by reservedWords regardless of configuration.
     */
    private static final ImmutableList<String> RESERVED_WORDS = ImmutableList.of(
            "account", "all", "alter", "and", "any", "as", "between", "by",
            "case", "cast", "check", "column", "connect", "connection",
            "constraint", "create", "cross", "current", "current_date",
            "current_time", "current_timestamp", "current_user", "database",
            "delete", "distinct", "drop", "else", "exists", "false",
            "following", "for", "from", "full", "grant", "group", "gscluster",
            "having", "ilike", "in", "increment", "inner", "insert", "intersect",
            "into", "is", "issue", "join", "lateral", "left", "like", "localtime",
            "localtimestamp", "minus", "natural", "not", "null", "of", "on", "or",
            "order", "organization", "qualify", "regexp", "revoke", "right",
            "rlike", "row", "rows", "sample", "schema", "select", "set", "some",
            "start", "table", "tablesample", "then", "to", "trigger", "true",
            "try_cast", "union", "unique", "update", "using", "values", "view",
            "when", "whenever", "where", "with");
}
