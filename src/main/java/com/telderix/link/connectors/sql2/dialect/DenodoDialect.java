/*
 * Adapts the SQL connector to Denodo: it gives the driver class and URL, says which column types
 * carry an offset and how precise timestamps are, and reroutes offset-bearing columns in
 * processCell before handing them to the interface's default cell reader. isZoned is the single
 * test used both by callers and by processCell, so changing the type names it accepts changes how
 * those cells are read too. Precision depends on a connection setting, not on the column type.
 */
package com.telderix.link.connectors.sql2.dialect;

import com.google.common.collect.ImmutableList;
import com.telderix.link.connectors.sql2.SqlColumnTypeNames;
import com.telderix.link.connectors.sql2.SqlDatabaseDialect;
import com.telderix.link.connectors.sql2.SqlDatabaseType;
import com.telderix.link.connectors.sql2.SqlTimestampValue;
import com.telderix.link.connectors.sql2.config.SqlConnectionV2ConfigV1;
import com.telderix.link.sdk.interfaces.AgentService;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

/**
 * Denodo virtual DataPort: "timestamptz" keeps an offset; timestamps hold nanoseconds, or milliseconds when
 * DenodoFallbackToMillisecondPrecision is set (older servers). Literals are TIMESTAMP '...'.
 */
public class DenodoDialect implements SqlDatabaseDialect {
    @Override
    public boolean isZoned(String columnType, SqlConnectionV2ConfigV1 configuration) {
        // Either type name matches, ignoring case; every other type is treated as having no
        // offset.
        return columnType.equalsIgnoreCase(SqlColumnTypeNames.TIMESTAMPTZ)
                || columnType.equalsIgnoreCase(SqlColumnTypeNames.TIMESTAMP_WITH_TIME_ZONE);
    }

    @Override
    public long resolutionInNanoseconds(String columnType, SqlConnectionV2ConfigV1 configuration) {
        // Boolean.TRUE.equals treats a null setting as false, so resolution is 1 ns unless the
        // fallback is explicitly true, and then 1,000,000 ns for every column type.
        return Boolean.TRUE.equals(configuration.getDenodoFallbackToMillisecondPrecision())
                ? 1_000_000 /* millisecond */
                : 1; /* nanosecond */
    }

    @Override
    public Object processCell(ResultSet resultSet, int columnPosition, int jdbcColumnType, String columnTypeName, String databaseTimeZone, SqlConnectionV2ConfigV1 configuration) throws SQLException {
        // For a zoned type name the driver's reported JDBC type is replaced with
        // TIMESTAMP_WITH_TIMEZONE, so the default reader reads these cells with their offset; only
        // this call's parameter changes.
        if (isZoned(columnTypeName, configuration)) {
            jdbcColumnType = Types.TIMESTAMP_WITH_TIMEZONE;
        }
        return SqlDatabaseDialect.super.processCell(resultSet, columnPosition, jdbcColumnType, columnTypeName, databaseTimeZone, configuration);
    }

    @Override
    public SqlTimestampValue.QueryStyle getQueryStyle(SqlConnectionV2ConfigV1 configuration) {
        return SqlTimestampValue.QueryStyle.TIMESTAMP;
    }

    @Override
    public String getSqlDriverClassName(SqlConnectionV2ConfigV1 configuration) throws IllegalArgumentException {
        return "com.denodo.vdp.jdbc.Driver";
    }

    @Override
    public String getDatabaseUrl(SqlConnectionV2ConfigV1 configuration, AgentService agentService) {
        return "jdbc:vdb://" + configuration.getHostname() + ":" + configuration.getPort() + "/"
                + (configuration.getDatabaseName() == null ? "" : configuration.getDatabaseName());
    }

    @Override
    public SqlConnectionV2ConfigV1 buildDefaultConnectionConfiguration() {
        // Starts from the shared host-based configuration with port 9999 and "admin" as its last
        // argument, then sets the precision fallback explicitly to false.
        SqlConnectionV2ConfigV1 config = SqlDatabaseDialect.hostConfiguration("Denodo", SqlDatabaseType.DENODO, 9999, "admin");
        config.setDenodoFallbackToMillisecondPrecision(false);
        return config;
    }

    @Override
    public List<String> reservedWords(SqlConnectionV2ConfigV1 configuration) {
        return RESERVED_WORDS;
    }

    /**
     * Every entry is lower case, and the same list is returned whatever configuration is passed.
     */
    private static final ImmutableList<String> RESERVED_WORDS = ImmutableList.of(
            "add", "all", "alter", "and", "any", "as", "asc", "base", "both", "case", "connect", "context", "create",
            "cross", "current_date", "current_timestamp", "custom", "database", "default", "desc", "df", "distinct",
            "drop", "exists", "false", "fetch", "flatten", "from", "full", "grant", "group", "hash", "having", "html",
            "if", "inner", "intersect", "into", "is", "jdbc", "join", "ldap", "left", "limit", "local", "merge",
            "minus", "my", "natural", "nested", "nos", "not", "null", "obl", "odbc", "of", "off", "offset", "on",
            "one", "opt", "or", "order", "ordered", "privileges", "read", "reverseorder", "revoke", "right", "row",
            "select", "swap", "table", "to", "trace", "true", "union", "user", "using", "view", "when", "where",
            "with", "write", "ws", "zero");
}
