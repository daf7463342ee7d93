package com.telderix.link.connectors.sql2.config.dialect;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.common.base.Joiner;
import com.telderix.link.connectors.sql2.SqlTimestampValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;

import lombok.Data;
import lombok.experimental.Accessors;

import org.apache.commons.lang.StringUtils;

/**
 * A JSON configuration for SQL Connector that allows you to connect to databases
 * compatible with JDBC.
 */
@Data
@Accessors(chain = true)
public class GenericDatabaseConfig {
    /**
     * The template query part that is replaced with a user-supplied query
     * when a {@link #limitQueryTemplate} is used.
     */
    public static final String LIMIT_QUERY_TEMPLATE_QUERY_VARIABLE = "${QUERY}";

    /**
     * The template query part that is replaced with a {@code LIMIT} number
     * when a {@link #limitQueryTemplate} is used.
     */
    public static final String LIMIT_QUERY_TEMPLATE_LIMIT_VARIABLE = "${LIMIT}";
    
    /**
     * The JDBC URL needed to connect to the database. Refer to the database
     * vendor's documentation for information on how to create such a URL.
     * Example: {@code jdbc:postgresql://127.0.0.0:5432/mydb}, where
     * 5432 is the listening port, and mydb is the database name.
     */
    private String databaseJdbcUrl;

    /**
     * The name of the class of the JDBC driver. The class must be available on the
     * Java classpath. Example: {@code org.postgresql.Driver}.
     */
    private String sqlDriverClassName;

    /**
     * The resolution (in nanoseconds) at which the data is recorded by default.
     * For example, if the value is 1000000000, the data points are taken for each
     * second (because 1e9 nanoseconds is 1 second). If the data is recorded each
     * 10 seconds, then this value should be 10e9. Must be a positive integer.
     */
    private long resolutionInNanoseconds;

    /**
     * All lower-case column type names that determine whether a date or time column
     * contains time zone information. For example, if a {@code datetime} type
     * contains time zone information, then this list should contain {@code datetime}.
     * Must not be null, but may be empty.
     */
    private List<String> zonedColumnTypes;

    /**
     * Whether connections support being read only.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Boolean supportsReadOnlyConnections;

    /**
     * The minimum fetch size of a {@link java.sql.ResultSet}.
     * <p>
     * Must either be null or a positive integer.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Integer minimumFetchSizeAllowed;

    /**
     * The character used for quotation in SQL queries. Example: "'" or "`".
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String queryQuotationMark;

    /**
     * The resolution (in nanoseconds) at which the data is recorded for each column type. For
     * example, if the {@code datetime} column type requires data for every second
     * (because 1e9 nanoseconds is 1 second), then the map should contain {@code datetime: 1e9}.
     * <p>
     * Keys must be lower-case column types and values must be positive integers.
     * {@link #resolutionInNanoseconds} must be set even if this map is set.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Map<String, Long> resolutionInNanosecondsPerColumnType;

    /**
     * If a column is used to iterate, this value sets the general way queries are written.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private SqlTimestampValue.QueryStyle queryStyle;

    /**
     * This allows you to override the {@link #queryStyle} for each sorting (iteration) column type.
     * <p>
     * For each sorting (iteration) column type that should have a {@link SqlTimestampValue.QueryStyle}
     * different than {@link #queryStyle}, add the column type as key in this map and the query style
     * as value. Values must not be null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Map<String, SqlTimestampValue.QueryStyle> queryStylePerSortColumnType;

    /**
     * SQL queries used to configure connections to the database, such as {@code SET}/{@code EXEC} commands.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private List<String> connectionConfigurationQueries;

    /**
     * The template to use when data is limited. Database vendors use different syntax for limiting
     * data, and this gives you the option to configure how. For example, if your user-supplied query
     * is {@code SELECT * FROM Host.xyz}, and if you set this value to
     * <code>SELECT TOP ${LIMIT} * FROM (${QUERY}) t</code>, the resulting query limited to 2 rows will be:
     * {@code SELECT TOP 2 * FROM (SELECT * FROM Host.xyz) t}
     * <p>
     * (Optional) If set, it must contain the variables {@link #LIMIT_QUERY_TEMPLATE_LIMIT_VARIABLE} and
     * {@link #LIMIT_QUERY_TEMPLATE_QUERY_VARIABLE}.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String limitQueryTemplate;

    /**
     * The words SQL Connector considers as reserved words.
     * <p>
     * All words must be lower case and without spaces.
     * <p>
     * Optional.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private List<String> reservedWords;

    /**
     * Builds a template to show users which fields to fill in; the optional fields stay null and
     * are left out of the JSON by NON_NULL.
     */
    public static GenericDatabaseConfig getDefaultConfiguration() {
        GenericDatabaseConfig config = new GenericDatabaseConfig();
        config.databaseJdbcUrl = "<Insert the JDBC URL to connect to the database, like \"jdbc:...\".>";
        config.sqlDriverClassName = "<Insert the name of the Java class of the database JDBC Driver, like \"com.mydb.MydbDriver\". The class must be available on the Java classpath.>";
        // Negative on purpose so validate() reports this field until the user replaces it; the
        // placeholder strings above are non-blank and pass the blank checks.
        config.resolutionInNanoseconds = -999L;
        // List.of returns an immutable list, so callers that edit the default must set a new list
        // rather than add to this one.
        config.zonedColumnTypes = List.of(
                "<Insert the name of a column type that stores time zone information>",
                "<Another column type>");
        return config;
    }

    /**
     * Collects every problem rather than stopping at the first, so an empty list means the config
     * passed. Never throws for null optional fields; each check is guarded by a null test.
     */
    public List<String> validate() {
        List<String> errors = new ArrayList<>();
        if (StringUtils.isBlank(databaseJdbcUrl)) {
            errors.add("The field \"GenericDatabaseConfig.DatabaseJdbcUrl\" must not be blank.");
        }
        if (StringUtils.isBlank(sqlDriverClassName)) {
            errors.add("The field \"GenericDatabaseConfig.SqlDriverClassName\" must not be blank.");
        }
        if (!validResolution(resolutionInNanoseconds)) {
            errors.add("The field \"GenericDatabaseConfig.ResolutionInNanoseconds\" must be a positive integer.");
        }
        if (zonedColumnTypes == null) {
            errors.add("The field \"GenericDatabaseConfig.ZonedColumnTypes\" must not be null. It can be an empty list if none of the database's column types stores time zone information.");
        }
        else {
            // Runs only when the list is non-null, so a null list yields one error and is not also
            // iterated.
            validate(zonedColumnTypes, GenericDatabaseConfig::validColumnTypeName).ifPresent(invalidColumnTypeName ->
                    errors.add("The field \"GenericDatabaseConfig.ZonedColumnTypes\" contains the invalid value \""
                            + invalidColumnTypeName + "\". Column types must be all lower case (like \"datetime\")).")
            );
        }
        // Zero counts as invalid here: a fetch size of 0 would fail this check even though null is
        // allowed.
        if (minimumFetchSizeAllowed != null && minimumFetchSizeAllowed <= 0) {
            errors.add("The field \"GenericDatabaseConfig.MinimumFetchSizeAllowed\" must either be null or a positive integer.");
        }
        if (resolutionInNanosecondsPerColumnType != null) {
            validate(resolutionInNanosecondsPerColumnType.keySet(), GenericDatabaseConfig::validColumnTypeName).ifPresent(invalidColumnTypeName ->
                    errors.add("The field \"GenericDatabaseConfig.ResolutionInNanosecondsPerColumnType\" contains the invalid column type \""
                            + invalidColumnTypeName + "\". Column types must be all lower case (like \"datetime\")).")
            );
            // Keys and values are checked separately, so one bad key and one bad resolution add
            // two errors.
            validate(resolutionInNanosecondsPerColumnType.values(), GenericDatabaseConfig::validResolution).ifPresent(invalidResolution ->
                    errors.add(
                            "The field \"GenericDatabaseConfig.ResolutionInNanosecondsPerColumnType\" contains the invalid resolution '"
                                    + invalidResolution + "'. The resolution must be a positive integer..")
            );
        }
        if (queryStylePerSortColumnType != null) {
            validate(queryStylePerSortColumnType.keySet(), GenericDatabaseConfig::validColumnTypeName).ifPresent(invalidColumnTypeName ->
                    errors.add("The field \"GenericDatabaseConfig.QueryStylePerSortColumnType\" contains the invalid column type \""
                            + invalidColumnTypeName + "\". Column types must be all lower case (like \"datetime\")).")
            );
            // Null values are checked apart from the keys because the key check cannot see values;
            // the message lists all QueryStyle constants, joined as a, b, c inside quotes.
            if (queryStylePerSortColumnType.values().stream().anyMatch(Objects::isNull)) {
                errors.add("The field \"GenericDatabaseConfig.QueryStylePerSortColumnType\" contains the invalid query style 'null'. It must be one of \"" + Joiner.on("\", \"").join(SqlTimestampValue.QueryStyle.values()) + "\"");
            }
        }
        // Only checks that both variables appear somewhere in the string, not their order or
        // count; "${QUERY} ${LIMIT}" passes.
        if (limitQueryTemplate != null && !validLimitQueryTemplate(limitQueryTemplate)) {
            errors.add("The field \"GenericDatabaseConfig.LimitQueryTemplate\" must either be null or contain a query template including the variables "
                    + LIMIT_QUERY_TEMPLATE_QUERY_VARIABLE + " and " + LIMIT_QUERY_TEMPLATE_LIMIT_VARIABLE + ".");
        }
        if (reservedWords != null) {
            validate(reservedWords, GenericDatabaseConfig::validReservedWord).ifPresent(invalidReservedWord ->
                    errors.add("The field \"GenericDatabaseConfig.ReservedWords\" contains the invalid entry \""
                            + invalidReservedWord + "\". Reserved words must be all lower case and without spaces."));
        }
        return errors;
    }

    private static <T> Optional<T> validate(Collection<T> c, Predicate<T> valid) {
        // Returns only the first failing element, so each field reports at most one bad entry per
        // call; an empty collection yields empty. A null element reaches the predicate, so
        // predicates must handle null.
        return c.stream().filter(s -> !valid.test(s)).findFirst();
    }

    private static boolean validResolution(Long i) {
        // Takes a boxed Long so it serves both the primitive field and the map values; a null map
        // value is rejected instead of throwing on unboxing.
        return i != null && i > 0L;
    }

    private static boolean validColumnTypeName(String string) {
        // Whitespace is removed before the case check, so "timestamp with time zone" passes. Since
        // isAllLowerCase rejects digits and punctuation, names like "int4" or "varchar(10)" fail.
        // Blank or null fails first.
        return !StringUtils.isBlank(string) && StringUtils.isAllLowerCase(StringUtils.deleteWhitespace(string));
    }
    
    /**
     * Plain substring checks, so "${LIMIT}" nested in other text still counts as present.
     */
    private static boolean validLimitQueryTemplate(String string) {
        return string.contains(LIMIT_QUERY_TEMPLATE_QUERY_VARIABLE) && string.contains(LIMIT_QUERY_TEMPLATE_LIMIT_VARIABLE);
    }

    private static boolean validReservedWord(String string) {
        // Unlike column type names, a space anywhere fails, but tabs are not checked here;
        // isAllLowerCase then rejects any other whitespace, digits or underscores, so "my_word"
        // fails.
        return !StringUtils.isBlank(string) && !string.contains(" ") && StringUtils.isAllLowerCase(string);
    }
}
