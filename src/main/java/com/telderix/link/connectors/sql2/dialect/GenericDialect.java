/*
 * Lets the SQL connector work with a database that has no dedicated dialect, by reading every
 * answer from the GenericDatabaseConfig attached to the connection configuration. Each call
 * fetches that object afresh through generic(), so nothing is cached and a changed configuration
 * takes effect on the next call. Optional settings that are null fall back to the interface
 * defaults or to the ANSI SQL:2003 word list, while the driver class, JDBC URL, zoned types and
 * base resolution are used as they are, with no fallback. processCell and isZoned share one test,
 * so the zoned list decides both.
 */
package com.telderix.link.connectors.sql2.dialect;

import com.telderix.link.connectors.sql2.QueryInjector;
import com.telderix.link.connectors.sql2.SqlDatabaseDialect;
import com.telderix.link.connectors.sql2.SqlDatabaseType;
import com.telderix.link.connectors.sql2.SqlTimestampValue;
import com.telderix.link.connectors.sql2.config.SqlConnectionV2ConfigV1;
import com.telderix.link.connectors.sql2.config.dialect.GenericDatabaseConfig;
import com.telderix.link.sdk.interfaces.AgentService;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;

/**
 * Any database with a JDBC driver, described by the connection's {@link GenericDatabaseConfig}: each member
 * reads its field there, and an optional field left out keeps the default of {@link SqlDatabaseDialect}.
 */
public class GenericDialect implements SqlDatabaseDialect {
    /**
     * Returns the connection's own GenericDatabaseConfig, which every override below reads from.
     */
    private static GenericDatabaseConfig generic(SqlConnectionV2ConfigV1 configuration) {
        return configuration.getGenericDatabaseConfig();
    }

    @Override
    public String getSqlDriverClassName(SqlConnectionV2ConfigV1 configuration) throws IllegalArgumentException {
        return generic(configuration).getSqlDriverClassName();
    }

    @Override
    public String getDatabaseUrl(SqlConnectionV2ConfigV1 configuration, AgentService agentService) {
        return generic(configuration).getDatabaseJdbcUrl();
    }

    @Override
    public boolean isZoned(String columnType, SqlConnectionV2ConfigV1 configuration) {
        // The type name is lower-cased before the lookup, so zoned types must be listed in lower
        // case to match: with "timestamptz" listed, a column reported as TIMESTAMPTZ matches, but
        // with "TIMESTAMPTZ" listed nothing does.
        return generic(configuration).getZonedColumnTypes().contains(columnType.toLowerCase());
    }

    /**
     * A column of a configured zoned type is read with its offset, whatever JDBC type the driver reports.
     */
    @Override
    public Object processCell(ResultSet resultSet, int columnPosition, int jdbcColumnType, String columnTypeName, String databaseTimeZone, SqlConnectionV2ConfigV1 configuration) throws SQLException {
        // The same test as isZoned; the replaced type is only passed on to the interface default.
        if (isZoned(columnTypeName, configuration)) {
            jdbcColumnType = Types.TIMESTAMP_WITH_TIMEZONE;
        }
        return SqlDatabaseDialect.super.processCell(resultSet, columnPosition, jdbcColumnType, columnTypeName, databaseTimeZone, configuration);
    }

    @Override
    public long resolutionInNanoseconds(String columnType, SqlConnectionV2ConfigV1 configuration) {
        GenericDatabaseConfig generic = generic(configuration);
        // A per-type map overrides the base resolution for the types it lists, keyed in lower
        // case; other types, or a null map, get the base value. Example: map {date:
        // 86400000000000} with base 1000 gives a day for DATE and 1000 ns for TIMESTAMP.
        if (generic.getResolutionInNanosecondsPerColumnType() != null) {
            return generic.getResolutionInNanosecondsPerColumnType()
                    .getOrDefault(columnType.toLowerCase(), generic.getResolutionInNanoseconds());
        }
        return generic.getResolutionInNanoseconds();
    }

    @Override
    public boolean supportsReadOnlyConnections(SqlConnectionV2ConfigV1 configuration) {
        Boolean supported = generic(configuration).getSupportsReadOnlyConnections();
        // A null setting defers to the interface default, while an explicit true or false is used
        // as given.
        return supported != null ? supported : SqlDatabaseDialect.super.supportsReadOnlyConnections(configuration);
    }

    @Override
    public int minimumFetchSize(SqlConnectionV2ConfigV1 configuration) {
        Integer minimum = generic(configuration).getMinimumFetchSizeAllowed();
        // Same pattern: only a configured minimum replaces the interface default.
        return minimum != null ? minimum : SqlDatabaseDialect.super.minimumFetchSize(configuration);
    }

    @Override
    public SqlTimestampValue.QueryStyle getQueryStyle(SqlConnectionV2ConfigV1 configuration) {
        SqlTimestampValue.QueryStyle style = generic(configuration).getQueryStyle();
        // A null style defers to the interface default.
        return style != null ? style : SqlDatabaseDialect.super.getQueryStyle(configuration);
    }

    @Override
    public SqlTimestampValue.QueryStyle getQueryStyleForDatabaseAndColumnType(String columnType, SqlConnectionV2ConfigV1 configuration) {
        GenericDatabaseConfig generic = generic(configuration);
        // Sort-column types are looked up lower-cased; a type missing from the map, or no map at
        // all, falls back to getQueryStyle above and so possibly to the interface default.
        if (generic.getQueryStylePerSortColumnType() != null
                && generic.getQueryStylePerSortColumnType().containsKey(columnType.toLowerCase())) {
            return generic.getQueryStylePerSortColumnType().get(columnType.toLowerCase());
        }
        return getQueryStyle(configuration);
    }

    /**
     * Runs the configured connection configuration queries, in order.
     */
    @Override
    public void configureConnection(Connection connection, Logger log, SqlConnectionV2ConfigV1 configuration) throws SQLException {
        // A null list means nothing to run. Queries run one at a time in list order, each on its
        // own statement closed right after, and the first that fails throws SQLException so the
        // rest are not run.
        List<String> queries = generic(configuration).getConnectionConfigurationQueries();
        if (queries == null) {
            return;
        }
        for (String query : queries) {
            log.debug("Executing query: '{}'", query);
            try (Statement statement = connection.createStatement()) {
                statement.execute(query);
            }
        }
    }

    @Override
    public String limitQuery(QueryInjector queryInjector, int limit, SqlConnectionV2ConfigV1 configuration) {
        // Without a template the query injector applies the limit itself. With one, the query
        // variable is replaced by the fully built query first and the limit variable by the
        // decimal limit second.
        String template = generic(configuration).getLimitQueryTemplate();
        if (template == null) {
            return queryInjector.limit(limit).build();
        }
        return template.replace(GenericDatabaseConfig.LIMIT_QUERY_TEMPLATE_QUERY_VARIABLE, queryInjector.build())
                .replace(GenericDatabaseConfig.LIMIT_QUERY_TEMPLATE_LIMIT_VARIABLE, Integer.toString(limit));
    }

    @Override
    public String quoteColumnName(String columnName, SqlConnectionV2ConfigV1 configuration) {
        // A configured mark is doubled inside the name, so with mark " the name a"b becomes
        // "a""b"; with no mark the interface default quoting applies.
        String mark = generic(configuration).getQueryQuotationMark();
        if (mark == null) {
            return SqlDatabaseDialect.super.quoteColumnName(columnName, configuration);
        }
        return mark + columnName.replace(mark, mark + mark) + mark;
    }

    @Override
    public List<String> reservedWords(SqlConnectionV2ConfigV1 configuration) {
        List<String> reservedWords = generic(configuration).getReservedWords();
        // Configured words replace the ANSI SQL:2003 list outright instead of adding to it.
        return reservedWords != null ? reservedWords : ANSI_SQL_2003_RESERVED_WORDS;
    }

    @Override
    public SqlConnectionV2ConfigV1 buildDefaultConnectionConfiguration() {
        // Starts disabled, with the default generic settings, an empty user name and a new random
        // id; unlike the fixed-database dialects shown, no time zone is set here.
        SqlConnectionV2ConfigV1 config = new SqlConnectionV2ConfigV1();
        config.setName("Generic JDBC");
        config.setType(SqlDatabaseType.GENERIC);
        config.setGenericDatabaseConfig(GenericDatabaseConfig.getDefaultConfiguration());
        config.setUsername("");
        config.setUseWindowsAuth(false);
        config.setId(UUID.randomUUID().toString());
        config.setEnabled(false);
        config.setPrintRows(false);
        return config;
    }
}
