package com.telderix.link.connectors.sql2;

import com.google.common.collect.ImmutableList;
import com.telderix.link.connectors.sql2.config.SqlConnectionV2ConfigV1;
import com.telderix.link.sdk.interfaces.AgentService;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import net.sf.jsqlparser.JSQLParserException;

import org.slf4j.Logger;

/**
 * What the SQL connector needs to know about one kind of database: its JDBC driver and URL, how its date/time
 * columns are read and compared, how a query is limited and how a column name is quoted. One instance per
 * {@link SqlDatabaseType} serves every connection of that type, so the configuration is passed to each call.
 */
public interface SqlDatabaseDialect {
    /**
     * The reserved words of SQL:2003, lower case; dialects without a list of their own use it.
     */
    List<String> ANSI_SQL_2003_RESERVED_WORDS = ImmutableList.of(
            "abs", "all", "allocate", "alter", "and", "any", "are", "array", "as", "asensitive", "asymmetric", "at",
            "atomic", "authorization", "avg", "begin", "between", "bigint", "binary", "blob", "boolean", "both", "by",
            "call", "called", "cardinality", "cascaded", "case", "cast", "ceil", "ceiling", "char", "char_length",
            "character", "character_length", "check", "clob", "close", "coalesce", "collate", "collect", "column",
            "commit", "condition", "connect", "constraint", "convert", "corr", "corresponding", "count", "covar_pop",
            "covar_samp", "create", "cross", "cube", "cume_dist", "current", "current_date",
            "current_default_transform_group", "current_path", "current_role", "current_time", "current_timestamp",
            "current_transform_group_for_type", "current_user", "cursor", "cycle", "date", "day", "deallocate", "dec",
            "decimal", "declare", "default", "delete", "dense_rank", "deref", "describe", "deterministic",
            "disconnect", "distinct", "double", "drop", "dynamic", "each", "element", "else", "end", "end-exec",
            "escape", "every", "except", "exec", "execute", "exists", "exp", "external", "extract", "false", "fetch",
            "filter", "float", "floor", "for", "foreign", "free", "from", "full", "function", "fusion", "get", "global",
            "grant", "group", "grouping", "having", "hold", "hour", "identity", "in", "indicator", "inner", "inout",
            "insensitive", "insert", "int", "integer", "intersect", "intersection", "interval", "into", "is", "join",
            "language", "large", "lateral", "leading", "left", "like", "ln", "local", "localtime", "localtimestamp",
            "lower", "match", "max", "member", "merge", "method", "min", "minute", "mod", "modifies", "module", "month",
            "multiset", "national", "natural", "nchar", "nclob", "new", "no", "none", "normalize", "not", "null",
            "nullif", "numeric", "octet_length", "of", "old", "on", "only", "open", "or", "order", "out", "outer",
            "over", "overlaps", "overlay", "parameter", "partition", "percent_rank", "percentile_cont",
            "percentile_disc", "position", "power", "precision", "prepare", "primary", "procedure", "range", "rank",
            "reads", "real", "recursive", "ref", "references", "referencing", "regr_avgx", "regr_avgy", "regr_count",
            "regr_intercept", "regr_r2", "regr_slope", "regr_sxx", "regr_sxy", "regr_syy", "release", "result",
            "return", "returns", "revoke", "right", "rollback", "rollup", "row", "row_number", "rows", "savepoint",
            "scope", "scroll", "search", "second", "select", "sensitive", "session_user", "set", "similar", "smallint",
            "some", "specific", "specifictype", "sql", "sqlexception", "sqlstate", "sqlwarning", "sqrt", "start",
            "static", "stddev_pop", "stddev_samp", "submultiset", "substring", "sum", "symmetric", "system",
            "system_user", "table", "tablesample", "then", "time", "timestamp", "timezone_hour", "timezone_minute",
            "to", "trailing", "translate", "translation", "treat", "trigger", "trim", "true", "uescape", "union",
            "unique", "unknown", "unnest", "update", "upper", "user", "using", "value", "values", "var_pop",
            "var_samp", "varchar", "varying", "when", "whenever", "where", "width_bucket", "window", "with", "within",
            "without", "year");

    /**
     * A name that needs no quoting: a letter or underscore, then letters, digits or underscores.
     */
    Pattern PLAIN_IDENTIFIER = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");

    String getSqlDriverClassName(SqlConnectionV2ConfigV1 configuration) throws IllegalArgumentException;

    String getDatabaseUrl(SqlConnectionV2ConfigV1 configuration, AgentService agentService);

    /**
     * The template written into a new configuration file for this kind of database (disabled).
     */
    SqlConnectionV2ConfigV1 buildDefaultConnectionConfiguration();

    /**
     * The default configuration of a database reached at a host and port: on localhost, with an empty user name,
     * no Windows authentication, a new ID, disabled and not printing rows.
     */
    static SqlConnectionV2ConfigV1 hostConfiguration(String name, SqlDatabaseType type, int port, String databaseName) {
        SqlConnectionV2ConfigV1 config = new SqlConnectionV2ConfigV1();
        config.setName(name);
        config.setType(type);
        config.setHostname("localhost");
        config.setPort(port);
        config.setDatabaseName(databaseName);
        // Empty rather than null.
        config.setUsername("");
        config.setUseWindowsAuth(false);
        // Every call draws a new random ID, so two defaults never share one.
        config.setId(UUID.randomUUID().toString());
        config.setEnabled(false);
        config.setPrintRows(false);
        return config;
    }

    /**
     * @return whether a column of this (database) type name holds its own time zone or offset
     */
    boolean isZoned(String columnType, SqlConnectionV2ConfigV1 configuration);

    /**
     * @return the finest step, in nanoseconds, that a column of this type can tell apart
     */
    long resolutionInNanoseconds(String columnType, SqlConnectionV2ConfigV1 configuration);

    /**
     * Lower-case words that must be quoted when they name a column.
     */
    List<String> reservedWords(SqlConnectionV2ConfigV1 configuration);

    default void loadDriver(SqlConnectionV2ConfigV1 configuration) throws ClassNotFoundException {
        // Loading the driver class runs its static initializer, which lets a JDBC driver register
        // itself with DriverManager. A class missing from the classpath throws
        // ClassNotFoundException.
        Class.forName(getSqlDriverClassName(configuration));
    }

    /**
     * Prepares a connection taken from the pool before a query runs on it (e.g. the session time zone).
     */
    default void configureConnection(Connection connection, Logger log, SqlConnectionV2ConfigV1 configuration) throws SQLException {
    }

    /**
     * Reads one cell. Date/time cells become a ZonedDateTime: zoned types (TIMESTAMP_WITH_TIMEZONE, SQL Server's
     * datetimeoffset) keep the offset they carry, zoneless timestamps and dates are placed in the database's time
     * zone. Other cells are returned as the driver gives them; SQL NULL is null.
     */
    default Object processCell(ResultSet resultSet, int columnPosition, int jdbcColumnType, String columnTypeName, String databaseTimeZone, SqlConnectionV2ConfigV1 configuration) throws SQLException {
        switch (jdbcColumnType) {
            case Types.TIMESTAMP_WITH_TIMEZONE:
            case MsSqlServerColumnTypes.DATETIMEOFFSET: {
                // Read as text and parsed so the offset the cell carries is kept; a NULL cell
                // stays null.
                String zoned = resultSet.getString(columnPosition);
                return zoned == null ? null : SqlUtilities.parseZonedTimestamp(zoned);
            }
            case Types.TIMESTAMP: {
                // A zoneless timestamp is taken as wall-clock time in the database's zone. An
                // unknown zone ID makes ZoneId.of throw.
                LocalDateTime local = resultSet.getObject(columnPosition, LocalDateTime.class);
                return local == null ? null : local.atZone(ZoneId.of(databaseTimeZone));
            }
            case Types.DATE: {
                java.sql.Date date = resultSet.getDate(columnPosition);
                // The result is midnight in the database's zone. If midnight does not exist there
                // on that day, it is the first valid time after it.
                return date == null ? null : date.toLocalDate().atStartOfDay(ZoneId.of(databaseTimeZone));
            }
            default:
                return resultSet.getObject(columnPosition);
        }
    }

    /**
     * The lower bound of a range as a timestamp literal, rounded down to the column's resolution (no row lies
     * between the two, and the database need not round the literal itself).
     */
    default String nanosToSqlStart(long nanoseconds, String databaseTimeZone, ColumnMetaData columnMetaData, SqlConnectionV2ConfigV1 configuration) {
        long resolution = resolutionInNanoseconds(columnMetaData.getColumnType(), configuration);
        // floorDiv rounds toward negative infinity, so times before 1970 round down as well:
        // -1_500 ns at a 1_000 ns resolution gives -2_000, not -1_000. A resolution of 0 throws
        // ArithmeticException.
        return SqlUtilities.nanosToSqlTimestamp(Math.floorDiv(nanoseconds, resolution) * resolution,
                databaseTimeZone, columnMetaData.isZoned());
    }

    /**
     * The upper bound of a range as a timestamp literal, rounded up to the column's resolution.
     */
    default String nanosToSqlEnd(long nanoseconds, String databaseTimeZone, ColumnMetaData columnMetaData, SqlConnectionV2ConfigV1 configuration) {
        long resolution = resolutionInNanoseconds(columnMetaData.getColumnType(), configuration);
        // Negating, flooring and negating again rounds up, also for negative times. Example:
        // 1_000_000_001 ns at a 1_000 ns resolution gives 1_000_001_000, while an exact multiple
        // stays as it is.
        return SqlUtilities.nanosToSqlTimestamp(-Math.floorDiv(-nanoseconds, resolution) * resolution,
                databaseTimeZone, columnMetaData.isZoned());
    }

    /**
     * How timestamp literals are written; the JDBC escape by default.
     */
    default SqlTimestampValue.QueryStyle getQueryStyle(SqlConnectionV2ConfigV1 configuration) {
        return SqlTimestampValue.QueryStyle.TS;
    }

    /**
     * How timestamp literals compared with a sort column of this type are written.
     */
    default SqlTimestampValue.QueryStyle getQueryStyleForDatabaseAndColumnType(String columnType, SqlConnectionV2ConfigV1 configuration) {
        // The default ignores the column type and uses the dialect-wide style.
        return getQueryStyle(configuration);
    }

    /**
     * The query limited to its first {@code limit} rows; a LIMIT clause by default.
     */
    default String limitQuery(QueryInjector queryInjector, int limit, SqlConnectionV2ConfigV1 configuration) throws JSQLParserException {
        return queryInjector.limit(limit).build();
    }

    /**
     * The fetch size (and row limit) used when only a query's column metadata is wanted; 0 reads no rows.
     */
    default int minimumFetchSize(SqlConnectionV2ConfigV1 configuration) {
        return 0;
    }

    default boolean supportsReadOnlyConnections(SqlConnectionV2ConfigV1 configuration) {
        return true;
    }

    /**
     * Whether the agent's monitor should check that the pool still answers.
     */
    default boolean shouldMonitor(SqlConnectionV2ConfigV1 configuration) {
        return true;
    }

    default boolean isQuotingRequired(String columnName, SqlConnectionV2ConfigV1 configuration) {
        // A name is quoted when it is not a plain identifier or is a reserved word in any letter
        // case. Example: "Order" and "flow rate" are quoted, "flow_rate" is not.
        return !PLAIN_IDENTIFIER.matcher(columnName).matches()
                || reservedWords(configuration).contains(columnName.toLowerCase());
    }

    /**
     * The column name between double quotes (the SQL standard), with inner quotes doubled.
     */
    default String quoteColumnName(String columnName, SqlConnectionV2ConfigV1 configuration) {
        // Example: a"b becomes "a""b".
        return "\"" + columnName.replace("\"", "\"\"") + "\"";
    }

    /**
     * The URL with the value of {@code parameter} (as in {@code ;PWD=secret} or {@code &PWD=secret}) hidden, for
     * logs and pool names.
     */
    default String redactJdbcUrlParameter(String jdbcUrl, String parameter, SqlConnectionV2ConfigV1 configuration) {
        if (jdbcUrl == null) {
            return null;
        }
        return jdbcUrl.replaceAll("(?i)([;&?]" + Pattern.quote(parameter) + "=)[^;&]*", "$1*****");
    }
}
