package com.telderix.link.connectors.sql2;

import com.telderix.link.connectors.sql2.config.SqlConnectionV2ConfigV1;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoField;
import java.util.regex.Pattern;

import lombok.experimental.UtilityClass;

import net.sf.jsqlparser.JSQLParserException;

import org.slf4j.Logger;

@UtilityClass
public final class SqlUtilities {
    public static final int MINIMUM_COLUMN_COUNT = 2;
    public static final int LOG_IF_SLOW_THRESHOLD_MS = 30_000;
    /**
     * Matches a 10-character first token, a space, a time, then a signed offset made of digits and
     * colons.
     */
    private static final Pattern SPACE_BEFORE_TZ = Pattern.compile("(^[^ ]{10} [^ ]*)([+-][0-9:]*)");
    /**
     * Splits a compact offset such as "+0530" into "+05" and "30".
     */
    private static final Pattern TZ_4DIGIT_SPLIT = Pattern.compile("(.*)([+-][0-9]{2})([0-9]{2})");
    /**
     * Matches an offset with a one-digit hour, such as "+5:30".
     */
    private static final Pattern TZ_HMM_TO_HHMM = Pattern.compile("(.*)([+-])([0-9]:[0-9]{2})");
    /**
     * Matches a two-digit hour offset at the end of the string, such as "+05".
     */
    private static final Pattern TZ_HH_TO_HHMM = Pattern.compile("(.*)([+-][0-9]{2}$)");

    /**
     * Clean up a query by removing leading and trailing whitespace
     */
    public static String cleanQuery(String query) {
        // Remove leading and trailing whitespace
        return query.trim();
    }

    /**
     * Log versions of the driver and database.
     */
    public static void logVersions(Connection connection, Logger LOG) {
        // Placeholders let the info line below be logged even when metadata is unavailable. If a
        // later call fails, the fields read before it keep their real values.
        var databaseProductName = "?";
        var databaseProductVersion = "?";
        var driverName = "?";
        var driverVersion = "?";
        var jdbcMajorVersion = "?";
        var jdbcMinorVersion = "?";
        try {
            var metaData = connection.getMetaData();
            databaseProductName = metaData.getDatabaseProductName();
            databaseProductVersion = metaData.getDatabaseProductVersion();
            driverName = metaData.getDriverName();
            driverVersion = metaData.getDriverVersion();
            jdbcMajorVersion = Integer.toString(metaData.getJDBCMajorVersion());
            jdbcMinorVersion = Integer.toString(metaData.getJDBCMinorVersion());
        } catch (SQLException e) {
            LOG.error("JDBC database metadata was unavailable: {}", e.toString());
        }
        LOG.info("SQL connection to '{}' (v{}) with driver '{}' (v{}), JDBC version {}.{}", databaseProductName, databaseProductVersion, driverName, driverVersion, jdbcMajorVersion, jdbcMinorVersion);
    }

    /**
     * Validate the connector timezone (needed for data sources that don't contain a time zone).
     *
     * @param timeZone The connector's configured time zone.
     * @return The timezone (which, perhaps, has been updated).
     * @throws IllegalArgumentException If the timezone is not found
     */
    public static String validateTimeZoneForZonelessColumns(String timeZone) throws IllegalArgumentException {
        // The match is unanchored, and the rebuilt value keeps only the match: "UTC+5:30" becomes
        // "+05:30". A two-digit hour such as "+10:30" does not match and is left unchanged.
        var matcher = Pattern.compile("([+-])([0-9]:[0-9]{2})").matcher(timeZone);
        // Repair a time zone offset that is missing its leading 0
        if (matcher.find()) {
            var plusminus = matcher.group(1);
            var timezone = matcher.group(2);
            timeZone = plusminus + "0" + timezone;
        }
        try {
            // Called only to validate. Both an unknown region ID and a malformed offset throw
            // DateTimeException.
            ZoneId.of(timeZone);
        } catch (DateTimeException e) {
            throw new IllegalArgumentException("Invalid time zone "
                    + timeZone
                    + ". Correct the time zone in the configuration file to try connecting again. Error message: "
                    + e);
        }
        return timeZone;
    }

    /**
     * getColumnIndexFromName returns the zero-based column index given a name, or -1 if not found.
     * A name containing quotes is matched case-sensitively.
     */
    public static int getColumnIndexFromName(ResultSetMetaData resultSetMetaData, String columnName) throws SQLException {
        // Any quote anywhere switches to case-sensitive matching, and all quotes are removed
        // before comparing. Column labels (aliases) are compared, not underlying column names.
        columnName = columnName.trim();
        var matchCase = false;
        if (columnName.contains("\"")) {
            matchCase = true;
            columnName = columnName.replace("\"","");
        }
        for (var i = 1; i <= resultSetMetaData.getColumnCount(); i++) {
            if (!matchCase
                    && resultSetMetaData.getColumnLabel(i).equalsIgnoreCase(columnName)) {
                // JDBC columns are 1-based. The first matching column wins.
                return i - 1;
            } else if (matchCase && resultSetMetaData.getColumnLabel(i).equals(columnName)) {
                return i - 1;
            }
        }
        return -1;
    }

    /**
     * Convert a date (expressed as nanoseconds UTC) into an SQL timestamp string
     *
     * @param nanoseconds      The date to be converted, in nanoseconds UTC
     * @param databaseTimeZone The timezone of the database we're connected to
     * @param isZoned          Is the date column in the database containing a zone or not
     * @return An SQL timestamp string
     */
    public static String nanosToSqlTimestamp(long nanoseconds, String databaseTimeZone, boolean isZoned) {
        // For example, 1_500_000_000 becomes second 1 plus nano 500_000_000. For negative input
        // both parts are negative, and Instant normalizes them.
        var instant = Instant.ofEpochSecond(nanoseconds / 1_000_000_000, nanoseconds % 1_000_000_000);
        // The fraction prints 0 to 9 digits with trailing zeros dropped: nano 500_000_000 prints
        // ".5", and a whole second prints no decimal point.
        DateTimeFormatter formatter = new DateTimeFormatterBuilder()
                .appendPattern("yyyy-MM-dd HH:mm:ss")
                .appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true)
                .toFormatter();

        // Zoned columns are compared in UTC. Zoneless columns get the wall-clock time in the
        // database zone, and only then is databaseTimeZone read.
        if (isZoned) {
            return formatter
                    .withZone(ZoneId.of("UTC"))
                    .format(instant);
        } else {
            return formatter
                    .withZone(ZoneId.of(databaseTimeZone))
                    .format(instant);
        }
    }

    /**
     * Reads a zoned timestamp as drivers print it, e.g. "2020-01-02 03:04:05.678+01", "2020-01-02 03:04:05 +0100"
     * or "2020-01-02 03:04:05.6780000 +1:00": the offset is set apart by a space and written as +HH:MM first.
     */
    public static ZonedDateTime parseZonedTimestamp(String timestamp) {
        String normalized = SPACE_BEFORE_TZ.matcher(timestamp.trim()).replaceFirst("$1 $2");
        normalized = TZ_4DIGIT_SPLIT.matcher(normalized).replaceFirst("$1$2:$3");
        normalized = TZ_HMM_TO_HHMM.matcher(normalized).replaceFirst("$1$20$3");
        normalized = TZ_HH_TO_HHMM.matcher(normalized).replaceFirst("$1$2:00");
        return ZonedDateTime.parse(normalized, ZONED_TIMESTAMP_FORMAT);
    }

    private static final DateTimeFormatter ZONED_TIMESTAMP_FORMAT = new DateTimeFormatterBuilder()
            .appendPattern("yyyy-MM-dd HH:mm:ss")
            .optionalStart().appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true).optionalEnd()
            .appendLiteral(' ')
            .appendOffset("+HH:MM", "+00:00")
            .toFormatter();

    /**
     * getColumnMetadata obtains column meta data from query
     *
     * @param connection    the connection to use to execute the query
     * @param query         the query to execute, should be a condition (or sample) query
     * @param columnIndex   the index of the column of interest
     * @param configuration the connection configuration
     * @param LOG           the logger
     * @return the column name and the column type
     */
    public static ColumnMetaData getColumnMetadata(Connection connection, String query, int columnIndex, SqlConnectionV2ConfigV1 configuration, Logger LOG) throws JSQLParserException, SQLException {
        final SqlDatabaseDialect dialect = configuration.getType().getDialect();

        final QueryInjector queryInjector;
        try {
            // A parse failure is rethrown with only the first line of its cause's message.
            queryInjector = new QueryInjector(query, dialect.getQueryStyle(configuration));
        } catch (JSQLParserException e) {
            throw new JSQLParserException(String.format("Couldn't parse SQL statement '{%s}'. {%s}", query,
                    shortenJSQLExceptionMessage(e.getCause().getMessage())));
        }

        // The dialect's minimum fetch size serves as both the row limit and the JDBC fetch size,
        // so probing metadata reads very few rows.
        final int fetchSize = dialect.minimumFetchSize(configuration);
        final String queryWithLimit = dialect.limitQuery(queryInjector, fetchSize, configuration);
        LOG.debug("Executing query: '{}'", queryWithLimit);
        try {
            try (var statement = connection.prepareStatement(queryWithLimit)) {
                statement.setFetchSize(fetchSize);

                try (var resultSet = statement.executeQuery()) {
                    var resultSetMetaData = resultSet.getMetaData();
                    // Signals and conditions need at least MINIMUM_COLUMN_COUNT (2) columns.
                    if (resultSetMetaData.getColumnCount() < SqlUtilities.MINIMUM_COLUMN_COUNT) {
                        throw new SQLException("Two columns are needed for signals and conditions. There are "
                                + resultSetMetaData.getColumnCount() + " column(s) in query " + query);
                    }
                    // columnIndex goes to JDBC unchanged, so it is 1-based here.
                    return new ColumnMetaData(
                            resultSetMetaData.getColumnLabel(columnIndex),
                            resultSetMetaData.getColumnTypeName(columnIndex),
                            configuration);
                } catch (SQLException e) {
                    throw new SQLException(String.format("Error executing query '%s'. %s", queryWithLimit, e.getMessage()));
                }
            }
        } catch (SQLException e) {
            // This also catches the SQLException rethrown above, so an execution failure arrives
            // wrapped twice.
            throw new SQLException(String.format("Error preparing query '%s' for execution. %s", query, e.getMessage()));
        }
    }

    /**
     * This JSQL exception messages can be very long and obnoxious (for some parsing errors they list
     * all the tokens/grammar elements in its little brain!). So be a good comrade and cut it short.
     *
     * @param message The JSQL message
     * @return That thing, but shorter
     */
    static String shortenJSQLExceptionMessage(String message) {
        // A message without a newline is returned whole.
        return message.split("\n")[0];
    }

    /**
     * @param resultSet  The value to be printed
     * @param print      Print or not
     * @param LOG        The logger to print to
     * @throws SQLException
     */
    public static void printRowToLog(ResultSet resultSet, boolean print, Logger LOG) throws SQLException {
        // Prints the row the cursor is already on and does not move it. A SQL NULL is appended as
        // "null".
        if (print) {
            var message = new StringBuilder();
            for (int col = 1; col <= resultSet.getMetaData().getColumnCount(); col++) {
                message.append(resultSet.getString(col)).append(" ");
            }
            LOG.debug(message.toString());
        }
    }
}
