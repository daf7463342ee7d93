/*
 * PostgreSQL dialect. It supplies the driver and URL and sets each session to UTC. It reports both
 * names of the zoned timestamp type and maps their cells to the standard zoned JDBC type before
 * the interface's default reader takes over. Quoting adds lower-case folding to the default rule.
 * RedshiftDialect extends this class and keeps its time handling and quoting.
 */
package com.telderix.link.connectors.sql2.dialect;

import com.google.common.collect.ImmutableList;
import com.telderix.link.connectors.sql2.SqlColumnTypeNames;
import com.telderix.link.connectors.sql2.SqlDatabaseDialect;
import com.telderix.link.connectors.sql2.SqlDatabaseType;
import com.telderix.link.connectors.sql2.config.SqlConnectionV2ConfigV1;
import com.telderix.link.sdk.interfaces.AgentService;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.List;

import org.slf4j.Logger;

/**
 * PostgreSQL: microsecond timestamps; "timestamptz" holds an instant. Each session is set to UTC, so that
 * zoneless literals compared with a timestamptz column are read as UTC, as the connector writes them.
 */
public class PostgresDialect implements SqlDatabaseDialect {
    @Override
    public boolean isZoned(String columnType, SqlConnectionV2ConfigV1 configuration) {
        // The short and the long name of the zoned type both count, ignoring case.
        return columnType.equalsIgnoreCase(SqlColumnTypeNames.TIMESTAMPTZ)
                || columnType.equalsIgnoreCase(SqlColumnTypeNames.TIMESTAMP_WITH_TIME_ZONE);
    }

    @Override
    public long resolutionInNanoseconds(String columnType, SqlConnectionV2ConfigV1 configuration) {
        // Every column type, DATE included, reports 1,000 ns (one microsecond); the type name is
        // not consulted.
        return 1000; /* microsecond */
    }

    @Override
    public String getSqlDriverClassName(SqlConnectionV2ConfigV1 configuration) throws IllegalArgumentException {
        return "org.postgresql.Driver";
    }

    @Override
    public String getDatabaseUrl(SqlConnectionV2ConfigV1 configuration, AgentService agentService) {
        return "jdbc:postgresql://" + configuration.getHostname() + ":" + configuration.getPort() + "/"
                + (configuration.getDatabaseName() == null ? "" : configuration.getDatabaseName());
    }

    @Override
    public void configureConnection(Connection connection, Logger log, SqlConnectionV2ConfigV1 configuration) throws SQLException {
        try (Statement statement = connection.createStatement()) {
            // The statement is closed whether or not the SET succeeds, and a failure reaches the
            // caller as SQLException.
            statement.execute("SET TIME ZONE 'UTC'");
        }
    }

    @Override
    public Object processCell(ResultSet resultSet, int columnPosition, int jdbcColumnType, String columnTypeName, String databaseTimeZone, SqlConnectionV2ConfigV1 configuration) throws SQLException {
        // This check goes through isZoned, so a subclass that overrides isZoned also changes which
        // cells are read as zoned.
        if (isZoned(columnTypeName, configuration)) {
            jdbcColumnType = Types.TIMESTAMP_WITH_TIMEZONE;
        }
        // Non-zoned columns keep the JDBC type the caller passed and the database time zone.
        return SqlDatabaseDialect.super.processCell(resultSet, columnPosition, jdbcColumnType, columnTypeName, databaseTimeZone, configuration);
    }

    /**
     * Unquoted names are folded to lower case, so a name with capitals needs quotes too.
     */
    @Override
    public boolean isQuotingRequired(String columnName, SqlConnectionV2ConfigV1 configuration) {
        // For example "Name" differs from "name" and is quoted, while an all-lower-case name is
        // quoted only when the default rule asks for it.
        return SqlDatabaseDialect.super.isQuotingRequired(columnName, configuration)
                || !columnName.equals(columnName.toLowerCase());
    }

    @Override
    public SqlConnectionV2ConfigV1 buildDefaultConnectionConfiguration() {
        // Defaults to port 5432 and the database named postgres.
        return SqlDatabaseDialect.hostConfiguration("PostgreSQL", SqlDatabaseType.POSTGRES, 5432, "postgres");
    }

    @Override
    public List<String> reservedWords(SqlConnectionV2ConfigV1 configuration) {
        // The same immutable list is returned for every configuration.
        return RESERVED_WORDS;
    }

    private static final ImmutableList<String> RESERVED_WORDS = ImmutableList.of(
            "all", "analyse", "analyze", "and", "any", "array", "as", "asc", "asymmetric", "authorization", "binary",
            "both", "case", "cast", "check", "collate", "collation", "column", "concurrently", "constraint", "create",
            "cross", "current_catalog", "current_date", "current_role", "current_schema", "current_time",
            "current_timestamp", "current_user", "default", "deferrable", "desc", "distinct", "do", "else", "end",
            "except", "false", "fetch", "for", "foreign", "freeze", "from", "full", "grant", "group", "having",
            "ilike", "in", "initially", "inner", "intersect", "into", "is", "isnull", "join", "lateral", "leading",
            "left", "like", "limit", "localtime", "localtimestamp", "natural", "not", "notnull", "null", "offset",
            "on", "only", "or", "order", "outer", "overlaps", "placing", "primary", "references", "returning",
            "right", "select", "session_user", "similar", "some", "symmetric", "table", "tablesample", "then", "to",
            "trailing", "true", "union", "unique", "user", "using", "variadic", "verbose", "when", "where", "window",
            "with");
}
