/*
 * Supplies the Vertica-specific pieces a generic SQL connector asks for: driver class, a host,
 * port and database URL, zoned column types, microsecond resolution, defaults and reserved words.
 * configureConnection runs on each connection, reading the session time zone with getTimeZone and,
 * if it is not UTC, turning read-only mode off while setSessionTimeZone changes it. processCell
 * remaps zoned timestamp columns before delegating to the interface's default cell reader.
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

public class VerticaDialect implements SqlDatabaseDialect {
    @Override
    public boolean isZoned(String columnType, SqlConnectionV2ConfigV1 configuration) {
        // Only timestamptz, in any letter case, is reported as zoned.
        return columnType.equalsIgnoreCase("timestamptz");
    }

    @Override
    public long resolutionInNanoseconds(String columnType, SqlConnectionV2ConfigV1 configuration) {
        // 1000 ns, so timestamps are treated as having microsecond resolution.
        return 1000; /* microsecond */
    }

    @Override
    public String getSqlDriverClassName(SqlConnectionV2ConfigV1 configuration) throws IllegalArgumentException {
        return "com.vertica.jdbc.Driver";
    }

    @Override
    public String getDatabaseUrl(SqlConnectionV2ConfigV1 configuration, AgentService agentService) {
        final String databaseName = configuration.getDatabaseName() == null
                ? ""
                : configuration.getDatabaseName();

        return "jdbc:vertica://"
                + configuration.getHostname()
                + ":" + configuration.getPort()
                + "/" + databaseName;
    }

    @Override
    public void configureConnection(Connection connection, Logger log, SqlConnectionV2ConfigV1 configuration) throws SQLException {
        final String desiredSessionTimeZone = "UTC";
        // Unlike the Snowflake dialect there is no configuration flag here; the session zone is
        // checked on every connection.
        final String effectiveTimeZone = getTimeZone(connection, log);

        if (!desiredSessionTimeZone.equals(effectiveTimeZone)) {
            // The SET statement runs with read-only mode off, and read-only mode is then switched
            // on, so after a change the connection is read-only whatever its mode was before.
            connection.setReadOnly(false);
            setSessionTimeZone(connection, desiredSessionTimeZone, log);
            connection.setReadOnly(true);
        }
    }

    @Override
    public Object processCell(ResultSet resultSet, int columnPosition, int jdbcColumnType, String columnTypeName, String databaseTimeZone, SqlConnectionV2ConfigV1 configuration) throws SQLException {
        if (columnTypeName.equalsIgnoreCase("timestamptz") || columnTypeName.equalsIgnoreCase("timestampltz")) {
            // 2014 is java.sql.Types.TIMESTAMP_WITH_TIMEZONE; both type names are passed to the
            // default reader as zoned timestamps.
            jdbcColumnType = 2014; // TIMESTAMP_WITH_TIMEZONE
        }

        return SqlDatabaseDialect.super.processCell(resultSet, columnPosition, jdbcColumnType, columnTypeName, databaseTimeZone, configuration);
    }

    @Override
    public SqlConnectionV2ConfigV1 buildDefaultConnectionConfiguration() {
        // Each call returns a new, disabled configuration with a random id, pointing at port 5433
        // on localhost with sample database and user names.
        SqlConnectionV2ConfigV1 config = new SqlConnectionV2ConfigV1();
        config.setName("Vertica");
        config.setType(SqlDatabaseType.VERTICA);
        config.setPort(5433);
        config.setHostname("localhost");
        config.setDatabaseName("test");
        config.setUsername("seeq");
        config.setUseWindowsAuth(false);
        config.setId(UUID.randomUUID().toString());
        config.setEnabled(false);
        config.setPrintRows(false);
        return config;
    }

    @Override
    public List<String> reservedWords(SqlConnectionV2ConfigV1 configuration) {
        // Returns the shared immutable list below for every configuration.
        return RESERVED_WORDS;
    }

    private static String getTimeZone(Connection connection, Logger log) throws SQLException {
        // The zone name is taken from the second column of the first result row.
        final String timezoneQuery = "SHOW timezone";
        log.debug("Executing query: '{}'", timezoneQuery);
        try (PreparedStatement statement = connection.prepareStatement(timezoneQuery);
             ResultSet resultSet = statement.executeQuery()) {
            resultSet.next();
            final String sessionTimeZone = resultSet.getString(2);

            log.info("Vertica time zone is set to session timezone ={}", sessionTimeZone);
            return sessionTimeZone;
        } catch (SQLException e) {
            // Logged with the query text, then rethrown so it propagates out of
            // configureConnection.
            log.error("Error running SQL '{}' {}", timezoneQuery, e);
            throw e;
        }
    }

    private static void setSessionTimeZone(Connection connection, String timeZone, Logger log) throws SQLException {
        // The zone name is placed between single quotes in the statement text; configureConnection
        // always passes UTC.
        final String timezoneQuery = "set timezone to '" + timeZone + "'";
        log.debug("Executing query: '{}'", timezoneQuery);
        try (Statement statement = connection.createStatement()) {
            statement.executeUpdate(timezoneQuery);
        } catch (SQLException e) {
            String additionalInfo = "";

            // Only a message containing this phrase adds guidance on region-style zone names to
            // the log entry; other failures log with an empty suffix.
            if (e.getMessage().contains("Unknown or incorrect time zone")) {
                additionalInfo = "If you believe that your timezone configuration is correct, " +
                        "your Vertica database may not recognize time zone regions such as 'America/Los_Angeles'. " +
                        "See https://www.vertica.com/docs/9.1.x/HTML/index.htm#Authoring/InstallationGuide/AppendixTimeZones/UsingTimeZonesWithVertica.htm%3FTocPath%3DInstalling%2520Vertica%7C_____10 for information on how to add time zone region " +
                        "support to your database. ";
            }

            log.error("Unable to set session time zone due to error running SQL '{}' {} {}", timezoneQuery, e, additionalInfo);
            // The original exception is rethrown after logging, so it propagates out of
            // configureConnection.
            throw e;
        }
    }

    /**
     * Lower-case words, returned by reservedWords regardless of configuration.
     */
    private static final ImmutableList<String> RESERVED_WORDS = ImmutableList.of(
            "all", "and", "any", "array", "as", "asc", "authorization", "between",
            "bigint", "binary", "bit", "boolean", "both", "case", "cast", "char",
            "character_length", "char_length", "check", "collate", "column",
            "constraint", "correlation", "create", "cross", "current_database",
            "current_date", "current_schema", "current_time", "current_timestamp",
            "current_user", "datediff", "datetime", "decimal", "decode", "default",
            "deferrable", "desc", "distinct", "else", "encoded", "end", "except",
            "exists", "extract", "false", "float", "for", "foreign", "from", "full",
            "grant", "group", "having", "ilike", "ilikeb", "in", "initially", "inner",
            "inout", "int", "integer", "intersect", "interval", "intervalym", "into",
            "is", "isnull", "join", "ksafe", "leading", "left", "like", "likeb",
            "limit", "localtime", "localtimestamp", "match", "minus", "money",
            "natural", "nchar", "new", "none", "not", "notnull", "null", "nullsequal",
            "number", "numeric", "offset", "old", "on", "only", "or", "order", "out",
            "outer", "over", "overlaps", "overlay", "pinned", "position", "precision",
            "primary", "real", "references", "right", "row", "schema", "select",
            "session_user", "similar", "smalldatetime", "smallint", "some", "substring",
            "sysdate", "table", "text", "then", "time", "timeseries", "timestamp",
            "timestampadd", "timestampdiff", "timestamptz", "timetz", "timezone",
            "tinyint", "to", "trailing", "treat", "trim", "true", "unbounded", "union",
            "unique", "user", "using", "uuid", "varbinary", "varchar", "varchar2",
            "when", "where", "window", "with", "within"
    );
}
