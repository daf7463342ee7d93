package stubs.bigquery;

import com.telderix.link.commons.tabular.NoSqlClient;
import com.telderix.link.sdk.DefaultPullDatasourceConnectionConfig;
import com.telderix.link.sdk.utilities.CheckResult;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * STAND-IN for Google BigQuery (the service cannot be reached here: its client library has no endpoint setting
 * the code uses). It takes the place of the connection's outside client, the public {@code sourceClient}
 * (NoSqlClient) of BaseNoSQLConnectionV1, and runs the connector's BigQuery SQL against an in-memory H2 database:
 * each data set is a schema, {@code `project.dataSet.table`} names its table, INFORMATION_SCHEMA.COLUMNS gives
 * BigQuery type names, double-quoted strings are string literals, and values come back as the BigQuery client gives
 * them: text, with TIMESTAMP as seconds since the epoch.
 */
public class BigQueryStandIn implements NoSqlClient {
    /**
     * The project part of `project.dataSet.table` is matched but not kept, so every project reads
     * the same schema; BigQuery reads the table of the named project.
     */
    private static final Pattern TABLE = Pattern.compile("`[^`.]+\\.([^`.]+)\\.([^`]+)`");
    private static final Pattern DOUBLE_QUOTED = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"");

    private final Connection db;
    private boolean connected;

    public BigQueryStandIn(String name) throws SQLException {
        db = DriverManager.getConnection("jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1;DATABASE_TO_LOWER=TRUE");
    }

    /** Runs SQL (H2's own) on the stand-in's database, e.g. to create and fill a data set's tables. */
    public void load(String sql) throws SQLException {
        try (Statement statement = db.createStatement()) {
            statement.execute(sql);
        }
    }

    @Override
    public void connect(DefaultPullDatasourceConnectionConfig configuration) {
        // The configuration is ignored, so no credentials or project are checked; BigQuery refuses
        // requests without valid credentials.
        connected = true;
    }

    @Override
    public void disconnect() {
        connected = false;
    }

    @Override
    public CheckResult isConnected() {
        if (!connected) {
            return CheckResult.buildFailure("BigQueryService is not initialized");
        }
        return execute("SELECT CURRENT_TIMESTAMP()").iterator().hasNext()
                ? CheckResult.buildSuccess() : CheckResult.buildFailure("'SELECT CURRENT_TIMESTAMP()' returned 0 rows");
    }

    @Override
    public Sequence<List<Object>> execute(String query) {
        List<List<Object>> rows = new ArrayList<>();
        try (Statement statement = db.createStatement(); ResultSet result = statement.executeQuery(toH2(query))) {
            int columns = result.getMetaData().getColumnCount();
            while (result.next()) {
                List<Object> row = new ArrayList<>();
                for (int i = 1; i <= columns; i++) {
                    Object value = result.getMetaData().getColumnType(i) == Types.TIMESTAMP
                            ? result.getObject(i, LocalDateTime.class) : result.getObject(i);
                    row.add(value instanceof LocalDateTime time
                            ? BigDecimal.valueOf(time.toEpochSecond(ZoneOffset.UTC)).add(BigDecimal.valueOf(time.getNano(), 9)).toPlainString()
                            : value == null ? null : value.toString());
                }
                rows.add(row);
            }
        } catch (SQLException e) {
            throw new IllegalStateException("BigQuery stand-in: " + e.getMessage(), e);
        }
        return SequencesKt.asSequence(rows.iterator());
    }

    private static String toH2(String query) {
        Matcher quoted = DOUBLE_QUOTED.matcher(query.replace("CURRENT_TIMESTAMP()", "CURRENT_TIMESTAMP"));
        StringBuilder literals = new StringBuilder();
        while (quoted.find()) {
            String value = quoted.group(1).replaceAll("\\\\(.)", "$1");
            quoted.appendReplacement(literals, Matcher.quoteReplacement("'" + value.replace("'", "''") + "'"));
        }
        quoted.appendTail(literals);
        Matcher table = TABLE.matcher(literals);
        StringBuilder out = new StringBuilder();
        while (table.find()) {
            String replacement = table.group(2).equals("INFORMATION_SCHEMA.COLUMNS")
                    ? "(SELECT column_name, CASE UPPER(data_type) WHEN 'CHARACTER VARYING' THEN 'STRING' WHEN 'DOUBLE PRECISION'"
                    + " THEN 'FLOAT64' WHEN 'BIGINT' THEN 'INT64' WHEN 'INTEGER' THEN 'INT64' WHEN 'BOOLEAN' THEN 'BOOL'"
                    + " ELSE UPPER(data_type) END AS data_type, table_name FROM information_schema.columns WHERE table_schema = '"
                    + table.group(1) + "')"
                    : "\"" + table.group(1) + "\".\"" + table.group(2) + "\"";
            table.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        table.appendTail(out);
        return out.toString();
    }
}
