/*
 * Builds the main sample query of a signal for each SQL dialect and compares the exact SQL text,
 * with no database involved. mainSampleQuery wraps a fixed query in a QueryInjector using the
 * dialect's query style. It adds ordering, a not-null check and an exclusive window from START to
 * END in a +01:00 zone, then lets the dialect apply a limit of 10. The remaining tests drive the
 * Generic dialect entirely from its own config and check OR grouping, zoned timestamp parsing and
 * URL secret masking.
 */
package com.telderix.link.connectors.sql2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.telderix.link.connectors.sql2.config.SqlConnectionV2ConfigV1;
import com.telderix.link.connectors.sql2.config.dialect.GenericDatabaseConfig;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * The SQL each dialect makes of a signal's main query (as SqlConnectionV2.getSamples builds it), without a server:
 * limit syntax, literal style, rounding to the column's resolution, time zone of zoneless columns, and quoting.
 */
class SqlDialectQueryTest {
    private static final String QUERY = "SELECT ts, val FROM readings WHERE tag = 'A'";
    /**
     * START has nine fractional digits and END lies one nanosecond past the hour, so each literal
     * shows the resolution. The start is rounded down and the end up, widening the window:
     * microseconds give .123456 and .000001, and whole seconds give 05.0 and 05:00:01.0.
     */
    private static final long START = nanos("2024-01-02T03:04:05.123456789Z");
    private static final long END = nanos("2024-01-02T04:00:00.000000001Z");

    /**
     * Returns epoch nanoseconds as a long, the unit that nanosToSqlStart and nanosToSqlEnd take.
     */
    static long nanos(String instant) {
        Instant i = Instant.parse(instant);
        return i.getEpochSecond() * 1_000_000_000L + i.getNano();
    }

    static String mainSampleQuery(SqlConnectionV2ConfigV1 config, String keyColumn, String keyColumnType) throws Exception {
        SqlDatabaseDialect dialect = config.getType().getDialect();
        ColumnMetaData column = new ColumnMetaData(keyColumn, keyColumnType, config);
        // The query style is chosen from the dialect, the column type and the config, and decides
        // the literal form: {ts '...'}, timestamp '...' or a plain quoted string.
        QueryInjector injector = new QueryInjector(QUERY, dialect.getQueryStyleForDatabaseAndColumnType(keyColumnType, config))
                .sortBy(column.getColumnName(), true)
                .notNull(column.getColumnName())
                .exclusiveBetween(column.getColumnName(),
                        dialect.nanosToSqlStart(START, "+01:00", column, config),
                        dialect.nanosToSqlEnd(END, "+01:00", column, config));
        // The dialect applies the limit in its own way: LIMIT 10 at the end, TOP 10 after SELECT
        // for SQL Server, or an outer ROWNUM filter for Oracle.
        return dialect.limitQuery(injector, 10, config);
    }

    static Stream<Arguments> dialects() {
        // In every expected string the injected window and IS NOT NULL come first, then the
        // query's own condition joined by AND, then ORDER BY on the key column.
        String where = " AND tag = 'A' ORDER BY ";
        // Zoneless column types are shifted into +01:00, so 03:04 UTC prints as 04:04, while
        // timestamptz and TIMESTAMP WITH TIME ZONE stay in UTC. Names with a space, with mixed
        // case, or such as key, order, DATE and time are quoted with backticks or double quotes
        // depending on the dialect.
        return Stream.of(
                Arguments.of(SqlDatabaseType.MYSQL, "Time Stamp", "datetime",
                        "SELECT ts, val FROM readings WHERE `Time Stamp` > {ts '2024-01-02 04:04:05.123456'} AND `Time Stamp` < {ts '2024-01-02 05:00:00.000001'} AND `Time Stamp` IS NOT NULL" + where + "`Time Stamp` LIMIT 10"),
                Arguments.of(SqlDatabaseType.POSTGRES, "Ts", "timestamptz",
                        "SELECT ts, val FROM readings WHERE \"Ts\" > {ts '2024-01-02 03:04:05.123456'} AND \"Ts\" < {ts '2024-01-02 04:00:00.000001'} AND \"Ts\" IS NOT NULL" + where + "\"Ts\" LIMIT 10"),
                Arguments.of(SqlDatabaseType.REDSHIFT, "ts", "timestamp",
                        "SELECT ts, val FROM readings WHERE ts > {ts '2024-01-02 04:04:05.123456'} AND ts < {ts '2024-01-02 05:00:00.000001'} AND ts IS NOT NULL" + where + "ts LIMIT 10"),
                Arguments.of(SqlDatabaseType.MSSQLSERVER, "key", "datetime2",
                        "SELECT TOP 10 ts, val FROM readings WHERE \"key\" > '2024-01-02 04:04:05.1234567' AND \"key\" < '2024-01-02 05:00:00.0000001' AND \"key\" IS NOT NULL" + where + "\"key\""),
                Arguments.of(SqlDatabaseType.MSSQLSERVER, "ts", "datetime",
                        "SELECT TOP 10 ts, val FROM readings WHERE ts > {ts '2024-01-02 04:04:05.123'} AND ts < {ts '2024-01-02 05:00:00.001'} AND ts IS NOT NULL" + where + "ts"),
                Arguments.of(SqlDatabaseType.ORACLE, "DATE", "TIMESTAMP WITH TIME ZONE",
                        "SELECT * FROM (SELECT ts, val FROM readings WHERE \"DATE\" > timestamp '2024-01-02 03:04:05.123456789' AND \"DATE\" < timestamp '2024-01-02 04:00:00.000000001' AND \"DATE\" IS NOT NULL" + where + "\"DATE\") WHERE ROWNUM <= 10"),
                Arguments.of(SqlDatabaseType.ATHENA, "ts", "timestamp",
                        "SELECT ts, val FROM readings WHERE ts > timestamp '2024-01-02 04:04:05.123' AND ts < timestamp '2024-01-02 05:00:00.001' AND ts IS NOT NULL" + where + "ts LIMIT 10"),
                Arguments.of(SqlDatabaseType.SAPHANA, "ts", "seconddate",
                        "SELECT ts, val FROM readings WHERE ts > {ts '2024-01-02 04:04:05.0'} AND ts < {ts '2024-01-02 05:00:01.0'} AND ts IS NOT NULL" + where + "ts LIMIT 10"),
                Arguments.of(SqlDatabaseType.DATABRICKS, "order", "timestamp",
                        "SELECT ts, val FROM readings WHERE `order` > timestamp '2024-01-02 04:04:05.123456' AND `order` < timestamp '2024-01-02 05:00:00.000001' AND `order` IS NOT NULL" + where + "`order` LIMIT 10"),
                Arguments.of(SqlDatabaseType.DENODO, "ts", "timestamptz",
                        "SELECT ts, val FROM readings WHERE ts > timestamp '2024-01-02 03:04:05.123456789' AND ts < timestamp '2024-01-02 04:00:00.000000001' AND ts IS NOT NULL" + where + "ts LIMIT 10"),
                Arguments.of(SqlDatabaseType.TIMESTREAM, "time", "timestamp",
                        "SELECT ts, val FROM readings WHERE \"time\" > {ts '2024-01-02 04:04:05.123456789'} AND \"time\" < {ts '2024-01-02 05:00:00.000000001'} AND \"time\" IS NOT NULL" + where + "\"time\" LIMIT 10"));
    }

    /**
     * The display name includes the column type because MSSQLSERVER appears twice.
     */
    @ParameterizedTest(name = "{0} {2}")
    @MethodSource("dialects")
    void mainSampleQueryOfEachDialect(SqlDatabaseType type, String keyColumn, String keyColumnType, String expected) throws Exception {
        // Each case runs against the dialect's default connection config.
        assertEquals(expected, mainSampleQuery(type.getDialect().buildDefaultConnectionConfiguration(), keyColumn, keyColumnType));
    }

    @Test
    void genericDialectTakesEverythingFromItsConfig() throws Exception {
        SqlConnectionV2ConfigV1 config = SqlDatabaseType.GENERIC.getDialect().buildDefaultConnectionConfiguration();
        // Every setting the dialect reads comes from here: a one-second default resolution, 100 ns
        // for smalldatetime, zoned types, a per-column-type style, the quote mark, reserved words,
        // and a limit template with ${LIMIT} and ${QUERY} slots.
        config.setGenericDatabaseConfig(new GenericDatabaseConfig()
                .setDatabaseJdbcUrl("jdbc:h2:mem:x")
                .setSqlDriverClassName("org.h2.Driver")
                .setResolutionInNanoseconds(1_000_000_000L)
                .setResolutionInNanosecondsPerColumnType(Map.of("smalldatetime", 100L))
                .setZonedColumnTypes(List.of("datetimeoffset"))
                .setQueryStylePerSortColumnType(Map.of("smalldatetime", SqlTimestampValue.QueryStyle.MS_SQL_SERVER_PRECISE))
                .setQueryStyle(SqlTimestampValue.QueryStyle.TIMESTAMP)
                .setQueryQuotationMark("'")
                .setReservedWords(List.of("ts"))
                .setLimitQueryTemplate("SELECT TOP ${LIMIT} * FROM (${QUERY}) t"));
        // An empty list from validate means this config passes validation.
        assertEquals(List.of(), config.validate());

        // DATETIME is not zoned, so the window moves to +01:00. One-second resolution gives 05.0
        // and 05:00:01.0, the TIMESTAMP style gives timestamp '...', and ts, a reserved word, is
        // wrapped in the configured ' mark.
        assertEquals("SELECT TOP 10 * FROM (SELECT ts, val FROM readings WHERE 'ts' > timestamp '2024-01-02 04:04:05.0' AND 'ts' < timestamp '2024-01-02 05:00:01.0' AND 'ts' IS NOT NULL AND tag = 'A' ORDER BY 'ts') t",
                mainSampleQuery(config, "ts", "DATETIME"));
        // SmallDateTime matches the smalldatetime entries despite the different case. Once made
        // zoned it stays in UTC (03:04), takes the 100 ns resolution (.1234567 and .0000001) and
        // the precise style's plain quoted string, and k is left unquoted.
        assertEquals("SELECT TOP 10 * FROM (SELECT ts, val FROM readings WHERE k > '2024-01-02 03:04:05.1234567' AND k < '2024-01-02 04:00:00.0000001' AND k IS NOT NULL AND tag = 'A' ORDER BY k) t",
                mainSampleQuery(config.setGenericDatabaseConfig(config.getGenericDatabaseConfig().setZonedColumnTypes(List.of("smalldatetime"))), "k", "SmallDateTime"));
    }

    @Test
    void anOrInTheQuerysWhereStaysGroupedUnderTheInjectedConditions() throws Exception {
        // The original OR is put in parentheses; without them the injected AND would bind to tag =
        // 'A' alone.
        assertEquals("SELECT ts, val FROM readings WHERE ts IS NOT NULL AND (tag = 'A' OR tag = 'B')",
                new QueryInjector("SELECT ts, val FROM readings WHERE tag = 'A' OR tag = 'B'", SqlTimestampValue.QueryStyle.TIMESTAMP)
                        .notNull("ts").build());
    }

    @Test
    void zonedTimestampsAsDriversPrintThem() {
        ZonedDateTime expected = ZonedDateTime.parse("2020-01-02T03:04:05.678+01:00");
        // Offsets appear as +01, +0100, +1:00 and +01:00, with or without a space and with three
        // or seven fractional digits, and all must give the same instant.
        for (String printed : List.of("2020-01-02 03:04:05.678+01", "2020-01-02 03:04:05.678 +0100",
                "2020-01-02 03:04:05.6780000 +1:00", "2020-01-02 03:04:05.678 +01:00")) {
            assertEquals(expected.toInstant(), SqlUtilities.parseZonedTimestamp(printed).toInstant(), printed);
        }
        // A negative half-hour offset written directly after the seconds.
        assertEquals(ZonedDateTime.parse("2020-01-02T03:04:05-05:30").toInstant(),
                SqlUtilities.parseZonedTimestamp("2020-01-02 03:04:05-05:30").toInstant());
    }

    @Test
    void secretsInTheUrlAreRedactedForLogs() {
        SqlConnectionV2ConfigV1 config = SqlDatabaseType.DATABRICKS.getDialect().buildDefaultConnectionConfiguration();
        String url = "jdbc:databricks://h:443/default;transportMode=http;ssl=1;httpPath=/p;AuthMech=11;Auth_Flow=1;OAuth2ClientId=id;OAuth2Secret=s3cr3t;PWD=t0k3n;x=1";
        // Only PWD is named, yet OAuth2Secret is masked as well, and every other parameter keeps
        // its value and place.
        String redacted = SqlDatabaseType.DATABRICKS.getDialect().redactJdbcUrlParameter(url, "PWD", config);
        assertEquals("jdbc:databricks://h:443/default;transportMode=http;ssl=1;httpPath=/p;AuthMech=11;Auth_Flow=1;OAuth2ClientId=id;OAuth2Secret=*****;PWD=*****;x=1", redacted);
        // For a URL that uses ? and &, only the absence of the password is checked, not the exact
        // form.
        assertFalse(SqlDatabaseType.POSTGRES.getDialect().redactJdbcUrlParameter("jdbc:postgresql://h/db?user=u&PWD=pw", "PWD", config).contains("pw"));
    }
}
