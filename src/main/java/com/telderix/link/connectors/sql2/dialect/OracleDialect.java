/*
 * Oracle dialect for the SQL connector. It builds the thin-driver URL and sets each new session to
 * UTC. It tells which column types carry a zone and at what resolution, and adjusts how zoned
 * timestamp cells are read before handing them to the interface's default reader. Row limits wrap
 * the built query, and quoting adds Oracle's upper-case folding to the default rule.
 * configureConnection must run on a session before processCell reads local-time-zone columns,
 * because that method assumes the session zone is UTC.
 */
package com.telderix.link.connectors.sql2.dialect;

import com.google.common.collect.ImmutableList;
import com.telderix.link.connectors.sql2.QueryInjector;
import com.telderix.link.connectors.sql2.SqlColumnTypeNames;
import com.telderix.link.connectors.sql2.SqlDatabaseDialect;
import com.telderix.link.connectors.sql2.SqlDatabaseType;
import com.telderix.link.connectors.sql2.SqlTimestampValue;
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
 * Oracle: the database name is the service name. Each session is set to UTC, so TIMESTAMP WITH LOCAL TIME ZONE
 * reads as UTC and zoneless literals compared with zoned columns mean UTC. Rows are limited with ROWNUM around
 * the query (every version), literals are TIMESTAMP '...', and unquoted names fold to upper case.
 */
public class OracleDialect implements SqlDatabaseDialect {
    @Override
    public boolean isZoned(String columnType, SqlConnectionV2ConfigV1 configuration) {
        // Both zoned type names count, matched ignoring case; plain TIMESTAMP and DATE do not.
        return columnType.equalsIgnoreCase(SqlColumnTypeNames.TIMESTAMP_WITH_TIME_ZONE)
                || columnType.equalsIgnoreCase(SqlColumnTypeNames.TIMESTAMP_WITH_LOCAL_TIME_ZONE);
    }

    @Override
    public long resolutionInNanoseconds(String columnType, SqlConnectionV2ConfigV1 configuration) {
        // Oracle DATE carries time to the second, so "date" in any case gives 1,000,000,000 ns;
        // every other type, TIMESTAMP(9) included, is reported at 1 ns.
        return columnType.equalsIgnoreCase(SqlColumnTypeNames.DATE) ? 1_000_000_000L /* second */ : 1 /* nanosecond */;
    }

    @Override
    public SqlTimestampValue.QueryStyle getQueryStyle(SqlConnectionV2ConfigV1 configuration) {
        // The configuration is not consulted, so every Oracle connection gets the same literal
        // style.
        return SqlTimestampValue.QueryStyle.TIMESTAMP;
    }

    @Override
    public String getSqlDriverClassName(SqlConnectionV2ConfigV1 configuration) throws IllegalArgumentException {
        return "oracle.jdbc.OracleDriver";
    }

    @Override
    public String getDatabaseUrl(SqlConnectionV2ConfigV1 configuration, AgentService agentService) {
        // A null database name leaves the URL ending in a slash; for example host db, port 1521
        // and service ORCL give jdbc:oracle:thin:@//db:1521/ORCL.
        return "jdbc:oracle:thin:@//" + configuration.getHostname() + ":" + configuration.getPort() + "/"
                + (configuration.getDatabaseName() == null ? "" : configuration.getDatabaseName());
    }

    @Override
    public void configureConnection(Connection connection, Logger log, SqlConnectionV2ConfigV1 configuration) throws SQLException {
        // The statement is closed even when the ALTER fails, and the SQLException goes to the
        // caller, so the caller sees the failure instead of getting a session left in another
        // zone.
        try (Statement statement = connection.createStatement()) {
            statement.execute("ALTER SESSION SET TIME_ZONE = 'UTC'");
        }
    }

    @Override
    public Object processCell(ResultSet resultSet, int columnPosition, int jdbcColumnType, String columnTypeName, String databaseTimeZone, SqlConnectionV2ConfigV1 configuration) throws SQLException {
        // Zoned cells are recognised by type name, not by the JDBC type the driver reports, and
        // the default reader is then called with a JDBC type chosen here.
        if (columnTypeName.equalsIgnoreCase(SqlColumnTypeNames.TIMESTAMP_WITH_TIME_ZONE)) {
            // Forcing the standard zoned JDBC type makes the default reader treat the value as
            // carrying its own offset.
            jdbcColumnType = Types.TIMESTAMP_WITH_TIMEZONE;
        } else if (columnTypeName.equalsIgnoreCase(SqlColumnTypeNames.TIMESTAMP_WITH_LOCAL_TIME_ZONE)) {
            // shown in the session's zone, which configureConnection sets to UTC
            return SqlDatabaseDialect.super.processCell(resultSet, columnPosition, Types.TIMESTAMP, columnTypeName, "UTC", configuration);
        }
        // All other columns, and TIMESTAMP WITH TIME ZONE after the change above, are read with
        // the database time zone that was passed in.
        return SqlDatabaseDialect.super.processCell(resultSet, columnPosition, jdbcColumnType, columnTypeName, databaseTimeZone, configuration);
    }

    @Override
    public String limitQuery(QueryInjector queryInjector, int limit, SqlConnectionV2ConfigV1 configuration) {
        // The built query becomes a subquery, so ROWNUM counts the rows it returns in its own
        // order; for limit 10 the result is SELECT * FROM (query) WHERE ROWNUM <= 10, and a limit
        // of 0 matches no rows.
        return "SELECT * FROM (" + queryInjector.build() + ") WHERE ROWNUM <= " + limit;
    }

    @Override
    public boolean isQuotingRequired(String columnName, SqlConnectionV2ConfigV1 configuration) {
        // Any lower-case letter forces quotes, since unquoted names fold to upper case: "Temp"
        // differs from "TEMP" and is quoted, while "TEMP" is quoted only if the default rule says
        // so.
        return SqlDatabaseDialect.super.isQuotingRequired(columnName, configuration)
                || !columnName.equals(columnName.toUpperCase());
    }

    @Override
    public SqlConnectionV2ConfigV1 buildDefaultConnectionConfiguration() {
        // Defaults to port 1521, with ORCL as the service name that getDatabaseUrl appends.
        return SqlDatabaseDialect.hostConfiguration("Oracle", SqlDatabaseType.ORACLE, 1521, "ORCL");
    }

    @Override
    public List<String> reservedWords(SqlConnectionV2ConfigV1 configuration) {
        // The same immutable list is returned for every configuration.
        return RESERVED_WORDS;
    }

    private static final ImmutableList<String> RESERVED_WORDS = ImmutableList.of(
            "access", "add", "all", "alter", "and", "any", "as", "asc", "audit", "between", "by", "char", "check",
            "cluster", "column", "comment", "compress", "connect", "create", "current", "date", "decimal", "default",
            "delete", "desc", "distinct", "drop", "else", "exclusive", "exists", "file", "float", "for", "from",
            "grant", "group", "having", "identified", "immediate", "in", "increment", "index", "initial", "insert",
            "integer", "intersect", "into", "is", "level", "like", "lock", "long", "maxextents", "minus", "mlslabel",
            "mode", "modify", "noaudit", "nocompress", "not", "nowait", "null", "number", "of", "offline", "on",
            "online", "option", "or", "order", "pctfree", "prior", "privileges", "public", "raw", "rename",
            "resource", "revoke", "row", "rowid", "rownum", "rows", "select", "session", "set", "share", "size",
            "smallint", "start", "successful", "synonym", "sysdate", "table", "then", "to", "trigger", "uid", "union",
            "unique", "update", "user", "validate", "values", "varchar", "varchar2", "view", "whenever", "where",
            "with");
}
